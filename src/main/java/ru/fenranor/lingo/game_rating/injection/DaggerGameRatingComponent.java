/*
 * Builds the object graph for the game rating screen and fills a GameRatingActivity's fields from
 * it. Builder collects a required GameRatingModule and AppComponent plus optional source objects,
 * and creates a default instance of any source that was not supplied. build() hands everything to
 * the constructor, whose initialize() wraps each source in a provider. The use case provider draws
 * on eight source providers, the presenter provider on the use case, and the adapter and
 * decoration providers on the module. inject() then reads settings straight from the AppComponent
 * and takes the presenter, adapter and decoration from these providers.
 */
package ru.fenranor.lingo.game_rating.injection;

import android.support.v7.widget.RecyclerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_rating.GameRatingActivity;
import ru.fenranor.lingo.game_rating.GameRatingActivity_MembersInjector;
import ru.fenranor.lingo.game_rating.GameRatingPresenter;
import ru.fenranor.lingo.game_rating.GameRatingPresenter_Factory;
import ru.fenranor.lingo.game_rating.GameRatingUseCase;
import ru.fenranor.lingo.game_rating.GameRatingUseCase_Factory;
import ru.fenranor.lingo.game_rating.adapter.GameRatingAdapter;
import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSource;
import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSourceImpl;
import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_rating.source.GameStatisticsSource;
import ru.fenranor.lingo.game_rating.source.GameStatisticsSourceImpl;
import ru.fenranor.lingo.game_rating.source.GameStatisticsSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_rating.source.RatingTitleSource;
import ru.fenranor.lingo.game_rating.source.RatingTitleSourceImpl;
import ru.fenranor.lingo.game_rating.source.RatingTitleSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_rating.source.RatingTypeSource;
import ru.fenranor.lingo.game_rating.source.RatingTypeSourceImpl;
import ru.fenranor.lingo.game_rating.source.RatingTypeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSource;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSourceImpl;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSource;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSourceImpl;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSourceImpl_ProvideFactory;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGameRatingComponent implements GameRatingComponent {
  // Every provider field is assigned once in initialize(). Those wrapped by DoubleCheck.provider
  // create their object on the first get() and return that same instance on each later call, so
  // each object exists once per component instance.
  private Provider<GameRatingPresenter> gameRatingPresenterProvider;

  private Provider<GameRatingUseCase> gameRatingUseCaseProvider;

  private Provider<GameUserSource> gameUserSourceProvider;

  private Provider<RatingTypeSource> ratingTypeSourceProvider;

  private Provider<RatingTitleSource> ratingTitleSourceProvider;

  private Provider<TournamentStatisticsRemoteSource> tournamentStatisticsRemoteSourceProvider;

  private Provider<TournamentStatisticsSource> tournamentStatisticsSourceProvider;

  private Provider<GameStatisticsRemoteSource> gameStatisticsRemoteSourceProvider;

  private Provider<GameStatisticsSource> gameStatisticsSourceProvider;

  // Not wrapped in DoubleCheck: each get() asks the AppComponent again, so whatever that component
  // does on repeated calls decides whether the same client comes back.
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private Provider<GameRatingAdapter> provideAdapterProvider;

  private Provider<RecyclerView.ItemDecoration> provideDecorationProvider;

  // Kept as a field because injectGameRatingActivity reads getSettings() from it on every
  // injection, not through a provider.
  private final AppComponent appComponent;

  // Only Builder.build() calls this, after it has filled in default sources and checked the two
  // required arguments, so no parameter is null here.
  private DaggerGameRatingComponent(GameRatingModule gameRatingModuleParam,
      RatingTypeSourceImpl ratingTypeSourceImplParam,
      RatingTitleSourceImpl ratingTitleSourceImplParam,
      GameStatisticsRemoteSourceImpl gameStatisticsRemoteSourceImplParam,
      GameStatisticsSourceImpl gameStatisticsSourceImplParam,
      TournamentStatisticsRemoteSourceImpl tournamentStatisticsRemoteSourceImplParam,
      TournamentStatisticsSourceImpl tournamentStatisticsSourceImplParam,
      GameUserSourceImpl gameUserSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(gameRatingModuleParam, ratingTypeSourceImplParam, ratingTitleSourceImplParam, gameStatisticsRemoteSourceImplParam, gameStatisticsSourceImplParam, tournamentStatisticsRemoteSourceImplParam, tournamentStatisticsSourceImplParam, gameUserSourceImplParam, preferencesDictionaryLanguageSourceImplParam, dBLanguagesSourceImplParam, appComponent);

  }

  // The builder is the only way to obtain this component, since the constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider is assigned before any provider that takes it as an argument. For
  // example, the preferences client and DB languages providers come before the preferences
  // dictionary language provider, and all eight sources come before the use case. Moving a line
  // earlier would pass a still-null field into a factory.
  private void initialize(final GameRatingModule gameRatingModuleParam,
      final RatingTypeSourceImpl ratingTypeSourceImplParam,
      final RatingTitleSourceImpl ratingTitleSourceImplParam,
      final GameStatisticsRemoteSourceImpl gameStatisticsRemoteSourceImplParam,
      final GameStatisticsSourceImpl gameStatisticsSourceImplParam,
      final TournamentStatisticsRemoteSourceImpl tournamentStatisticsRemoteSourceImplParam,
      final TournamentStatisticsSourceImpl tournamentStatisticsSourceImplParam,
      final GameUserSourceImpl gameUserSourceImplParam,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      final DBLanguagesSourceImpl dBLanguagesSourceImplParam, final AppComponent appComponent) {
    // Each source factory is bound to the Impl object the builder supplied, and DoubleCheck asks
    // it for the source only on first use.
    this.gameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImplParam));
    this.ratingTypeSourceProvider = DoubleCheck.provider(RatingTypeSourceImpl_ProvideFactory.create(ratingTypeSourceImplParam));
    this.ratingTitleSourceProvider = DoubleCheck.provider(RatingTitleSourceImpl_ProvideFactory.create(ratingTitleSourceImplParam));
    this.tournamentStatisticsRemoteSourceProvider = DoubleCheck.provider(TournamentStatisticsRemoteSourceImpl_ProvideFactory.create(tournamentStatisticsRemoteSourceImplParam));
    this.tournamentStatisticsSourceProvider = DoubleCheck.provider(TournamentStatisticsSourceImpl_ProvideFactory.create(tournamentStatisticsSourceImplParam));
    this.gameStatisticsRemoteSourceProvider = DoubleCheck.provider(GameStatisticsRemoteSourceImpl_ProvideFactory.create(gameStatisticsRemoteSourceImplParam));
    this.gameStatisticsSourceProvider = DoubleCheck.provider(GameStatisticsSourceImpl_ProvideFactory.create(gameStatisticsSourceImplParam));
    // Adapts AppComponent.getPreferencesClient() to the Provider form that the factory on the next
    // lines expects.
    this.getPreferencesClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(appComponent);
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
    // This source needs its Impl plus two other providers: the preferences client and the DB
    // languages source. That is why both are set up on the lines above.
    this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    // The use case receives providers, not instances, so none of the eight sources is created
    // until the use case itself is first requested.
    this.gameRatingUseCaseProvider = DoubleCheck.provider(GameRatingUseCase_Factory.create(gameUserSourceProvider, ratingTypeSourceProvider, ratingTitleSourceProvider, tournamentStatisticsRemoteSourceProvider, tournamentStatisticsSourceProvider, gameStatisticsRemoteSourceProvider, gameStatisticsSourceProvider, preferencesDictionaryLanguageSourceProvider));
    // Since the use case provider is cached, the single presenter of this component always holds
    // the same use case.
    this.gameRatingPresenterProvider = DoubleCheck.provider(GameRatingPresenter_Factory.create(gameRatingUseCaseProvider));
    // The adapter and decoration come from the module's own methods. Because both are cached,
    // injecting two activities with one component hands them the same adapter and decoration
    // objects.
    this.provideAdapterProvider = DoubleCheck.provider(GameRatingModule_ProvideAdapterFactory.create(gameRatingModuleParam));
    this.provideDecorationProvider = DoubleCheck.provider(GameRatingModule_ProvideDecorationFactory.create(gameRatingModuleParam));
  }

  // Delegates to the private helper and discards the returned instance.
  @Override
  public void inject(GameRatingActivity activity) {
    injectGameRatingActivity(activity);
  }

  // Base-class settings are injected first, then the three GameRatingActivity fields. A null from
  // AppComponent.getSettings() throws a NullPointerException carrying the message shown, before
  // any other field is set. Repeated injections get the same presenter, adapter and decoration,
  // because those providers are cached.
  private GameRatingActivity injectGameRatingActivity(GameRatingActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    GameRatingActivity_MembersInjector.injectPresenter(instance, gameRatingPresenterProvider.get());
    GameRatingActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    GameRatingActivity_MembersInjector.injectDecoration(instance, provideDecorationProvider.get());
    return instance;
  }

  // Wraps the AppComponent so its preferences client can be passed wherever a
  // Provider<PreferencesClient> is required.
  private static class ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries the AppComponent on every call and rejects a null client with a NullPointerException
     * instead of returning it.
     */
    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Each setter rejects null at once and may be called again, with the last value winning. Only
  // gameRatingModule and appComponent must be set before build().
  public static final class Builder {
    private GameRatingModule gameRatingModule;

    private RatingTypeSourceImpl ratingTypeSourceImpl;

    private RatingTitleSourceImpl ratingTitleSourceImpl;

    private GameStatisticsRemoteSourceImpl gameStatisticsRemoteSourceImpl;

    private GameStatisticsSourceImpl gameStatisticsSourceImpl;

    private TournamentStatisticsRemoteSourceImpl tournamentStatisticsRemoteSourceImpl;

    private TournamentStatisticsSourceImpl tournamentStatisticsSourceImpl;

    private GameUserSourceImpl gameUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder gameRatingModule(GameRatingModule gameRatingModule) {
      this.gameRatingModule = Preconditions.checkNotNull(gameRatingModule);
      return this;
    }

    public Builder ratingTypeSourceImpl(RatingTypeSourceImpl ratingTypeSourceImpl) {
      this.ratingTypeSourceImpl = Preconditions.checkNotNull(ratingTypeSourceImpl);
      return this;
    }

    public Builder ratingTitleSourceImpl(RatingTitleSourceImpl ratingTitleSourceImpl) {
      this.ratingTitleSourceImpl = Preconditions.checkNotNull(ratingTitleSourceImpl);
      return this;
    }

    public Builder gameStatisticsRemoteSourceImpl(
        GameStatisticsRemoteSourceImpl gameStatisticsRemoteSourceImpl) {
      this.gameStatisticsRemoteSourceImpl = Preconditions.checkNotNull(gameStatisticsRemoteSourceImpl);
      return this;
    }

    public Builder gameStatisticsSourceImpl(GameStatisticsSourceImpl gameStatisticsSourceImpl) {
      this.gameStatisticsSourceImpl = Preconditions.checkNotNull(gameStatisticsSourceImpl);
      return this;
    }

    public Builder tournamentStatisticsRemoteSourceImpl(
        TournamentStatisticsRemoteSourceImpl tournamentStatisticsRemoteSourceImpl) {
      this.tournamentStatisticsRemoteSourceImpl = Preconditions.checkNotNull(tournamentStatisticsRemoteSourceImpl);
      return this;
    }

    public Builder tournamentStatisticsSourceImpl(
        TournamentStatisticsSourceImpl tournamentStatisticsSourceImpl) {
      this.tournamentStatisticsSourceImpl = Preconditions.checkNotNull(tournamentStatisticsSourceImpl);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing GameRatingModule makes checkBuilderRequirement throw an IllegalStateException
     * before any default source is created.
     */
    public GameRatingComponent build() {
      Preconditions.checkBuilderRequirement(gameRatingModule, GameRatingModule.class);
      // Any source left unset gets a fresh no-argument instance. Two components built without
      // these setters therefore do not share source objects.
      if (ratingTypeSourceImpl == null) {
        this.ratingTypeSourceImpl = new RatingTypeSourceImpl();
      }
      if (ratingTitleSourceImpl == null) {
        this.ratingTitleSourceImpl = new RatingTitleSourceImpl();
      }
      if (gameStatisticsRemoteSourceImpl == null) {
        this.gameStatisticsRemoteSourceImpl = new GameStatisticsRemoteSourceImpl();
      }
      if (gameStatisticsSourceImpl == null) {
        this.gameStatisticsSourceImpl = new GameStatisticsSourceImpl();
      }
      if (tournamentStatisticsRemoteSourceImpl == null) {
        this.tournamentStatisticsRemoteSourceImpl = new TournamentStatisticsRemoteSourceImpl();
      }
      if (tournamentStatisticsSourceImpl == null) {
        this.tournamentStatisticsSourceImpl = new TournamentStatisticsSourceImpl();
      }
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      // The AppComponent check runs after the defaults have been stored in the builder, so a
      // failed build leaves those defaults in place for a retry.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments are passed in the constructor's exact parameter order. Several share no type
      // with each other, so a swap would not compile, but the order must still follow the
      // signature.
      return new DaggerGameRatingComponent(gameRatingModule, ratingTypeSourceImpl, ratingTitleSourceImpl, gameStatisticsRemoteSourceImpl, gameStatisticsSourceImpl, tournamentStatisticsRemoteSourceImpl, tournamentStatisticsSourceImpl, gameUserSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, appComponent);
    }
  }
}
