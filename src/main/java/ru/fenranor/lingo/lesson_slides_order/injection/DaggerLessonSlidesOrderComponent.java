/*
 * Dagger component that wires the slide-order screen as a chain: the PreferencesClient taken from
 * AppComponent feeds the PreferencesSlidesOrderSource, which feeds the use case, which feeds the
 * presenter. The last three are wrapped in DoubleCheck, so one component hands out one instance of
 * each however often it is asked. inject then writes the app settings and that presenter into the
 * activity. Instances come only from Builder, which requires an AppComponent and creates the
 * source module when none is given.
 */
package ru.fenranor.lingo.lesson_slides_order.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity_MembersInjector;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderPresenter;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderPresenter_Factory;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderUseCase;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderUseCase_Factory;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSource;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl_ProvideFactory;

public final class DaggerLessonSlidesOrderComponent implements LessonSlidesOrderComponent {
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesSlidesOrderSource> provideProvider;

  private Provider<LessonSlidesOrderUseCase> lessonSlidesOrderUseCaseProvider;

  private Provider<LessonSlidesOrderPresenter> lessonSlidesOrderPresenterProvider;

  private final AppComponent appComponent;

  /**
   * Private, so Builder.build is the only way in; appComponent is kept for the settings lookup
   * during injection.
   */
  private DaggerLessonSlidesOrderComponent(PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(preferencesSlidesOrderSourceImpl, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl,
      final AppComponent appComponentParam) {
    // Not memoized: each get asks AppComponent again, though the DoubleCheck source provider below
    // only calls it while it has no cached source.
    this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
    // Each provider is built from the one before it, so this order must hold; swapping lines would
    // pass a still-null provider into a factory.
    this.provideProvider = DoubleCheck.provider(PreferencesSlidesOrderSourceImpl_ProvideFactory.create(preferencesSlidesOrderSourceImpl, getPreferencesClientProvider));
    this.lessonSlidesOrderUseCaseProvider = DoubleCheck.provider(LessonSlidesOrderUseCase_Factory.create(provideProvider));
    // The activity builds a fresh component in its inject, so each activity instance gets its own
    // presenter, while repeated inject calls on one component share it.
    this.lessonSlidesOrderPresenterProvider = DoubleCheck.provider(LessonSlidesOrderPresenter_Factory.create(lessonSlidesOrderUseCaseProvider));
  }

  @Override
  public void inject(LessonSlidesOrderActivity activity) {
    injectLessonSlidesOrderActivity(activity);
  }

  private LessonSlidesOrderActivity injectLessonSlidesOrderActivity(
      LessonSlidesOrderActivity instance) {
    // Settings come from AppComponent on every injection; a null there fails with a
    // NullPointerException carrying this message instead of being injected.
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    LessonSlidesOrderActivity_MembersInjector.injectPresenter(instance, lessonSlidesOrderPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.getPreferencesClient to the Provider interface, with the same null check.
   */
  private static class GetPreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    GetPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /** @deprecated The module is ignored and doesn't need to be set. */
    @Deprecated
    @SuppressWarnings("unchecked")
    public Builder lessonSlidesOrderModule(LessonSlidesOrderModule lessonSlidesOrderModule) {
      // The module argument is only null-checked and then dropped; nothing in this component reads
      // it.
      Preconditions.checkNotNull(lessonSlidesOrderModule);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder preferencesSlidesOrderSourceImpl(
        PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl) {
      this.preferencesSlidesOrderSourceImpl = Preconditions.checkNotNull(preferencesSlidesOrderSourceImpl);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LessonSlidesOrderComponent build() {
      // A missing source module is created here with its no-argument constructor, so callers may
      // skip its setter.
      if (preferencesSlidesOrderSourceImpl == null) {
        this.preferencesSlidesOrderSourceImpl = new PreferencesSlidesOrderSourceImpl();
      }
      // Building without appComponent throws IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLessonSlidesOrderComponent(preferencesSlidesOrderSourceImpl, appComponent);
    }
  }
}
