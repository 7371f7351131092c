/*
 * Adapts CertificateSendSourceImpl.provide to Dagger's Factory interface. Each get calls provide
 * on the held module again with no caching here; DaggerCertificateComponent adds caching by
 * wrapping this factory in DoubleCheck.
 */
package ru.fenranor.lingo.certificate.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificateSendSourceImpl_ProvideFactory
    implements Factory<CertificateSendSource> {
  private final CertificateSendSourceImpl module;

  public CertificateSendSourceImpl_ProvideFactory(CertificateSendSourceImpl module) {
    this.module = module;
  }

  @Override
  public CertificateSendSource get() {
    return provide(module);
  }

  public static CertificateSendSourceImpl_ProvideFactory create(
      CertificateSendSourceImpl module) {
    return new CertificateSendSourceImpl_ProvideFactory(module);
  }

  /**
   * A null from the module's provide becomes a NullPointerException with the message below instead
   * of being handed on.
   */
  public static CertificateSendSource provide(CertificateSendSourceImpl instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
