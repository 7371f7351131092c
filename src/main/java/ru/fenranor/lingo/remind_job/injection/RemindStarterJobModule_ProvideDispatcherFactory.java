/*
 * Provides a FirebaseJobDispatcher by calling the module's provideDispatcher on every get(). No
 * caching happens here, so a shared dispatcher depends on how the caller wraps this factory.
 */
package ru.fenranor.lingo.remind_job.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemindStarterJobModule_ProvideDispatcherFactory implements Factory<FirebaseJobDispatcher> {
  private final RemindStarterJobModule module;

  public RemindStarterJobModule_ProvideDispatcherFactory(RemindStarterJobModule module) {
    this.module = module;
  }

  @Override
  public FirebaseJobDispatcher get() {
    // Delegates to the static method, so both entry points run the same null check.
    return provideDispatcher(module);
  }

  public static RemindStarterJobModule_ProvideDispatcherFactory create(RemindStarterJobModule module) {
    return new RemindStarterJobModule_ProvideDispatcherFactory(module);
  }

  public static FirebaseJobDispatcher provideDispatcher(RemindStarterJobModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException instead of handing
    // back an empty dispatcher.
    return Preconditions.checkNotNull(instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
