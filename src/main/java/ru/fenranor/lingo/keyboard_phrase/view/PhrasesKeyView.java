/*
 * A word key that inflates view_phrase_key, shows its word and locks itself on click. A click on
 * the background sets disabled, greys out the background and passes the word to the ICommand
 * listener. enable undoes the lock. The hash follows the word, which lets ListWithButtonsAdapter
 * find a locked key by text.
 */
package ru.fenranor.lingo.keyboard_phrase.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.helpers.ICommand;

public class PhrasesKeyView extends FrameLayout {

    private String text = "";
    /**
     * True from a handled click until enable is called. While true, further clicks are ignored.
     */
    private boolean disabled = false;

    private View bg;
    private TextView tv;
    private ICommand<String> listener;

    public PhrasesKeyView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    public PhrasesKeyView(@NonNull Context context) {
        this(context, null);
    }

    public PhrasesKeyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void buildUI() {
        inflate(getContext(), R.layout.view_phrase_key, this);

        bg = findViewById(R.id.phrase_key_bg);
        tv = findViewById(R.id.textView);

        // Ignores clicks while locked or when no listener is set. One key can therefore add its
        // word only once until it is enabled again.
        bg.setOnClickListener((v) -> {
            if (listener == null || disabled)
                return;

            // The lock is set before the listener runs, so a click delivered during the callback
            // is already ignored.
            disabled = true;
            bg.setEnabled(false);
            listener.execute(text);
        });
    }

    /**
     * Sends click listeners to the background instead. This replaces the lock-and-report handler
     * set in buildUI.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        bg.setOnClickListener(l);
    }

    public void setData(@NonNull String text) {
        this.text = text;
        tv.setText(text);
    }

    public @Override
    int hashCode() {
        if (text == null)
            return super.hashCode();

        return text.hashCode();
    }

    /**
     * Applied to the background, the child that actually receives clicks, rather than to this
     * frame.
     */
    @Override
    public void setClickable(boolean clickable) {
        bg.setClickable(clickable);
    }

    public void setListener(ICommand<String> listener) {
        this.listener = listener;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Lets the key be clicked again and restores the background's enabled look.
     */
    public void enable() {
        disabled = false;
        bg.setEnabled(true);
    }
}
