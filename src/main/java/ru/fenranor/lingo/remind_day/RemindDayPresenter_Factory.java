/*
 * Builds RemindDayPresenter objects. get() takes a use case from the provider and constructs a new
 * presenter on every call. newInstance does the same with a use case the caller already holds.
 */
package ru.fenranor.lingo.remind_day;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindDayPresenter_Factory implements Factory<RemindDayPresenter> {
    private final Provider<RemindDayUseCase> remindDayUseCaseProvider;

    public RemindDayPresenter_Factory(Provider<RemindDayUseCase> remindDayUseCaseProvider) {
        this.remindDayUseCaseProvider = remindDayUseCaseProvider;
    }

    @Override
    public RemindDayPresenter get() {
        // Nothing is cached here. DaggerRemindDayComponent wraps this factory in DoubleCheck so
        // that one presenter serves the whole component.
        return new RemindDayPresenter(remindDayUseCaseProvider.get());
    }

    public static RemindDayPresenter_Factory create(Provider<RemindDayUseCase> remindDayUseCaseProvider) {
        return new RemindDayPresenter_Factory(remindDayUseCaseProvider);
    }

    public static RemindDayPresenter newInstance(RemindDayUseCase remindDayUseCase) {
        return new RemindDayPresenter(remindDayUseCase);
    }
}
