/*
 * Flashes a right or wrong mark over the screen. animate fades the matching image in over half of
 * animTime with a lock frame shown, runs the after callback with the result, then fades the image
 * out over the other half and hides the lock. Meanwhile the content fragment's view plays
 * FadeOutIn over the full time. The lock is the frame given to setFrameLock, or the layout's own
 * frame when none was set.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.anim.FadeOutIn;
import ru.fenranor.lingo.game.helpers.ICommand;

public class TruthIndicatorView extends FrameLayout {
    public TruthIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public TruthIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TruthIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        buildUI();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.view_truth_indicator, this);

        imageFalse = findViewById(R.id.imageFalse2);
        imageTrue = findViewById(R.id.imageTrue2);
        this.frameLock = findViewById(R.id.frameLock2);
    }

    ImageView imageFalse;
    ImageView imageTrue;
    FrameLayout frameLock;
    FrameLayout fLock;
    ICommand<Boolean> after;
    private Fragment contentFragment;

    public void setFrameLock(FrameLayout frameLock) {
        this.fLock = frameLock;
    }

    public void setContentFragment(Fragment contentFragment) {
        this.contentFragment = contentFragment;
    }

    public void setAfter(ICommand<Boolean> after) {
        this.after = after;
    }

    /**
     * setContentFragment must be called first, since its view is read at the end with no null
     * check; setAfter is optional. Example: animTime 600 gives 300 ms in and 300 ms out; odd
     * values lose a millisecond to integer division.
     */
    public void animate(final boolean truth, int animTime) {
        YoYo.with(Techniques.FadeIn).duration(animTime / 2).withListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (fLock == null)
                    frameLock.setVisibility(VISIBLE);
                else fLock.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (after != null) after.execute(truth);
                YoYo.with(Techniques.FadeOut).duration(animTime / 2).playOn(truth ? imageTrue : imageFalse);
                // The lock stays visible until the fade-out has run its half, so it is hidden only
                // after the mark is gone.
                postDelayed(() -> {
                    if (fLock == null)
                        frameLock.setVisibility(GONE);
                    else fLock.setVisibility(GONE);
                }, animTime / 2);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade-in still hides the lock, but neither the after callback nor the
                // fade-out runs.
                if (fLock == null)
                    frameLock.setVisibility(GONE);
                else fLock.setVisibility(GONE);
            }
        }).playOn(truth ? imageTrue : imageFalse);
        YoYo.with(new FadeOutIn()).duration(animTime).playOn(contentFragment.getView());
    }

}
