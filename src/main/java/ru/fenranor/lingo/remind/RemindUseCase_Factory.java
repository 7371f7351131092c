/*
 * Builds RemindUseCase objects from a PreferencesRemindSource. create wraps a provider and get
 * pulls a source from it on each call. The static newInstance lets callers build a use case
 * directly from a source they already hold, without a provider.
 */
package ru.fenranor.lingo.remind;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.remind.source.PreferencesRemindSource;

public final class RemindUseCase_Factory implements Factory<RemindUseCase> {
  private final Provider<PreferencesRemindSource> preferencesRemindSourceProvider;

  public RemindUseCase_Factory(
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider) {
    this.preferencesRemindSourceProvider = preferencesRemindSourceProvider;
  }

  @Override
  public RemindUseCase get() {
    // Whether this reuses a source depends on the provider. DaggerRemindComponent passes a cached
    // one, so every use case in that component shares a single source.
    return newInstance(preferencesRemindSourceProvider.get());
  }

  public static RemindUseCase_Factory create(
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider) {
    return new RemindUseCase_Factory(preferencesRemindSourceProvider);
  }

  public static RemindUseCase newInstance(PreferencesRemindSource preferencesRemindSource) {
    return new RemindUseCase(preferencesRemindSource);
  }
}
