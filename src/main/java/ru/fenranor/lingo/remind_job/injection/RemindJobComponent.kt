/*
 * Dagger component that injects RemindJobService from RemindJobModule, PreferencesRemindSourceImpl
 * and AppComponent bindings; ViewScope bindings live once per component instance.
 */
package ru.fenranor.lingo.remind_job.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl
import ru.fenranor.lingo.remind_job.RemindJobService

@ViewScope
@Component(
        modules = [
            RemindJobModule::class,
            PreferencesRemindSourceImpl::class
        ],
        dependencies = [
            AppComponent::class
        ]
)
interface RemindJobComponent {

    fun inject(service: RemindJobService)

}
