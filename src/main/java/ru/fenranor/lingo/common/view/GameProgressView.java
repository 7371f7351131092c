/*
 * Draws a vertical column of answer segments, one per question, with a round cap on the first and
 * the last. answers holds one float per segment: 0 means unanswered (grey), 1 correct (green), and
 * any other value wrong (red) with the upper half of its segment painted green. setAnswerFor
 * stores values in reversed order, so logical index 0 lives at the end of the list, while drawing
 * reads the list in stored order. The constructor starts with 20 segments and three sample
 * answers.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GameProgressView extends View {
    private List<Float> answers = new ArrayList<Float>();
    Rect rect = new Rect();
    /**
     * One density-independent pixel in screen pixels; segments are separated by three of these and
     * the last cap is shifted down by one.
     */
    private int oneDP = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    private static final int colorTrue = Color.rgb(135, 211, 124);
    private static final int colorWrong = Color.rgb(187, 76, 80);
    private static final int colorNone = Color.rgb(204, 204, 204);
    private Paint paintTrue = new Paint();
    private Paint paintWrong;
    private Paint paintNone;

    public GameProgressView(Context context) {
        this(context, null);
    }

    public GameProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintTrue.setColor(colorTrue);
        paintWrong = new Paint();
        paintWrong.setColor(colorWrong);
        paintNone = new Paint();
        paintNone.setColor(colorNone);
        setCount(20);
        setAnswerFor(0, .3f);
        setAnswerFor(1, 1F);
        setAnswerFor(2, .5F);
    }

    public int getCount() {
        return answers.size();
    }

    public void setCount(int count) {
        answers.clear();
        for (int i = 0; i < count; i++) {
            answers.add(0F);
        }
        invalidate();
    }

    public void addAnswer(Float answer) {
        setAnswerFor(getAnswersCount(), answer);
    }

    private int getAnswersCount() {
        for (int i = 0; i < answers.size(); i++) {
            // Returns the first logical index still holding 0, that is the next free slot; when
            // every slot is filled it returns the last index, so addAnswer then overwrites it.
            // Example: count 3 with two answers given returns 2.
            if (answers.get(answers.size() - i - 1) == 0) return i;
        }
        return answers.size() - 1;
    }

    private void setAnswerFor(int index, Float answer) {
        if (index < 0 || answers.size() <= index) return;
        answers.set(answers.size() - index - 1, answer);
        invalidate();
    }

    @Nullable
    private float getAnswerFor(int index) {
        if (answers.size() <= index) return 0;
        return answers.get(index);
    }

    private void drawSegment(Canvas canvas, int nm, int cnt) {
        int widthSeg = canvas.getWidth();
        int heightSeg = canvas.getHeight() / cnt;
        int circleSize = widthSeg / 2;
        // Example at oneDP 1, height 400 and 20 segments: heightSeg is 20, so each bar is 17
        // pixels tall with a 3 pixel gap, except the last, which fills all 20. The first bar
        // starts circleSize lower and is shortened by the same amount, so it still ends at 17.
        int heightUseful = (cnt == 1 || nm == getCount()-1) ? heightSeg : heightSeg - oneDP*3;
        float ans = getAnswerFor(nm);
        int baseHeight = nm == 0 ? circleSize : 0;
        heightUseful -= (nm == 0) ? circleSize : 0;
        if (nm == 0) canvas.drawCircle(circleSize, circleSize, circleSize, ans == 0 ? paintNone : paintTrue);
        rect.set(0, baseHeight + heightSeg * nm,
                widthSeg, baseHeight + heightSeg * nm + heightUseful);
        canvas.drawRect(rect, ans == 1F ? paintTrue : (ans == 0 ? paintNone : paintWrong));
        if (nm == getCount() - 1)
            canvas.drawCircle(widthSeg - circleSize,
                    baseHeight + heightSeg * nm + heightUseful - circleSize + circleSize + oneDP,
                    circleSize, ans == 1F ? paintTrue : (ans==0 ? paintNone : paintWrong));
        if (ans != 1F && ans != 0) {
            rect.set(0, baseHeight + heightSeg * nm,
                    widthSeg, baseHeight + heightSeg * nm + heightSeg / 2);
            canvas.drawRect(rect, paintTrue);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < getCount(); i++) {
            drawSegment(canvas, i, getCount());
        }
    }
}
