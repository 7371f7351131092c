/*
 * Activity-level module supplying a job dispatcher built from the given Context and a qualified
 * game-start behavior.
 */
package ru.fenranor.lingo.lesson_statistics.injection

import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartOnlineGameBehavior

/**
 * Because the module has a constructor argument, an instance must be passed to the component
 * builder.
 */
@Module
class LessonStatisticsModule(private val context: Context) {
    @Provides
    @ViewScope
    fun provideDispatcher() = FirebaseJobDispatcher(GooglePlayDriver(context))

    @Provides
    @Named("start_online_game")
    @ViewScope
    fun provideStartOnlineGameBehavior(): StartGameBehavior = StartOnlineGameBehavior()
}
