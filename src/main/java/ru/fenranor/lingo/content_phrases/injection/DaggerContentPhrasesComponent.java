/*
 * Wires the objects a ContentPhrasesFragment needs: a TTS presenter built over a repository, a
 * player and a play use case, plus the punctuation list and two phrase adapters. initialize
 * creates every provider once, in dependency order, and wraps each in DoubleCheck so that a
 * component hands out a single instance of each. inject pulls the four values and sets them on the
 * fragment. Builder collects the module, the repository and the app component before constructing
 * the component.
 */
package ru.fenranor.lingo.content_phrases.injection;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.common.presenter.TTSPresenter_Factory;
import ru.fenranor.lingo.common.source.tts.TTSRepository;
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl;
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl_ProvideFactory;
import ru.fenranor.lingo.common.usecase.PlayTTSUseCase;
import ru.fenranor.lingo.common.usecase.PlayTTSUseCase_Factory;
import ru.fenranor.lingo.content_phrases.ContentPhrasesFragment;
import ru.fenranor.lingo.content_phrases.ContentPhrasesFragment_MembersInjector;
import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter;
import ru.fenranor.lingo.device.tts.TTSPlayer;
import ru.fenranor.lingo.device.tts.TTSPlayer_Factory;

public final class DaggerContentPhrasesComponent implements ContentPhrasesComponent {
  private Provider<TTSRepository> provideProvider;

  private Provider<Context> provideContextProvider;

  private Provider<TTSPlayer> tTSPlayerProvider;

  private Provider<PlayTTSUseCase> playTTSUseCaseProvider;

  private Provider<TTSPresenter> tTSPresenterProvider;

  private Provider<List<String>> providePunctuationProvider;

  private Provider<ContentPhrasesAdapter> provideSimpleAdapterProvider;

  private Provider<ContentPhrasesAdapter> provideReverseAdapterProvider;

  private DaggerContentPhrasesComponent(ContentPhrasesModule contentPhrasesModuleParam,
      TTSRepositoryImpl tTSRepositoryImplParam, AppComponent appComponentParam) {

    initialize(contentPhrasesModuleParam, tTSRepositoryImplParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ContentPhrasesModule contentPhrasesModuleParam,
      final TTSRepositoryImpl tTSRepositoryImplParam, final AppComponent appComponentParam) {
    // Order matters: each provider is built from fields assigned on earlier lines. For example,
    // tTSPlayerProvider needs provideContextProvider, and playTTSUseCaseProvider needs both the
    // repository and player providers. Reordering these lines would hand still-null fields to the
    // factories.
    this.provideProvider = DoubleCheck.provider(TTSRepositoryImpl_ProvideFactory.create(tTSRepositoryImplParam));
    this.provideContextProvider = DoubleCheck.provider(ContentPhrasesModule_ProvideContextFactory.create(contentPhrasesModuleParam));
    this.tTSPlayerProvider = DoubleCheck.provider(TTSPlayer_Factory.create(provideContextProvider));
    this.playTTSUseCaseProvider = DoubleCheck.provider(PlayTTSUseCase_Factory.create(provideProvider, tTSPlayerProvider));
    this.tTSPresenterProvider = DoubleCheck.provider(TTSPresenter_Factory.create(playTTSUseCaseProvider));
    // Both adapter providers share this one DoubleCheck punctuation provider, so the simple
    // adapter, the reverse adapter and the fragment's injected list all get the same list instance
    // within one component.
    this.providePunctuationProvider = DoubleCheck.provider(ContentPhrasesModule_ProvidePunctuationFactory.create(contentPhrasesModuleParam));
    // With DoubleCheck, each adapter is built on its first get, and later inject calls on this
    // component return that same adapter.
    this.provideSimpleAdapterProvider = DoubleCheck.provider(ContentPhrasesModule_ProvideSimpleAdapterFactory.create(contentPhrasesModuleParam, providePunctuationProvider));
    this.provideReverseAdapterProvider = DoubleCheck.provider(ContentPhrasesModule_ProvideReverseAdapterFactory.create(contentPhrasesModuleParam, providePunctuationProvider));
  }

  @Override
  public void inject(ContentPhrasesFragment fragment) {
    injectContentPhrasesFragment(fragment);
  }

  private ContentPhrasesFragment injectContentPhrasesFragment(ContentPhrasesFragment instance) {
    // The first injection triggers construction of the whole TTS chain; injecting another fragment
    // through the same component reuses the same presenter and adapters.
    ContentPhrasesFragment_MembersInjector.injectPresenter(instance, tTSPresenterProvider.get());
    ContentPhrasesFragment_MembersInjector.injectPunctuation(instance, providePunctuationProvider.get());
    ContentPhrasesFragment_MembersInjector.injectSimpleAdapter(instance, provideSimpleAdapterProvider.get());
    ContentPhrasesFragment_MembersInjector.injectReverseAdapter(instance, provideReverseAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContentPhrasesModule contentPhrasesModule;

    private TTSRepositoryImpl tTSRepositoryImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder contentPhrasesModule(ContentPhrasesModule contentPhrasesModule) {
      // Passing null fails at once with NullPointerException rather than later at build.
      this.contentPhrasesModule = Preconditions.checkNotNull(contentPhrasesModule);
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

    /**
     * contentPhrasesModule and appComponent are required and cause IllegalStateException when
     * missing, whereas a missing TTSRepositoryImpl is replaced by a new default instance.
     */
    public ContentPhrasesComponent build() {
      if (contentPhrasesModule == null) {
        throw new IllegalStateException(ContentPhrasesModule.class.getCanonicalName() + " must be set");
      }
      if (tTSRepositoryImpl == null) {
        this.tTSRepositoryImpl = new TTSRepositoryImpl();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContentPhrasesComponent(contentPhrasesModule, tTSRepositoryImpl, appComponent);
    }
  }
}
