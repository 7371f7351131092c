/*
 * Exposes the LessonCategoriesContentStorage from MemoryStorageModule to Dagger. get() forwards to
 * the static proxy, which calls the module with no arguments and throws NullPointerException if it
 * gets null back. This class holds only the module reference, so any in-memory state lives in the
 * storage object or the module, not here.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage;

public final class MemoryStorageModule_ProvideLessonCategoriesContentStorageFactory
    implements Factory<LessonCategoriesContentStorage> {
  private final MemoryStorageModule module;

  public MemoryStorageModule_ProvideLessonCategoriesContentStorageFactory(
      MemoryStorageModule module) {
    this.module = module;
  }

  @Override
  public LessonCategoriesContentStorage get() {
    return provideLessonCategoriesContentStorage(module);
  }

  public static MemoryStorageModule_ProvideLessonCategoriesContentStorageFactory create(
      MemoryStorageModule module) {
    return new MemoryStorageModule_ProvideLessonCategoriesContentStorageFactory(module);
  }

  /**
   * Proxies {@link MemoryStorageModule#provideLessonCategoriesContentStorage()}.
   */
  public static LessonCategoriesContentStorage provideLessonCategoriesContentStorage(
      MemoryStorageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLessonCategoriesContentStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
