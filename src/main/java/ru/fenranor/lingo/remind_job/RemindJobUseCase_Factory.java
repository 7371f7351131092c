/*
 * Creates RemindJobUseCase objects from the PreferencesRemindSource that the use case's
 * constructor needs.
 */
package ru.fenranor.lingo.remind_job;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.remind.source.PreferencesRemindSource;

public final class RemindJobUseCase_Factory implements Factory<RemindJobUseCase> {
  private final Provider<PreferencesRemindSource> preferencesRemindSourceProvider;

  public RemindJobUseCase_Factory(Provider<PreferencesRemindSource> preferencesRemindSourceProvider) {
    this.preferencesRemindSourceProvider = preferencesRemindSourceProvider;
  }

  @Override
  public RemindJobUseCase get() {
    // Each call builds a new use case. Any sharing comes from the caller: DaggerRemindJobComponent
    // wraps this factory in DoubleCheck.
    return new RemindJobUseCase(preferencesRemindSourceProvider.get());
  }

  public static RemindJobUseCase_Factory create(Provider<PreferencesRemindSource> preferencesRemindSourceProvider) {
    return new RemindJobUseCase_Factory(preferencesRemindSourceProvider);
  }

  /**
   * Builds the use case directly from a source already in hand, with no provider involved.
   */
  public static RemindJobUseCase newInstance(PreferencesRemindSource preferencesRemindSource) {
    return new RemindJobUseCase(preferencesRemindSource);
  }
}
