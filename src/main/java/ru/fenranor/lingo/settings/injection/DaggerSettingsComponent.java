/*
 * Builds the object graph for the settings screen. Builder collects a required SettingsModule and
 * AppComponent plus optional source objects, and build() fills in defaults and passes everything
 * to the private constructor. initialize() then wires providers so that each source, use case and
 * the presenter is created on first request and reused for the life of this component.
 * PreferencesClient and DBClient are fetched from the AppComponent whenever asked for, not
 * memoized. inject() fills a SettingsActivity with the app-wide settings object and the shared
 * SettingsPresenter.
 */
package ru.fenranor.lingo.settings.injection;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.settings.SettingsActivity;
import ru.fenranor.lingo.settings.SettingsActivity_MembersInjector;
import ru.fenranor.lingo.settings.SettingsPresenter;
import ru.fenranor.lingo.settings.SettingsPresenter_Factory;
import ru.fenranor.lingo.settings.SettingsUseCase;
import ru.fenranor.lingo.settings.SettingsUseCase_Factory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerSettingsComponent implements SettingsComponent {
  // Every provider field is assigned once in initialize(). All of them except this one and
  // getDBClientProvider are wrapped in DoubleCheck, so their first get() builds the object and
  // later calls return that same instance.
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<PreferencesRemindSource> providePreferencesRemindSourceProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<LanguageTitlesSource> languageTitlesSourceProvider;

  private Provider<SettingsUseCase> settingsUseCaseProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  // Kept so injectSettingsActivity can ask it for the settings object on each injection; the two
  // client providers hold their own reference to the same AppComponent.
  private final AppComponent appComponent;

  private DaggerSettingsComponent(SettingsModule settingsModuleParam,
      PreferencesRemindSourceImpl preferencesRemindSourceImpl,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
      PreferencesUserSourceImpl preferencesUserSourceImpl, DBUserSourceImpl dBUserSourceImpl,
      DBLanguagesSourceImpl dBLanguagesSourceImpl,
      LanguageTitlesSourceImpl languageTitlesSourceImpl, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(settingsModuleParam, preferencesRemindSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesUserSourceImpl, dBUserSourceImpl, dBLanguagesSourceImpl, languageTitlesSourceImpl, appComponentParam);
  }

  // The constructor is private, so this is the only way to obtain a component; see Builder.build
  // for which parts are required.
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SettingsModule settingsModuleParam,
      final PreferencesRemindSourceImpl preferencesRemindSourceImpl,
      final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
      final PreferencesUserSourceImpl preferencesUserSourceImpl,
      final DBUserSourceImpl dBUserSourceImpl, final DBLanguagesSourceImpl dBLanguagesSourceImpl,
      final LanguageTitlesSourceImpl languageTitlesSourceImpl, final AppComponent appComponentParam) {
    // Order matters here: each provider is passed into factories created on later lines, so it
    // must be assigned before any line that reads it. Moving the DBClientProvider assignment below
    // the DBUserSource line, for example, would hand null to that factory.
    this.getPreferencesClientProvider = new PreferencesClientProvider(appComponentParam);
    this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImpl, getPreferencesClientProvider));
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImpl));
    // The same DoubleCheck-wrapped DBLanguagesSource provider is passed here and to the UI
    // language source below, so both sources share one DBLanguagesSource instance.
    this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.getDBClientProvider = new DBClientProvider(appComponentParam);
    this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImpl, getDBClientProvider));
    // GetDBUserUseCase is built from the preference user source, the dictionary language source
    // and the DB user source. It is memoized, so SettingsUseCase receives one shared instance.
    this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
    this.providePreferencesRemindSourceProvider = DoubleCheck.provider(PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory.create(preferencesRemindSourceImpl, getPreferencesClientProvider));
    this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    // Context comes from the SettingsModule given to the builder, not from the AppComponent;
    // LanguageTitlesSource is its only consumer in this graph.
    this.provideContextProvider = DoubleCheck.provider(SettingsModule_ProvideContextFactory.create(settingsModuleParam));
    this.languageTitlesSourceProvider = DoubleCheck.provider(LanguageTitlesSourceImpl_ProvideFactory.create(languageTitlesSourceImpl, provideContextProvider));
    // SettingsUseCase joins the graph: it is built from five of the providers assigned above, so
    // all of them must already be set.
    this.settingsUseCaseProvider = DoubleCheck.provider(SettingsUseCase_Factory.create(getDBUserUseCaseProvider, providePreferencesRemindSourceProvider, providePreferencesUILanguageSourceProvider, preferencesDictionaryLanguageSourceProvider, languageTitlesSourceProvider));
    // Because the presenter is memoized, every inject() call on one component hands out the same
    // SettingsPresenter. A later activity instance injected by the same component therefore
    // receives the presenter an earlier one held.
    this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(settingsUseCaseProvider));
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    // The settings object is fetched from the AppComponent on every injection. A null result
    // throws NullPointerException with the given message instead of leaving null in the activity.
    // The base-class member is filled before the SettingsActivity member.
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    // The first get() creates the whole chain in dependency order: each needed source, then
    // GetDBUserUseCase, then SettingsUseCase, then the presenter.
    SettingsActivity_MembersInjector.injectPresenter(instance, settingsPresenterProvider.get());
    return instance;
  }

  // Each setter rejects null at once with NullPointerException and returns this for chaining.
  // Calling a setter twice keeps the last value.
  public static final class Builder {
    private SettingsModule settingsModule;

    private PreferencesRemindSourceImpl preferencesRemindSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private LanguageTitlesSourceImpl languageTitlesSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder preferencesRemindSourceImpl(
        PreferencesRemindSourceImpl preferencesRemindSourceImpl) {
      this.preferencesRemindSourceImpl = Preconditions.checkNotNull(preferencesRemindSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(
        PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder languageTitlesSourceImpl(LanguageTitlesSourceImpl languageTitlesSourceImpl) {
      this.languageTitlesSourceImpl = Preconditions.checkNotNull(languageTitlesSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingsComponent build() {
      // settingsModule and appComponent are mandatory. If either was never set,
      // checkBuilderRequirement throws IllegalStateException naming the missing class. The module
      // is checked first, so when both are missing only it is reported.
      Preconditions.checkBuilderRequirement(settingsModule, SettingsModule.class);
      // A source object that was not supplied is created with its no-argument constructor; a
      // supplied one is used as is. Defaults are written back into the builder fields, so a second
      // build() reuses the same source objects.
      if (preferencesRemindSourceImpl == null) {
        this.preferencesRemindSourceImpl = new PreferencesRemindSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (languageTitlesSourceImpl == null) {
        this.languageTitlesSourceImpl = new LanguageTitlesSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() returns a new component with its own memoized providers. Objects scoped by
      // DoubleCheck are therefore not shared between two components, even when both come from the
      // same builder.
      return new DaggerSettingsComponent(settingsModule, preferencesRemindSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesUserSourceImpl, dBUserSourceImpl, dBLanguagesSourceImpl, languageTitlesSourceImpl, appComponent);
    }
  }

  // Asks the AppComponent for the PreferencesClient on every get(), with no caching. A null result
  // throws NullPointerException.
  private static class PreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    PreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern as PreferencesClientProvider, for the DBClient: fetched on each get() and
  // null-checked.
  private static class DBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    DBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNull(appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
