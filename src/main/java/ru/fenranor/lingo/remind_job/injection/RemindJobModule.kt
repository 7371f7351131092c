/*
 * Supplies a ViewScope NotificationBehavior, so each component using this module shares one
 * instance.
 */
package ru.fenranor.lingo.remind_job.injection

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind_job.behaviors.NotificationBehavior

@Module
class RemindJobModule {

    @Provides
    @ViewScope
    fun provideNotificationBehavior() = NotificationBehavior()

}
