/*
 * Wires the object graph for PremiumRemoteJobService, and its inject method writes the premium
 * remote job use case into the service's field. The Builder collects six source module objects,
 * creating any that were left unset, and it requires an AppComponent. Through three small adapter
 * providers, the AppComponent supplies the preferences client, the database client and the
 * subscriptions service. initialize creates the providers from the bottom up and wraps every
 * factory-based one in DoubleCheck, so each of those bindings yields one object per component
 * instance. Source and use case objects are made only when inject first asks for the use case.
 */
package ru.fenranor.lingo.premium_remote_job.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.PremiumService;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase_Factory;
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobService;
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobService_MembersInjector;
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobUseCase;
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobUseCase_Factory;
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

public final class DaggerPremiumRemoteJobComponent implements PremiumRemoteJobComponent {
  /**
   * Every provider field is assigned once, in initialize. The three adapter providers query
   * AppComponent on each get, and the rest are DoubleCheck-wrapped and cache their first result.
   */
  private Provider<PremiumService> getSubscriptionsServiceProvider;

  private Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

  private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

  private Provider<PremiumRemoteJobUseCase> premiumRemoteJobUseCaseProvider;

  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  /**
   * Private, so a component can only come from Builder.build, which has already filled in default
   * modules and checked that appComponent is set.
   */
  private DaggerPremiumRemoteJobComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters. A provider passed into a create call must already be
   * assigned here, or the factory would capture null and fail on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapter calls getPreferencesClient each time it is asked, so the preferences client is
    // shared only if AppComponent shares it.
    this.getPreferencesClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(builder.appComponent);
    // DoubleCheck runs the wrapped factory once, on the first get, under double-checked locking,
    // and returns that same source afterwards.
    this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(builder.preferencesUserSourceImpl, getPreferencesClientProvider));
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(builder.dBLanguagesSourceImpl));
    // The dictionary language source receives the cached languages source assigned just above, so
    // it sees the single languages object of this component.
    this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(builder.preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.getDBClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getDBClient(builder.appComponent);
    this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(builder.dBUserSourceImpl, getDBClientProvider));
    // GetDBUserUseCase combines the preferences user source, the dictionary language source and
    // the database user source. PremiumUserUseCase, built next, depends only on it.
    this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
    this.premiumUserUseCaseProvider = DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));
    // The subscriptions service is needed only by the remote premium source on the following line.
    this.getSubscriptionsServiceProvider = new ru_fenranor_lingo_common_injection_AppComponent_getSubscriptionsService(builder.appComponent);
    this.premiumRemoteSourceProvider = DoubleCheck.provider(PremiumRemoteSourceImpl_ProvideFactory.create(builder.premiumRemoteSourceImpl, getSubscriptionsServiceProvider));
    this.provideControllerPurchaseSourceProvider = DoubleCheck.provider(PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(builder.premiumLocalSourceImpl));
    // Assigned last because it takes the premium user use case, the remote source and the local
    // source, all of which are assigned above.
    this.premiumRemoteJobUseCaseProvider = DoubleCheck.provider(PremiumRemoteJobUseCase_Factory.create(premiumUserUseCaseProvider, premiumRemoteSourceProvider, provideControllerPurchaseSourceProvider));
  }

  @Override
  public void inject(PremiumRemoteJobService service) {
    // The first call resolves the whole chain, and later calls on the same component reuse the
    // cached use case. The service builds a new component on each start, so every start gets a
    // fresh graph.
    injectPremiumRemoteJobService(service);
  }

  private PremiumRemoteJobService injectPremiumRemoteJobService(PremiumRemoteJobService instance) {
    // Uses the injector's static setter, so no MembersInjector object is created.
    PremiumRemoteJobService_MembersInjector.injectPremiumRemoteJobUseCase(instance, premiumRemoteJobUseCaseProvider.get());
    return instance;
  }

  /**
   * Holds module objects until build. Each setter rejects null with a NullPointerException at once
   * and returns this for chaining.
   */
  public static final class Builder {
    private PremiumRemoteSourceImpl premiumRemoteSourceImpl;

    private PremiumLocalSourceImpl premiumLocalSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Any module left unset gets an instance from its no-argument constructor, but AppComponent
     * has no default. For example, builder().build() throws IllegalStateException naming
     * AppComponent's canonical class name, while builder().appComponent(graph).build() succeeds
     * using six default modules.
     */
    public PremiumRemoteJobComponent build() {
      if (premiumRemoteSourceImpl == null) {
        this.premiumRemoteSourceImpl = new PremiumRemoteSourceImpl();
      }
      if (premiumLocalSourceImpl == null) {
        this.premiumLocalSourceImpl = new PremiumLocalSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPremiumRemoteJobComponent(this);
    }

    @Deprecated
    public Builder premiumRemoteJobModule(PremiumRemoteJobModule premiumRemoteJobModule) {
      Preconditions.checkNotNull(premiumRemoteJobModule);
      return this;
    }

    public Builder premiumRemoteSourceImpl(PremiumRemoteSourceImpl premiumRemoteSourceImpl) {
      this.premiumRemoteSourceImpl = Preconditions.checkNotNull(premiumRemoteSourceImpl);
      return this;
    }

    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      this.premiumLocalSourceImpl = Preconditions.checkNotNull(premiumLocalSourceImpl);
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

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    /**
     * The only setter build requires, because the three adapter providers read all their values
     * from this component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getSubscriptionsService to a Provider. It calls that method on every get
   * and throws NullPointerException with the message shown if the method returns null.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getSubscriptionsService implements Provider<PremiumService> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getSubscriptionsService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PremiumService get() {
      return Preconditions.checkNotNull(appComponent.getSubscriptionsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape for getDBClient: it does no caching, and a null result throws.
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
   * Same shape for getPreferencesClient. Both the user source and the dictionary language source
   * receive this one adapter instance.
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
