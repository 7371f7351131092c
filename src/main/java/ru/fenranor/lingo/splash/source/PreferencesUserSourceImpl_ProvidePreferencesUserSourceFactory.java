/*
 * Obtains a PreferencesUserSource from the providePreferencesUserSource method of a
 * PreferencesUserSourceImpl module, feeding it a PreferencesClient. get pulls the client from its
 * provider each time and delegates to the static helper, whose null check means callers receive a
 * source or an exception. Only the module and the client provider are stored; results are not kept
 * between calls.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory
        implements Factory<PreferencesUserSource> {

    private final PreferencesUserSourceImpl module;
    private final Provider<PreferencesClient> preferencesClientProvider;

    public PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory(
            final PreferencesUserSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider) {
        this.module = module;
        this.preferencesClientProvider = preferencesClientProvider;
    }

    @Override
    public PreferencesUserSource get() {
        // The module method runs again on every call, with the client the provider returns at that
        // moment.
        return providePreferencesUserSource(module, preferencesClientProvider.get());
    }

    public static PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory create(
            final PreferencesUserSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider) {
        return new PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory(
                module, preferencesClientProvider);
    }

    public static PreferencesUserSource providePreferencesUserSource(
            final PreferencesUserSourceImpl instance,
            final PreferencesClient preferencesClient) {
        // Throws a NullPointerException carrying this message if the module hands back null.
        return Preconditions.checkNotNull(
                instance.providePreferencesUserSource(preferencesClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
