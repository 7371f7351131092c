/*
 * Supplies the PublishSubject of GameServerResponse that both game-server client factories accept,
 * by calling GameServerModule.provideSubject on every get(). Nothing here caches the subject, so
 * whether callers share one stream depends on the module method or the binding's scope.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.GameServerResponse;

import rx.subjects.PublishSubject;

public final class GameServerModule_ProvideSubjectFactory
    implements Factory<PublishSubject<GameServerResponse>> {
  private final GameServerModule module;

  public GameServerModule_ProvideSubjectFactory(GameServerModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<GameServerResponse> get() {
    return provideSubject(module);
  }

  public static GameServerModule_ProvideSubjectFactory create(GameServerModule module) {
    return new GameServerModule_ProvideSubjectFactory(module);
  }

  /**
   * Proxies {@link GameServerModule#provideSubject()}.
   */
  public static PublishSubject<GameServerResponse> provideSubject(GameServerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
