/*
 * Exposes LessonMainModule.provideContext() as a Factory. Each get() or static provideContext call
 * asks the module again, and a null result throws NullPointerException with the message below.
 */
package ru.fenranor.lingo.lesson_main.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonMainModule_ProvideContextFactory implements Factory<Context> {
  private final LessonMainModule module;

  public LessonMainModule_ProvideContextFactory(LessonMainModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LessonMainModule_ProvideContextFactory create(LessonMainModule module) {
    return new LessonMainModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LessonMainModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
