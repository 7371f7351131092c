/*
 * Supplies a CategoryNameSource to Dagger: get hands the held module to the static providing
 * method, which calls the module's provideCategoryNameSource and refuses a null result.
 */
package ru.fenranor.lingo.lesson_playlists.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryNameSourceImpl_ProvideCategoryNameSourceFactory implements Factory<CategoryNameSource> {
  /**
   * The same module instance is asked on every get call.
   */
  private final CategoryNameSourceImpl module;

  public CategoryNameSourceImpl_ProvideCategoryNameSourceFactory(CategoryNameSourceImpl module) {
    this.module = module;
  }

  public CategoryNameSource get() {
    return provideCategoryNameSource(module);
  }

  public static CategoryNameSourceImpl_ProvideCategoryNameSourceFactory create(CategoryNameSourceImpl module) {
    return new CategoryNameSourceImpl_ProvideCategoryNameSourceFactory(module);
  }

  public static CategoryNameSource provideCategoryNameSource(CategoryNameSourceImpl instance) {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(instance.provideCategoryNameSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
