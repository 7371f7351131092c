/*
 * Adapts TestGradesSourceImpl.provide to Dagger's Factory. Each get calls the module again, and a
 * null result is turned into a NullPointerException; DaggerCertificateComponent caches the result
 * through DoubleCheck.
 */
package ru.fenranor.lingo.certificate.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestGradesSourceImpl_ProvideFactory implements Factory<TestGradesSource> {
  private final TestGradesSourceImpl module;

  public TestGradesSourceImpl_ProvideFactory(TestGradesSourceImpl module) {
    this.module = module;
  }

  @Override
  public TestGradesSource get() {
    return provide(module);
  }

  public static TestGradesSourceImpl_ProvideFactory create(TestGradesSourceImpl module) {
    return new TestGradesSourceImpl_ProvideFactory(module);
  }

  public static TestGradesSource provide(TestGradesSourceImpl instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
