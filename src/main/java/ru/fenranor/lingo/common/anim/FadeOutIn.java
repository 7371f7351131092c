package ru.fenranor.lingo.common.anim;

import com.nineoldandroids.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * Fades the view out and back in within one duration: fully transparent halfway, opaque again at
 * the end.
 */
public class FadeOutIn extends BaseViewAnimator {

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0f, 1f)
        );
    }
}
