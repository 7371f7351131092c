/*
 * Wires the objects the acknowledge job service needs and injects them into it. The Builder
 * collects the job module and app component, both required, plus two source objects that are
 * created on the spot when not supplied. initialize then builds caching providers in dependency
 * order: billing client, acknowledge source, acknowledge use case, in-app source, end-connection
 * use case, and dispatcher. inject pulls one value from three of these and writes them into the
 * service fields. Since each provider caches, one component hands out a single billing client that
 * both sources share; the service builds a new component per start, so each start gets its own
 * client.
 */
package ru.fenranor.lingo.premium_acknowledge_job.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSource;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase_Factory;
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeJobService;
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeJobService_MembersInjector;
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeJobUseCase;
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeJobUseCase_Factory;
import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSource;
import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSourceImpl;
import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSourceImpl_ProvideFactory;

public final class DaggerPremiumAcknowledgeJobComponent implements PremiumAcknowledgeJobComponent {
  /**
   * Shared by both the acknowledge source and the in-app source, so both talk through one client
   * instance per component.
   */
  private Provider<InAppClient> provideBillingProcessorClientProvider;

  private Provider<PremiumAcknowledgeSource> premiumAcknowledgeSourceProvider;

  private Provider<PremiumAcknowledgeJobUseCase> premiumAcknowledgeJobUseCaseProvider;

  private Provider<PremiumInAppSource> premiumInAppSourceProvider;

  private Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider;

  private Provider<FirebaseJobDispatcher> provideDispatcherProvider;

  /**
   * Reachable only through Builder.build, which has already validated or defaulted every argument.
   */
  private DaggerPremiumAcknowledgeJobComponent(
      PremiumAcknowledgeJobModule premiumAcknowledgeJobModule,
      PremiumAcknowledgeSourceImpl premiumAcknowledgeSourceImpl,
      PremiumInAppSourceImpl premiumInAppSourceImpl,
      AppComponent appComponent) {
    initialize(premiumAcknowledgeJobModule, premiumAcknowledgeSourceImpl, premiumInAppSourceImpl,
        appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the current value of the provider fields it depends on,
   * so a field read before assignment would be captured as null.
   */
  private void initialize(
      final PremiumAcknowledgeJobModule premiumAcknowledgeJobModule,
      final PremiumAcknowledgeSourceImpl premiumAcknowledgeSourceImpl,
      final PremiumInAppSourceImpl premiumInAppSourceImpl,
      final AppComponent appComponent) {
    // DoubleCheck memoizes the first result, so every later get on this component returns the same
    // client.
    this.provideBillingProcessorClientProvider =
        DoubleCheck.provider(
            PremiumAcknowledgeJobModule_ProvideBillingProcessorClientFactory.create(
                premiumAcknowledgeJobModule));
    // Depends on the billing client provider assigned just above.
    this.premiumAcknowledgeSourceProvider =
        DoubleCheck.provider(
            PremiumAcknowledgeSourceImpl_ProvideFactory.create(
                premiumAcknowledgeSourceImpl, provideBillingProcessorClientProvider));
    // Wraps the use case factory in a cache, so repeated injections from this component share one
    // use case.
    this.premiumAcknowledgeJobUseCaseProvider =
        DoubleCheck.provider(
            PremiumAcknowledgeJobUseCase_Factory.create(premiumAcknowledgeSourceProvider));
    // Reuses the same billing client provider as the acknowledge source.
    this.premiumInAppSourceProvider =
        DoubleCheck.provider(
            PremiumInAppSourceImpl_ProvideFactory.create(
                premiumInAppSourceImpl, provideBillingProcessorClientProvider));
    // Built on the in-app source; this is the use case the service calls when it is destroyed.
    this.premiumEndConnectionUseCaseProvider =
        DoubleCheck.provider(
            PremiumEndConnectionUseCase_Factory.create(premiumInAppSourceProvider));
    // Cached dispatcher from the job module; the module supplies it only when first requested.
    this.provideDispatcherProvider =
        DoubleCheck.provider(
            PremiumAcknowledgeJobModule_ProvideDispatcherFactory.create(
                premiumAcknowledgeJobModule));
  }

  /**
   * Public entry point that the service calls right after build.
   */
  @Override
  public void inject(PremiumAcknowledgeJobService premiumAcknowledgeJobService) {
    injectPremiumAcknowledgeJobService(premiumAcknowledgeJobService);
  }

  /**
   * Fills fields in a fixed order: acknowledge use case, end-connection use case, dispatcher; the
   * first get on each provider is what triggers construction.
   */
  private PremiumAcknowledgeJobService injectPremiumAcknowledgeJobService(
      PremiumAcknowledgeJobService instance) {
    PremiumAcknowledgeJobService_MembersInjector.injectPremiumAcknowledgeJobUseCase(
        instance, premiumAcknowledgeJobUseCaseProvider.get());
    PremiumAcknowledgeJobService_MembersInjector.injectPremiumEndConnectionUseCase(
        instance, premiumEndConnectionUseCaseProvider.get());
    PremiumAcknowledgeJobService_MembersInjector.injectDispatcher(
        instance, provideDispatcherProvider.get());
    return instance;
  }

  /**
   * Collects arguments before building; each setter rejects null immediately instead of deferring
   * to build.
   */
  public static final class Builder {
    private PremiumAcknowledgeJobModule premiumAcknowledgeJobModule;

    private PremiumAcknowledgeSourceImpl premiumAcknowledgeSourceImpl;

    private PremiumInAppSourceImpl premiumInAppSourceImpl;

    private AppComponent appComponent;

    private Builder() {}

    public Builder premiumAcknowledgeJobModule(
        PremiumAcknowledgeJobModule premiumAcknowledgeJobModule) {
      // Preconditions.checkNotNull throws a NullPointerException on a null module.
      this.premiumAcknowledgeJobModule = Preconditions.checkNotNull(premiumAcknowledgeJobModule);
      return this;
    }

    public Builder premiumAcknowledgeSourceImpl(
        PremiumAcknowledgeSourceImpl premiumAcknowledgeSourceImpl) {
      this.premiumAcknowledgeSourceImpl = Preconditions.checkNotNull(premiumAcknowledgeSourceImpl);
      return this;
    }

    public Builder premiumInAppSourceImpl(PremiumInAppSourceImpl premiumInAppSourceImpl) {
      this.premiumInAppSourceImpl = Preconditions.checkNotNull(premiumInAppSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PremiumAcknowledgeJobComponent build() {
      // Throws IllegalStateException when the module was never set, since nothing can be built
      // without it.
      Preconditions.checkBuilderRequirement(premiumAcknowledgeJobModule, PremiumAcknowledgeJobModule.class);
      // The source objects are optional; a no-argument instance is created when none was given.
      if (premiumAcknowledgeSourceImpl == null) {
        this.premiumAcknowledgeSourceImpl = new PremiumAcknowledgeSourceImpl();
      }
      if (premiumInAppSourceImpl == null) {
        this.premiumInAppSourceImpl = new PremiumInAppSourceImpl();
      }
      // The app component is required as well; build fails here if it is missing.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPremiumAcknowledgeJobComponent(premiumAcknowledgeJobModule,
          premiumAcknowledgeSourceImpl, premiumInAppSourceImpl, appComponent);
    }
  }
}
