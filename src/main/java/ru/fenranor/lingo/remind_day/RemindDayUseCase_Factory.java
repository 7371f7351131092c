/*
 * Builds RemindDayUseCase objects from two providers, one for stored remind preferences and one
 * for day titles. get() fetches both and passes them to the constructor in that order. newInstance
 * takes values the caller already holds.
 */
package ru.fenranor.lingo.remind_day;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSource;

public final class RemindDayUseCase_Factory implements Factory<RemindDayUseCase> {
    private final Provider<PreferencesRemindSource> preferencesRemindSourceProvider;

    private final Provider<RemindDayTitlesSource> remindDayTitlesSourceProvider;

    public RemindDayUseCase_Factory(Provider<PreferencesRemindSource> preferencesRemindSourceProvider, Provider<RemindDayTitlesSource> remindDayTitlesSourceProvider) {
        this.preferencesRemindSourceProvider = preferencesRemindSourceProvider;
        this.remindDayTitlesSourceProvider = remindDayTitlesSourceProvider;
    }

    @Override
    public RemindDayUseCase get() {
        // Each call creates a new use case and asks both providers again. In
        // DaggerRemindDayComponent both providers are DoubleCheck-wrapped, and the use case
        // provider is too, so the same instance and the same two sources are reused.
        return new RemindDayUseCase(preferencesRemindSourceProvider.get(), remindDayTitlesSourceProvider.get());
    }

    public static RemindDayUseCase_Factory create(Provider<PreferencesRemindSource> preferencesRemindSourceProvider, Provider<RemindDayTitlesSource> remindDayTitlesSourceProvider) {
        return new RemindDayUseCase_Factory(preferencesRemindSourceProvider, remindDayTitlesSourceProvider);
    }

    public static RemindDayUseCase newInstance(PreferencesRemindSource preferencesRemindSource, RemindDayTitlesSource remindDayTitlesSource) {
        return new RemindDayUseCase(preferencesRemindSource, remindDayTitlesSource);
    }
}
