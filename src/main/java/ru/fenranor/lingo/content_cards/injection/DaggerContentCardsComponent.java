/*
 * Builds the object graph for the content-cards fragment. initialize wires the providers, and
 * inject hands the fragment a TTS presenter and a content-cards adapter. For speech, the
 * repository and a context-backed player feed a use case, which feeds the presenter. Every
 * provider is wrapped in DoubleCheck, so one component gives out a single instance of each type
 * for its whole life. The Builder must receive the module and AppComponent before build.
 */
package ru.fenranor.lingo.content_cards.injection;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.common.presenter.TTSPresenter_Factory;
import ru.fenranor.lingo.common.source.tts.TTSRepository;
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl;
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl_ProvideFactory;
import ru.fenranor.lingo.common.usecase.PlayTTSUseCase;
import ru.fenranor.lingo.common.usecase.PlayTTSUseCase_Factory;
import ru.fenranor.lingo.content_cards.ContentCardsFragment;
import ru.fenranor.lingo.content_cards.ContentCardsFragment_MembersInjector;
import ru.fenranor.lingo.content_cards.adapter.ContentCardsAdapter;
import ru.fenranor.lingo.device.tts.TTSPlayer;
import ru.fenranor.lingo.device.tts.TTSPlayer_Factory;

public final class DaggerContentCardsComponent implements ContentCardsComponent {
  private Provider<ContentCardsAdapter> provideAdapterProvider;

  private Provider<TTSRepository> provideProvider;

  private Provider<Context> provideContextProvider;

  private Provider<TTSPlayer> tTSPlayerProvider;

  private Provider<PlayTTSUseCase> playTTSUseCaseProvider;

  private Provider<TTSPresenter> tTSPresenterProvider;

  private DaggerContentCardsComponent(
      ContentCardsModule contentCardsModuleParam,
      TTSRepositoryImpl tTSRepositoryImplParam,
      AppComponent appComponentParam) {
    // The constructor is private; instances come only from Builder.build, after it has validated
    // and defaulted the arguments.
    initialize(contentCardsModuleParam, tTSRepositoryImplParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ContentCardsModule contentCardsModuleParam,
      final TTSRepositoryImpl tTSRepositoryImplParam,
      final AppComponent appComponentParam) {
    // Order matters here: each provider field is assigned before a later factory captures it. For
    // example, the context provider comes before TTSPlayer_Factory, and the repository and player
    // providers come before PlayTTSUseCase_Factory. A factory created earlier would capture a null
    // field.
    this.provideProvider =
        DoubleCheck.provider(TTSRepositoryImpl_ProvideFactory.create(tTSRepositoryImplParam));
    this.provideContextProvider =
        DoubleCheck.provider(ContentCardsModule_ProvideContextFactory.create(contentCardsModuleParam));
    this.tTSPlayerProvider =
        DoubleCheck.provider(TTSPlayer_Factory.create(provideContextProvider));
    this.playTTSUseCaseProvider =
        DoubleCheck.provider(PlayTTSUseCase_Factory.create(provideProvider, tTSPlayerProvider));
    this.tTSPresenterProvider =
        DoubleCheck.provider(TTSPresenter_Factory.create(playTTSUseCaseProvider));
    // The adapter depends only on the module, so its position at the end of initialize carries no
    // ordering constraint.
    this.provideAdapterProvider =
        DoubleCheck.provider(ContentCardsModule_ProvideAdapterFactory.create(contentCardsModuleParam));
  }

  @Override
  public void inject(ContentCardsFragment fragment) {
    injectContentCardsFragment(fragment);
  }

  private ContentCardsFragment injectContentCardsFragment(ContentCardsFragment instance) {
    // The presenter is injected before the adapter. Both come from memoized providers, so
    // injecting a second fragment through the same component hands it the same presenter and
    // adapter instances.
    ContentCardsFragment_MembersInjector.injectPresenter(instance, tTSPresenterProvider.get());
    ContentCardsFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContentCardsModule contentCardsModule;

    private TTSRepositoryImpl tTSRepositoryImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder contentCardsModule(ContentCardsModule contentCardsModule) {
      // Each setter rejects null at once with a NullPointerException, so a missing value fails at
      // the call site rather than later in build.
      this.contentCardsModule = Preconditions.checkNotNull(contentCardsModule);
      return this;
    }

    public Builder tTSRepositoryImpl(TTSRepositoryImpl tTSRepositoryImpl) {
      this.tTSRepositoryImpl = Preconditions.checkNotNull(tTSRepositoryImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ContentCardsComponent build() {
      // contentCardsModule and appComponent are mandatory: build throws IllegalStateException if
      // either setter was skipped. A missing TTSRepositoryImpl is instead replaced by a new
      // default instance.
      Preconditions.checkBuilderRequirement(contentCardsModule, ContentCardsModule.class);
      if (tTSRepositoryImpl == null) {
        this.tTSRepositoryImpl = new TTSRepositoryImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContentCardsComponent(contentCardsModule, tTSRepositoryImpl, appComponent);
    }
  }
}
