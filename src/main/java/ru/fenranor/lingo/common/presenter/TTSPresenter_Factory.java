/*
 * Creates TTSPresenter objects by resolving a PlayTTSUseCase from its provider and passing it to
 * the presenter's constructor. Unlike the module-backed factories, it makes no null check, since a
 * constructor call cannot return null. get() builds a new presenter on every call.
 */
package ru.fenranor.lingo.common.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.usecase.PlayTTSUseCase;

public final class TTSPresenter_Factory implements Factory<TTSPresenter> {
  private final Provider<PlayTTSUseCase> playTTSUseCaseProvider;

  public TTSPresenter_Factory(Provider<PlayTTSUseCase> playTTSUseCaseProvider) {
    this.playTTSUseCaseProvider = playTTSUseCaseProvider;
  }

  @Override
  public TTSPresenter get() {
    return newInstance(playTTSUseCaseProvider.get());
  }

  public static TTSPresenter_Factory create(Provider<PlayTTSUseCase> playTTSUseCaseProvider) {
    return new TTSPresenter_Factory(playTTSUseCaseProvider);
  }

  public static TTSPresenter newInstance(PlayTTSUseCase playTTSUseCase) {
    return new TTSPresenter(playTTSUseCase);
  }
}
