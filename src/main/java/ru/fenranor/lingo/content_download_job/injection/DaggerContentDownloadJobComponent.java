/*
 * Wires the dependency graph for the content download job service and injects its use case. The
 * preferences client and the updates service come from the application-level AppComponent, and the
 * Context and DownloadManager come from ContentDownloadJobModule. Six source objects either come
 * from the Builder or are created with their no-argument constructors. initialize() links the
 * factories into providers in dependency order and wraps every provider except the two
 * AppComponent adapters in DoubleCheck, so each is built at most once per component instance.
 * inject() then sets the service's use case field from the top provider.
 */
package ru.fenranor.lingo.content_download_job.injection;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.content_download_job.ContentDownloadJobService;
import ru.fenranor.lingo.content_download_job.ContentDownloadJobService_MembersInjector;
import ru.fenranor.lingo.content_download_job.ContentDownloadJobUseCase;
import ru.fenranor.lingo.content_download_job.ContentDownloadJobUseCase_Factory;
import ru.fenranor.lingo.content_download_job.source.DownloadContentSource;
import ru.fenranor.lingo.content_download_job.source.DownloadContentSourceImpl;
import ru.fenranor.lingo.content_download_job.source.DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory;
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSource;
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSourceImpl;
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSource;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase_Factory;

/**
 * Each instance holds its own memoized providers, so objects are shared only among injections done
 * through the same instance.
 */
public final class DaggerContentDownloadJobComponent implements ContentDownloadJobComponent {
  /**
   * This field and getUpdatesServiceProvider are adapters over AppComponent; they are not
   * memoized, so each get() calls the component again.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<UpdatesService> getUpdatesServiceProvider;

  private Provider<DownloadContentSource> downloadContentSourceProvider;

  private Provider<DownloadProgressSource> downloadProgressSourceProvider;

  private Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

  private Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider;

  private Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider;

  private Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider;

  private Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider;

  private Provider<DownloadManager> provideDownloadManagerProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Top of the graph and the only provider read outside initialize(), by
   * injectContentDownloadJobService.
   */
  private Provider<ContentDownloadJobUseCase> contentDownloadJobUseCaseProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked the
   * required inputs and filled in defaults.
   */
  private DaggerContentDownloadJobComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any factory that takes it as an argument,
   * because create() captures the provider reference at that moment. A provider used before its
   * assignment would be captured as null. For example, getPreferencesClientProvider is set first
   * because three sources (update time, download id, updating state) read it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getPreferencesClientProvider =
        new AppComponentGetPreferencesClientProvider(builder.appComponent);

    // DoubleCheck makes the first get() build the source, and later calls return that same object.
    this.preferencesUpdateTimeSourceProvider =
        DoubleCheck.provider(
            PreferencesUpdateTimeSourceImpl_ProvideFactory.create(
                builder.preferencesUpdateTimeSourceImpl, getPreferencesClientProvider));

    this.getUpdatesServiceProvider =
        new AppComponentGetUpdatesServiceProvider(builder.appComponent);

    this.remoteCheckUpdateSourceProvider =
        DoubleCheck.provider(
            RemoteCheckUpdateSourceImpl_ProvideFactory.create(
                builder.remoteCheckUpdateSourceImpl, getUpdatesServiceProvider));

    // Depends on the two providers above; nothing is built until the use case is first requested.
    this.checkContentUpdateUseCaseProvider =
        DoubleCheck.provider(
            CheckContentUpdateUseCase_Factory.create(
                preferencesUpdateTimeSourceProvider, remoteCheckUpdateSourceProvider));

    // Context and DownloadManager both come from the single module object passed to the Builder.
    this.provideContextProvider =
        DoubleCheck.provider(
            ContentDownloadJobModule_ProvideContextFactory.create(builder.contentDownloadJobModule));

    this.downloadContentSourceProvider =
        DoubleCheck.provider(
            DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(
                builder.downloadContentSourceImpl, provideContextProvider));

    this.provideDownloadManagerProvider =
        DoubleCheck.provider(
            ContentDownloadJobModule_ProvideDownloadManagerFactory.create(
                builder.contentDownloadJobModule));

    // The progress source receives the DownloadManager through its memoized provider, so repeated
    // reads within this component return one manager.
    this.downloadProgressSourceProvider =
        DoubleCheck.provider(
            DownloadProgressSourceImpl_ProvideFactory.create(
                builder.downloadProgressSourceImpl, provideDownloadManagerProvider));

    // Shares getPreferencesClientProvider with two other sources; because that adapter is not
    // memoized, each source gets whatever AppComponent returns on its own call.
    this.preferencesDownloadIdSourceProvider =
        DoubleCheck.provider(
            PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(
                builder.preferencesDownloadIdSourceImpl, getPreferencesClientProvider));

    this.preferencesUpdatingStateSourceProvider =
        DoubleCheck.provider(
            PreferencesUpdatingStateSourceImpl_ProvideFactory.create(
                builder.preferencesUpdatingStateSourceImpl, getPreferencesClientProvider));

    // The use case is memoized too, so repeated inject() calls on one component hand out the same
    // instance.
    this.contentDownloadJobUseCaseProvider =
        DoubleCheck.provider(
            ContentDownloadJobUseCase_Factory.create(
                checkContentUpdateUseCaseProvider,
                downloadContentSourceProvider,
                downloadProgressSourceProvider,
                preferencesDownloadIdSourceProvider,
                preferencesUpdatingStateSourceProvider));
  }

  @Override
  public void inject(ContentDownloadJobService service) {
    injectContentDownloadJobService(service);
  }

  /**
   * The first get() here builds the whole chain: the use case, then its five dependencies, and
   * through them the preferences client, updates service, Context and DownloadManager.
   */
  private ContentDownloadJobService injectContentDownloadJobService(
      ContentDownloadJobService instance) {
    ContentDownloadJobService_MembersInjector.injectContentDownloadJobUseCase(
        instance, contentDownloadJobUseCaseProvider.get());
    return instance;
  }

  /**
   * Collects the inputs for one component. ContentDownloadJobModule and AppComponent are required;
   * the six source objects are optional and default to new instances.
   */
  public static final class Builder {
    private ContentDownloadJobModule contentDownloadJobModule;

    private AppComponent appComponent;

    private DownloadContentSourceImpl downloadContentSourceImpl;

    private DownloadProgressSourceImpl downloadProgressSourceImpl;

    private PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl;

    private PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImpl;

    private PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl;

    private RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImpl;

    private Builder() {}

    public ContentDownloadJobComponent build() {
      // Throws at build time, rather than during injection, when no module was supplied.
      Preconditions.checkBuilderRequirement(contentDownloadJobModule, ContentDownloadJobModule.class);
      // Defaults are filled only for slots left null, so an object passed through a setter is
      // kept.
      if (downloadContentSourceImpl == null) {
        this.downloadContentSourceImpl = new DownloadContentSourceImpl();
      }
      if (downloadProgressSourceImpl == null) {
        this.downloadProgressSourceImpl = new DownloadProgressSourceImpl();
      }
      if (preferencesUpdatingStateSourceImpl == null) {
        this.preferencesUpdatingStateSourceImpl = new PreferencesUpdatingStateSourceImpl();
      }
      if (preferencesDownloadIdSourceImpl == null) {
        this.preferencesDownloadIdSourceImpl = new PreferencesDownloadIdSourceImpl();
      }
      if (preferencesUpdateTimeSourceImpl == null) {
        this.preferencesUpdateTimeSourceImpl = new PreferencesUpdateTimeSourceImpl();
      }
      if (remoteCheckUpdateSourceImpl == null) {
        this.remoteCheckUpdateSourceImpl = new RemoteCheckUpdateSourceImpl();
      }
      // Both requirement checks run before the constructor, so no provider is ever created for an
      // incomplete builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContentDownloadJobComponent(this);
    }

    /**
     * Setters reject null at once through checkNotNull and return the builder for chaining;
     * calling one twice keeps the last value.
     */
    public Builder contentDownloadJobModule(ContentDownloadJobModule contentDownloadJobModule) {
      this.contentDownloadJobModule = Preconditions.checkNotNull(contentDownloadJobModule);
      return this;
    }

    public Builder downloadContentSourceImpl(DownloadContentSourceImpl downloadContentSourceImpl) {
      this.downloadContentSourceImpl = Preconditions.checkNotNull(downloadContentSourceImpl);
      return this;
    }

    public Builder downloadProgressSourceImpl(DownloadProgressSourceImpl downloadProgressSourceImpl) {
      this.downloadProgressSourceImpl = Preconditions.checkNotNull(downloadProgressSourceImpl);
      return this;
    }

    public Builder preferencesUpdatingStateSourceImpl(
        PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl) {
      this.preferencesUpdatingStateSourceImpl =
          Preconditions.checkNotNull(preferencesUpdatingStateSourceImpl);
      return this;
    }

    public Builder preferencesDownloadIdSourceImpl(
        PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImpl) {
      this.preferencesDownloadIdSourceImpl = Preconditions.checkNotNull(preferencesDownloadIdSourceImpl);
      return this;
    }

    public Builder preferencesUpdateTimeSourceImpl(
        PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl) {
      this.preferencesUpdateTimeSourceImpl = Preconditions.checkNotNull(preferencesUpdateTimeSourceImpl);
      return this;
    }

    public Builder remoteCheckUpdateSourceImpl(
        RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImpl) {
      this.remoteCheckUpdateSourceImpl = Preconditions.checkNotNull(remoteCheckUpdateSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Defers to AppComponent on each get(), so the value is read when a dependent is first built,
   * not when the component is created. A null from the component throws with the message below.
   */
  private static class AppComponentGetPreferencesClientProvider
      implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    AppComponentGetPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(
          appComponent.getPreferencesClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the updates service, which in this component only the remote check source
   * reads.
   */
  private static class AppComponentGetUpdatesServiceProvider
      implements Provider<UpdatesService> {
    private final AppComponent appComponent;

    AppComponentGetUpdatesServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UpdatesService get() {
      return Preconditions.checkNotNull(
          appComponent.getUpdatesService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
