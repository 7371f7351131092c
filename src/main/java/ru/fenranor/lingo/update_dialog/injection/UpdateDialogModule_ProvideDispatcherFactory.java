/*
 * Supplies a FirebaseJobDispatcher by calling provideDispatcher on the held UpdateDialogModule
 * each time get runs, and refuses a null result.
 */
package ru.fenranor.lingo.update_dialog.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateDialogModule_ProvideDispatcherFactory
    implements Factory<FirebaseJobDispatcher> {
  private final UpdateDialogModule module;

  public UpdateDialogModule_ProvideDispatcherFactory(UpdateDialogModule module) {
    this.module = module;
  }

  @Override
  public FirebaseJobDispatcher get() {
    return provideDispatcher(module);
  }

  public static UpdateDialogModule_ProvideDispatcherFactory create(UpdateDialogModule module) {
    return new UpdateDialogModule_ProvideDispatcherFactory(module);
  }

  public static FirebaseJobDispatcher provideDispatcher(UpdateDialogModule instance) {
    // A null from the module fails here with NullPointerException and the quoted message, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(
        instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
