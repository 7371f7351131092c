/*
 * Supplies a TestTimestampSource to Dagger by calling provide() on the TestTimestampSourceImpl
 * module stored at construction, with get() routed through the static
 * provide(TestTimestampSourceImpl).
 */
package ru.fenranor.lingo.lesson_types.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestTimestampSourceImpl_ProvideFactory implements Factory<TestTimestampSource> {
  private final TestTimestampSourceImpl module;

  public TestTimestampSourceImpl_ProvideFactory(TestTimestampSourceImpl module) {
    this.module = module;
  }

  @Override
  public TestTimestampSource get() {
    return provide(module);
  }

  public static TestTimestampSourceImpl_ProvideFactory create(TestTimestampSourceImpl module) {
    // Only wraps the module, so no source is built until get() runs.
    return new TestTimestampSourceImpl_ProvideFactory(module);
  }

  public static TestTimestampSource provide(TestTimestampSourceImpl instance) {
    // A null from the module throws here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
