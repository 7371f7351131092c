/*
 * Makes a VideoDialogPresenter from a VideoDialogUseCase. Each get asks the provider for a use
 * case and builds a new presenter around it. This factory caches nothing, so sharing depends on
 * how the component wraps it.
 */
package ru.fenranor.lingo.video_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDialogPresenter_Factory implements Factory<VideoDialogPresenter> {
  private final Provider<VideoDialogUseCase> videoDialogUseCaseProvider;

  public VideoDialogPresenter_Factory(Provider<VideoDialogUseCase> videoDialogUseCaseProvider) {
    this.videoDialogUseCaseProvider = videoDialogUseCaseProvider;
  }

  @Override
  public VideoDialogPresenter get() {
    return newInstance(videoDialogUseCaseProvider.get());
  }

  public static VideoDialogPresenter_Factory create(
      Provider<VideoDialogUseCase> videoDialogUseCaseProvider) {
    return new VideoDialogPresenter_Factory(videoDialogUseCaseProvider);
  }

  /**
   * Builds a presenter straight from a given use case, for callers that already hold one.
   */
  public static VideoDialogPresenter newInstance(VideoDialogUseCase videoDialogUseCase) {
    return new VideoDialogPresenter(videoDialogUseCase);
  }
}
