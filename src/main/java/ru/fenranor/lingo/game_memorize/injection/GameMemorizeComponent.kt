/*
 * Dagger component for the memorize game screen, scoped to ViewScope and built on top of
 * AppComponent, whose exposed bindings its modules may use. Its module list mixes
 * GameMemorizeModule with source implementation classes that are themselves Dagger modules, each
 * providing its own source interface: preferences, database, game result, user and the
 * memorize-specific answer, score, timer, playlist, scenario, slide and card-mode sources.
 * GameMemorizeActivity receives all of these through a single inject call.
 */
package ru.fenranor.lingo.game_memorize.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_memorize.GameMemorizeActivity
import ru.fenranor.lingo.game_memorize.source.MemorizeAnswersSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeCardModesSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeLocalGameSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizePlaylistSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeScenariosSequenceSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreRemoteSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeSlidesSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeTimerSourceImpl
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * ViewScope-annotated providers, such as the answers source, give one shared instance per
 * component instance, so building a new component starts with a fresh answer list.
 */
@ViewScope
@Component(
        dependencies = [
            AppComponent::class
        ],
        modules = [
            GameMemorizeModule::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            PreferencesUILanguageSourceImpl::class,
            PreferencesUserSourceImpl::class,
            DBLanguagesSourceImpl::class,
            DBUserSourceImpl::class,
            GameResultSourceImpl::class,
            GameUserSourceImpl::class,
            MemorizeScoreRemoteSourceImpl::class,
            MemorizeScoreSourceImpl::class,
            MemorizeLocalGameSourceImpl::class,
            MemorizeAnswersSourceImpl::class,
            MemorizeTimerSourceImpl::class,
            MemorizePlaylistSourceImpl::class,
            MemorizeScenariosSequenceSourceImpl::class,
            MemorizeSlidesSourceImpl::class,
            MemorizeCardModesSourceImpl::class
        ]
)
interface GameMemorizeComponent {

    /**
     * Fills the activity's injected members; it must run before the activity touches any of them.
     */
    fun inject(activity: GameMemorizeActivity)
}
