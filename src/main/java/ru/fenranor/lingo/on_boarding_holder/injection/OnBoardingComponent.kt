/*
 * Dagger component in ViewScope that combines AppComponent's bindings with OnBoardingModule to
 * fill OnBoardingActivity's two qualified sign-in behavior fields.
 */
package ru.fenranor.lingo.on_boarding_holder.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity

@ViewScope
@Component(modules = arrayOf(OnBoardingModule::class), dependencies = arrayOf(AppComponent::class))
interface OnBoardingComponent {
    fun inject(activity: OnBoardingActivity)
}
