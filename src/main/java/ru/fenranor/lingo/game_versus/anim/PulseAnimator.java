package ru.fenranor.lingo.game_versus.anim;

import com.nineoldandroids.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * One beat of the timer circle: grows the view by a tenth and back.
 *
 * The module provides one instance per screen that is played on every timer tick, so the beat is
 * created once and later plays only take the new target.
 */
public class PulseAnimator extends BaseViewAnimator {

    private ObjectAnimator scaleX;
    private ObjectAnimator scaleY;

    @Override
    protected void prepare(View target) {
        if (scaleX == null) {
            scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.1f, 1f);
            scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.1f, 1f);
            getAnimatorAgent().playTogether(scaleX, scaleY);
        } else {
            scaleX.setTarget(target);
            scaleY.setTarget(target);
        }
    }
}
