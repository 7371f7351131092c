/*
 * Dagger component that injects RemindDayActivity under ViewScope. It takes shared bindings from
 * AppComponent and combines the screen module with the preferences and day-title source modules,
 * so scoped objects live as long as one built component.
 */
package ru.fenranor.lingo.remind_day.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl
import ru.fenranor.lingo.remind_day.RemindDayActivity
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [RemindDayModule::class,
    PreferencesRemindSourceImpl::class,
    RemindDayTitlesSourceImpl::class])
interface RemindDayComponent {
    fun inject(activity: RemindDayActivity)
}
