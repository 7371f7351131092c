/*
 * Wires the rate-app dialog's objects. Builder collects the AppComponent and an optional source
 * module, and build() creates the component. initialize() then chains providers from the
 * preferences client through the poll-needed source and the use case to the presenter. inject()
 * hands a RateAppDialog that presenter. Every link after the preferences client is wrapped in
 * DoubleCheck, so one component reuses the same source, use case and presenter.
 */
package ru.fenranor.lingo.rate_app_dialog.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.rate_app_dialog.RateAppDialog;
import ru.fenranor.lingo.rate_app_dialog.RateAppDialog_MembersInjector;
import ru.fenranor.lingo.rate_app_dialog.RateAppPresenter;
import ru.fenranor.lingo.rate_app_dialog.RateAppPresenter_Factory;
import ru.fenranor.lingo.rate_app_dialog.RateAppUseCase;
import ru.fenranor.lingo.rate_app_dialog.RateAppUseCase_Factory;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl_ProvideFactory;

@SuppressWarnings("unchecked")
public final class DaggerRateAppComponent implements RateAppComponent {
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<RateAppPollNeededSource> provideProvider;

  private Provider<RateAppUseCase> rateAppUseCaseProvider;

  private Provider<RateAppPresenter> rateAppPresenterProvider;

  private DaggerRateAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Adapts AppComponent.getPreferencesClient() to a Provider and throws a NullPointerException
   * when it returns null.
   */
  private static final class PreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    PreferencesClientProvider(AppComponent appComponent) {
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
   * Each provider is built from the one assigned just before it, so reordering these assignments
   * would pass a null field into a factory.
   */
  private void initialize(final Builder builder) {
    this.getPreferencesClientProvider = new PreferencesClientProvider(builder.appComponent);
    // DoubleCheck memoizes the source, so it is created on first request and kept for the life of
    // this component.
    this.provideProvider =
        DoubleCheck.provider(
            RateAppPollNeededSourceImpl_ProvideFactory.create(
                builder.rateAppPollNeededSourceImpl, getPreferencesClientProvider));
    this.rateAppUseCaseProvider =
        DoubleCheck.provider(RateAppUseCase_Factory.create(provideProvider));
    this.rateAppPresenterProvider =
        DoubleCheck.provider(RateAppPresenter_Factory.create(rateAppUseCaseProvider));
  }

  @Override
  public void inject(RateAppDialog rateAppDialog) {
    injectRateAppDialog(rateAppDialog);
  }

  private RateAppDialog injectRateAppDialog(RateAppDialog rateAppDialog) {
    // Because the provider is memoized, injecting two dialogs through the same component gives
    // both the same presenter instance.
    RateAppDialog_MembersInjector.injectPresenter(rateAppDialog, rateAppPresenterProvider.get());
    return rateAppDialog;
  }

  public static final class Builder {
    private RateAppPollNeededSourceImpl rateAppPollNeededSourceImpl;

    private AppComponent appComponent;

    private Builder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder rateAppModule(RateAppModule rateAppModule) {
      Preconditions.checkNotNull(rateAppModule);
      return this;
    }

    public Builder rateAppPollNeededSourceImpl(RateAppPollNeededSourceImpl rateAppPollNeededSourceImpl) {
      this.rateAppPollNeededSourceImpl = Preconditions.checkNotNull(rateAppPollNeededSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A new RateAppPollNeededSourceImpl is used when none was supplied. appComponent is required,
     * and checkBuilderRequirement throws an IllegalStateException if appComponent() was never
     * called.
     */
    public RateAppComponent build() {
      if (rateAppPollNeededSourceImpl == null) {
        this.rateAppPollNeededSourceImpl = new RateAppPollNeededSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRateAppComponent(this);
    }
  }
}
