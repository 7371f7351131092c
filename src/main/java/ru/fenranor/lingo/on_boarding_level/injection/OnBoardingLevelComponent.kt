/*
 * Dagger component that injects OnBoardingLevelFragment. It draws on bindings exposed by
 * AppComponent and on the modules listed here, so every listed source class must itself be a
 * Dagger module.
 */
package ru.fenranor.lingo.on_boarding_level.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSourceImpl
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelFragment
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsConfigSourceImpl
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsGetSourceImpl
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsSelectSourceImpl
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSourceImpl

@ViewScope
@Component(
        dependencies = [(AppComponent::class)],
        modules = [
            (OnBoardingLevelModule::class),
            (OnBoardingLevelsGetSourceImpl::class),
            (OnBoardingLevelsSelectSourceImpl::class),
            (OnBoardingLevelsConfigSourceImpl::class),
            (OnBoardingPassedSourceImpl::class),
            (PreferencesActionSelectSourceImpl::class)
        ])
interface OnBoardingLevelComponent {
    /**
     * Because the module's constructor takes a Context, a module instance must be supplied when
     * the component is built.
     */
    fun inject(fragment: OnBoardingLevelFragment)
}
