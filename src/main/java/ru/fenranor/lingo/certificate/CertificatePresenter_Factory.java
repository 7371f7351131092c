/*
 * Dagger factory that builds a fresh CertificatePresenter on each get, pulling a
 * CertificateUseCase from its provider at that moment; newInstance skips providers for direct
 * construction.
 */
package ru.fenranor.lingo.certificate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificatePresenter_Factory implements Factory<CertificatePresenter> {
  private final Provider<CertificateUseCase> certificateUseCaseProvider;

  public CertificatePresenter_Factory(Provider<CertificateUseCase> certificateUseCaseProvider) {
    this.certificateUseCaseProvider = certificateUseCaseProvider;
  }

  @Override
  public CertificatePresenter get() {
    // Nothing is cached here, so each get yields a new presenter and asks the provider again.
    return new CertificatePresenter(certificateUseCaseProvider.get());
  }

  public static CertificatePresenter_Factory create(
      Provider<CertificateUseCase> certificateUseCaseProvider) {
    return new CertificatePresenter_Factory(certificateUseCaseProvider);
  }

  public static CertificatePresenter newInstance(CertificateUseCase certificateUseCase) {
    return new CertificatePresenter(certificateUseCase);
  }
}
