package ru.fenranor.lingo.content_words.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.adapter.RandomSlideAdapter;

/**
 * Each row shows one word option. Tapping a row reports whether that word is the one held in
 * truth.
 */
public class ContentWordsAdapter extends RandomSlideAdapter {

    public interface Listener {
        void onCorrect();
        void onWrong();
    }

    private boolean reverse;

    private Listener listener;

    public ContentWordsAdapter(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    protected View inflateView(View convertView, ViewGroup parent) {
        return convertView != null
                ? convertView
                : FrameLayout.inflate(parent.getContext(), R.layout.item_lesson_content_word, null);
    }

    @Override
    protected void updateView(DBIO.SlideData item, View v, ViewGroup parent) {
        TextView answer = (TextView) v.findViewById(R.id.tvAnswer);
        // When reverse is set the row shows the word in the dictionary language (the question is
        // in the user's language), otherwise its translation.
        answer.setText(reverse ? item.dict_name : item.ui_name);
        // A listener must be attached while rows can be tapped.
        v.setOnClickListener(view -> {
            if (item.slide == truth.slide) {
                listener.onCorrect();
            } else {
                listener.onWrong();
            }
        });
    }

    public void attach(Listener listener) {
        this.listener = listener;
    }

    public void detach() {
        this.listener = null;
    }
}
