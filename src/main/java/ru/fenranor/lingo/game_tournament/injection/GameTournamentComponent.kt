/*
 * Declares the view-scoped Dagger graph that injects GameTournamentFragment, building on what
 * AppComponent exposes. Its modules supply the pager adapter and the banner and language sources,
 * so each @ViewScope binding is created once per component instance. GameTournamentModule needs a
 * Context and must be handed to the builder.
 */
package ru.fenranor.lingo.game_tournament.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_tournament.GameTournamentFragment
import ru.fenranor.lingo.game_tournament.source.TournamentBannersSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl

@ViewScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(
        GameTournamentModule::class,
        TournamentBannersSourceImpl::class,
        PreferencesDictionaryLanguageSourceImpl::class,
        PreferencesUILanguageSourceImpl::class,
        DBLanguagesSourceImpl::class))
interface GameTournamentComponent {
    fun inject(fragment: GameTournamentFragment)
}
