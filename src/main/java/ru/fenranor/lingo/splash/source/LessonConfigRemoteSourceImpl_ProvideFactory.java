/*
 * Produces a LessonConfigRemoteSource from a ConfigService through the
 * LessonConfigRemoteSourceImpl module. LessonConfigRemoteSourceMock_ProvideFactory binds the same
 * type with no dependency, and this one needs a ConfigService. get() reads the service from its
 * provider on every call and passes it to the static provide, which rejects a null result.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.ConfigService;

public final class LessonConfigRemoteSourceImpl_ProvideFactory
    implements Factory<LessonConfigRemoteSource> {
  private final LessonConfigRemoteSourceImpl module;

  private final Provider<ConfigService> configServiceProvider;

  public LessonConfigRemoteSourceImpl_ProvideFactory(
      LessonConfigRemoteSourceImpl module, Provider<ConfigService> configServiceProvider) {
    this.module = module;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public LessonConfigRemoteSource get() {
    // Nothing is cached, so every request triggers a new ConfigService lookup and a new module
    // call.
    return provide(module, configServiceProvider.get());
  }

  public static LessonConfigRemoteSourceImpl_ProvideFactory create(
      LessonConfigRemoteSourceImpl module, Provider<ConfigService> configServiceProvider) {
    return new LessonConfigRemoteSourceImpl_ProvideFactory(module, configServiceProvider);
  }

  public static LessonConfigRemoteSource provide(
      LessonConfigRemoteSourceImpl instance, ConfigService configService) {
    return Preconditions.checkNotNull(
        instance.provide(configService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
