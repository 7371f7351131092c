/*
 * Assembles the object graph for the game profile screen with Dagger. A Builder collects a
 * GameProfileModule, an AppComponent and optional source objects, build() fills in defaults and
 * calls the constructor, and initialize turns every binding into a Provider field. Wiring creates
 * no sources, use cases or presenter; those come into being only when inject pulls them, starting
 * from the activity's fields. Most bindings are wrapped with DoubleCheck, so each is created at
 * most once per component and shared by every dependent, while the nested provider classes forward
 * to AppComponent on every call. Provider fields must be assigned in dependency order because each
 * factory captures the field values passed to it.
 */
package ru.fenranor.lingo.game_profile.injection;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.LoginService;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.ServerInviteTokenSource;
import ru.fenranor.lingo.common.source.ServerInviteTokenSourceImpl;
import ru.fenranor.lingo.common.source.ServerInviteTokenSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSource;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase_Factory;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSource;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSourceImpl;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase;
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase_Factory;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.game_profile.GameProfileActivity_MembersInjector;
import ru.fenranor.lingo.game_profile.GameProfilePresenter;
import ru.fenranor.lingo.game_profile.GameProfilePresenter_Factory;
import ru.fenranor.lingo.game_profile.adapter.ActionsAdapter;
import ru.fenranor.lingo.game_profile.behaviors.GetProfileBehavior;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.game_profile.source.AcknowledgeSource;
import ru.fenranor.lingo.game_profile.source.AcknowledgeSourceImpl;
import ru.fenranor.lingo.game_profile.source.AcknowledgeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.ActionsSource;
import ru.fenranor.lingo.game_profile.source.ActionsSourceImpl;
import ru.fenranor.lingo.game_profile.source.ActionsSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.AvailableUsersSourceImpl;
import ru.fenranor.lingo.game_profile.source.DBMarkedSlideCountSource;
import ru.fenranor.lingo.game_profile.source.DBMarkedSlideCountSourceImpl;
import ru.fenranor.lingo.game_profile.source.DBMarkedSlideCountSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.GameConfigRemoteSource;
import ru.fenranor.lingo.game_profile.source.GameConfigRemoteSourceImpl;
import ru.fenranor.lingo.game_profile.source.GameConfigRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.GameStatisticSource;
import ru.fenranor.lingo.game_profile.source.GameStatisticSourceImpl;
import ru.fenranor.lingo.game_profile.source.GameStatisticSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.GetRemoteUserNameSource;
import ru.fenranor.lingo.game_profile.source.GetRemoteUserNameSourceImpl;
import ru.fenranor.lingo.game_profile.source.GetRemoteUserNameSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSource;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSourceImpl;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.MoneyConfigRemoteSource;
import ru.fenranor.lingo.game_profile.source.MoneyConfigRemoteSourceImpl;
import ru.fenranor.lingo.game_profile.source.MoneyConfigRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.MoneyEngineSource;
import ru.fenranor.lingo.game_profile.source.MoneyEngineSourceImpl;
import ru.fenranor.lingo.game_profile.source.MoneyEngineSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSource;
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSource;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.RecentGamesRemoteSource;
import ru.fenranor.lingo.game_profile.source.RecentGamesRemoteSourceImpl;
import ru.fenranor.lingo.game_profile.source.RecentGamesRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase;
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase_Factory;
import ru.fenranor.lingo.game_profile.usecase.GameProfileActionsUseCase;
import ru.fenranor.lingo.game_profile.usecase.GameProfileActionsUseCase_Factory;
import ru.fenranor.lingo.game_profile.usecase.GameProfileUseCase;
import ru.fenranor.lingo.game_profile.usecase.GameProfileUseCase_Factory;
import ru.fenranor.lingo.game_profile.usecase.ShowRateAppUseCase;
import ru.fenranor.lingo.game_profile.usecase.ShowRateAppUseCase_Factory;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl_ProvideFactory;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSource;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSourceImpl;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl_ProvideKeySourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;
import ru.fenranor.lingo.upload_avatar.source.FileSource;
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl_ProvideFactory;

/**
 * Holds one Provider per binding, and objects are reached only through these providers. The entry
 * point here is inject, which writes into a GameProfileActivity.
 */
public final class DaggerGameProfileComponent implements GameProfileComponent {
  /**
   * The two GetProfileBehavior fields share a type but come from different module methods, so
   * injectGameProfileActivity hands each to its own activity field by name rather than by type.
   */
  private Provider<GetProfileBehavior> provideGoogleGetProfileBehaviorProvider;

  private Provider<GetProfileBehavior> provideFacebookGetProfileBehaviorProvider;

  /**
   * Forwards to AppComponent.getPreferencesClient on each get and is not memoized here. Many
   * preferences-backed source factories share it, and each asks it when its own DoubleCheck first
   * resolves.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  /**
   * Backed by AppComponent.getDBClient; DBUserSource is its only consumer among the bindings wired
   * below.
   */
  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider;

  private Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider;

  /**
   * The Context comes from GameProfileModule rather than AppComponent, and FileSource is its only
   * consumer in this component.
   */
  private Provider<Context> provideContextProvider;

  private Provider<FileSource> fileSourceProvider;

  private Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider;

  private Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider;

  /**
   * Backed by AppComponent and used only by RemoteCheckUpdateSource, which in turn feeds
   * CheckContentUpdateUseCase.
   */
  private Provider<UpdatesService> getUpdatesServiceProvider;

  private Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider;

  private Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider;

  private Provider<GameUserSource> gameUserSourceProvider;

  private Provider<GameStatisticSource> gameStatisticSourceProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider;

  private Provider<PreferencesSocialNetworkSource> providePreferencesSocialNetworkSourceProvider;

  private Provider<PreferencesNoLoginGameTokenSource> preferencesNoLoginGameTokenSourceProvider;

  private Provider<KeySource> provideKeySourceProvider;

  private Provider<AcknowledgeSource> acknowledgeSourceProvider;

  private Provider<LoginService> getLoginServiceProvider;

  private Provider<GetRemoteUserNameSource> getRemoteUserNameSourceProvider;

  /**
   * GameServerClient is passed to two factories, ServerClientSource and ServerInviteTokenSource,
   * so both draw from the same AppComponent getter.
   */
  private Provider<GameServerClient> getGameServerClientProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<ServerClientSource> serverClientSourceProvider;

  private Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider;

  private Provider<GameConfigRemoteSource> gameConfigRemoteSourceProvider;

  private Provider<GameConfigLocalSource> gameConfigLocalSourceProvider;

  private Provider<RecentGamesRemoteSource> recentGamesRemoteSourceProvider;

  private Provider<MoneyConfigRemoteSource> moneyConfigRemoteSourceProvider;

  private Provider<MoneyEngineSource> moneyEngineSourceProvider;

  private Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

  private Provider<GameProfileUseCase> gameProfileUseCaseProvider;

  private Provider<RateAppPollShownTimeSource> rateAppPollShownTimeSourceProvider;

  private Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider;

  private Provider<ShowRateAppUseCase> showRateAppUseCaseProvider;

  private Provider<SendServerEventUseCase> sendServerEventUseCaseProvider;

  private Provider<ActionsSource> actionsSourceProvider;

  private Provider<DBMarkedSlideCountSource> dBMarkedSlideCountSourceProvider;

  private Provider<PreferencesActionSelectSource> preferencesActionSelectSourceProvider;

  private Provider<LessonCategoriesContentStorage> getLessonCategoriesContentStorageProvider;

  private Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider;

  private Provider<GameProfileActionsUseCase> gameProfileActionsUseCaseProvider;

  /**
   * Top of the use case chain: the presenter depends on four use case providers, which reach every
   * source provider above except the view objects from the module.
   */
  private Provider<GameProfilePresenter> gameProfilePresenterProvider;

  private Provider<ActionsAdapter> provideActionsAdapterProvider;

  private Provider<LinearLayoutManager> provideActionsLayoutManagerProvider;

  private Provider<StartGameBehavior> provideStartOnlineGameBehaviorProvider;

  private Provider<StartGameBehavior> provideStartOfflineGameBehaviorProvider;

  private Provider<FirebaseJobDispatcher> provideDispatcherProvider;

  /**
   * Kept as a field because injectGameProfileActivity reads settings and analytics straight from
   * it at each inject call; the nested providers hold their own reference to the same object.
   */
  private final AppComponent appComponent;

  /**
   * Private, so reached only through Builder.build, which has already ensured every argument is
   * non-null: the setters reject null and build substitutes defaults or fails for the two required
   * values.
   */
  private DaggerGameProfileComponent(
      GameProfileModule gameProfileModuleParam,
      GameUserSourceImpl gameUserSourceImplParam,
      GameStatisticSourceImpl gameStatisticSourceImplParam,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImplParam,
      PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImplParam,
      PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImplParam,
      PreferencesActionSelectSourceImpl preferencesActionSelectSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      DBUserSourceImpl dBUserSourceImplParam,
      KeySourceImpl keySourceImplParam,
      PreferencesUserSourceImpl preferencesUserSourceImplParam,
      ServerClientSourceImpl serverClientSourceImplParam,
      ServerInviteTokenSourceImpl serverInviteTokenSourceImplParam,
      AcknowledgeSourceImpl acknowledgeSourceImplParam,
      GetRemoteUserNameSourceImpl getRemoteUserNameSourceImplParam,
      GameConfigRemoteSourceImpl gameConfigRemoteSourceImplParam,
      GameConfigLocalSourceImpl gameConfigLocalSourceImplParam,
      ActionsSourceImpl actionsSourceImplParam,
      RecentGamesRemoteSourceImpl recentGamesRemoteSourceImplParam,
      MoneyConfigRemoteSourceImpl moneyConfigRemoteSourceImplParam,
      MoneyEngineSourceImpl moneyEngineSourceImplParam,
      DBMarkedSlideCountSourceImpl dBMarkedSlideCountSourceImplParam,
      PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImplParam,
      RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImplParam,
      PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImplParam,
      PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImplParam,
      PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImplParam,
      FileSourceImpl fileSourceImplParam,
      LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImplParam,
      RateAppPollNeededSourceImpl rateAppPollNeededSourceImplParam,
      RateAppPollShownTimeSourceImpl rateAppPollShownTimeSourceImplParam,
      AppComponent appComponentParam) {
    // Stored before initialize runs, although initialize uses the parameter directly; only inject
    // reads this field.
    this.appComponent = appComponentParam;
    initialize(gameProfileModuleParam, gameUserSourceImplParam, gameStatisticSourceImplParam, preferencesUILanguageSourceImplParam, preferencesDictionaryLanguageSourceImplParam, preferencesSocialNetworkSourceImplParam, preferencesIsUpdatedSourceImplParam, preferencesNoLoginGameTokenSourceImplParam, preferencesActionSelectSourceImplParam, dBLanguagesSourceImplParam, dBUserSourceImplParam, keySourceImplParam, preferencesUserSourceImplParam, serverClientSourceImplParam, serverInviteTokenSourceImplParam, acknowledgeSourceImplParam, getRemoteUserNameSourceImplParam, gameConfigRemoteSourceImplParam, gameConfigLocalSourceImplParam, actionsSourceImplParam, recentGamesRemoteSourceImplParam, moneyConfigRemoteSourceImplParam, moneyEngineSourceImplParam, dBMarkedSlideCountSourceImplParam, preferencesUpdateTimeSourceImplParam, remoteCheckUpdateSourceImplParam, preferencesUpdatingStateSourceImplParam, preferencesAvatarUploadTimeSourceImplParam, preferencesAvatarLocalNameSourceImplParam, fileSourceImplParam, lessonCategoriesContentSourceImplParam, rateAppPollNeededSourceImplParam, rateAppPollShownTimeSourceImplParam, appComponentParam);
  }

  /**
   * Returns a new Builder with every field null; the Builder constructor is private, so this is
   * the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates every provider in one pass and nothing else. No factory is invoked yet, since
   * DoubleCheck.provider and the nested providers defer all work to their first get. The order of
   * assignments is a dependency order: a factory stores the provider references it receives, so a
   * field passed in before it is assigned would be captured as null and fail only later, when that
   * binding is first resolved.
   */
  private void initialize(final GameProfileModule gameProfileModuleParam,
      final GameUserSourceImpl gameUserSourceImplParam,
      final GameStatisticSourceImpl gameStatisticSourceImplParam,
      final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      final PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImplParam,
      final PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImplParam,
      final PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImplParam,
      final PreferencesActionSelectSourceImpl preferencesActionSelectSourceImplParam,
      final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      final DBUserSourceImpl dBUserSourceImplParam,
      final KeySourceImpl keySourceImplParam,
      final PreferencesUserSourceImpl preferencesUserSourceImplParam,
      final ServerClientSourceImpl serverClientSourceImplParam,
      final ServerInviteTokenSourceImpl serverInviteTokenSourceImplParam,
      final AcknowledgeSourceImpl acknowledgeSourceImplParam,
      final GetRemoteUserNameSourceImpl getRemoteUserNameSourceImplParam,
      final GameConfigRemoteSourceImpl gameConfigRemoteSourceImplParam,
      final GameConfigLocalSourceImpl gameConfigLocalSourceImplParam,
      final ActionsSourceImpl actionsSourceImplParam,
      final RecentGamesRemoteSourceImpl recentGamesRemoteSourceImplParam,
      final MoneyConfigRemoteSourceImpl moneyConfigRemoteSourceImplParam,
      final MoneyEngineSourceImpl moneyEngineSourceImplParam,
      final DBMarkedSlideCountSourceImpl dBMarkedSlideCountSourceImplParam,
      final PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImplParam,
      final RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImplParam,
      final PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImplParam,
      final PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImplParam,
      final PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImplParam,
      final FileSourceImpl fileSourceImplParam,
      final LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImplParam,
      final RateAppPollNeededSourceImpl rateAppPollNeededSourceImplParam,
      final RateAppPollShownTimeSourceImpl rateAppPollShownTimeSourceImplParam,
      final AppComponent appComponentParam) {
    // Module-backed view and behavior bindings take only the module instance; their factories call
    // the matching module method on first get.
    this.provideGoogleGetProfileBehaviorProvider = DoubleCheck.provider(GameProfileModule_ProvideGoogleGetProfileBehaviorFactory.create(gameProfileModuleParam));
    this.provideFacebookGetProfileBehaviorProvider = DoubleCheck.provider(GameProfileModule_ProvideFacebookGetProfileBehaviorFactory.create(gameProfileModuleParam));
    // Not wrapped in DoubleCheck, so every get on it calls AppComponent again. Whether callers see
    // one PreferencesClient depends on AppComponent, not on this component.
    this.getPreferencesClientProvider = new PreferencesClientProvider(appComponentParam);
    // Each source binding pairs the object set on the Builder, or its default, with the providers
    // it needs. That object is handed to the factory as its first argument.
    this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImplParam, getPreferencesClientProvider));
    // Shared by the dictionary-language and UI-language sources, so after the first resolution
    // both receive the same DBLanguagesSource instance from this DoubleCheck.
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
    // Needs both the preferences client and the languages source, so it must come after both
    // fields above are assigned.
    this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    // Assigned just before the DB user source that consumes it, keeping the dependency order
    // intact.
    this.getDBClientProvider = new DBClientProvider(appComponentParam);
    this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, getDBClientProvider));
    // Depends on three providers assigned above. The same GetDBUserUseCase instance is later
    // passed to both GameProfileUseCase and GameProfileActionsUseCase, so any state it keeps is
    // shared by both.
    this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
    this.preferencesAvatarUploadTimeSourceProvider = DoubleCheck.provider(PreferencesAvatarUploadTimeSourceImpl_ProvideFactory.create(preferencesAvatarUploadTimeSourceImplParam, getPreferencesClientProvider));
    this.preferencesAvatarLocalNameSourceProvider = DoubleCheck.provider(PreferencesAvatarLocalNameSourceImpl_ProvideFactory.create(preferencesAvatarLocalNameSourceImplParam, getPreferencesClientProvider));
    // FileSource is built from this module-provided Context, so the module's Context decides where
    // file work happens.
    this.provideContextProvider = DoubleCheck.provider(GameProfileModule_ProvideContextFactory.create(gameProfileModuleParam));
    this.fileSourceProvider = DoubleCheck.provider(FileSourceImpl_ProvideFactory.create(fileSourceImplParam, provideContextProvider));
    // The avatar upload-time, local-name and file providers used here are the same memoized ones
    // passed again to GameProfileUseCase, so both use cases touch the same source instances.
    this.clearAvatarUseCaseProvider = DoubleCheck.provider(ClearAvatarUseCase_Factory.create(preferencesAvatarUploadTimeSourceProvider, preferencesAvatarLocalNameSourceProvider, fileSourceProvider));
    this.preferencesUpdateTimeSourceProvider = DoubleCheck.provider(PreferencesUpdateTimeSourceImpl_ProvideFactory.create(preferencesUpdateTimeSourceImplParam, getPreferencesClientProvider));
    // Backed by AppComponent with no memoization in this component, like the other nested provider
    // classes.
    this.getUpdatesServiceProvider = new UpdatesServiceProvider(appComponentParam);
    this.remoteCheckUpdateSourceProvider = DoubleCheck.provider(RemoteCheckUpdateSourceImpl_ProvideFactory.create(remoteCheckUpdateSourceImplParam, getUpdatesServiceProvider));
    // Combines a preferences-backed update time with a remote update check; both providers must be
    // assigned above this line.
    this.checkContentUpdateUseCaseProvider = DoubleCheck.provider(CheckContentUpdateUseCase_Factory.create(preferencesUpdateTimeSourceProvider, remoteCheckUpdateSourceProvider));
    // Takes no providers, so its factory depends only on the GameUserSourceImpl object. The
    // memoized GameUserSource is shared by GameProfileUseCase, ShowRateAppUseCase and
    // GameProfileActionsUseCase.
    this.gameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImplParam));
    this.gameStatisticSourceProvider = DoubleCheck.provider(GameStatisticSourceImpl_ProvideFactory.create(gameStatisticSourceImplParam));
    // Like the dictionary-language source, it draws on both the preferences client and the shared
    // DB languages source.
    this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.preferencesIsUpdatedSourceProvider = DoubleCheck.provider(PreferencesIsUpdatedSourceImpl_ProvideFactory.create(preferencesIsUpdatedSourceImplParam, getPreferencesClientProvider));
    this.providePreferencesSocialNetworkSourceProvider = DoubleCheck.provider(PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory.create(preferencesSocialNetworkSourceImplParam, getPreferencesClientProvider));
    this.preferencesNoLoginGameTokenSourceProvider = DoubleCheck.provider(PreferencesNoLoginGameTokenSourceImpl_ProvideFactory.create(preferencesNoLoginGameTokenSourceImplParam, getPreferencesClientProvider));
    this.provideKeySourceProvider = DoubleCheck.provider(KeySourceImpl_ProvideKeySourceFactory.create(keySourceImplParam));
    this.acknowledgeSourceProvider = DoubleCheck.provider(AcknowledgeSourceImpl_ProvideFactory.create(acknowledgeSourceImplParam));
    // The LoginService from AppComponent reaches this component only through
    // GetRemoteUserNameSource.
    this.getLoginServiceProvider = new LoginServiceProvider(appComponentParam);
    this.getRemoteUserNameSourceProvider = DoubleCheck.provider(GetRemoteUserNameSourceImpl_ProvideFactory.create(getRemoteUserNameSourceImplParam, getLoginServiceProvider));
    this.getGameServerClientProvider = new GameServerClientProvider(appComponentParam);
    // Gson comes from AppComponent and is used here only by ServerClientSource, together with the
    // game server client.
    this.getGsonProvider = new GsonProvider(appComponentParam);
    // The memoized ServerClientSource is handed to both GameProfileUseCase and
    // SendServerEventUseCase, so events sent by the presenter and profile operations go through
    // one instance.
    this.serverClientSourceProvider = DoubleCheck.provider(ServerClientSourceImpl_ProvideFactory.create(serverClientSourceImplParam, getGameServerClientProvider, getGsonProvider));
    this.serverInviteTokenSourceProvider = DoubleCheck.provider(ServerInviteTokenSourceImpl_ProvideFactory.create(serverInviteTokenSourceImplParam, getGameServerClientProvider));
    // These remote and engine sources take no providers here; each factory depends only on its
    // Impl object from the Builder.
    this.gameConfigRemoteSourceProvider = DoubleCheck.provider(GameConfigRemoteSourceImpl_ProvideFactory.create(gameConfigRemoteSourceImplParam));
    this.gameConfigLocalSourceProvider = DoubleCheck.provider(GameConfigLocalSourceImpl_ProvideFactory.create(gameConfigLocalSourceImplParam));
    this.recentGamesRemoteSourceProvider = DoubleCheck.provider(RecentGamesRemoteSourceImpl_ProvideFactory.create(recentGamesRemoteSourceImplParam));
    this.moneyConfigRemoteSourceProvider = DoubleCheck.provider(MoneyConfigRemoteSourceImpl_ProvideFactory.create(moneyConfigRemoteSourceImplParam));
    this.moneyEngineSourceProvider = DoubleCheck.provider(MoneyEngineSourceImpl_ProvideFactory.create(moneyEngineSourceImplParam));
    // The last source that GameProfileUseCase needs; it must be assigned before the use case line
    // that follows.
    this.preferencesUpdatingStateSourceProvider = DoubleCheck.provider(PreferencesUpdatingStateSourceImpl_ProvideFactory.create(preferencesUpdatingStateSourceImplParam, getPreferencesClientProvider));
    // Receives 25 providers, each assigned above. Reordering any of those assignments below this
    // line would hand the factory a null provider.
    this.gameProfileUseCaseProvider = DoubleCheck.provider(GameProfileUseCase_Factory.create(getDBUserUseCaseProvider, clearAvatarUseCaseProvider, checkContentUpdateUseCaseProvider, gameUserSourceProvider, gameStatisticSourceProvider, providePreferencesUILanguageSourceProvider, preferencesDictionaryLanguageSourceProvider, preferencesIsUpdatedSourceProvider, providePreferencesSocialNetworkSourceProvider, preferencesNoLoginGameTokenSourceProvider, providePreferencesUserSourceProvider, provideKeySourceProvider, acknowledgeSourceProvider, getRemoteUserNameSourceProvider, serverClientSourceProvider, serverInviteTokenSourceProvider, gameConfigRemoteSourceProvider, gameConfigLocalSourceProvider, recentGamesRemoteSourceProvider, moneyConfigRemoteSourceProvider, moneyEngineSourceProvider, preferencesUpdatingStateSourceProvider, preferencesAvatarUploadTimeSourceProvider, preferencesAvatarLocalNameSourceProvider, fileSourceProvider));
    this.rateAppPollShownTimeSourceProvider = DoubleCheck.provider(RateAppPollShownTimeSourceImpl_ProvideFactory.create(rateAppPollShownTimeSourceImplParam, getPreferencesClientProvider));
    this.rateAppPollNeededSourceProvider = DoubleCheck.provider(RateAppPollNeededSourceImpl_ProvideFactory.create(rateAppPollNeededSourceImplParam, getPreferencesClientProvider));
    // Combines the two rate-app preference sources with the shared GameUserSource, so the rate-app
    // decision and the profile use cases see the same user source instance.
    this.showRateAppUseCaseProvider = DoubleCheck.provider(ShowRateAppUseCase_Factory.create(rateAppPollShownTimeSourceProvider, rateAppPollNeededSourceProvider, gameUserSourceProvider));
    // Depends only on the memoized ServerClientSource assigned earlier.
    this.sendServerEventUseCaseProvider = DoubleCheck.provider(SendServerEventUseCase_Factory.create(serverClientSourceProvider));
    this.actionsSourceProvider = DoubleCheck.provider(ActionsSourceImpl_ProvideFactory.create(actionsSourceImplParam));
    this.dBMarkedSlideCountSourceProvider = DoubleCheck.provider(DBMarkedSlideCountSourceImpl_ProvideFactory.create(dBMarkedSlideCountSourceImplParam));
    this.preferencesActionSelectSourceProvider = DoubleCheck.provider(PreferencesActionSelectSourceImpl_ProvideFactory.create(preferencesActionSelectSourceImplParam, getPreferencesClientProvider));
    // Lesson category content storage comes from AppComponent; LessonCategoriesContentSource is
    // its only consumer here.
    this.getLessonCategoriesContentStorageProvider = new LessonCategoriesContentStorageProvider(appComponentParam);
    this.lessonCategoriesContentSourceProvider = DoubleCheck.provider(LessonCategoriesContentSourceImpl_ProvideFactory.create(lessonCategoriesContentSourceImplParam, getLessonCategoriesContentStorageProvider));
    // Reuses the already memoized GetDBUserUseCase and GameUserSource rather than creating new
    // ones, and adds the action, marked slide count, action-select and lesson category sources.
    this.gameProfileActionsUseCaseProvider = DoubleCheck.provider(GameProfileActionsUseCase_Factory.create(getDBUserUseCaseProvider, gameUserSourceProvider, actionsSourceProvider, dBMarkedSlideCountSourceProvider, preferencesActionSelectSourceProvider, lessonCategoriesContentSourceProvider));
    // Must follow all four use case assignments. Because it is memoized, every activity injected
    // by this component receives the same presenter instance.
    this.gameProfilePresenterProvider = DoubleCheck.provider(GameProfilePresenter_Factory.create(gameProfileUseCaseProvider, showRateAppUseCaseProvider, sendServerEventUseCaseProvider, gameProfileActionsUseCaseProvider));
    // The remaining module bindings have no dependencies inside this component and are resolved
    // only when inject asks for them.
    this.provideActionsAdapterProvider = DoubleCheck.provider(GameProfileModule_ProvideActionsAdapterFactory.create(gameProfileModuleParam));
    this.provideActionsLayoutManagerProvider = DoubleCheck.provider(GameProfileModule_ProvideActionsLayoutManagerFactory.create(gameProfileModuleParam));
    this.provideStartOnlineGameBehaviorProvider = DoubleCheck.provider(GameProfileModule_ProvideStartOnlineGameBehaviorFactory.create(gameProfileModuleParam));
    this.provideStartOfflineGameBehaviorProvider = DoubleCheck.provider(GameProfileModule_ProvideStartOfflineGameBehaviorFactory.create(gameProfileModuleParam));
    // The dispatcher binding is memoized like the others, so repeated inject calls on one
    // component share one FirebaseJobDispatcher.
    this.provideDispatcherProvider = DoubleCheck.provider(GameProfileModule_ProvideDispatcherFactory.create(gameProfileModuleParam));
  }

  /**
   * Delegates to the member-injection helper; all field writes happen there.
   */
  @Override
  public void inject(GameProfileActivity activity) {
    injectGameProfileActivity(activity);
  }

  /**
   * Writes the base activity field first, then the GameProfileActivity fields in a fixed sequence.
   * Each write happens before the next value is fetched, so a failure partway leaves the earlier
   * fields set. Memoized providers return the same instance on repeated calls, so injecting a
   * second activity with the same component shares behaviors, presenter, adapter and layout
   * manager.
   */
  private GameProfileActivity injectGameProfileActivity(GameProfileActivity instance) {
    // Settings come straight from AppComponent on each inject rather than through a stored
    // provider. A null return throws NullPointerException with this message before any field of
    // the activity is written.
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    GameProfileActivity_MembersInjector.injectGoogleBehavior(instance, provideGoogleGetProfileBehaviorProvider.get());
    GameProfileActivity_MembersInjector.injectFacebookBehavior(instance, provideFacebookGetProfileBehaviorProvider.get());
    // Both analytics objects are fetched from AppComponent at inject time. If either is null,
    // NullPointerException is thrown after the behavior fields above have already been written.
    GameProfileActivity_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNull(appComponent.getFBAnalytics(), "Cannot return null from a non-@Nullable component method"));
    GameProfileActivity_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNull(appComponent.getAppsFlyer(), "Cannot return null from a non-@Nullable component method"));
    // The first get on this provider is where the presenter is created, and its factory pulls from
    // the use case providers passed to it in initialize, which reach down to the
    // AppComponent-backed clients.
    GameProfileActivity_MembersInjector.injectPresenter(instance, gameProfilePresenterProvider.get());
    // The adapter and layout manager are memoized per component, so two activities injected by one
    // component would share one adapter and one layout manager.
    GameProfileActivity_MembersInjector.injectActionsAdapter(instance, provideActionsAdapterProvider.get());
    GameProfileActivity_MembersInjector.injectActionsLayoutManager(instance, provideActionsLayoutManagerProvider.get());
    // Online and offline start behaviors share the StartGameBehavior type and are kept apart by
    // their separate providers and setter names.
    GameProfileActivity_MembersInjector.injectStartOnlineGameBehavior(instance, provideStartOnlineGameBehaviorProvider.get());
    GameProfileActivity_MembersInjector.injectStartOfflineGameBehavior(instance, provideStartOfflineGameBehaviorProvider.get());
    GameProfileActivity_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
    return instance;
  }

  /**
   * Adapts an AppComponent getter to the Provider interface so factories can take it like any
   * other dependency. It holds no cache: each get re-queries AppComponent and re-checks for null.
   */
  private static class PreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    PreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // A null from AppComponent throws NullPointerException with this message at the moment a
      // dependent factory resolves, not when the component is built.
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for the database client; the null check runs on each call.
   */
  private static class DBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    DBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNull(appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent for the updates service used by the remote update check.
   */
  private static class UpdatesServiceProvider implements Provider<UpdatesService> {
    private final AppComponent appComponent;

    UpdatesServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UpdatesService get() {
      return Preconditions.checkNotNull(appComponent.getUpdatesService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent for the login service used by the remote user name source.
   */
  private static class LoginServiceProvider implements Provider<LoginService> {
    private final AppComponent appComponent;

    LoginServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginService get() {
      return Preconditions.checkNotNull(appComponent.getLoginService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent for the game server client shared by the two server sources.
   */
  private static class GameServerClientProvider implements Provider<GameServerClient> {
    private final AppComponent appComponent;

    GameServerClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GameServerClient get() {
      return Preconditions.checkNotNull(appComponent.getGameServerClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent for the Gson instance used by the server client source.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent for the lesson categories storage used by the content source.
   */
  private static class LessonCategoriesContentStorageProvider implements Provider<LessonCategoriesContentStorage> {
    private final AppComponent appComponent;

    LessonCategoriesContentStorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LessonCategoriesContentStorage get() {
      return Preconditions.checkNotNull(appComponent.getLessonCategoriesContentStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects inputs for one component. Setters store values and return the builder for chaining,
   * and build fills gaps and constructs the component. Values stay in the fields after build, so
   * calling build again on the same builder reuses the same module and source objects, including
   * any defaults the previous build created.
   */
  public static final class Builder {
    /**
     * Required: build fails if it was never set, because there is no default for the module.
     */
    private GameProfileModule gameProfileModule;

    private GameUserSourceImpl gameUserSourceImpl;

    private GameStatisticSourceImpl gameStatisticSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl;

    private PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl;

    private PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImpl;

    private PreferencesActionSelectSourceImpl preferencesActionSelectSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private KeySourceImpl keySourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private ServerClientSourceImpl serverClientSourceImpl;

    private ServerInviteTokenSourceImpl serverInviteTokenSourceImpl;

    private AcknowledgeSourceImpl acknowledgeSourceImpl;

    private GetRemoteUserNameSourceImpl getRemoteUserNameSourceImpl;

    private GameConfigRemoteSourceImpl gameConfigRemoteSourceImpl;

    private GameConfigLocalSourceImpl gameConfigLocalSourceImpl;

    private ActionsSourceImpl actionsSourceImpl;

    private RecentGamesRemoteSourceImpl recentGamesRemoteSourceImpl;

    private MoneyConfigRemoteSourceImpl moneyConfigRemoteSourceImpl;

    private MoneyEngineSourceImpl moneyEngineSourceImpl;

    private DBMarkedSlideCountSourceImpl dBMarkedSlideCountSourceImpl;

    private PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl;

    private RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImpl;

    private PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl;

    private PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImpl;

    private PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImpl;

    private FileSourceImpl fileSourceImpl;

    private LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImpl;

    private RateAppPollNeededSourceImpl rateAppPollNeededSourceImpl;

    private RateAppPollShownTimeSourceImpl rateAppPollShownTimeSourceImpl;

    /**
     * Required like the module; build checks it only after the default sources have been filled
     * in.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Every setter rejects null with NullPointerException at call time. To get the default for an
     * optional source, skip the setter instead of passing null.
     */
    public Builder gameProfileModule(GameProfileModule gameProfileModule) {
      this.gameProfileModule = Preconditions.checkNotNull(gameProfileModule);
      return this;
    }

    /**
     * Optional: if never set, build substitutes a new GameUserSourceImpl.
     */
    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder gameStatisticSourceImpl(GameStatisticSourceImpl gameStatisticSourceImpl) {
      this.gameStatisticSourceImpl = Preconditions.checkNotNull(gameStatisticSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesSocialNetworkSourceImpl(
        PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl) {
      this.preferencesSocialNetworkSourceImpl = Preconditions.checkNotNull(preferencesSocialNetworkSourceImpl);
      return this;
    }

    public Builder preferencesIsUpdatedSourceImpl(
        PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl) {
      this.preferencesIsUpdatedSourceImpl = Preconditions.checkNotNull(preferencesIsUpdatedSourceImpl);
      return this;
    }

    public Builder preferencesNoLoginGameTokenSourceImpl(
        PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImpl) {
      this.preferencesNoLoginGameTokenSourceImpl = Preconditions.checkNotNull(preferencesNoLoginGameTokenSourceImpl);
      return this;
    }

    public Builder preferencesActionSelectSourceImpl(
        PreferencesActionSelectSourceImpl preferencesActionSelectSourceImpl) {
      this.preferencesActionSelectSourceImpl = Preconditions.checkNotNull(preferencesActionSelectSourceImpl);
      return this;
    }

    /**
     * Optional, with a no-argument default in build. The DBLanguagesSource built from it is shared
     * by the two language-preference sources.
     */
    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder keySourceImpl(KeySourceImpl keySourceImpl) {
      this.keySourceImpl = Preconditions.checkNotNull(keySourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    /**
     * Optional; its factory also needs the game server client and Gson, which come from
     * AppComponent rather than from the Builder.
     */
    public Builder serverClientSourceImpl(ServerClientSourceImpl serverClientSourceImpl) {
      this.serverClientSourceImpl = Preconditions.checkNotNull(serverClientSourceImpl);
      return this;
    }

    public Builder serverInviteTokenSourceImpl(
        ServerInviteTokenSourceImpl serverInviteTokenSourceImpl) {
      this.serverInviteTokenSourceImpl = Preconditions.checkNotNull(serverInviteTokenSourceImpl);
      return this;
    }

    public Builder acknowledgeSourceImpl(AcknowledgeSourceImpl acknowledgeSourceImpl) {
      this.acknowledgeSourceImpl = Preconditions.checkNotNull(acknowledgeSourceImpl);
      return this;
    }

    /**
     * @deprecated {@link ru.fenranor.lingo.game_profile.source.AvailableUsersSourceImpl} is not used in component, and you can just remove its usage.
     */
    @Deprecated
    public Builder availableUsersSourceImpl(AvailableUsersSourceImpl availableUsersSourceImpl) {
      // The argument is null-checked and then dropped; no field stores it, so the call has no
      // effect on the built component beyond throwing on null.
      Preconditions.checkNotNull(availableUsersSourceImpl);
      return this;
    }

    public Builder getRemoteUserNameSourceImpl(
        GetRemoteUserNameSourceImpl getRemoteUserNameSourceImpl) {
      this.getRemoteUserNameSourceImpl = Preconditions.checkNotNull(getRemoteUserNameSourceImpl);
      return this;
    }

    public Builder gameConfigRemoteSourceImpl(
        GameConfigRemoteSourceImpl gameConfigRemoteSourceImpl) {
      this.gameConfigRemoteSourceImpl = Preconditions.checkNotNull(gameConfigRemoteSourceImpl);
      return this;
    }

    public Builder gameConfigLocalSourceImpl(GameConfigLocalSourceImpl gameConfigLocalSourceImpl) {
      this.gameConfigLocalSourceImpl = Preconditions.checkNotNull(gameConfigLocalSourceImpl);
      return this;
    }

    public Builder actionsSourceImpl(ActionsSourceImpl actionsSourceImpl) {
      this.actionsSourceImpl = Preconditions.checkNotNull(actionsSourceImpl);
      return this;
    }

    public Builder recentGamesRemoteSourceImpl(
        RecentGamesRemoteSourceImpl recentGamesRemoteSourceImpl) {
      this.recentGamesRemoteSourceImpl = Preconditions.checkNotNull(recentGamesRemoteSourceImpl);
      return this;
    }

    public Builder moneyConfigRemoteSourceImpl(
        MoneyConfigRemoteSourceImpl moneyConfigRemoteSourceImpl) {
      this.moneyConfigRemoteSourceImpl = Preconditions.checkNotNull(moneyConfigRemoteSourceImpl);
      return this;
    }

    public Builder moneyEngineSourceImpl(MoneyEngineSourceImpl moneyEngineSourceImpl) {
      this.moneyEngineSourceImpl = Preconditions.checkNotNull(moneyEngineSourceImpl);
      return this;
    }

    public Builder dBMarkedSlideCountSourceImpl(
        DBMarkedSlideCountSourceImpl dBMarkedSlideCountSourceImpl) {
      this.dBMarkedSlideCountSourceImpl = Preconditions.checkNotNull(dBMarkedSlideCountSourceImpl);
      return this;
    }

    public Builder preferencesUpdateTimeSourceImpl(
        PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl) {
      this.preferencesUpdateTimeSourceImpl = Preconditions.checkNotNull(preferencesUpdateTimeSourceImpl);
      return this;
    }

    public Builder remoteCheckUpdateSourceImpl(
        RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImpl) {
      this.remoteCheckUpdateSourceImpl = Preconditions.checkNotNull(remoteCheckUpdateSourceImpl);
      return this;
    }

    public Builder preferencesUpdatingStateSourceImpl(
        PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl) {
      this.preferencesUpdatingStateSourceImpl = Preconditions.checkNotNull(preferencesUpdatingStateSourceImpl);
      return this;
    }

    public Builder preferencesAvatarUploadTimeSourceImpl(
        PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImpl) {
      this.preferencesAvatarUploadTimeSourceImpl = Preconditions.checkNotNull(preferencesAvatarUploadTimeSourceImpl);
      return this;
    }

    public Builder preferencesAvatarLocalNameSourceImpl(
        PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImpl) {
      this.preferencesAvatarLocalNameSourceImpl = Preconditions.checkNotNull(preferencesAvatarLocalNameSourceImpl);
      return this;
    }

    public Builder fileSourceImpl(FileSourceImpl fileSourceImpl) {
      this.fileSourceImpl = Preconditions.checkNotNull(fileSourceImpl);
      return this;
    }

    public Builder lessonCategoriesContentSourceImpl(
        LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImpl) {
      this.lessonCategoriesContentSourceImpl = Preconditions.checkNotNull(lessonCategoriesContentSourceImpl);
      return this;
    }

    public Builder rateAppPollNeededSourceImpl(
        RateAppPollNeededSourceImpl rateAppPollNeededSourceImpl) {
      this.rateAppPollNeededSourceImpl = Preconditions.checkNotNull(rateAppPollNeededSourceImpl);
      return this;
    }

    public Builder rateAppPollShownTimeSourceImpl(
        RateAppPollShownTimeSourceImpl rateAppPollShownTimeSourceImpl) {
      this.rateAppPollShownTimeSourceImpl = Preconditions.checkNotNull(rateAppPollShownTimeSourceImpl);
      return this;
    }

    /**
     * @deprecated {@link ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl} is not used in component, and you can just remove its usage.
     */
    @Deprecated
    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      // As with the other deprecated setter, the value is checked for null and discarded without
      // being stored.
      Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    /**
     * Supplies the shared clients, services and analytics the component reads from; it must be set
     * before build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Validates the module, fills in a new default for each of the 32 optional source objects left
     * null, validates appComponent, and constructs the component. Example:
     * builder().gameProfileModule(m).appComponent(a).build() creates all 32 defaults and passes m
     * and a through.
     */
    public GameProfileComponent build() {
      // Throws IllegalStateException naming GameProfileModule when it was never set; this happens
      // before any default is created.
      Preconditions.checkBuilderRequirement(gameProfileModule, GameProfileModule.class);
      // Each null check fills the builder's own field, so the default becomes part of the
      // builder's state and is reused by later build calls.
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      if (gameStatisticSourceImpl == null) {
        this.gameStatisticSourceImpl = new GameStatisticSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesSocialNetworkSourceImpl == null) {
        this.preferencesSocialNetworkSourceImpl = new PreferencesSocialNetworkSourceImpl();
      }
      if (preferencesIsUpdatedSourceImpl == null) {
        this.preferencesIsUpdatedSourceImpl = new PreferencesIsUpdatedSourceImpl();
      }
      if (preferencesNoLoginGameTokenSourceImpl == null) {
        this.preferencesNoLoginGameTokenSourceImpl = new PreferencesNoLoginGameTokenSourceImpl();
      }
      if (preferencesActionSelectSourceImpl == null) {
        this.preferencesActionSelectSourceImpl = new PreferencesActionSelectSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (keySourceImpl == null) {
        this.keySourceImpl = new KeySourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (serverClientSourceImpl == null) {
        this.serverClientSourceImpl = new ServerClientSourceImpl();
      }
      if (serverInviteTokenSourceImpl == null) {
        this.serverInviteTokenSourceImpl = new ServerInviteTokenSourceImpl();
      }
      if (acknowledgeSourceImpl == null) {
        this.acknowledgeSourceImpl = new AcknowledgeSourceImpl();
      }
      if (getRemoteUserNameSourceImpl == null) {
        this.getRemoteUserNameSourceImpl = new GetRemoteUserNameSourceImpl();
      }
      if (gameConfigRemoteSourceImpl == null) {
        this.gameConfigRemoteSourceImpl = new GameConfigRemoteSourceImpl();
      }
      if (gameConfigLocalSourceImpl == null) {
        this.gameConfigLocalSourceImpl = new GameConfigLocalSourceImpl();
      }
      if (actionsSourceImpl == null) {
        this.actionsSourceImpl = new ActionsSourceImpl();
      }
      if (recentGamesRemoteSourceImpl == null) {
        this.recentGamesRemoteSourceImpl = new RecentGamesRemoteSourceImpl();
      }
      if (moneyConfigRemoteSourceImpl == null) {
        this.moneyConfigRemoteSourceImpl = new MoneyConfigRemoteSourceImpl();
      }
      if (moneyEngineSourceImpl == null) {
        this.moneyEngineSourceImpl = new MoneyEngineSourceImpl();
      }
      if (dBMarkedSlideCountSourceImpl == null) {
        this.dBMarkedSlideCountSourceImpl = new DBMarkedSlideCountSourceImpl();
      }
      if (preferencesUpdateTimeSourceImpl == null) {
        this.preferencesUpdateTimeSourceImpl = new PreferencesUpdateTimeSourceImpl();
      }
      if (remoteCheckUpdateSourceImpl == null) {
        this.remoteCheckUpdateSourceImpl = new RemoteCheckUpdateSourceImpl();
      }
      if (preferencesUpdatingStateSourceImpl == null) {
        this.preferencesUpdatingStateSourceImpl = new PreferencesUpdatingStateSourceImpl();
      }
      if (preferencesAvatarUploadTimeSourceImpl == null) {
        this.preferencesAvatarUploadTimeSourceImpl = new PreferencesAvatarUploadTimeSourceImpl();
      }
      if (preferencesAvatarLocalNameSourceImpl == null) {
        this.preferencesAvatarLocalNameSourceImpl = new PreferencesAvatarLocalNameSourceImpl();
      }
      if (fileSourceImpl == null) {
        this.fileSourceImpl = new FileSourceImpl();
      }
      if (lessonCategoriesContentSourceImpl == null) {
        this.lessonCategoriesContentSourceImpl = new LessonCategoriesContentSourceImpl();
      }
      if (rateAppPollNeededSourceImpl == null) {
        this.rateAppPollNeededSourceImpl = new RateAppPollNeededSourceImpl();
      }
      if (rateAppPollShownTimeSourceImpl == null) {
        this.rateAppPollShownTimeSourceImpl = new RateAppPollShownTimeSourceImpl();
      }
      // Checked only after the defaults above were assigned, so a failing call still leaves those
      // defaults stored in the builder for a later build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments are in the constructor's parameter order; since the types all differ, a mismatch
      // would fail to compile rather than swap two sources.
      return new DaggerGameProfileComponent(gameProfileModule, gameUserSourceImpl, gameStatisticSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesSocialNetworkSourceImpl, preferencesIsUpdatedSourceImpl, preferencesNoLoginGameTokenSourceImpl, preferencesActionSelectSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, keySourceImpl, preferencesUserSourceImpl, serverClientSourceImpl, serverInviteTokenSourceImpl, acknowledgeSourceImpl, getRemoteUserNameSourceImpl, gameConfigRemoteSourceImpl, gameConfigLocalSourceImpl, actionsSourceImpl, recentGamesRemoteSourceImpl, moneyConfigRemoteSourceImpl, moneyEngineSourceImpl, dBMarkedSlideCountSourceImpl, preferencesUpdateTimeSourceImpl, remoteCheckUpdateSourceImpl, preferencesUpdatingStateSourceImpl, preferencesAvatarUploadTimeSourceImpl, preferencesAvatarLocalNameSourceImpl, fileSourceImpl, lessonCategoriesContentSourceImpl, rateAppPollNeededSourceImpl, rateAppPollShownTimeSourceImpl, appComponent);
    }
  }
}
