/*
 * Dagger component for the remind screen. It combines RemindModule and the preference source
 * module, takes further bindings from AppComponent, and injects them into RemindActivity.
 */
package ru.fenranor.lingo.remind.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.RemindActivity
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl

@ViewScope
@Component(modules = arrayOf(RemindModule::class, PreferencesRemindSourceImpl::class), dependencies = arrayOf(AppComponent::class))
interface RemindComponent {

    fun inject(activity: RemindActivity)
}
