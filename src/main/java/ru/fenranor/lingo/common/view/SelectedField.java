package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import ru.fenranor.lingo.R;

/**
 * A tappable settings row that shows the currently selected value. The label naming the setting
 * is a separate view above it; the screen sets the click listener that opens the choice.
 */
public class SelectedField extends AppCompatTextView {

    public SelectedField(Context context) {
        this(context, null);
    }

    public SelectedField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SelectedField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(ContextCompat.getColor(context, R.color.app_blue));
        setClickable(true);
        setFocusable(true);

        // The theme's touch feedback; the padding from the layout is kept.
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            int left = getPaddingLeft(), top = getPaddingTop(), right = getPaddingRight(), bottom = getPaddingBottom();
            setBackgroundResource(value.resourceId);
            setPadding(left, top, right, bottom);
        }
    }

    /**
     * Shows the selected value; an empty string leaves the row blank.
     */
    public void setValueText(String text) {
        setText(text);
    }
}
