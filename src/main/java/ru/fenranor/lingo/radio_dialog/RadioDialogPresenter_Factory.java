/*
 * Creates a RadioDialogPresenter as a Dagger Factory. get fetches a RadioDialogUseCase from the
 * provider and builds a new presenter. The static newInstance builds one from a use case the
 * caller supplies.
 */
package ru.fenranor.lingo.radio_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadioDialogPresenter_Factory implements Factory<RadioDialogPresenter> {
  private final Provider<RadioDialogUseCase> radioDialogUseCaseProvider;

  public RadioDialogPresenter_Factory(Provider<RadioDialogUseCase> radioDialogUseCaseProvider) {
    this.radioDialogUseCaseProvider = radioDialogUseCaseProvider;
  }

  @Override
  public RadioDialogPresenter get() {
    // Each call builds a separate presenter. No instance is cached here.
    return new RadioDialogPresenter(radioDialogUseCaseProvider.get());
  }

  public static RadioDialogPresenter_Factory create(
      Provider<RadioDialogUseCase> radioDialogUseCaseProvider) {
    return new RadioDialogPresenter_Factory(radioDialogUseCaseProvider);
  }

  public static RadioDialogPresenter newInstance(RadioDialogUseCase radioDialogUseCase) {
    return new RadioDialogPresenter(radioDialogUseCase);
  }
}
