/*
 * Draws a vertical column of filled circles at the left edge, dividing the height into square
 * slots of one configured size and painting a dot in every even slot.
 */
package ru.fenranor.lingo.lesson_types.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import ru.fenranor.lingo.R;

/**
 * Vertical line of dots, one dot in every other slot.
 */
public class DotLineView extends View {
    private int size;
    private Rect rect;
    private Paint paint;

    public DotLineView(Context context) {
        this(context, null);
    }

    public DotLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.app_blue));
        paint.setAntiAlias(true);
        // Rounded to whole pixels, this one value is the slot height, the slot width and the dot
        // diameter.
        size = Math.round(getResources().getDimension(R.dimen.view_dot_line_size));
        rect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a 95 px view with size 10 gives dotsCount 9, and the loop then draws
        // at i = 0, 2, 4, 6 and 8, five dots in all, the last centred at y 85.
        int dotsCount = getHeight() / size;
        for (int i = 0; i<=dotsCount; i++) {
            if (i%2 == 1)
                continue;
            rect.set(0, i*size, size, i*size + size);
            // The radius uses integer halving, so an odd size such as 9 draws a radius of 4.
            canvas.drawCircle(size/2, rect.top+size/2, size/2, paint);
        }
    }
}
