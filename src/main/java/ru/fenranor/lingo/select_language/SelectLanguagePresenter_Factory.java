/*
 * Creates SelectLanguagePresenter objects from the SelectLanguageUseCase that the presenter's
 * constructor takes. The instance get() reads the use case provider, while the static newInstance
 * takes a use case already in hand.
 */
package ru.fenranor.lingo.select_language;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLanguagePresenter_Factory implements Factory<SelectLanguagePresenter> {
  private final Provider<SelectLanguageUseCase> selectLanguageUseCaseProvider;

  public SelectLanguagePresenter_Factory(Provider<SelectLanguageUseCase> selectLanguageUseCaseProvider) {
    this.selectLanguageUseCaseProvider = selectLanguageUseCaseProvider;
  }

  @Override
  public SelectLanguagePresenter get() {
    // Every get() builds a new presenter and asks the use case provider again. Sharing, if any,
    // depends on how the calling component wraps this factory.
    return new SelectLanguagePresenter(selectLanguageUseCaseProvider.get());
  }

  public static SelectLanguagePresenter_Factory create(Provider<SelectLanguageUseCase> selectLanguageUseCaseProvider) {
    return new SelectLanguagePresenter_Factory(selectLanguageUseCaseProvider);
  }

  /**
   * Takes a use case the caller already holds and skips the provider.
   */
  public static SelectLanguagePresenter newInstance(SelectLanguageUseCase selectLanguageUseCase) {
    return new SelectLanguagePresenter(selectLanguageUseCase);
  }
}
