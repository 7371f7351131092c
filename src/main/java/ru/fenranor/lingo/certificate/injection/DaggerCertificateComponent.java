/*
 * Builds the object graph that gives a CertificateDialog its presenter. Builder collects module
 * instances, creates a default for any that was not set, and requires an AppComponent; build
 * passes the builder to the private constructor, which wires the providers in initialize.
 * Providers are created in dependency order: grade and send sources, the preferences client taken
 * from AppComponent, the DB languages source, three preferences-backed sources, then the use case
 * and finally the presenter. All but the preferences client are wrapped in DoubleCheck, so each is
 * created lazily on first get and then reused for the life of this component.
 */
package ru.fenranor.lingo.certificate.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.certificate.CertificateDialog;
import ru.fenranor.lingo.certificate.CertificateDialog_MembersInjector;
import ru.fenranor.lingo.certificate.CertificatePresenter;
import ru.fenranor.lingo.certificate.CertificatePresenter_Factory;
import ru.fenranor.lingo.certificate.CertificateUseCase;
import ru.fenranor.lingo.certificate.CertificateUseCase_Factory;
import ru.fenranor.lingo.certificate.source.CertificateSendSource;
import ru.fenranor.lingo.certificate.source.CertificateSendSourceImpl;
import ru.fenranor.lingo.certificate.source.CertificateSendSourceImpl_ProvideFactory;
import ru.fenranor.lingo.certificate.source.TestGradesSource;
import ru.fenranor.lingo.certificate.source.TestGradesSourceImpl;
import ru.fenranor.lingo.certificate.source.TestGradesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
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

public final class DaggerCertificateComponent implements CertificateComponent {
  private Provider<TestGradesSource> testGradesSourceProvider;

  private Provider<CertificateSendSource> certificateSendSourceProvider;

  /**
   * Not wrapped in DoubleCheck, so each get asks AppComponent again; whether the same client comes
   * back depends on AppComponent.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<CertificateUseCase> certificateUseCaseProvider;

  private Provider<CertificatePresenter> certificatePresenterProvider;

  private DaggerCertificateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because later factories receive earlier provider fields as arguments; if a field
   * were assigned after it was passed on, the factory would hold null and fail on first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.testGradesSourceProvider =
        DoubleCheck.provider(
            TestGradesSourceImpl_ProvideFactory.create(builder.testGradesSourceImpl));

    this.certificateSendSourceProvider =
        DoubleCheck.provider(
            CertificateSendSourceImpl_ProvideFactory.create(builder.certificateSendSourceImpl));

    this.getPreferencesClientProvider =
        new Provider<PreferencesClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesClient get() {
            // Turns a null result from AppComponent into a NullPointerException with this message
            // at the moment the client is requested.
            return Preconditions.checkNotNull(
                appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideDBLanguagesSourceProvider =
        DoubleCheck.provider(
            DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(
                builder.dBLanguagesSourceImpl));

    // The dictionary and UI language sources get the same preferences client provider and the same
    // DoubleCheck-wrapped DB languages provider, so both work against one DBLanguagesSource
    // instance.
    this.preferencesDictionaryLanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(
                builder.preferencesDictionaryLanguageSourceImpl,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));

    this.providePreferencesUILanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(
                builder.preferencesUILanguageSourceImpl,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));

    this.providePreferencesUserSourceProvider =
        DoubleCheck.provider(
            PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(
                builder.preferencesUserSourceImpl, getPreferencesClientProvider));

    // The use case combines five sources, each cached per component, so every consumer of the use
    // case sees the same source objects.
    this.certificateUseCaseProvider =
        DoubleCheck.provider(
            CertificateUseCase_Factory.create(
                testGradesSourceProvider,
                certificateSendSourceProvider,
                preferencesDictionaryLanguageSourceProvider,
                providePreferencesUILanguageSourceProvider,
                providePreferencesUserSourceProvider));

    // Because this provider is cached, every injected dialog receives the same presenter instance
    // while this component lives.
    this.certificatePresenterProvider =
        DoubleCheck.provider(CertificatePresenter_Factory.create(certificateUseCaseProvider));
  }

  /**
   * Can be called again for a new dialog instance; it only sets the presenter field and keeps no
   * reference to the dialog.
   */
  @Override
  public void inject(CertificateDialog certificateDialog) {
    injectCertificateDialog(certificateDialog);
  }

  private CertificateDialog injectCertificateDialog(CertificateDialog instance) {
    CertificateDialog_MembersInjector.injectPresenter(
        instance, certificatePresenterProvider.get());
    return instance;
  }

  /**
   * Fields stay null until a setter or build fills them; only appComponent has no default.
   */
  public static final class Builder {
    private TestGradesSourceImpl testGradesSourceImpl;

    private CertificateSendSourceImpl certificateSendSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private AppComponent appComponent;

    private Builder() {}

    public CertificateComponent build() {
      if (testGradesSourceImpl == null) {
        this.testGradesSourceImpl = new TestGradesSourceImpl();
      }
      if (certificateSendSourceImpl == null) {
        this.certificateSendSourceImpl = new CertificateSendSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl =
            new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      // Throws IllegalStateException if appComponent was never set; the other modules were already
      // defaulted above, so this is the only way build can fail.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCertificateComponent(this);
    }

    @Deprecated
    public Builder certificateModule(CertificateModule certificateModule) {
      Preconditions.checkNotNull(certificateModule);
      return this;
    }

    /**
     * Each setter rejects null at once with a NullPointerException, rather than letting build
     * silently replace it with a default.
     */
    public Builder testGradesSourceImpl(TestGradesSourceImpl testGradesSourceImpl) {
      this.testGradesSourceImpl = Preconditions.checkNotNull(testGradesSourceImpl);
      return this;
    }

    public Builder certificateSendSourceImpl(
        CertificateSendSourceImpl certificateSendSourceImpl) {
      this.certificateSendSourceImpl = Preconditions.checkNotNull(certificateSendSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(
        PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl =
          Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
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
  }
}
