package ru.fenranor.lingo.game_versus.anim;

import com.nineoldandroids.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * Hides the bottom pane: slides it down from its place until it is out of its parent below.
 *
 * The module provides one instance per screen that is played again and again, so the slide is
 * created once and later plays only take the new target and distance.
 */
public class SlideBottomDownAnimator extends BaseViewAnimator {

    private ObjectAnimator slide;

    @Override
    protected void prepare(View target) {
        float distance = ((ViewGroup) target.getParent()).getHeight() - target.getTop();
        if (slide == null) {
            slide = ObjectAnimator.ofFloat(target, "translationY", 0f, distance);
            getAnimatorAgent().playTogether(slide);
        } else {
            slide.setTarget(target);
            slide.setFloatValues(0f, distance);
        }
    }
}
