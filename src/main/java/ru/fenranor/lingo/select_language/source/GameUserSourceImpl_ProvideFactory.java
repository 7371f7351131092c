/*
 * Supplies a GameUserSource to Dagger by calling provide() on the held GameUserSourceImpl module
 * each time get() runs.
 */
package ru.fenranor.lingo.select_language.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameUserSourceImpl_ProvideFactory implements Factory<GameUserSource> {
  private final GameUserSourceImpl module;

  public GameUserSourceImpl_ProvideFactory(GameUserSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameUserSource get() {
    return provide(module);
  }

  public static GameUserSourceImpl_ProvideFactory create(GameUserSourceImpl module) {
    return new GameUserSourceImpl_ProvideFactory(module);
  }

  public static GameUserSource provide(GameUserSourceImpl instance) {
    // checkNotNull throws a NullPointerException carrying this message when provide() returns
    // null, so get() never hands null to an injection site.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
