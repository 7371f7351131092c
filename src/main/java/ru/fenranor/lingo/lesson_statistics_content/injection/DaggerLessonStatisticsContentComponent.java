/*
 * Assembles the object graph for the lesson statistics content screen and injects its presenter
 * into LessonStatisticContentFragment. The Builder collects an AppComponent, which is required,
 * plus two source modules that default to new instances. build() passes these to the constructor,
 * whose initialize() chains the providers. The PreferencesClient from AppComponent and the
 * DBLanguagesSource feed PreferencesDictionaryLanguageSource, which feeds the use case, which
 * feeds the presenter. Every provider except the PreferencesClient adapter is wrapped in
 * DoubleCheck, so one component instance builds each of those objects at most once and reuses it.
 */
package ru.fenranor.lingo.lesson_statistics_content.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticContentFragment;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticContentFragment_MembersInjector;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticsContentPresenter;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticsContentPresenter_Factory;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticsContentUseCase;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticsContentUseCase_Factory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;

public final class DaggerLessonStatisticsContentComponent
    implements LessonStatisticsContentComponent {
  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> provideProvider;

  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<LessonStatisticsContentUseCase> lessonStatisticsContentUseCaseProvider;

  private Provider<LessonStatisticsContentPresenter> lessonStatisticsContentPresenterProvider;

  private DaggerLessonStatisticsContentComponent(
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      AppComponent appComponentParam) {
    initialize(
        preferencesDictionaryLanguageSourceImplParam,
        dBLanguagesSourceImplParam,
        appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final PreferencesDictionaryLanguageSourceImpl
          preferencesDictionaryLanguageSourceImplParam, final DBLanguagesSourceImpl
          dBLanguagesSourceImplParam, final AppComponent appComponentParam) {
    // The adapter asks the parent AppComponent on every get(). Any reuse of the client therefore
    // depends on the AppComponent, not on this component.
    this.getPreferencesClientProvider =
        new ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(appComponentParam);
    // The providers are created in dependency order because create() receives the provider objects
    // themselves. A field still unassigned at that point would be passed as null.
    this.provideDBLanguagesSourceProvider =
        DoubleCheck.provider(
            DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(
                dBLanguagesSourceImplParam));
    // DoubleCheck.provider memoizes the first result using thread-safe double-checked locking. The
    // dictionary-language source is therefore created once per component, and only when first
    // requested.
    this.provideProvider =
        DoubleCheck.provider(
            PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(
                preferencesDictionaryLanguageSourceImplParam,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));
    this.lessonStatisticsContentUseCaseProvider =
        DoubleCheck.provider(
            LessonStatisticsContentUseCase_Factory.create(provideProvider));
    // Scoped to this component instance. LessonStatisticContentFragment.inject builds a new
    // component on each call, so every injected fragment gets its own presenter, use case and
    // sources.
    this.lessonStatisticsContentPresenterProvider =
        DoubleCheck.provider(
            LessonStatisticsContentPresenter_Factory.create(lessonStatisticsContentUseCaseProvider));
  }

  @Override
  public void inject(LessonStatisticContentFragment fragment) {
    injectLessonStatisticContentFragment(fragment);
  }

  private LessonStatisticContentFragment injectLessonStatisticContentFragment(
      LessonStatisticContentFragment instance) {
    // Fetching the presenter here triggers the lazy creation of the whole chain on the first call,
    // down to the preferences client lookup on AppComponent.
    LessonStatisticContentFragment_MembersInjector.injectPresenter(
        instance, lessonStatisticsContentPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private AppComponent appComponent;

    private Builder() {}

    @Deprecated
    public Builder lessonStatisticsContentModule(
        LessonStatisticsContentModule lessonStatisticsContentModule) {
      Preconditions.checkNotNull(lessonStatisticsContentModule);
      return this;
    }

    /**
     * Optional: lets a caller supply a configured module instead of the default that build()
     * creates with the no-argument constructor.
     */
    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    /**
     * Required. Passing null throws a NullPointerException immediately, rather than waiting until
     * build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LessonStatisticsContentComponent build() {
      // Unset source modules are replaced with new default instances. Only appComponent must be
      // supplied, which is the one call the fragment makes.
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl =
            new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      // Throws an IllegalStateException naming AppComponent if appComponent() was never called on
      // this builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLessonStatisticsContentComponent(
          preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, appComponent);
    }
  }

  /**
   * Turns AppComponent.getPreferencesClient() into a Provider, so it can be passed to the source
   * factory alongside the other providers.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient
      implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // On each get(), a null client from the parent component is rejected with a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.getPreferencesClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
