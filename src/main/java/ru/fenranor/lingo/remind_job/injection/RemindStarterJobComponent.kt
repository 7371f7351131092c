/*
 * Dagger component that injects RemindStarterJobService, taking the job dispatcher and
 * NotificationBehavior from its modules and everything else from AppComponent.
 */
package ru.fenranor.lingo.remind_job.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind_job.RemindStarterJobService

@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            RemindStarterJobModule::class,
            RemindJobModule::class
        ]
)
interface RemindStarterJobComponent {

    fun inject(service: RemindStarterJobService)

}
