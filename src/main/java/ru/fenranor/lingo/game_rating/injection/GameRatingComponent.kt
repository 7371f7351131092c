/*
 * Declares the Dagger component that builds the rating screen's objects and injects them into
 * GameRatingActivity. It draws on bindings exposed by AppComponent and on its listed modules.
 * These modules include the source implementation classes themselves, so each of those classes
 * must be a Dagger module. The ViewScope annotation lets @ViewScope bindings such as the adapter
 * and the divider exist once per component instance.
 */
package ru.fenranor.lingo.game_rating.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_rating.GameRatingActivity
import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSourceImpl
import ru.fenranor.lingo.game_rating.source.GameStatisticsSourceImpl
import ru.fenranor.lingo.game_rating.source.RatingTitleSourceImpl
import ru.fenranor.lingo.game_rating.source.RatingTypeSourceImpl
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSourceImpl
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl

@Component(
    dependencies = [AppComponent::class],
    modules = [
        GameRatingModule::class,
        RatingTypeSourceImpl::class,
        RatingTitleSourceImpl::class,
        GameStatisticsRemoteSourceImpl::class,
        GameStatisticsSourceImpl::class,
        TournamentStatisticsRemoteSourceImpl::class,
        TournamentStatisticsSourceImpl::class,
        GameUserSourceImpl::class,
        PreferencesDictionaryLanguageSourceImpl::class,
        DBLanguagesSourceImpl::class
])
@ViewScope
interface GameRatingComponent {

    /**
     * Fills the activity's injected members, so call it before the activity uses them.
     */
    fun inject(activity: GameRatingActivity)
}
