/*
 * Produces a GameServerClient through GameServerClientLeg, feeding it the PublishSubject of
 * GameServerResponse obtained from the injected provider. On each get() the subject provider is
 * queried first, then the module builds the client, and a null client is rejected. Whether every
 * client shares one subject depends on how that provider is bound, not on this class.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.GameServerResponse;

import rx.subjects.PublishSubject;

public final class GameServerClientLeg_ProvideGameServerFactory
    implements Factory<GameServerClient> {
  private final GameServerClientLeg module;

  private final Provider<PublishSubject<GameServerResponse>> subjectProvider;

  public GameServerClientLeg_ProvideGameServerFactory(
      GameServerClientLeg module,
      Provider<PublishSubject<GameServerResponse>> subjectProvider) {
    this.module = module;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public GameServerClient get() {
    // The provider is looked up again on each call; nothing is cached between calls here.
    return provideGameServer(module, subjectProvider.get());
  }

  public static GameServerClientLeg_ProvideGameServerFactory create(
      GameServerClientLeg module,
      Provider<PublishSubject<GameServerResponse>> subjectProvider) {
    return new GameServerClientLeg_ProvideGameServerFactory(module, subjectProvider);
  }

  /**
   * Proxies {@link GameServerClientLeg#provideGameServer(PublishSubject)}.
   */
  public static GameServerClient provideGameServer(
      GameServerClientLeg instance, PublishSubject<GameServerResponse> subject) {
    return Preconditions.checkNotNull(
        instance.provideGameServer(subject),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
