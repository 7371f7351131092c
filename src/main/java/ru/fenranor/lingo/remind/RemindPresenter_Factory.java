/*
 * Creates RemindPresenter objects for Dagger. Each get call asks the RemindUseCase provider for a
 * use case and passes it to the constructor through newInstance. Any sharing of presenters comes
 * from the wrapper placed around this factory.
 */
package ru.fenranor.lingo.remind;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindPresenter_Factory implements Factory<RemindPresenter> {
  private final Provider<RemindUseCase> remindUseCaseProvider;

  public RemindPresenter_Factory(Provider<RemindUseCase> remindUseCaseProvider) {
    this.remindUseCaseProvider = remindUseCaseProvider;
  }

  @Override
  public RemindPresenter get() {
    return newInstance(remindUseCaseProvider.get());
  }

  public static RemindPresenter_Factory create(Provider<RemindUseCase> remindUseCaseProvider) {
    return new RemindPresenter_Factory(remindUseCaseProvider);
  }

  public static RemindPresenter newInstance(RemindUseCase remindUseCase) {
    return new RemindPresenter(remindUseCase);
  }
}
