/*
 * Provides the NotificationBehavior by calling the module's provideNotificationBehavior.
 * DaggerRemindJobComponent wraps it in DoubleCheck so the behavior is made once per component.
 */
package ru.fenranor.lingo.remind_job.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.remind_job.behaviors.NotificationBehavior;

public final class RemindJobModule_ProvideNotificationBehaviorFactory implements Factory<NotificationBehavior> {
  private final RemindJobModule module;

  public RemindJobModule_ProvideNotificationBehaviorFactory(RemindJobModule module) {
    this.module = module;
  }

  @Override
  public NotificationBehavior get() {
    // Goes through the static method, so the module call is made on each get() of this unwrapped
    // factory.
    return provideNotificationBehavior(module);
  }

  public static RemindJobModule_ProvideNotificationBehaviorFactory create(RemindJobModule module) {
    return new RemindJobModule_ProvideNotificationBehaviorFactory(module);
  }

  public static NotificationBehavior provideNotificationBehavior(RemindJobModule instance) {
    // A null return from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationBehavior(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
