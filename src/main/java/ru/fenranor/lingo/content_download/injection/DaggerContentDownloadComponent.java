/*
 * Builds the graph that injects ContentDownloadReceiver. initialize wires the module's dispatcher,
 * a PreferencesClient taken from AppComponent, a download-id source built on that client, and the
 * use case on top of the source. inject then sets the dispatcher and use case on the receiver.
 * Every provider except the AppComponent one is DoubleCheck-wrapped, so one component gives out a
 * single dispatcher, source and use case.
 */
package ru.fenranor.lingo.content_download.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.content_download.ContentDownloadReceiver;
import ru.fenranor.lingo.content_download.ContentDownloadReceiver_MembersInjector;
import ru.fenranor.lingo.content_download.ContentDownloadUseCase;
import ru.fenranor.lingo.content_download.ContentDownloadUseCase_Factory;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory;

public final class DaggerContentDownloadComponent implements ContentDownloadComponent {
  private Provider<FirebaseJobDispatcher> provideDispatcherProvider;

  /**
   * Holds the PreferencesDownloadIdSource that the use case reads the stored download id from.
   */
  private Provider<PreferencesDownloadIdSource> providePreferencesSyncTimeSourceProvider;

  /**
   * Not memoized here: each get calls into AppComponent, so whether the client is shared is
   * decided there.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<ContentDownloadUseCase> contentDownloadUseCaseProvider;

  private DaggerContentDownloadComponent(
      ContentDownloadModule contentDownloadModuleParam,
      PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImplParam,
      AppComponent appComponentParam) {
    initialize(
        contentDownloadModuleParam,
        preferencesDownloadIdSourceImplParam,
        appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ContentDownloadModule contentDownloadModuleParam,
      final PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImplParam,
      final AppComponent appComponentParam) {
    this.provideDispatcherProvider =
        DoubleCheck.provider(
            ContentDownloadModule_ProvideDispatcherFactory.create(contentDownloadModuleParam));
    // This must be assigned before the source factory below captures it. The use case factory, in
    // turn, needs the source provider already set.
    this.getPreferencesClientProvider =
        new AppComponentPreferencesClientProvider(appComponentParam);
    this.providePreferencesSyncTimeSourceProvider =
        DoubleCheck.provider(
            PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(
                preferencesDownloadIdSourceImplParam, getPreferencesClientProvider));
    this.contentDownloadUseCaseProvider =
        DoubleCheck.provider(
            ContentDownloadUseCase_Factory.create(providePreferencesSyncTimeSourceProvider));
  }

  @Override
  public void inject(ContentDownloadReceiver receiver) {
    injectContentDownloadReceiver(receiver);
  }

  private ContentDownloadReceiver injectContentDownloadReceiver(ContentDownloadReceiver instance) {
    // The dispatcher is set before the use case. Both come from memoized providers, so injecting
    // again through the same component reuses the same instances.
    ContentDownloadReceiver_MembersInjector.injectDispatcher(
        instance, provideDispatcherProvider.get());
    ContentDownloadReceiver_MembersInjector.injectContentDownloadUseCase(
        instance, contentDownloadUseCaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContentDownloadModule contentDownloadModule;

    private PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImpl;

    private AppComponent appComponent;

    private Builder() {}

    public Builder contentDownloadModule(ContentDownloadModule contentDownloadModule) {
      // A null argument throws NullPointerException here rather than at build.
      this.contentDownloadModule = Preconditions.checkNotNull(contentDownloadModule);
      return this;
    }

    public Builder preferencesDownloadIdSourceImpl(
        PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImpl) {
      this.preferencesDownloadIdSourceImpl =
          Preconditions.checkNotNull(preferencesDownloadIdSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ContentDownloadComponent build() {
      // The module and AppComponent must be set, or build throws IllegalStateException. An unset
      // PreferencesDownloadIdSourceImpl is defaulted to a new instance.
      Preconditions.checkBuilderRequirement(contentDownloadModule, ContentDownloadModule.class);
      if (preferencesDownloadIdSourceImpl == null) {
        this.preferencesDownloadIdSourceImpl = new PreferencesDownloadIdSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContentDownloadComponent(
          contentDownloadModule, preferencesDownloadIdSourceImpl, appComponent);
    }
  }

  /**
   * Adapts AppComponent's getPreferencesClient method to the Provider interface, so factories can
   * take the client like any other provider.
   */
  private static class AppComponentPreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    AppComponentPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // A null from AppComponent throws NullPointerException with this message instead of reaching
      // the id source.
      return Preconditions.checkNotNull(
          appComponent.getPreferencesClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
