/*
 * Assembles the object graph for the game tournament screen and injects a presenter and an adapter
 * into a GameTournamentFragment. The Builder collects the module, the source modules and the
 * AppComponent, fills in default source modules when they are absent, and hands them all to the
 * private constructor. initialize then wires Providers from the bottom up, wrapping each
 * module-backed binding in DoubleCheck so that it is created lazily and only once per component;
 * the PreferencesClient, by contrast, is fetched from the AppComponent on every request. inject
 * pulls the presenter and adapter from these providers and assigns them to the fragment.
 */
package ru.fenranor.lingo.game_tournament.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_tournament.GameTournamentFragment;
import ru.fenranor.lingo.game_tournament.GameTournamentFragment_MembersInjector;
import ru.fenranor.lingo.game_tournament.GameTournamentPresenter;
import ru.fenranor.lingo.game_tournament.GameTournamentPresenter_Factory;
import ru.fenranor.lingo.game_tournament.GameTournamentUseCase;
import ru.fenranor.lingo.game_tournament.GameTournamentUseCase_Factory;
import ru.fenranor.lingo.game_tournament.adapter.GameTournamentAdapter;
import ru.fenranor.lingo.game_tournament.source.TournamentBannersSource;
import ru.fenranor.lingo.game_tournament.source.TournamentBannersSourceImpl;
import ru.fenranor.lingo.game_tournament.source.TournamentBannersSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;

public final class DaggerGameTournamentComponent implements GameTournamentComponent {
  /**
   * Each provider field is assigned once in initialize and read only after construction; all of
   * them except getPreferencesClientProvider are DoubleCheck-wrapped, so they keep their first
   * result.
   */
  private Provider<TournamentBannersSource> tournamentBannersSourceProvider;

  /**
   * Not memoized here: every get asks the AppComponent again, so any caching of the client is up
   * to that component.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<GameTournamentUseCase> gameTournamentUseCaseProvider;

  private Provider<GameTournamentPresenter> gameTournamentPresenterProvider;

  private Provider<GameTournamentAdapter> provideAdapterProvider;

  /**
   * Private, so instances are built only through Builder, which supplies defaults and checks
   * requirements first.
   */
  private DaggerGameTournamentComponent(
      GameTournamentModule gameTournamentModuleParam,
      TournamentBannersSourceImpl tournamentBannersSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      AppComponent appComponentParam) {

    initialize(
        gameTournamentModuleParam,
        tournamentBannersSourceImplParam,
        preferencesDictionaryLanguageSourceImplParam,
        preferencesUILanguageSourceImplParam,
        dBLanguagesSourceImplParam,
        appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is built from providers assigned on earlier lines, so the
   * client and DB languages providers must exist before the two language sources, those and the
   * banners source before the use case, and the use case before the presenter. Creating the
   * DoubleCheck wrappers instantiates nothing; the objects themselves are created on the first
   * get.
   */
  private void initialize(
      final GameTournamentModule gameTournamentModuleParam,
      final TournamentBannersSourceImpl tournamentBannersSourceImplParam,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      final AppComponent appComponentParam) {
    this.tournamentBannersSourceProvider =
        DoubleCheck.provider(TournamentBannersSourceImpl_ProvideFactory.create(tournamentBannersSourceImplParam));
    this.getPreferencesClientProvider =
        new ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(appComponentParam);
    this.provideDBLanguagesSourceProvider =
        DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
    // Both language sources receive the same client and DB languages providers, so within this
    // component they share one memoized DBLanguagesSource.
    this.preferencesDictionaryLanguageSourceProvider =
        DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.providePreferencesUILanguageSourceProvider =
        DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.gameTournamentUseCaseProvider =
        DoubleCheck.provider(GameTournamentUseCase_Factory.create(tournamentBannersSourceProvider, preferencesDictionaryLanguageSourceProvider, providePreferencesUILanguageSourceProvider));
    this.gameTournamentPresenterProvider =
        DoubleCheck.provider(GameTournamentPresenter_Factory.create(gameTournamentUseCaseProvider));
    // The adapter depends only on the module and not on the presenter, so its position in this
    // sequence does not matter.
    this.provideAdapterProvider =
        DoubleCheck.provider(GameTournamentModule_ProvideAdapterFactory.create(gameTournamentModuleParam));
  }

  @Override
  public void inject(GameTournamentFragment fragmentParam) {
    injectGameTournamentFragment(fragmentParam);
  }

  /**
   * The presenter is set before the adapter. Both come from DoubleCheck providers, so every
   * fragment injected through the same component gets the same presenter and adapter instances.
   */
  private GameTournamentFragment injectGameTournamentFragment(GameTournamentFragment instance) {
    GameTournamentFragment_MembersInjector.injectPresenter(instance, gameTournamentPresenterProvider.get());
    GameTournamentFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  /**
   * Collects the component's inputs. Each setter rejects null at once with a NullPointerException
   * and returns the builder for chaining, and a later call replaces the earlier value.
   */
  public static final class Builder {
    private GameTournamentModule gameTournamentModule;

    private TournamentBannersSourceImpl tournamentBannersSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder gameTournamentModule(GameTournamentModule gameTournamentModule) {
      this.gameTournamentModule = Preconditions.checkNotNull(gameTournamentModule);
      return this;
    }

    public Builder tournamentBannersSourceImpl(TournamentBannersSourceImpl tournamentBannersSourceImpl) {
      this.tournamentBannersSourceImpl = Preconditions.checkNotNull(tournamentBannersSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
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

    public GameTournamentComponent build() {
      // The tournament module and the AppComponent must be set; otherwise checkBuilderRequirement
      // throws an IllegalStateException that names the missing class.
      Preconditions.checkBuilderRequirement(gameTournamentModule, GameTournamentModule.class);
      // The four source modules are optional. When one is unset, a fresh instance from its
      // no-argument constructor is used and stored in the builder, so a second build call reuses
      // it.
      if (tournamentBannersSourceImpl == null) {
        this.tournamentBannersSourceImpl = new TournamentBannersSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGameTournamentComponent(
          gameTournamentModule,
          tournamentBannersSourceImpl,
          preferencesDictionaryLanguageSourceImpl,
          preferencesUILanguageSourceImpl,
          dBLanguagesSourceImpl,
          appComponent);
    }
  }

  /**
   * Adapts the AppComponent's getPreferencesClient accessor to the Provider interface so it can
   * feed the language source factories.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // A null client from the AppComponent fails here with a NullPointerException instead of
      // later, inside a language source.
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
