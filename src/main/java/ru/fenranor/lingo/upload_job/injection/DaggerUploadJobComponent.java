/*
 * Wires the objects that UploadJobService needs. A Builder collects an AppComponent plus optional
 * source modules, build() fills in default modules and requires the AppComponent, and the
 * constructor runs initialize to chain the providers. Preferences and database clients come from
 * the AppComponent. User, language and dictionary-language sources feed GetDBUserUseCase, which
 * together with the avatar upload source feeds UploadJobUseCase. Every module-backed provider is
 * wrapped in DoubleCheck, so each object is built once per component and then shared, and inject()
 * hands the cached UploadJobUseCase to the service.
 */
package ru.fenranor.lingo.upload_job.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSource;
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_job.UploadJobService;
import ru.fenranor.lingo.upload_job.UploadJobService_MembersInjector;
import ru.fenranor.lingo.upload_job.UploadJobUseCase;
import ru.fenranor.lingo.upload_job.UploadJobUseCase_Factory;

public final class DaggerUploadJobComponent implements UploadJobComponent {
  /**
   * Read by both the preferences-user source and the dictionary-language source; it is not
   * memoized, so each get() asks the AppComponent again.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<DBClient> getDBClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<UploadUserAvatarSource> uploadUserAvatarSourceProvider;

  private Provider<UploadJobUseCase> uploadJobUseCaseProvider;

  /**
   * Private so the graph can only be made through Builder.build(), which ensures the AppComponent
   * and all modules are set before initialize reads them.
   */
  private DaggerUploadJobComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory's create() captures the provider fields as they are at that
   * moment. A dependency must therefore be assigned before any line that passes it on, or the
   * dependent factory would hold null and fail on its first get().
   */
  private void initialize(final Builder builder) {
    this.getPreferencesClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(builder.appComponent);
    this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(builder.preferencesUserSourceImpl, getPreferencesClientProvider));
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(builder.dBLanguagesSourceImpl));
    // The dictionary-language source needs both the preferences client and the memoized DB
    // languages source, so it shares the single DBLanguagesSource instance created on the line
    // above.
    this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(builder.preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.getDBClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getDBClient(builder.appComponent);
    this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(builder.dBUserSourceImpl, getDBClientProvider));
    // GetDBUserUseCase combines three memoized sources; wrapping it in DoubleCheck means every
    // UploadJobUseCase from this component sees the same use case instance.
    this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
    this.uploadUserAvatarSourceProvider = DoubleCheck.provider(UploadUserAvatarSourceImpl_ProvideFactory.create(builder.uploadUserAvatarSourceImpl));
    // Because this provider is also memoized, repeated inject() calls on different services all
    // receive one shared UploadJobUseCase.
    this.uploadJobUseCaseProvider = DoubleCheck.provider(UploadJobUseCase_Factory.create(getDBUserUseCaseProvider, uploadUserAvatarSourceProvider));
  }

  @Override
  public void inject(UploadJobService uploadJobService) {
    injectUploadJobService(uploadJobService);
  }

  private UploadJobService injectUploadJobService(UploadJobService instance) {
    // The first call triggers construction of the whole chain of memoized objects; later calls
    // reuse them.
    UploadJobService_MembersInjector.injectUploadJobUseCase(instance, uploadJobUseCaseProvider.get());
    return instance;
  }

  /**
   * Every setter rejects null at once, so a missing value can only come from never calling the
   * setter, which build() then handles.
   */
  public static final class Builder {
    private UploadUserAvatarSourceImpl uploadUserAvatarSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only null-checks its argument and keeps nothing; the module plays no part in the graph built
     * here.
     */
    @Deprecated
    public Builder uploadJobModule(UploadJobModule uploadJobModule) {
      Preconditions.checkNotNull(uploadJobModule);
      return this;
    }

    public Builder uploadUserAvatarSourceImpl(UploadUserAvatarSourceImpl uploadUserAvatarSourceImpl) {
      this.uploadUserAvatarSourceImpl = Preconditions.checkNotNull(uploadUserAvatarSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each source module left unset gets a default no-argument instance, so callers normally only
     * need appComponent(); for example, builder().appComponent(app).build() uses five default
     * modules.
     */
    public UploadJobComponent build() {
      if (uploadUserAvatarSourceImpl == null) {
        this.uploadUserAvatarSourceImpl = new UploadUserAvatarSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      // The AppComponent has no default; if it was never set, this throws an exception naming
      // AppComponent before any provider is wired.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUploadJobComponent(this);
    }
  }

  /**
   * Adapts the AppComponent's DB client accessor to a Provider, calling it on every get() and
   * failing with an exception if it returns null.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getDBClient implements Provider<DBClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getDBClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNull(appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the preferences client; both the preferences-user and dictionary-language
   * factories pull through this one instance.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
