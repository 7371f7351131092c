/*
 * A FrameLayout that inflates view_phrase_key_hint and shows one word in its text view. The one-
 * and two-argument constructors chain to the three-argument one, so buildUI runs exactly once per
 * view.
 */
package ru.fenranor.lingo.keyboard_phrase.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;

public class PhrasesKeyHintView extends FrameLayout {

    /**
     * Starts empty so hashCode works before setData is called.
     */
    private String text = "";

    private TextView tv;

    public PhrasesKeyHintView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    public PhrasesKeyHintView(@NonNull Context context) {
        this(context, null);
    }

    public PhrasesKeyHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void buildUI() {
        inflate(getContext(), R.layout.view_phrase_key_hint, this);

        // Must run after inflate, or the text view is not yet in this view's tree.
        tv = findViewById(R.id.textView);
    }

    public void setData(@NonNull String text) {
        this.text = text;
        tv.setText(text);
    }

    /**
     * The hash follows the shown word, so two hint views with the same word hash equally. equals
     * is not overridden.
     */
    public @Override
    int hashCode() {
        return text.hashCode();
    }

}
