/*
 * Supplies SendServerEventUseCase objects that need a single ServerClientSource. get() resolves
 * the source from the stored provider and hands it to newInstance(), which constructs a new use
 * case each time.
 */
package ru.fenranor.lingo.game_play.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.ServerClientSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SendServerEventUseCase_Factory implements Factory<SendServerEventUseCase> {
  private final Provider<ServerClientSource> serverClientSourceProvider;

  public SendServerEventUseCase_Factory(Provider<ServerClientSource> serverClientSourceProvider) {
    this.serverClientSourceProvider = serverClientSourceProvider;
  }

  @Override
  public SendServerEventUseCase get() {
    // The ServerClientSource is fetched on every call, so whether instances share one source
    // depends on the injected provider.
    return newInstance(serverClientSourceProvider.get());
  }

  public static SendServerEventUseCase_Factory create(
      Provider<ServerClientSource> serverClientSourceProvider) {
    return new SendServerEventUseCase_Factory(serverClientSourceProvider);
  }

  public static SendServerEventUseCase newInstance(ServerClientSource serverClientSource) {
    return new SendServerEventUseCase(serverClientSource);
  }
}
