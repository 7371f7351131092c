/*
 * Dagger component at view scope that builds the objects injected into the fragment, taking
 * app-wide bindings from AppComponent. The source implementation classes are listed in the modules
 * list alongside GameChooseGamesModule.
 */
package ru.fenranor.lingo.game_choose_games.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl

@ViewScope
@Component(
    modules = [
        GameChooseGamesModule::class,
        PreferencesIsUpdatedSourceImpl::class,
        PreferencesUpdatingStateSourceImpl::class,
        ServerClientSourceImpl::class,
        PremiumLocalSourceImpl::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface GameChooseGamesComponent {
    /**
     * Fills the fragment's injected members from this graph, so it must be called before the
     * fragment uses them.
     */
    fun inject(fragment: GameChooseGamesFragment)
}
