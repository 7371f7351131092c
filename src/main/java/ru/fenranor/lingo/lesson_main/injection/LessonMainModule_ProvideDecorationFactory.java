/*
 * Exposes LessonMainModule.provideDecoration() as a Factory of RecyclerView item decorations.
 * Nothing is cached, so each get() or static provideDecoration call invokes the module again. A
 * null return throws NullPointerException.
 */
package ru.fenranor.lingo.lesson_main.injection;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonMainModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final LessonMainModule module;

  public LessonMainModule_ProvideDecorationFactory(LessonMainModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideDecoration(module);
  }

  public static LessonMainModule_ProvideDecorationFactory create(LessonMainModule module) {
    return new LessonMainModule_ProvideDecorationFactory(module);
  }

  public static RecyclerView.ItemDecoration provideDecoration(LessonMainModule instance) {
    return Preconditions.checkNotNull(instance.provideDecoration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
