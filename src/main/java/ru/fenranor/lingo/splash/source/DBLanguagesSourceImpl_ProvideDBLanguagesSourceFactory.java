/*
 * Provides a DBLanguagesSource by calling the DBLanguagesSourceImpl module, which needs no inputs.
 * Both the factory's get() and direct callers end up in the static provideDBLanguagesSource, where
 * a null from the module is turned into a NullPointerException instead of being injected.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory
    implements Factory<DBLanguagesSource> {
  private final DBLanguagesSourceImpl module;

  public DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory(DBLanguagesSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBLanguagesSource get() {
    return provideDBLanguagesSource(module);
  }

  public static DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory create(
      DBLanguagesSourceImpl module) {
    return new DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory(module);
  }

  public static DBLanguagesSource provideDBLanguagesSource(DBLanguagesSourceImpl instance) {
    return Preconditions.checkNotNull(
        instance.provideDBLanguagesSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
