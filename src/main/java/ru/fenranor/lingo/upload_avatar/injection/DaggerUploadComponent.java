/*
 * Wires the object graph for the avatar upload screen and injects it into an UploadFragment. A
 * Builder collects an UploadModule, an AppComponent and optional source implementations. Its build
 * method fills defaults and checks the required parts before the constructor runs initialize once.
 * Initialize chains the providers: the presenter depends on the use case, which depends on the
 * file, preference and cache sources, which draw on the module's Context or the AppComponent's
 * Application and PreferencesClient. Inject then pulls the dispatcher and presenter and assigns
 * them to the fragment.
 */
package ru.fenranor.lingo.upload_avatar.injection;

import android.app.Application;
import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.splash.source.ClearImageCacheSource;
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl;
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.upload_avatar.UploadPresenter;
import ru.fenranor.lingo.upload_avatar.UploadPresenter_Factory;
import ru.fenranor.lingo.upload_avatar.UploadUseCase;
import ru.fenranor.lingo.upload_avatar.UploadUseCase_Factory;
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSource;
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.FileSource;
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSourceImpl;
import ru.fenranor.lingo.upload_avatar.view.UploadFragment;
import ru.fenranor.lingo.upload_avatar.view.UploadFragment_MembersInjector;

public final class DaggerUploadComponent implements UploadComponent {
  /**
   * Provider fields are assigned only in initialize and not changed afterwards; all but the two
   * AppComponent bridges are wrapped in DoubleCheck, so each of those yields one shared instance
   * for the component's lifetime.
   */
  private Provider<Context> provideContextProvider;

  private Provider<FileSource> fileSourceProvider;

  private Provider<FileFromUriSource> fileFromUriSourceProvider;

  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesAvatarLocalNameSource>
      preferencesAvatarLocalNameSourceProvider;

  private Provider<PreferencesAvatarUploadTimeSource>
      preferencesAvatarUploadTimeSourceProvider;

  private Provider<Application> getApplicationProvider;

  private Provider<ClearImageCacheSource> clearImageCacheSourceProvider;

  private Provider<UploadUseCase> uploadUseCaseProvider;

  private Provider<UploadPresenter> uploadPresenterProvider;

  private Provider<FirebaseJobDispatcher> provideDispatcherProvider;

  /**
   * Private, so instances come only through Builder.build, which has already filled the defaults
   * and checked the module and AppComponent.
   */
  private DaggerUploadComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider field's current value, so a dependency
   * must be assigned above its users; moving provideContextProvider below fileSourceProvider, for
   * example, would hand that factory a null provider.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first result, so the module's provideDispatcher runs at most once per
    // component even though every injection asks for the dispatcher.
    this.provideDispatcherProvider =
        DoubleCheck.provider(UploadModule_ProvideDispatcherFactory.create(builder.uploadModule));
    // Bridges to AppComponent.getApplication without memoizing, so each get calls the AppComponent
    // again.
    this.getApplicationProvider = new ApplicationProvider(builder.appComponent);
    // This one cached Context is shared by the file, file-from-URI and cache-clearing sources.
    this.provideContextProvider =
        DoubleCheck.provider(UploadModule_ProvideContextFactory.create(builder.uploadModule));
    // Passes the builder's FileSourceImpl, supplied by the caller or defaulted in build, together
    // with the Context provider; the result is cached after the first get.
    this.fileSourceProvider =
        DoubleCheck.provider(
            FileSourceImpl_ProvideFactory.create(builder.fileSourceImpl, provideContextProvider));
    this.fileFromUriSourceProvider =
        DoubleCheck.provider(
            FileFromUriSourceImpl_ProvideFactory.create(
                builder.fileFromUriSourceImpl, provideContextProvider));
    // Both preference-backed avatar sources below draw from this single bridge to
    // AppComponent.getPreferencesClient.
    this.getPreferencesClientProvider = new PreferencesClientProvider(builder.appComponent);
    this.preferencesAvatarLocalNameSourceProvider =
        DoubleCheck.provider(
            PreferencesAvatarLocalNameSourceImpl_ProvideFactory.create(
                builder.preferencesAvatarLocalNameSourceImpl, getPreferencesClientProvider));
    this.preferencesAvatarUploadTimeSourceProvider =
        DoubleCheck.provider(
            PreferencesAvatarUploadTimeSourceImpl_ProvideFactory.create(
                builder.preferencesAvatarUploadTimeSourceImpl, getPreferencesClientProvider));
    // Needs both the Application and the Context providers, so it has to stay below both of their
    // assignments.
    this.clearImageCacheSourceProvider =
        DoubleCheck.provider(
            ClearImageCacheSourceGlideImpl_ProvideFactory.create(
                builder.clearImageCacheSourceGlideImpl, getApplicationProvider, provideContextProvider));
    // Gathers the six providers in the order UploadUseCase_Factory.create expects; because of
    // DoubleCheck, the presenter and any other consumer share one use case.
    this.uploadUseCaseProvider =
        DoubleCheck.provider(
            UploadUseCase_Factory.create(
                getApplicationProvider,
                fileSourceProvider,
                fileFromUriSourceProvider,
                preferencesAvatarLocalNameSourceProvider,
                preferencesAvatarUploadTimeSourceProvider,
                clearImageCacheSourceProvider));
    // Assigned last because it depends on uploadUseCaseProvider; DoubleCheck makes every fragment
    // injected by this component receive the same presenter instance.
    this.uploadPresenterProvider =
        DoubleCheck.provider(UploadPresenter_Factory.create(uploadUseCaseProvider));
  }

  @Override
  public void inject(UploadFragment fragment) {
    injectUploadFragment(fragment);
  }

  /**
   * Sets the fragment's dispatcher and then its presenter, both from memoized providers, so later
   * injections into new fragments reuse the same objects; the returned value is the argument
   * itself.
   */
  private UploadFragment injectUploadFragment(UploadFragment instance) {
    UploadFragment_MembersInjector.injectDispatcher(
        instance, provideDispatcherProvider.get());
    UploadFragment_MembersInjector.injectPresenter(
        instance, uploadPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the component's inputs; each setter rejects null immediately and writes a single
   * field, so calling it twice keeps only the second value.
   */
  public static final class Builder {
    private UploadModule uploadModule;

    private FileFromUriSourceImpl fileFromUriSourceImpl;

    private FileSourceImpl fileSourceImpl;

    private PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImpl;

    private PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImpl;

    private ClearImageCacheSourceGlideImpl clearImageCacheSourceGlideImpl;

    private AppComponent appComponent;

    private Builder() {}

    public Builder uploadModule(UploadModule uploadModule) {
      this.uploadModule = Preconditions.checkNotNull(uploadModule);
      return this;
    }

    public Builder fileFromUriSourceImpl(FileFromUriSourceImpl fileFromUriSourceImpl) {
      this.fileFromUriSourceImpl = Preconditions.checkNotNull(fileFromUriSourceImpl);
      return this;
    }

    public Builder fileSourceImpl(FileSourceImpl fileSourceImpl) {
      this.fileSourceImpl = Preconditions.checkNotNull(fileSourceImpl);
      return this;
    }

    /**
     * Null-checks the argument but stores nothing, so the value passed here never reaches the
     * graph.
     */
    @Deprecated
    public Builder uploadUserAvatarSourceImpl(
        UploadUserAvatarSourceImpl uploadUserAvatarSourceImpl) {
      Preconditions.checkNotNull(uploadUserAvatarSourceImpl);
      return this;
    }

    @Deprecated
    public Builder preferencesUserSourceImpl(
        PreferencesUserSourceImpl preferencesUserSourceImpl) {
      Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    @Deprecated
    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesAvatarLocalNameSourceImpl(
        PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImpl) {
      this.preferencesAvatarLocalNameSourceImpl =
          Preconditions.checkNotNull(preferencesAvatarLocalNameSourceImpl);
      return this;
    }

    public Builder preferencesAvatarUploadTimeSourceImpl(
        PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImpl) {
      this.preferencesAvatarUploadTimeSourceImpl =
          Preconditions.checkNotNull(preferencesAvatarUploadTimeSourceImpl);
      return this;
    }

    @Deprecated
    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder clearImageCacheSourceGlideImpl(
        ClearImageCacheSourceGlideImpl clearImageCacheSourceGlideImpl) {
      this.clearImageCacheSourceGlideImpl =
          Preconditions.checkNotNull(clearImageCacheSourceGlideImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks uploadModule first, gives each optional source implementation a new default instance,
     * and then checks appComponent; a missing required part throws IllegalStateException before
     * any provider is built.
     */
    public UploadComponent build() {
      Preconditions.checkBuilderRequirement(uploadModule, UploadModule.class);
      if (fileFromUriSourceImpl == null) {
        this.fileFromUriSourceImpl = new FileFromUriSourceImpl();
      }
      if (fileSourceImpl == null) {
        this.fileSourceImpl = new FileSourceImpl();
      }
      if (preferencesAvatarLocalNameSourceImpl == null) {
        this.preferencesAvatarLocalNameSourceImpl = new PreferencesAvatarLocalNameSourceImpl();
      }
      if (preferencesAvatarUploadTimeSourceImpl == null) {
        this.preferencesAvatarUploadTimeSourceImpl = new PreferencesAvatarUploadTimeSourceImpl();
      }
      if (clearImageCacheSourceGlideImpl == null) {
        this.clearImageCacheSourceGlideImpl = new ClearImageCacheSourceGlideImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUploadComponent(this);
    }
  }

  /**
   * Adapts AppComponent.getApplication to a Provider so that factories can take the Application
   * like any other dependency.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Turns a null from the AppComponent into a NullPointerException with the quoted message
      // instead of passing it on.
      return Preconditions.checkNotNull(
          appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for the PreferencesClient; because initialize does not wrap it, every get goes
   * back to the AppComponent.
   */
  private static class PreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    PreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // A null PreferencesClient fails here rather than reaching the preference-backed sources.
      return Preconditions.checkNotNull(
          appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
