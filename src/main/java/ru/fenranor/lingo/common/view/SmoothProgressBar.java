package ru.fenranor.lingo.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A rounded progress bar whose fill glides to a new value instead of jumping. White on a
 * translucent white track, for the coloured game end screen. The default max of 1000 matches the
 * thousandths of a level that the game's users report as progress.
 */
public class SmoothProgressBar extends View {
    private static final long ANIMATION_MS = 600;

    private int max = 1000;
    private int progress = 0;
    /** The value being drawn, moving towards progress. */
    private float shownProgress = 0;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;

    public SmoothProgressBar(Context context) {
        this(context, null);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max});
        max = a.getInt(0, max);
        a.recycle();
        trackPaint.setColor(Color.argb(0x55, 0xFF, 0xFF, 0xFF));
        progressPaint.setColor(Color.WHITE);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Values outside 0..max are clamped. The fill moves from what is shown now to the new value.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shownProgress, this.progress);
        animator.setDuration(ANIMATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            shownProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = h / 2;
        float left = getPaddingLeft();
        float top = getPaddingTop();

        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        if (max > 0 && shownProgress > 0) {
            // The fill is never narrower than its height, so a small value still shows as a dot.
            float fill = Math.max(w * shownProgress / max, h);
            rect.set(left, top, left + Math.min(fill, w), top + h);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
