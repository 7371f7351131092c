/*
 * Dagger component that builds the dependency graph for the tournament-choosing screen and injects
 * it into GameChooseTournamentFragment. It combines the bindings of the listed modules with those
 * exposed by AppComponent, so its generated builder needs an AppComponent instance before build.
 */
package ru.fenranor.lingo.game_choose_tournament.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl
import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSourceImpl
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSourceImpl
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentFragment
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl

@ViewScope
@Component(
        modules = [
            GameChooseTournamentModule::class,

            TournamentInfoRemoteSourceImpl::class,

            TournamentInfoLocalSourceImpl::class,

            GameUserSourceImpl::class,

            PreferencesIsUpdatedSourceImpl::class,

            PreferencesUpdatingStateSourceImpl::class,

            PreferencesDictionaryLanguageSourceImpl::class,

            DBLanguagesSourceImpl::class,

            ServerClientSourceImpl::class
        ],
        dependencies = [
            AppComponent::class
        ]
)
interface GameChooseTournamentComponent {

    fun inject(gameChooseTournamentFragment: GameChooseTournamentFragment)

}
