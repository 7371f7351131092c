/*
 * Scrolls a map image sideways in an endless loop, scaled so its height fills the view. Each
 * onDraw measures the time since the previous frame, advances offset so one full bitmap width
 * passes every 20 seconds, draws the visible slice, and fills any space past the bitmap's right
 * edge with its left start. Ending onDraw with invalidate keeps new frames coming for as long as
 * the view is drawn.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;

import ru.fenranor.lingo.R;

public class MapView extends View {

    @DrawableRes
    private static final int resMap = R.drawable.map;
    private static final int FULL_MILLI_SECONDS = 20000;
    private Paint paint = new Paint();
    Rect src = new Rect();
    Rect dst = new Rect();
    private Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
    }

    float offset;
    long dt, time;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first frame only records the clock, so the map does not jump by the whole time since
        // the epoch.
        if (time == 0) {
            dt = 0;
            time = System.currentTimeMillis();
        } else {
            dt =  System.currentTimeMillis()- time;
            time =  System.currentTimeMillis();
        }
        float scale = (float)getHeight() / (float)bitmap.getHeight();
        float width = (float)getWidth() / scale;
        offset += (float)dt / (float)(FULL_MILLI_SECONDS) * bitmap.getWidth();
        // Wraps offset into the bitmap before drawing, however long the gap between frames.
        offset %= bitmap.getWidth();
        // Example: a bitmap 1000 wide, visible width 300 and offset 800 give overflow 100, so the
        // second draw copies bitmap columns 0 to 100 into the view's right strip.
        float overflow = offset + width - bitmap.getWidth();
        overflow = overflow < 0 ? 0 : overflow;

        src.set (Math.round(offset), 0, Math.round(offset + width), bitmap.getHeight());
        dst.set (0, 0, Math.round(getWidth()-scale*overflow), getHeight());
        canvas.drawBitmap(bitmap, src, dst, paint);
        if (overflow>0) {
            src.set (0, 0, Math.round(overflow), bitmap.getHeight());
            dst.set (Math.round(getWidth()-scale*overflow), 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, src, dst, paint);
        }
        invalidate();
    }

}
