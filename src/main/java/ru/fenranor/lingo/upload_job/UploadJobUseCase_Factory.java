/*
 * Builds UploadJobUseCase through its constructor, feeding it a GetDBUserUseCase and an
 * UploadUserAvatarSource. get() pulls both from their providers on each call, while newInstance
 * takes objects the caller already holds. No null check is applied to the results here.
 */
package ru.fenranor.lingo.upload_job;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSource;

public final class UploadJobUseCase_Factory implements Factory<UploadJobUseCase> {
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<UploadUserAvatarSource> uploadUserAvatarSourceProvider;

  public UploadJobUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<UploadUserAvatarSource> uploadUserAvatarSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.uploadUserAvatarSourceProvider = uploadUserAvatarSourceProvider;
  }

  @Override
  public UploadJobUseCase get() {
    // Dependencies are resolved per call in argument order, so whether instances are shared
    // depends on the given providers, such as a DoubleCheck wrapper.
    return new UploadJobUseCase(getDBUserUseCaseProvider.get(), uploadUserAvatarSourceProvider.get());
  }

  public static UploadJobUseCase_Factory create(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<UploadUserAvatarSource> uploadUserAvatarSourceProvider) {
    return new UploadJobUseCase_Factory(getDBUserUseCaseProvider, uploadUserAvatarSourceProvider);
  }

  public static UploadJobUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      UploadUserAvatarSource uploadUserAvatarSource) {
    return new UploadJobUseCase(getDBUserUseCase, uploadUserAvatarSource);
  }
}
