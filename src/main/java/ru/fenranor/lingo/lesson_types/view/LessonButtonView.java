/*
 * A composite button that inflates view_lesson_button into itself and shows a number label,
 * header, subtext, icon and grade badge. The constructor reads the LessonButtonView styleable once
 * and passes each value to the setters. Those setters write straight into the child views.
 */
package ru.fenranor.lingo.lesson_types.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.model.GradesEnum;

/**
 * Lesson Button
 * Shows a number text, a header, a subtext, an icon and a grade badge.
 */
public class LessonButtonView extends FrameLayout {
    //UI
    private TextView textViewNumber;
    private TextView textView1;
    private TextView textView2;
    private ImageView imageViewIcon;
    private ImageView imageViewGrade;

    public LessonButtonView(Context context) {
        this(context, null);
    }

    public LessonButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This must come first, because every setter below dereferences the child views that
        // buildUI looks up.
        buildUI();
        // Indices 0 to 4 follow the attribute order of the LessonButtonView styleable: grade,
        // icon, main header, header and subtext. A missing grade reads as -1 and is handed to
        // GradesEnum.fromInt.
        TypedArray style = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LessonButtonView, 0, 0);
        //Read properties and initialize
        setGrade(GradesEnum.fromInt(style.getInt(0, -1)));
        // A literal string is used when present; when getString yields null, the resource id is
        // tried instead, and an id of 0 leads to null.
        String mainHeader = style.getString(2);
        if (mainHeader == null) {
            setText0(style.getResourceId(2, 0));
        } else {
            setText0(mainHeader);
        }
        String header = style.getString(3);
        if (header == null) {
            setText1(style.getResourceId(3, 0));
        } else {
            setText1(header);
        }
        String text = style.getString(4);
        if (text == null) {
            setText2(style.getResourceId(4, 0));
        } else {
            setText2(text);
        }

        // An icon id of 0 leaves whatever image the layout already set.
        setIcon(style.getResourceId(1, 0));

        //Deallocate resource
        style.recycle();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.view_lesson_button, this);
        textViewNumber = findViewById(R.id.textViewNumber);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        imageViewIcon = findViewById(R.id.imageViewIcon);
        imageViewGrade = findViewById(R.id.imageViewGrade);
    }

    /**
     * Set Grade property.
     * @param grade Grade to show, or null to hide the badge
     */
    public void setGrade(@Nullable GradesEnum grade) {
        // NO is treated like null, so the badge is removed from the layout with GONE rather than
        // shown empty.
        if (grade == null || grade.equals(GradesEnum.NO)) {
            imageViewGrade.setVisibility(GONE);
            return;
        }

        imageViewGrade.setVisibility(VISIBLE);
        int uiLangId;
        // The layout editor preview uses language 1, so it does not reach Controller's settings.
        if (isInEditMode())
            uiLangId = 1;
        else
            uiLangId = Controller.getInstance().getSettings().getUILanguageId();
        // Language id 1 selects the Russian badge and 4 the German one, and any other id falls
        // back to the American image.
        switch (uiLangId){
            case 1:
                imageViewGrade.setImageResource(grade.icon_russian);
                break;
            case 4:
                imageViewGrade.setImageResource(grade.icon_german);
                break;
            default:
                imageViewGrade.setImageResource(grade.icon_american);
                break;
        }
    }

    /**
     * Set main text property.
     * @param stringResId Resource string ID
     */
    private void setText0(@StringRes int stringResId) {
        // Unlike the header and the subtext, id 0 maps to null here, which hides the number label.
        setText0(stringResId ==0 ? null : getResources().getString(stringResId));
    }

    /**
     * Set header text property.
     * @param stringResId Resource string ID
     */
    private void setText1(@StringRes int stringResId) {
        // Id 0 becomes an empty string, so the header is cleared but stays laid out.
        setText1(stringResId == 0 ? "" : getResources().getString(stringResId));
    }

    /**
     * Set subtext property.
     * @param stringResId Resource string ID
     */
    private void setText2(@StringRes int stringResId) {
        setText2(stringResId == 0 ? "" : getResources().getString(stringResId));
    }

    /**
     * Icon property setter.
     * @param drawableResId Resource drawable ID
     */
    private void setIcon(@DrawableRes int drawableResId) {
        if (drawableResId == 0) {
            return;
        }
        imageViewIcon.setImageResource(drawableResId);
    }


    /**
     * Simple setter.
     * @param text0 Main Text
     */
    public void setText0(@Nullable String text0) {
        // INVISIBLE keeps the label's space, so the other children do not shift when the number is
        // missing.
        textViewNumber.setVisibility(text0 == null ? INVISIBLE : VISIBLE);
        textViewNumber.setText(text0);
    }

    /**
     * Simple setter.
     * @param text1 Header text
     */
    public void setText1(@Nullable String text1) {
        textView1.setText(text1);
    }


    /**
     * Simple setter.
     * @param text2 Subtext
     */
    public void setText2(@Nullable String text2) {
        // Null and empty text both collapse the subtext with GONE; any other text makes it visible
        // again.
        textView2.setVisibility(text2 == null || text2.equals("") ? GONE : VISIBLE);
        textView2.setText(text2);
    }
}
