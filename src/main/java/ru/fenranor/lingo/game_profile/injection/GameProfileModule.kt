/*
 * Provides the profile screen's objects that depend on the Context and social listener given at
 * construction. Every provision is @ViewScope, so each is made once per component. Both
 * GetProfileBehavior and StartGameBehavior have two bindings, which only the @Named qualifiers
 * tell apart.
 */
package ru.fenranor.lingo.game_profile.injection

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.adapter.ActionsAdapter
import ru.fenranor.lingo.game_profile.behaviors.FacebookGetProfileBehavior
import ru.fenranor.lingo.game_profile.behaviors.GetProfileBehavior
import ru.fenranor.lingo.game_profile.behaviors.GoogleGetProfileBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartOfflineGameBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartOnlineGameBehavior
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener

@Module
class GameProfileModule(private val context: Context, private val getSocialPersonListener: GetSocialPersonListener) {

    @Provides
    @ViewScope
    fun provideDispatcher(): FirebaseJobDispatcher {
        // GooglePlayDriver runs scheduled jobs through Google Play services, so jobs may not run
        // on devices without them.
        return FirebaseJobDispatcher(GooglePlayDriver(context))
    }

    @Provides
    @ViewScope
    fun provideContext(): Context {
        // Hands out the same Context the module was built with, so every consumer in this graph
        // shares one instance.
        return context
    }

    @Provides
    @ViewScope
    @Named("google_get_profile")
    fun provideGoogleGetProfileBehavior(): GetProfileBehavior {
        // The Google variant needs the Context as well as the listener; the Facebook one below
        // needs only the listener.
        return GoogleGetProfileBehavior(context, getSocialPersonListener)
    }


    @Provides
    @ViewScope
    @Named("facebook_get_profile")
    fun provideFacebookGetProfileBehavior(): GetProfileBehavior {
        return FacebookGetProfileBehavior(getSocialPersonListener)
    }

    @Provides
    @ViewScope
    fun provideActionsAdapter(): ActionsAdapter {
        return ActionsAdapter(context)
    }

    @Provides
    @ViewScope
    fun provideActionsLayoutManager(): LinearLayoutManager {
        // Horizontal, not reversed, so the actions list scrolls sideways with the first item at
        // the start.
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    @Provides
    @ViewScope
    @Named("start_online_game")
    fun provideStartOnlineGameBehavior(): StartGameBehavior {
        return StartOnlineGameBehavior()
    }

    @Provides
    @ViewScope
    @Named("start_offline_game")
    fun provideStartOfflineGameBehavior(): StartGameBehavior {
        return StartOfflineGameBehavior()
    }

}
