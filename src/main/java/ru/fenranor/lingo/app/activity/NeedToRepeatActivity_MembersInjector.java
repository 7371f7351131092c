/*
 * Fills the settings field that NeedToRepeatActivity inherits from BaseActivity. On each
 * injectMembers call it takes a value from the settings provider and passes it to
 * BaseActivity_MembersInjector.injectSettings; create is a factory equal to the constructor.
 */
package ru.fenranor.lingo.app.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;

public final class NeedToRepeatActivity_MembersInjector implements MembersInjector<NeedToRepeatActivity> {
  private final Provider<Settings> settingsProvider;

  public NeedToRepeatActivity_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<NeedToRepeatActivity> create(Provider<Settings> settingsProvider) {
    return new NeedToRepeatActivity_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(NeedToRepeatActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
  }

}
