/*
 * Dagger component that supplies a GameChooseFragment with a settings object and an adapter from
 * GameChooseModule, and two analytics objects from AppComponent. Builder collects both
 * dependencies, build creates the component, and the constructor calls initialize once to set up
 * the providers. inject then fills the fragment's fields.
 */
package ru.fenranor.lingo.game_choose.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_choose.GameChooseFragment;
import ru.fenranor.lingo.game_choose.GameChooseFragment_MembersInjector;
import ru.fenranor.lingo.game_choose.adapter.GameChooseAdapter;

public final class DaggerGameChooseComponent implements GameChooseComponent {
  private Provider<SharedPreferencesSettings> provideSettingsProvider;

  private Provider<GameChooseAdapter> provideAdapterProvider;

  private final AppComponent appComponent;

  private DaggerGameChooseComponent(GameChooseModule gameChooseModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(gameChooseModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GameChooseModule gameChooseModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck.provider caches the first result, so every fragment injected by this component
    // shares one settings object and one adapter.
    this.provideSettingsProvider = DoubleCheck.provider(GameChooseModule_ProvideSettingsFactory.create(gameChooseModuleParam));
    this.provideAdapterProvider = DoubleCheck.provider(GameChooseModule_ProvideAdapterFactory.create(gameChooseModuleParam));
  }

  @Override
  public void inject(GameChooseFragment fragment) {
    injectGameChooseFragment(fragment);
  }

  /**
   * Fields are set in order: settings, adapter, then the two analytics objects. The same instance
   * is returned.
   */
  private GameChooseFragment injectGameChooseFragment(GameChooseFragment instance) {
    GameChooseFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
    GameChooseFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    // The analytics objects are fetched from appComponent on each injection; a null return throws
    // NullPointerException with this message.
    GameChooseFragment_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNull(appComponent.getFBAnalytics(), "Cannot return null from a non-@Nullable component method"));
    GameChooseFragment_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNull(appComponent.getAppsFlyer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private GameChooseModule gameChooseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder gameChooseModule(GameChooseModule gameChooseModule) {
      // Null arguments are rejected here with NullPointerException.
      this.gameChooseModule = Preconditions.checkNotNull(gameChooseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameChooseComponent build() {
      // Throws IllegalStateException if either setter was not called before build.
      Preconditions.checkBuilderRequirement(gameChooseModule, GameChooseModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGameChooseComponent(gameChooseModule, appComponent);
    }
  }
}
