/*
 * Supplies the PreferencesRemindSource binding by passing a PreferencesClient, taken from the
 * given provider, to the module's providePreferencesRemindSource method. A null result is
 * rejected. The static create and providePreferencesRemindSource methods let a component build the
 * factory or call the module method directly, without keeping an instance of this class.
 */
package ru.fenranor.lingo.remind.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory implements Factory<PreferencesRemindSource> {
    private final PreferencesRemindSourceImpl module;

    private final Provider<PreferencesClient> preferencesClientProvider;

    public PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory(PreferencesRemindSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
        this.module = module;
        this.preferencesClientProvider = preferencesClientProvider;
    }

    @Override
    public PreferencesRemindSource get() {
        // The provider is asked for a client on every call, so this class caches nothing.
        // DaggerRemindDayComponent wraps it in DoubleCheck, so within one component the module
        // method runs at most once.
        return providePreferencesRemindSource(module, preferencesClientProvider.get());
    }

    public static PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory create(PreferencesRemindSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
        return new PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory(module, preferencesClientProvider);
    }

    public static PreferencesRemindSource providePreferencesRemindSource(PreferencesRemindSourceImpl instance, PreferencesClient preferencesClient) {
        // The binding is not marked @Nullable, so a null from the module ends in a
        // NullPointerException with this message instead of reaching the use case.
        return Preconditions.checkNotNull(instance.providePreferencesRemindSource(preferencesClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
