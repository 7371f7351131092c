/*
 * Backspace key view that inflates its layout into itself from every constructor. setListener
 * routes clicks to a Listener, passing the key itself; it replaces any earlier click listener, and
 * a null listener makes later clicks throw NullPointerException.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import ru.fenranor.lingo.R;

public class KeyBackSpace extends ConstraintLayout {
    public KeyBackSpace(Context context) {
        super(context);
        build();
    }

    public KeyBackSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public KeyBackSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    public void build() {
        LayoutInflater li = LayoutInflater.from(getContext());
        li.inflate(R.layout.view_key_backspace, this);
    }

    public interface Listener {
        void onClick(KeyBackSpace view);

    }

    public void setListener(Listener listener) {
        setOnClickListener(view -> listener.onClick(this));
    }
}
