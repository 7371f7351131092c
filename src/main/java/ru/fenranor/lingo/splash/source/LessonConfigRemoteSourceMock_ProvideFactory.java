/*
 * Binds a LessonConfigRemoteSource through LessonConfigRemoteSourceMock, which, unlike the
 * ConfigService-based factory for the same type, needs no dependencies. get() forwards to the
 * static provide, which calls the module each time and rejects a null return.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonConfigRemoteSourceMock_ProvideFactory
    implements Factory<LessonConfigRemoteSource> {
  private final LessonConfigRemoteSourceMock module;

  public LessonConfigRemoteSourceMock_ProvideFactory(LessonConfigRemoteSourceMock module) {
    this.module = module;
  }

  @Override
  public LessonConfigRemoteSource get() {
    return provide(module);
  }

  public static LessonConfigRemoteSourceMock_ProvideFactory create(
      LessonConfigRemoteSourceMock module) {
    return new LessonConfigRemoteSourceMock_ProvideFactory(module);
  }

  public static LessonConfigRemoteSource provide(LessonConfigRemoteSourceMock instance) {
    return Preconditions.checkNotNull(
        instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
