/*
 * Fills the settings field that ToolbarActivity inherits from BaseActivity. Each time
 * injectMembers runs, it hands the provider's value to
 * BaseActivity_MembersInjector.injectSettings; create just wraps the constructor.
 */
package ru.fenranor.lingo.app.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;

public final class ToolbarActivity_MembersInjector implements MembersInjector<ToolbarActivity> {
  private final Provider<Settings> settingsProvider;

  public ToolbarActivity_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ToolbarActivity> create(Provider<Settings> settingsProvider) {
    return new ToolbarActivity_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(ToolbarActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
  }

}
