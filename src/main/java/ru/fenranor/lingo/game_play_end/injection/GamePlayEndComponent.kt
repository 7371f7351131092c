/*
 * Dagger component that builds the object graph for the game-end screen. It takes shared bindings
 * from AppComponent, adds the screen module and the source implementations listed as modules, and
 * fills the fragment's injected fields through inject.
 */
package ru.fenranor.lingo.game_play_end.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl

/**
 * Bindings marked ViewScope are created once per component instance, so each new component gives
 * the screen fresh instances.
 */
@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [GamePlayEndModule::class, RateAppPollShownTimeSourceImpl::class,
            RateAppPollNeededSourceImpl::class, GameUserSourceImpl::class, GameResultSourceImpl::class]
)
interface GamePlayEndComponent {
    /**
     * Must run before the fragment uses any injected member.
     */
    fun inject(fragment: GamePlayEndFragment)
}
