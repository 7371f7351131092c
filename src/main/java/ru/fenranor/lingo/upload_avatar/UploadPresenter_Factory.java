/*
 * Builds an UploadPresenter on each get call from a UploadUseCase taken from the held provider;
 * any sharing of use case or presenter is left to whoever wraps these providers.
 */
package ru.fenranor.lingo.upload_avatar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPresenter_Factory implements Factory<UploadPresenter> {
  private final Provider<UploadUseCase> uploadUseCaseProvider;

  public UploadPresenter_Factory(Provider<UploadUseCase> uploadUseCaseProvider) {
    this.uploadUseCaseProvider = uploadUseCaseProvider;
  }

  @Override
  public UploadPresenter get() {
    // The use case is fetched at call time rather than in the constructor, so the wrapping
    // provider decides whether instances are shared.
    return newInstance(uploadUseCaseProvider.get());
  }

  public static UploadPresenter_Factory create(Provider<UploadUseCase> uploadUseCaseProvider) {
    return new UploadPresenter_Factory(uploadUseCaseProvider);
  }

  public static UploadPresenter newInstance(UploadUseCase uploadUseCase) {
    return new UploadPresenter(uploadUseCase);
  }
}
