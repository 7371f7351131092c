/*
 * Supplies the view-scoped objects for the versus game screen: a Glide-backed image handler, four
 * slide animators, a pulse animator, an interpolator and two named animator listeners. Every
 * provider is @ViewScope, so one GameVersusComponent hands out a single shared instance of each.
 * The RootListener passed in is read only inside the listeners, so its root may still be null when
 * the module is built and is looked up only when an animation fires. Together the two listeners
 * make a view visible as a show animation starts and hide it once a hide animation ends.
 */
package ru.fenranor.lingo.game_versus.injection

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.nineoldandroids.animation.Animator
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.clients.image.glide.GlideHandler
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl
import ru.fenranor.lingo.game_versus.anim.PulseAnimator
import ru.fenranor.lingo.game_versus.anim.SlideBottomDownAnimator
import ru.fenranor.lingo.game_versus.anim.SlideBottomUpAnimator
import ru.fenranor.lingo.game_versus.anim.SlideTopDownAnimator
import ru.fenranor.lingo.game_versus.anim.SlideTopUpAnimator

@Module (includes = [ProfileBehaviorImpl::class])
class GameVersusModule (val rootListener: RootListener, val context: Context) {
    @Provides @ViewScope fun provideImageHandler(): ImageHandler {
        return GlideHandler(context)
    }

    @Provides @ViewScope fun provideTopUpAnimator() = SlideTopUpAnimator()
    @Provides @ViewScope fun provideTopDownAnimator() = SlideTopDownAnimator()
    @Provides @ViewScope fun provideBottomUpAnimator() = SlideBottomUpAnimator()
    @Provides @ViewScope fun provideBottomDownAnimator() = SlideBottomDownAnimator()
    @Provides @ViewScope fun providePulseAnimator() = PulseAnimator()
    // Factor 0.5f makes the acceleration gentler than the default factor of 1.
    @Provides @ViewScope fun provideInterpolator() = AccelerateInterpolator(0.5f)

    @Provides @ViewScope @Named("hide_animator_listener") fun provideHideAnimatorListener() = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Runs on end rather than start, so the view stays on screen for the whole hide
            // animation; nothing happens if root is null.
            rootListener.root?.visibility = View.INVISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    @Provides @ViewScope @Named("show_animator_listener") fun provideShowAnimatorListener() = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
            // Runs on start so the view is visible for the whole show animation.
            rootListener.root?.visibility = View.VISIBLE
        }
    }
}
