/*
 * Dagger component in ViewScope that injects OnBoardingPagerFragment. It combines the adapter from
 * OnBoardingPagerModule with whatever AppComponent exposes.
 */
package ru.fenranor.lingo.on_boarding_pager.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerFragment

@ViewScope
@Component(modules = arrayOf(OnBoardingPagerModule::class), dependencies = arrayOf(AppComponent::class))
interface OnBoardingPagerComponent {

    fun inject(fragment: OnBoardingPagerFragment)

}
