/*
 * Wires the remind screen's dependencies for Dagger. Builder collects an AppComponent, a
 * RemindModule and an optional PreferencesRemindSourceImpl. The constructor then chains providers
 * in order: the preferences client, the preferences source, the use case, the presenter, and the
 * job dispatcher from the module. inject writes the settings, presenter and dispatcher into a
 * RemindActivity.
 */
package ru.fenranor.lingo.remind.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.remind.RemindActivity;
import ru.fenranor.lingo.remind.RemindActivity_MembersInjector;
import ru.fenranor.lingo.remind.RemindPresenter;
import ru.fenranor.lingo.remind.RemindPresenter_Factory;
import ru.fenranor.lingo.remind.RemindUseCase;
import ru.fenranor.lingo.remind.RemindUseCase_Factory;
import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory;

public final class DaggerRemindComponent implements RemindComponent {
  /**
   * The app component is kept because settings are read from it on every injection, not through a
   * cached provider.
   */
  private final AppComponent appComponent;

  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesRemindSource> providePreferencesRemindSourceProvider;

  private Provider<RemindUseCase> remindUseCaseProvider;

  private Provider<RemindPresenter> remindPresenterProvider;

  private Provider<FirebaseJobDispatcher> provideDispatcherProvider;

  private DaggerRemindComponent(
      RemindModule remindModuleParam,
      PreferencesRemindSourceImpl preferencesRemindSourceImplParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(remindModuleParam, preferencesRemindSourceImplParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider is built from the one created just before it. Moving a
   * line above its dependency would pass a null provider into the factory.
   */
  private void initialize(
      final RemindModule remindModuleParam,
      final PreferencesRemindSourceImpl preferencesRemindSourceImplParam,
      final AppComponent appComponentParam) {
    this.getPreferencesClientProvider =
        new AppComponentGetPreferencesClientProvider(appComponentParam);
    // DoubleCheck keeps the first value its wrapped factory returns, so each component holds a
    // single preferences source, use case, presenter and dispatcher.
    this.providePreferencesRemindSourceProvider =
        DoubleCheck.provider(
            PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory.create(
                preferencesRemindSourceImplParam, getPreferencesClientProvider));
    this.remindUseCaseProvider =
        DoubleCheck.provider(RemindUseCase_Factory.create(providePreferencesRemindSourceProvider));
    this.remindPresenterProvider =
        DoubleCheck.provider(RemindPresenter_Factory.create(remindUseCaseProvider));
    this.provideDispatcherProvider =
        DoubleCheck.provider(RemindModule_ProvideDispatcherFactory.create(remindModuleParam));
  }

  @Override
  public void inject(RemindActivity activity) {
    injectRemindActivity(activity);
  }

  private RemindActivity injectRemindActivity(RemindActivity instance) {
    // Settings are fetched from the app component at injection time. The call fails with the given
    // message if the app component returns null.
    BaseActivity_MembersInjector.injectSettings(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    // Each inject call reuses the presenter already cached by this component. Injecting two
    // activities with one component would give them the same presenter.
    RemindActivity_MembersInjector.injectPresenter(instance, remindPresenterProvider.get());
    RemindActivity_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
    return instance;
  }

  public static final class Builder {
    private RemindModule remindModule;

    private PreferencesRemindSourceImpl preferencesRemindSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder remindModule(RemindModule remindModule) {
      this.remindModule = Preconditions.checkNotNull(remindModule);
      return this;
    }

    public Builder preferencesRemindSourceImpl(PreferencesRemindSourceImpl preferencesRemindSourceImpl) {
      this.preferencesRemindSourceImpl = Preconditions.checkNotNull(preferencesRemindSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build fails if remindModule or appComponent was never set.
     */
    public RemindComponent build() {
      Preconditions.checkBuilderRequirement(remindModule, RemindModule.class);
      // Only the source module may be omitted; a default instance is created when it is missing.
      if (preferencesRemindSourceImpl == null) {
        this.preferencesRemindSourceImpl = new PreferencesRemindSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRemindComponent(remindModule, preferencesRemindSourceImpl, appComponent);
    }
  }

  /**
   * Adapts the app component's preferences client to a Provider. The client is fetched again on
   * each get, and a null result is rejected.
   */
  private static class AppComponentGetPreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    AppComponentGetPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
