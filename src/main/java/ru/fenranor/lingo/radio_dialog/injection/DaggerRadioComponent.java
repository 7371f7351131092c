/*
 * Builds the radio dialog's object graph from a RadioModule, four source objects and an
 * AppComponent, then fills a RadioDialog's adapter and presenter. The Builder collects the inputs,
 * and initialize turns them into providers in dependency order. Preference and database sources
 * feed the use case, and the use case feeds the presenter. Every provider except the preferences
 * client is wrapped in DoubleCheck, so each returns one cached instance for the life of this
 * component. The preferences client is asked from AppComponent on every call.
 */
package ru.fenranor.lingo.radio_dialog.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.radio_dialog.RadioDialog;
import ru.fenranor.lingo.radio_dialog.RadioDialogPresenter;
import ru.fenranor.lingo.radio_dialog.RadioDialogPresenter_Factory;
import ru.fenranor.lingo.radio_dialog.RadioDialogUseCase;
import ru.fenranor.lingo.radio_dialog.RadioDialogUseCase_Factory;
import ru.fenranor.lingo.radio_dialog.RadioDialog_MembersInjector;
import ru.fenranor.lingo.radio_dialog.adapter.RadioAdapter;
import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSource;
import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSourceImpl;
import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerRadioComponent implements RadioComponent {
  private Provider<RadioAdapter> provideAdapterProvider;

  private Provider<RadioListRemoteSource> provideProvider;

  // Not wrapped in DoubleCheck, so each use calls AppComponent.getPreferencesClient again.
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> provideProvider2;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<RadioDialogUseCase> radioDialogUseCaseProvider;

  private Provider<RadioDialogPresenter> radioDialogPresenterProvider;

  private DaggerRadioComponent(
      RadioModule radioModuleParam,
      RadioListRemoteSourceImpl radioListRemoteSourceImplParam,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      AppComponent appComponentParam) {

    initialize(radioModuleParam, radioListRemoteSourceImplParam, preferencesUILanguageSourceImplParam, preferencesDictionaryLanguageSourceImplParam, dBLanguagesSourceImplParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final RadioModule radioModuleParam, final RadioListRemoteSourceImpl radioListRemoteSourceImplParam, final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam, final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam, final DBLanguagesSourceImpl dBLanguagesSourceImplParam, final AppComponent appComponentParam) {
    // DoubleCheck caches the first adapter, so repeated inject calls on this component share one
    // adapter instance.
    this.provideAdapterProvider = DoubleCheck.provider(RadioModule_ProvideAdapterFactory.create(radioModuleParam));
    this.provideProvider = DoubleCheck.provider(RadioListRemoteSourceImpl_ProvideFactory.create(radioListRemoteSourceImplParam));
    // Must be assigned before the two preference-source factories below, which take this field as
    // an argument.
    this.getPreferencesClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(appComponentParam);
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
    // Both preference sources take the same preferences-client and database-source providers, so
    // they share the one cached database source.
    this.provideProvider2 = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    // Needs all three source providers already assigned, and the presenter factory on the next
    // line in turn needs this one.
    this.radioDialogUseCaseProvider = DoubleCheck.provider(RadioDialogUseCase_Factory.create(provideProvider, provideProvider2, providePreferencesUILanguageSourceProvider));
    // The presenter is cached too, so every dialog injected by this component gets the same
    // presenter.
    this.radioDialogPresenterProvider = DoubleCheck.provider(RadioDialogPresenter_Factory.create(radioDialogUseCaseProvider));
  }

  @Override
  public void inject(RadioDialog radioDialog) {
    injectRadioDialog(radioDialog);
  }

  private RadioDialog injectRadioDialog(RadioDialog instance) {
    // The get calls here are what first create the cached adapter and presenter.
    RadioDialog_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    RadioDialog_MembersInjector.injectPresenter(instance, radioDialogPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RadioModule radioModule;

    private RadioListRemoteSourceImpl radioListRemoteSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder radioModule(RadioModule radioModule) {
      // Each setter rejects null at once instead of leaving the field to be defaulted in build.
      this.radioModule = Preconditions.checkNotNull(radioModule);
      return this;
    }

    public Builder radioListRemoteSourceImpl(RadioListRemoteSourceImpl radioListRemoteSourceImpl) {
      this.radioListRemoteSourceImpl = Preconditions.checkNotNull(radioListRemoteSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RadioComponent build() {
      // RadioModule and AppComponent have no defaults, so build fails if either was not set.
      Preconditions.checkBuilderRequirement(radioModule, RadioModule.class);
      // The four source objects are optional and fall back to their no-argument constructors when
      // absent.
      if (radioListRemoteSourceImpl == null) {
        this.radioListRemoteSourceImpl = new RadioListRemoteSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRadioComponent(radioModule, radioListRemoteSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, appComponent);
    }
  }

  // Adapts AppComponent's preferences-client accessor to the Provider interface that the source
  // factories expect.
  private static class ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // A null from AppComponent is turned into an immediate failure instead of being handed on.
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
