/*
 * Builds a SettingsPresenter for Dagger. Each get() takes a SettingsUseCase from its provider and
 * passes it to the constructor, and no presenter is cached here.
 */
package ru.fenranor.lingo.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsUseCase> settingsUseCaseProvider;

  public SettingsPresenter_Factory(Provider<SettingsUseCase> settingsUseCaseProvider) {
    this.settingsUseCaseProvider = settingsUseCaseProvider;
  }

  @Override
  public SettingsPresenter get() {
    return newInstance(settingsUseCaseProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<SettingsUseCase> settingsUseCaseProvider) {
    return new SettingsPresenter_Factory(settingsUseCaseProvider);
  }

  /**
   * Static path that constructs the presenter directly when a SettingsUseCase is already at hand,
   * with no factory instance needed.
   */
  public static SettingsPresenter newInstance(SettingsUseCase settingsUseCase) {
    return new SettingsPresenter(settingsUseCase);
  }
}
