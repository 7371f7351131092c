package ru.fenranor.lingo.game_versus.anim;

import com.nineoldandroids.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * Hides the top pane: slides it up from its place until it is out of its parent above.
 *
 * The module provides one instance per screen that is played again and again, so the slide is
 * created once and later plays only take the new target and distance.
 */
public class SlideTopUpAnimator extends BaseViewAnimator {

    private ObjectAnimator slide;

    @Override
    protected void prepare(View target) {
        float distance = target.getTop() + target.getHeight();
        if (slide == null) {
            slide = ObjectAnimator.ofFloat(target, "translationY", 0f, -distance);
            getAnimatorAgent().playTogether(slide);
        } else {
            slide.setTarget(target);
            slide.setFloatValues(0f, -distance);
        }
    }
}
