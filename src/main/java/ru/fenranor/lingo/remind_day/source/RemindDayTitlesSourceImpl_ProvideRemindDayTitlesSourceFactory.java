/*
 * Supplies a RemindDayTitlesSource by handing the module instance and a Context to the module's
 * provide method, which does the actual construction. The instance get() path and the static
 * provideRemindDayTitlesSource path end in the same null-checked module call.
 */
package ru.fenranor.lingo.remind_day.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory implements Factory<RemindDayTitlesSource> {
  private final RemindDayTitlesSourceImpl module;

  private final Provider<Context> contextProvider;

  public RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory(RemindDayTitlesSourceImpl module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemindDayTitlesSource get() {
    // The Context is pulled from its provider on every get(), and the module is asked again each
    // time, so nothing is cached at this level.
    return provideRemindDayTitlesSource(module, contextProvider.get());
  }

  public static RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory create(RemindDayTitlesSourceImpl module, Provider<Context> contextProvider) {
    return new RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory(module, contextProvider);
  }

  public static RemindDayTitlesSource provideRemindDayTitlesSource(RemindDayTitlesSourceImpl instance, Context context) {
    // A null result from the module throws a NullPointerException carrying this message instead of
    // being handed on.
    return Preconditions.checkNotNull(instance.provideRemindDayTitlesSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
