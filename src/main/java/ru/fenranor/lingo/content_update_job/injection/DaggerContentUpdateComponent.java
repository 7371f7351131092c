/*
 * Builds the object graph for the content update job and hands its ContentUpdateUseCase to a
 * ContentUpdateJobService. The Builder gathers source implementations, a ContentUpdateModule and
 * an AppComponent, and build() supplies default instances for any source not set. initialize()
 * then links the providers in dependency order, each wrapped in DoubleCheck, so every binding is
 * created at most once per component and shared by all its consumers. Client objects
 * (PreferencesClient, DBClient, UpdatesService) are read from the AppComponent through small
 * adapter providers. Nothing is constructed until inject() first asks for the use case, which
 * creates the whole chain.
 */
package ru.fenranor.lingo.content_update_job.injection;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.content_update_job.ContentUpdateJobService;
import ru.fenranor.lingo.content_update_job.ContentUpdateJobService_MembersInjector;
import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSource;
import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSource;
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSourceImpl;
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSource;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSource;
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSourceImpl;
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase_Factory;
import ru.fenranor.lingo.content_update_job.usecase.ContentUpdateUseCase;
import ru.fenranor.lingo.content_update_job.usecase.ContentUpdateUseCase_Factory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSource;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSource;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceMock;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceMock_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSource;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory;
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase;
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase_Factory;

public final class DaggerContentUpdateComponent implements ContentUpdateComponent {
    /**
     * Shared by two consumers, checkContentUpdateUseCaseProvider and contentUpdateUseCaseProvider,
     * so both use cases receive the same memoized PreferencesUpdateTimeSource instance.
     */
    private Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider;

    private Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider;

    private Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider;

    private Provider<DBLanguagesSource> dbLanguagesSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<LessonConfigLocalSource> lessonConfigLocalSourceProvider;

    private Provider<LessonConfigRemoteSource> lessonConfigRemoteSourceProvider;

    private Provider<LessonConfigUseCase> lessonConfigUseCaseProvider;

    private Provider<PreferencesUpdatedSource> preferencesUpdatedSourceProvider;

    private Provider<DeleteImagesZipSource> deleteImagesZipSourceProvider;

    /**
     * Only unpackImagesSourceProvider consumes this Context.
     */
    private Provider<Context> contextProvider;

    private Provider<UnpackImagesSource> unpackImagesSourceProvider;

    private Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

    private Provider<DBMakeUpdateSource> dbMakeUpdateSourceProvider;

    private Provider<RemoteGetPhrasesSource> remoteGetPhrasesSourceProvider;

    private Provider<RemoteGetPlaylistsSource> remoteGetPlaylistsSourceProvider;

    private Provider<RemoteGetSlidesSource> remoteGetSlidesSourceProvider;

    private Provider<RemoteGetWordsSource> remoteGetWordsSourceProvider;

    /**
     * Root of the graph and the only provider read outside initialize(); its first get() creates
     * every binding it depends on.
     */
    private Provider<ContentUpdateUseCase> contentUpdateUseCaseProvider;

    /**
     * Private, so a component exists only through Builder.build(), which has already filled in
     * every source and checked the module and AppComponent before initialize() reads the builder.
     */
    private DaggerContentUpdateComponent(Builder builder) {
        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // A new AppComponentPreferencesClientProvider is made for each consumer; each holds only
        // the AppComponent reference, and the memoized source calls its get() only when it is
        // first built.
        this.preferencesUpdateTimeSourceProvider = DoubleCheck.provider(PreferencesUpdateTimeSourceImpl_ProvideFactory.create(builder.preferencesUpdateTimeSourceImpl, new AppComponentPreferencesClientProvider(builder.appComponent)));
        this.remoteCheckUpdateSourceProvider = DoubleCheck.provider(RemoteCheckUpdateSourceImpl_ProvideFactory.create(builder.remoteCheckUpdateSourceImpl, new AppComponentUpdatesServiceProvider(builder.appComponent)));
        // CheckContentUpdateUseCase depends on the update-time source and the remote check source
        // assigned on the two lines above.
        this.checkContentUpdateUseCaseProvider = DoubleCheck.provider(CheckContentUpdateUseCase_Factory.create(preferencesUpdateTimeSourceProvider, remoteCheckUpdateSourceProvider));
        this.dbLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(builder.dBLanguagesSourceImpl));
        this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(builder.preferencesDictionaryLanguageSourceImpl, new AppComponentPreferencesClientProvider(builder.appComponent), dbLanguagesSourceProvider));
        // The only binding here that needs the AppComponent's DBClient.
        this.lessonConfigLocalSourceProvider = DoubleCheck.provider(LessonConfigLocalSourceImpl_ProvideFactory.create(builder.lessonConfigLocalSourceImpl, new AppComponentDBClientProvider(builder.appComponent)));
        // The LessonConfigRemoteSource binding comes from LessonConfigRemoteSourceMock's factory,
        // using the builder's LessonConfigRemoteSourceMock instance.
        this.lessonConfigRemoteSourceProvider = DoubleCheck.provider(LessonConfigRemoteSourceMock_ProvideFactory.create(builder.lessonConfigRemoteSourceMock));
        this.lessonConfigUseCaseProvider = DoubleCheck.provider(LessonConfigUseCase_Factory.create(preferencesDictionaryLanguageSourceProvider, lessonConfigLocalSourceProvider, lessonConfigRemoteSourceProvider));
        this.preferencesUpdatedSourceProvider = DoubleCheck.provider(PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory.create(builder.preferencesUpdatedSourceImpl, new AppComponentPreferencesClientProvider(builder.appComponent)));
        this.deleteImagesZipSourceProvider = DoubleCheck.provider(DeleteImagesZipSourceImpl_ProvideFactory.create(builder.deleteImagesZipSourceImpl));
        // Because of DoubleCheck, ContentUpdateModule.provideContext() runs at most once per
        // component if it succeeds, and its result is reused.
        this.contextProvider = DoubleCheck.provider(ContentUpdateModule_ProvideContextFactory.create(builder.contentUpdateModule));
        this.unpackImagesSourceProvider = DoubleCheck.provider(UnpackImagesSourceImpl_ProvideFactory.create(builder.unpackImagesSourceImpl, contextProvider));
        this.preferencesUpdatingStateSourceProvider = DoubleCheck.provider(PreferencesUpdatingStateSourceImpl_ProvideFactory.create(builder.preferencesUpdatingStateSourceImpl, new AppComponentPreferencesClientProvider(builder.appComponent)));
        // Built only from the builder's DBMakeUpdateSourceImpl, with no client from the
        // AppComponent.
        this.dbMakeUpdateSourceProvider = DoubleCheck.provider(DBMakeUpdateSourceImpl_ProvideFactory.create(builder.dBMakeUpdateSourceImpl));
        this.remoteGetPhrasesSourceProvider = DoubleCheck.provider(RemoteGetPhrasesSourceImpl_ProvideFactory.create(builder.remoteGetPhrasesSourceImpl, new AppComponentUpdatesServiceProvider(builder.appComponent)));
        this.remoteGetPlaylistsSourceProvider = DoubleCheck.provider(RemoteGetPlaylistsSourceImpl_ProvideFactory.create(builder.remoteGetPlaylistsSourceImpl, new AppComponentUpdatesServiceProvider(builder.appComponent)));
        this.remoteGetSlidesSourceProvider = DoubleCheck.provider(RemoteGetSlidesSourceImpl_ProvideFactory.create(builder.remoteGetSlidesSourceImpl, new AppComponentUpdatesServiceProvider(builder.appComponent)));
        this.remoteGetWordsSourceProvider = DoubleCheck.provider(RemoteGetWordsSourceImpl_ProvideFactory.create(builder.remoteGetWordsSourceImpl, new AppComponentUpdatesServiceProvider(builder.appComponent)));
        // Takes twelve providers in the exact order of ContentUpdateUseCase_Factory.create's
        // parameters; swapping two of the same type would still compile but inject the wrong
        // source. preferencesUpdateTimeSourceProvider goes here directly and also through
        // checkContentUpdateUseCaseProvider.
        this.contentUpdateUseCaseProvider = DoubleCheck.provider(ContentUpdateUseCase_Factory.create(checkContentUpdateUseCaseProvider, lessonConfigUseCaseProvider, preferencesUpdateTimeSourceProvider, preferencesUpdatedSourceProvider, deleteImagesZipSourceProvider, unpackImagesSourceProvider, preferencesUpdatingStateSourceProvider, dbMakeUpdateSourceProvider, remoteGetPhrasesSourceProvider, remoteGetPlaylistsSourceProvider, remoteGetSlidesSourceProvider, remoteGetWordsSourceProvider));
    }

    @Override
    public void inject(ContentUpdateJobService service) {
        injectContentUpdateJobService(service);

    }

    /**
     * The returned instance is the argument itself; inject() ignores it.
     */
    private ContentUpdateJobService injectContentUpdateJobService(ContentUpdateJobService instance) {
        // This get() is the point where the use case and all its dependencies are first
        // constructed, and where an AppComponent method or the module returning null would surface
        // as NullPointerException.
        ContentUpdateJobService_MembersInjector.injectContentUpdateUseCase(instance, contentUpdateUseCaseProvider.get());

        return instance;
    }

    /**
     * Every setter is optional except appComponent and contentUpdateModule; calling a setter again
     * replaces the earlier value.
     */
    public static final class Builder {
        private RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImpl;

        private RemoteGetPhrasesSourceImpl remoteGetPhrasesSourceImpl;

        private RemoteGetPlaylistsSourceImpl remoteGetPlaylistsSourceImpl;

        private RemoteGetSlidesSourceImpl remoteGetSlidesSourceImpl;

        private RemoteGetWordsSourceImpl remoteGetWordsSourceImpl;

        private PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl;

        private PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl;

        private PreferencesUpdatedSourceImpl preferencesUpdatedSourceImpl;

        private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

        private DBMakeUpdateSourceImpl dBMakeUpdateSourceImpl;

        private DBLanguagesSourceImpl dBLanguagesSourceImpl;

        private DeleteImagesZipSourceImpl deleteImagesZipSourceImpl;

        private UnpackImagesSourceImpl unpackImagesSourceImpl;

        private LessonConfigLocalSourceImpl lessonConfigLocalSourceImpl;

        private LessonConfigRemoteSourceMock lessonConfigRemoteSourceMock;

        private AppComponent appComponent;

        private ContentUpdateModule contentUpdateModule;

        private Builder() {
        }

        public Builder remoteCheckUpdateSourceImpl(RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImpl) {
            // A null argument throws NullPointerException at once, so a builder field is null only
            // when its setter was never called.
            this.remoteCheckUpdateSourceImpl = Preconditions.checkNotNull(remoteCheckUpdateSourceImpl);
            return this;
        }

        public Builder remoteGetPhrasesSourceImpl(RemoteGetPhrasesSourceImpl remoteGetPhrasesSourceImpl) {
            this.remoteGetPhrasesSourceImpl = Preconditions.checkNotNull(remoteGetPhrasesSourceImpl);
            return this;
        }

        public Builder remoteGetPlaylistsSourceImpl(RemoteGetPlaylistsSourceImpl remoteGetPlaylistsSourceImpl) {
            this.remoteGetPlaylistsSourceImpl = Preconditions.checkNotNull(remoteGetPlaylistsSourceImpl);
            return this;
        }

        public Builder remoteGetSlidesSourceImpl(RemoteGetSlidesSourceImpl remoteGetSlidesSourceImpl) {
            this.remoteGetSlidesSourceImpl = Preconditions.checkNotNull(remoteGetSlidesSourceImpl);
            return this;
        }

        public Builder remoteGetWordsSourceImpl(RemoteGetWordsSourceImpl remoteGetWordsSourceImpl) {
            this.remoteGetWordsSourceImpl = Preconditions.checkNotNull(remoteGetWordsSourceImpl);
            return this;
        }

        public Builder preferencesUpdatingStateSourceImpl(PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl) {
            this.preferencesUpdatingStateSourceImpl = Preconditions.checkNotNull(preferencesUpdatingStateSourceImpl);
            return this;
        }

        public Builder preferencesUpdateTimeSourceImpl(PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl) {
            this.preferencesUpdateTimeSourceImpl = Preconditions.checkNotNull(preferencesUpdateTimeSourceImpl);
            return this;
        }

        public Builder preferencesUpdatedSourceImpl(PreferencesUpdatedSourceImpl preferencesUpdatedSourceImpl) {
            this.preferencesUpdatedSourceImpl = Preconditions.checkNotNull(preferencesUpdatedSourceImpl);
            return this;
        }

        public Builder preferencesDictionaryLanguageSourceImpl(PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
            this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
            return this;
        }

        public Builder dBMakeUpdateSourceImpl(DBMakeUpdateSourceImpl dBMakeUpdateSourceImpl) {
            this.dBMakeUpdateSourceImpl = Preconditions.checkNotNull(dBMakeUpdateSourceImpl);
            return this;
        }

        public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
            this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
            return this;
        }

        public Builder deleteImagesZipSourceImpl(DeleteImagesZipSourceImpl deleteImagesZipSourceImpl) {
            this.deleteImagesZipSourceImpl = Preconditions.checkNotNull(deleteImagesZipSourceImpl);
            return this;
        }

        public Builder unpackImagesSourceImpl(UnpackImagesSourceImpl unpackImagesSourceImpl) {
            this.unpackImagesSourceImpl = Preconditions.checkNotNull(unpackImagesSourceImpl);
            return this;
        }

        public Builder lessonConfigLocalSourceImpl(LessonConfigLocalSourceImpl lessonConfigLocalSourceImpl) {
            this.lessonConfigLocalSourceImpl = Preconditions.checkNotNull(lessonConfigLocalSourceImpl);
            return this;
        }

        public Builder lessonConfigRemoteSourceMock(LessonConfigRemoteSourceMock lessonConfigRemoteSourceMock) {
            this.lessonConfigRemoteSourceMock = Preconditions.checkNotNull(lessonConfigRemoteSourceMock);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder contentUpdateModule(ContentUpdateModule contentUpdateModule) {
            this.contentUpdateModule = Preconditions.checkNotNull(contentUpdateModule);
            return this;
        }

        /**
         * Checks contentUpdateModule first, so a missing module fails before any default is
         * created; then each unset source gets a new instance made with its no-argument
         * constructor.
         */
        public ContentUpdateComponent build() {
            Preconditions.checkBuilderRequirement(contentUpdateModule, ContentUpdateModule.class);
            // Defaults are written back into the builder's fields, so if build() later fails on
            // the AppComponent check, the builder keeps these instances for the next build() call.
            if (remoteCheckUpdateSourceImpl == null) {
                this.remoteCheckUpdateSourceImpl = new RemoteCheckUpdateSourceImpl();
            }
            if (remoteGetPhrasesSourceImpl == null) {
                this.remoteGetPhrasesSourceImpl = new RemoteGetPhrasesSourceImpl();
            }
            if (remoteGetPlaylistsSourceImpl == null) {
                this.remoteGetPlaylistsSourceImpl = new RemoteGetPlaylistsSourceImpl();
            }
            if (remoteGetSlidesSourceImpl == null) {
                this.remoteGetSlidesSourceImpl = new RemoteGetSlidesSourceImpl();
            }
            if (remoteGetWordsSourceImpl == null) {
                this.remoteGetWordsSourceImpl = new RemoteGetWordsSourceImpl();
            }
            if (preferencesUpdatingStateSourceImpl == null) {
                this.preferencesUpdatingStateSourceImpl = new PreferencesUpdatingStateSourceImpl();
            }
            if (preferencesUpdateTimeSourceImpl == null) {
                this.preferencesUpdateTimeSourceImpl = new PreferencesUpdateTimeSourceImpl();
            }
            if (preferencesUpdatedSourceImpl == null) {
                this.preferencesUpdatedSourceImpl = new PreferencesUpdatedSourceImpl();
            }
            if (preferencesDictionaryLanguageSourceImpl == null) {
                this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
            }
            if (dBMakeUpdateSourceImpl == null) {
                this.dBMakeUpdateSourceImpl = new DBMakeUpdateSourceImpl();
            }
            if (dBLanguagesSourceImpl == null) {
                this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
            }
            if (deleteImagesZipSourceImpl == null) {
                this.deleteImagesZipSourceImpl = new DeleteImagesZipSourceImpl();
            }
            if (unpackImagesSourceImpl == null) {
                this.unpackImagesSourceImpl = new UnpackImagesSourceImpl();
            }
            if (lessonConfigLocalSourceImpl == null) {
                this.lessonConfigLocalSourceImpl = new LessonConfigLocalSourceImpl();
            }
            if (lessonConfigRemoteSourceMock == null) {
                this.lessonConfigRemoteSourceMock = new LessonConfigRemoteSourceMock();
            }
            // A missing AppComponent throws IllegalStateException naming AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Calling build() again gives a separate component with its own memoized providers,
            // but both components share the source objects held by this builder.
            return new DaggerContentUpdateComponent(this);
        }
    }

    /**
     * Adapts AppComponent.getPreferencesClient() to a Provider; four bindings in initialize()
     * create their own instance.
     */
    private static class AppComponentPreferencesClientProvider implements Provider<PreferencesClient> {
        private final AppComponent appComponent;

        AppComponentPreferencesClientProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PreferencesClient get() {
            // Each get() calls the AppComponent again; the result is not cached here, and the
            // memoized sources above are what keep it to one call per source. A null result throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts AppComponent.getDBClient(); lessonConfigLocalSourceProvider is its only user.
     */
    private static class AppComponentDBClientProvider implements Provider<DBClient> {
        private final AppComponent appComponent;

        AppComponentDBClientProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DBClient get() {
            // A null DBClient throws NullPointerException with this message when
            // LessonConfigLocalSource is first built.
            return Preconditions.checkNotNull(appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts AppComponent.getUpdatesService(); five remote sources use it, the update check and
     * the four content sources.
     */
    private static class AppComponentUpdatesServiceProvider implements Provider<UpdatesService> {
        private final AppComponent appComponent;

        AppComponentUpdatesServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UpdatesService get() {
            // A null UpdatesService throws NullPointerException with this message when the first
            // remote source that needs it is built.
            return Preconditions.checkNotNull(appComponent.getUpdatesService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
