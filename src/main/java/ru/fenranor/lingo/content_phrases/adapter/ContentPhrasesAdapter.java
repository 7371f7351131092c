/*
 * Shows one answer option per slide in a multiple-choice phrase exercise and reports whether a
 * tapped option is the expected slide. The reverse flag picks which of the slide's texts is
 * displayed, and the punctuation list is handed to the cleanup helper before display. A Listener
 * registered through attach receives each verdict until detach clears it.
 */
package ru.fenranor.lingo.content_phrases.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.adapter.RandomSlideAdapter;
import ru.fenranor.lingo.lesson_content.UtilsKt;

public class ContentPhrasesAdapter extends RandomSlideAdapter {

    public interface Listener {
        void onCorrect();
        void onWrong();
    }

    private boolean reverse;

    private Listener listener;

    private List<String> punctuation;

    public ContentPhrasesAdapter(boolean reverse, List<String> punctuation) {
        this.reverse = reverse;
        this.punctuation = punctuation;
    }

    @Override
    protected View inflateView(View convertView, ViewGroup parent) {
        return FrameLayout.inflate(parent.getContext(), R.layout.item_lesson_content_word, null);
    }

    @Override
    protected void updateView(DBIO.SlideData item, View v, ViewGroup viewGroup) {
        TextView answer = (TextView) v.findViewById(R.id.tvAnswer);

        // The click handler captures this processed item, so the check below uses the slide value
        // of the processed item rather than the raw one.
        final DBIO.SlideData finalItem = UtilsKt.removePunctuationEtc(item, this.punctuation);
        answer.setText(reverse ? finalItem.dict_name : finalItem.ui_name);
        v.setOnClickListener(view -> {
            // Matching is by slide value only, against the truth item held by RandomSlideAdapter;
            // the displayed text plays no part.
            if (finalItem.slide == truth.slide) {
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
