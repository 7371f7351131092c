/*
 * Produces a GameServerClient through GameServerClientNew from three injected inputs: socket.io
 * IO.Options, a Gson instance and a PublishSubject of GameServerResponse. get() resolves the three
 * providers, hands their values to the module and rejects a null client. This factory and the
 * GameServerClientLeg one both yield GameServerClient, from different module types.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.IO;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.GameServerResponse;

import rx.subjects.PublishSubject;

public final class GameServerClientNew_ProvideGameServerFactory
    implements Factory<GameServerClient> {
  private final GameServerClientNew module;

  private final Provider<IO.Options> optionsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This is the same subject type the GameServerClientLeg factory takes, so both client variants
   * accept the same kind of response stream.
   */
  private final Provider<PublishSubject<GameServerResponse>> subjectProvider;

  public GameServerClientNew_ProvideGameServerFactory(
      GameServerClientNew module,
      Provider<IO.Options> optionsProvider,
      Provider<Gson> gsonProvider,
      Provider<PublishSubject<GameServerResponse>> subjectProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
    this.gsonProvider = gsonProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public GameServerClient get() {
    // Java evaluates these arguments left to right, so the options are obtained first, then Gson,
    // then the subject, all before the module runs.
    return provideGameServer(
        module, optionsProvider.get(), gsonProvider.get(), subjectProvider.get());
  }

  public static GameServerClientNew_ProvideGameServerFactory create(
      GameServerClientNew module,
      Provider<IO.Options> optionsProvider,
      Provider<Gson> gsonProvider,
      Provider<PublishSubject<GameServerResponse>> subjectProvider) {
    return new GameServerClientNew_ProvideGameServerFactory(
        module, optionsProvider, gsonProvider, subjectProvider);
  }

  /**
   * Proxies {@link GameServerClientNew#provideGameServer(IO.Options, Gson, PublishSubject)}.
   */
  public static GameServerClient provideGameServer(
      GameServerClientNew instance,
      IO.Options options,
      Gson gson,
      PublishSubject<GameServerResponse> subject) {
    return Preconditions.checkNotNull(
        instance.provideGameServer(options, gson, subject),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
