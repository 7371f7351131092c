/*
 * Dagger factory for PlayTTSUseCase, which needs a TTSRepository and a TTSPlayer. create stores
 * the two providers; each get() pulls one value from each, repository first, and hands them to
 * newInstance, which calls the constructor directly. No instance is cached here, so whether use
 * cases share a repository or player depends only on what the providers return.
 */
package ru.fenranor.lingo.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.tts.TTSRepository;
import ru.fenranor.lingo.device.tts.TTSPlayer;

public final class PlayTTSUseCase_Factory implements Factory<PlayTTSUseCase> {
  private final Provider<TTSRepository> tTSRepositoryProvider;

  private final Provider<TTSPlayer> tTSPlayerProvider;

  public PlayTTSUseCase_Factory(
      Provider<TTSRepository> tTSRepositoryProvider, Provider<TTSPlayer> tTSPlayerProvider) {
    this.tTSRepositoryProvider = tTSRepositoryProvider;
    this.tTSPlayerProvider = tTSPlayerProvider;
  }

  @Override
  public PlayTTSUseCase get() {
    return newInstance(tTSRepositoryProvider.get(), tTSPlayerProvider.get());
  }

  public static PlayTTSUseCase_Factory create(
      Provider<TTSRepository> tTSRepositoryProvider, Provider<TTSPlayer> tTSPlayerProvider) {
    return new PlayTTSUseCase_Factory(tTSRepositoryProvider, tTSPlayerProvider);
  }

  public static PlayTTSUseCase newInstance(TTSRepository tTSRepository, TTSPlayer tTSPlayer) {
    return new PlayTTSUseCase(tTSRepository, tTSPlayer);
  }
}
