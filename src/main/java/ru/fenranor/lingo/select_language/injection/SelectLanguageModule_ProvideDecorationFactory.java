/*
 * Turns SelectLanguageModule.provideDecoration into a Factory for a RecyclerView item decoration.
 * get() delegates to the static helper, which calls the module each time and rejects null.
 */
package ru.fenranor.lingo.select_language.injection;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLanguageModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final SelectLanguageModule module;

  public SelectLanguageModule_ProvideDecorationFactory(SelectLanguageModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideDecoration(module);
  }

  public static SelectLanguageModule_ProvideDecorationFactory create(SelectLanguageModule module) {
    return new SelectLanguageModule_ProvideDecorationFactory(module);
  }

  /**
   * A null decoration from the module fails here with NullPointerException instead of reaching the
   * activity.
   */
  public static RecyclerView.ItemDecoration provideDecoration(SelectLanguageModule instance) {
    return Preconditions.checkNotNull(instance.provideDecoration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
