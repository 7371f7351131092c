/*
 * Wires the remind-day screen from AppComponent, a RemindDayModule and two source modules.
 * initialize builds every provider once, and inject then fills a RemindDayActivity from them. Data
 * flows from the app-level PreferencesClient and the module's Context, through the two sources
 * into the use case and on to the presenter. The adapter and decoration come straight from
 * RemindDayModule. All bindings except the preferences client and settings are DoubleCheck-cached,
 * so each is created at most once per component and shared by later injections.
 */
package ru.fenranor.lingo.remind_day.injection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory;
import ru.fenranor.lingo.remind_day.RemindDayActivity;
import ru.fenranor.lingo.remind_day.RemindDayActivity_MembersInjector;
import ru.fenranor.lingo.remind_day.RemindDayPresenter;
import ru.fenranor.lingo.remind_day.RemindDayPresenter_Factory;
import ru.fenranor.lingo.remind_day.RemindDayUseCase;
import ru.fenranor.lingo.remind_day.RemindDayUseCase_Factory;
import ru.fenranor.lingo.remind_day.adapter.RemindDayAdapter;
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSource;
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSourceImpl;
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory;

public final class DaggerRemindDayComponent implements RemindDayComponent {
    /**
     * Uncached, so AppComponent is asked for the client each time the provider is read. In
     * practice that happens once, because the source that uses it is cached.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<PreferencesRemindSource> providePreferencesRemindSourceProvider;

    private Provider<Context> getContext$app_lang_enReleaseProvider;

    private Provider<RemindDayTitlesSource> provideRemindDayTitlesSourceProvider;

    private Provider<RemindDayUseCase> remindDayUseCaseProvider;

    private Provider<RemindDayPresenter> remindDayPresenterProvider;

    private Provider<RemindDayAdapter> provideAdapterProvider;

    private Provider<RecyclerView.ItemDecoration> provideDecorationProvider;

    private final AppComponent appComponent;

    /**
     * Private constructor, reached only through Builder.build, which has already checked the
     * required values and filled in default source modules.
     */
    private DaggerRemindDayComponent(RemindDayModule remindDayModuleParam, PreferencesRemindSourceImpl preferencesRemindSourceImplParam, RemindDayTitlesSourceImpl remindDayTitlesSourceImplParam, AppComponent appComponentParam) {

        // Kept as a field because injectRemindDayActivity reads settings from AppComponent
        // directly instead of through a provider.
        this.appComponent = appComponentParam;
        initialize(remindDayModuleParam, preferencesRemindSourceImplParam, remindDayTitlesSourceImplParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final RemindDayModule remindDayModuleParam, final PreferencesRemindSourceImpl preferencesRemindSourceImplParam, final RemindDayTitlesSourceImpl remindDayTitlesSourceImplParam, final AppComponent appComponentParam) {
        this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
        // Each provider is created after the providers it takes, because create stores the
        // reference it is given. Creating it earlier would capture a null field.
        this.providePreferencesRemindSourceProvider = DoubleCheck.provider(PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory.create(preferencesRemindSourceImplParam, getPreferencesClientProvider));
        // Cached so the module's context method runs at most once, and the titles source always
        // receives the same Context.
        this.getContext$app_lang_enReleaseProvider = DoubleCheck.provider(RemindDayModule_GetContext$app_lang_enReleaseFactory.create(remindDayModuleParam));
        this.provideRemindDayTitlesSourceProvider = DoubleCheck.provider(RemindDayTitlesSourceImpl_ProvideRemindDayTitlesSourceFactory.create(remindDayTitlesSourceImplParam, getContext$app_lang_enReleaseProvider));
        // Depends on the two source providers above, so these lines must stay after them.
        this.remindDayUseCaseProvider = DoubleCheck.provider(RemindDayUseCase_Factory.create(providePreferencesRemindSourceProvider, provideRemindDayTitlesSourceProvider));
        // Cached, so repeated inject calls on this component share one presenter and one use case.
        this.remindDayPresenterProvider = DoubleCheck.provider(RemindDayPresenter_Factory.create(remindDayUseCaseProvider));
        this.provideAdapterProvider = DoubleCheck.provider(RemindDayModule_ProvideAdapterFactory.create(remindDayModuleParam));
        this.provideDecorationProvider = DoubleCheck.provider(RemindDayModule_ProvideDecorationFactory.create(remindDayModuleParam));
    }

    @Override
    public void inject(RemindDayActivity remindDayActivity) {
        injectRemindDayActivity(remindDayActivity);
    }

    private RemindDayActivity injectRemindDayActivity(RemindDayActivity instance) {
        // Settings are read from AppComponent each time inject runs, with no caching. A null
        // result throws a NullPointerException with this message.
        BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
        // Fields are set in the same order as RemindDayActivity_MembersInjector.injectMembers, but
        // from this component's cached providers.
        RemindDayActivity_MembersInjector.injectPresenter(instance, remindDayPresenterProvider.get());
        RemindDayActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
        RemindDayActivity_MembersInjector.injectDecoration(instance, provideDecorationProvider.get());
        return instance;
    }

    /**
     * Collects the component's inputs. The module and AppComponent are required. The two source
     * modules are optional.
     */
    public static final class Builder {
        private RemindDayModule remindDayModule;

        private PreferencesRemindSourceImpl preferencesRemindSourceImpl;

        private RemindDayTitlesSourceImpl remindDayTitlesSourceImpl;

        private AppComponent appComponent;

        private Builder() {}

        public Builder remindDayModule(RemindDayModule remindDayModule) {
            // Each setter rejects null at once, so passing null cannot be used to fall back to the
            // default source modules.
            this.remindDayModule = Preconditions.checkNotNull(remindDayModule);
            return this;
        }

        public Builder preferencesRemindSourceImpl(PreferencesRemindSourceImpl preferencesRemindSourceImpl) {
            this.preferencesRemindSourceImpl = Preconditions.checkNotNull(preferencesRemindSourceImpl);
            return this;
        }

        public Builder remindDayTitlesSourceImpl(RemindDayTitlesSourceImpl remindDayTitlesSourceImpl) {
            this.remindDayTitlesSourceImpl = Preconditions.checkNotNull(remindDayTitlesSourceImpl);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RemindDayComponent build() {
            // build fails if remindDayModule was never set, and likewise for appComponent below.
            Preconditions.checkBuilderRequirement(remindDayModule, RemindDayModule.class);
            // A source module that was not supplied is replaced by a new instance made with its
            // no-argument constructor.
            if (preferencesRemindSourceImpl == null) {
                this.preferencesRemindSourceImpl = new PreferencesRemindSourceImpl();
            }
            if (remindDayTitlesSourceImpl == null) {
                this.remindDayTitlesSourceImpl = new RemindDayTitlesSourceImpl();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerRemindDayComponent(remindDayModule, preferencesRemindSourceImpl, remindDayTitlesSourceImpl, appComponent);
        }
    }

    /**
     * Adapts AppComponent's getPreferencesClient to the Provider type that the source factory
     * expects.
     */
    private static class GetPreferencesClientProvider implements Provider<PreferencesClient> {
        private final AppComponent appComponent;

        GetPreferencesClientProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PreferencesClient get() {
            // A null client from AppComponent throws here, at the moment the source is first
            // built.
            return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
