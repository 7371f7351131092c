/*
 * A Dagger factory for UserProfileUseCase. It holds eleven providers: the user, login, avatar and
 * lesson-progress use cases, the preference-backed user, dictionary-language, social-network and
 * no-login game token sources, and the database statistics, slide-count and premium sources. The
 * component calls create once with the providers, and each get() then resolves every provider and
 * passes the results, in a fixed order, to the use case constructor. newInstance offers the same
 * construction from ready objects, skipping the providers entirely.
 */
package ru.fenranor.lingo.user_profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSource;
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase;
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSource;
import ru.fenranor.lingo.user_profile.source.DBStatisticsSource;

public final class UserProfileUseCase_Factory implements Factory<UserProfileUseCase> {
  /**
   * Providers are stored instead of instances, so no dependency is created until get() is called,
   * and each dependency's lifetime follows its own provider's scope.
   */
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<LessonProgressUseCase> lessonProgressUseCaseProvider;

  private final Provider<ControllerLoginUseCase> loginUseCaseProvider;

  private final Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider;

  private final Provider<PreferencesUserSource> preferencesUserSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider;

  private final Provider<DBStatisticsSource> dBStatisticsSourceProvider;

  private final Provider<DBSlidesCountSource> dbSlidesCountSourceProvider;

  private final Provider<PreferencesNoLoginGameTokenSource>
      preferencesNoLoginGameTokenSourceProvider;

  private final Provider<PremiumLocalSource> premiumLocalSourceProvider;

  public UserProfileUseCase_Factory(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<LessonProgressUseCase> lessonProgressUseCaseProvider,
      Provider<ControllerLoginUseCase> loginUseCaseProvider,
      Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider,
      Provider<DBStatisticsSource> dBStatisticsSourceProvider,
      Provider<DBSlidesCountSource> dbSlidesCountSourceProvider,
      Provider<PreferencesNoLoginGameTokenSource> preferencesNoLoginGameTokenSourceProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    // The constructor only stores the references; it does no checks, so a null provider would only
    // fail later, when get() calls it.
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.lessonProgressUseCaseProvider = lessonProgressUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.clearAvatarUseCaseProvider = clearAvatarUseCaseProvider;
    this.preferencesUserSourceProvider = preferencesUserSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesSocialNetworkSourceProvider = preferencesSocialNetworkSourceProvider;
    this.dBStatisticsSourceProvider = dBStatisticsSourceProvider;
    this.dbSlidesCountSourceProvider = dbSlidesCountSourceProvider;
    this.preferencesNoLoginGameTokenSourceProvider = preferencesNoLoginGameTokenSourceProvider;
    this.premiumLocalSourceProvider = premiumLocalSourceProvider;
  }

  @Override
  public UserProfileUseCase get() {
    // Every get() builds a new use case and calls each provider once, in this order. The argument
    // order must match the UserProfileUseCase constructor, and since the eleven types are all
    // different, a mismatch fails to compile.
    return new UserProfileUseCase(
        getDBUserUseCaseProvider.get(),
        lessonProgressUseCaseProvider.get(),
        loginUseCaseProvider.get(),
        clearAvatarUseCaseProvider.get(),
        preferencesUserSourceProvider.get(),
        preferencesDictionaryLanguageSourceProvider.get(),
        preferencesSocialNetworkSourceProvider.get(),
        dBStatisticsSourceProvider.get(),
        dbSlidesCountSourceProvider.get(),
        preferencesNoLoginGameTokenSourceProvider.get(),
        premiumLocalSourceProvider.get());
  }

  /**
   * This is the entry point the component uses to wire the factory; it passes the providers
   * through to the constructor unchanged and in the same order.
   */
  public static UserProfileUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<LessonProgressUseCase> lessonProgressUseCaseProvider,
      Provider<ControllerLoginUseCase> loginUseCaseProvider,
      Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider,
      Provider<DBStatisticsSource> dBStatisticsSourceProvider,
      Provider<DBSlidesCountSource> dbSlidesCountSourceProvider,
      Provider<PreferencesNoLoginGameTokenSource> preferencesNoLoginGameTokenSourceProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    return new UserProfileUseCase_Factory(
        getDBUserUseCaseProvider,
        lessonProgressUseCaseProvider,
        loginUseCaseProvider,
        clearAvatarUseCaseProvider,
        preferencesUserSourceProvider,
        preferencesDictionaryLanguageSourceProvider,
        preferencesSocialNetworkSourceProvider,
        dBStatisticsSourceProvider,
        dbSlidesCountSourceProvider,
        preferencesNoLoginGameTokenSourceProvider,
        premiumLocalSourceProvider);
  }

  /**
   * Builds the use case straight from the given objects, so each one is used as passed and no
   * provider is involved; the caller owns the lifetimes of these dependencies.
   */
  public static UserProfileUseCase newInstance(
      GetDBUserUseCase getDBUserUseCase,
      LessonProgressUseCase lessonProgressUseCase,
      ControllerLoginUseCase controllerLoginUseCase,
      ClearAvatarUseCase clearAvatarUseCase,
      PreferencesUserSource preferencesUserSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesSocialNetworkSource preferencesSocialNetworkSource,
      DBStatisticsSource dBStatisticsSource,
      DBSlidesCountSource dbSlidesCountSource,
      PreferencesNoLoginGameTokenSource preferencesNoLoginGameTokenSource,
      PremiumLocalSource premiumLocalSource) {
    return new UserProfileUseCase(
        getDBUserUseCase,
        lessonProgressUseCase,
        controllerLoginUseCase,
        clearAvatarUseCase,
        preferencesUserSource,
        preferencesDictionaryLanguageSource,
        preferencesSocialNetworkSource,
        dBStatisticsSource,
        dbSlidesCountSource,
        preferencesNoLoginGameTokenSource,
        premiumLocalSource);
  }
}
