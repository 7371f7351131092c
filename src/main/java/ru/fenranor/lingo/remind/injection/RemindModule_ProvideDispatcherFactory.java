/*
 * Supplies a FirebaseJobDispatcher by calling provideDispatcher on the RemindModule it was created
 * with. Any caching comes from the caller, as DaggerRemindComponent wraps this factory in
 * DoubleCheck.
 */
package ru.fenranor.lingo.remind.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemindModule_ProvideDispatcherFactory implements Factory<FirebaseJobDispatcher> {
  private final RemindModule module;

  public RemindModule_ProvideDispatcherFactory(RemindModule module) {
    this.module = module;
  }

  @Override
  public FirebaseJobDispatcher get() {
    return provideDispatcher(module);
  }

  public static RemindModule_ProvideDispatcherFactory create(RemindModule module) {
    return new RemindModule_ProvideDispatcherFactory(module);
  }

  public static FirebaseJobDispatcher provideDispatcher(RemindModule instance) {
    // A null dispatcher from the module is rejected here and does not reach the activity's
    // injected field.
    return Preconditions.checkNotNull(instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
