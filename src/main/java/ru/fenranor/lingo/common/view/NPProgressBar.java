/*
 * Progress bar drawn from two nine-patch images: the back one stretched over the whole view and
 * the progress one over a left part proportional to progress / max. Max and progress start at 100
 * and 50; a layout can set them through android:max and android:text, and swap the images through
 * np_back and np_progress. Both images must be nine-patches, since they are cast to
 * NinePatchDrawable.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import ru.fenranor.lingo.R;

public class NPProgressBar extends View {
    private int max = 100;
    private int progress = 50;
    @DrawableRes
    private int np_back = R.drawable.shadow_progress_back;
    @DrawableRes
    private int np_progress = R.drawable.shadow_progress_white;

    private NinePatchDrawable npProgress, npBack;
    private Rect rProgress = new Rect();
    private Rect rBack = new Rect();

    public NPProgressBar(Context context) {
        this(context, null);
    }

    public NPProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NPProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.max, android.R.attr.text});
        // Indexes 0 and 1 follow the order of the attribute array built just above.
        max = a.getInt(0, max);
        progress = a.getInt(1, progress);
        a.recycle();
        a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NPProgressBar, 0,0);
        np_back = a.getResourceId(R.styleable.NPProgressBar_np_back, np_back);
        np_progress = a.getResourceId(R.styleable.NPProgressBar_np_progress, np_progress);
        a.recycle();
        npProgress = (NinePatchDrawable) ContextCompat.getDrawable(getContext(), np_progress);
        npBack = (NinePatchDrawable) ContextCompat.getDrawable(getContext(), np_back);
    }

    public int getMax() { return max; }

    public int getProgress() { return progress; }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * No clamping: values below 0 or above max are drawn as given, and each setter triggers a
     * redraw.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        rBack.set(0, 0, w, h);
        npBack.setBounds(rBack);
        npBack.draw(canvas);
        // Example: width 200, progress 30 and max 120 give round(200 × 0.25) = 50 pixels. The
        // float cast keeps integer division from turning the ratio into 0.
        rProgress.set(0, 0, Math.round(w * ((float)progress / max)), h);
        npProgress.setBounds(rProgress);
        npProgress.draw(canvas);
    }

}
