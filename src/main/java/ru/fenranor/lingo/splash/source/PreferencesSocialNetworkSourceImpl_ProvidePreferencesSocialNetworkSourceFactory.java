/*
 * Builds a PreferencesSocialNetworkSource by passing a PreferencesClient to the
 * providePreferencesSocialNetworkSource method of a PreferencesSocialNetworkSourceImpl module. get
 * fetches the client from its provider each time and routes it through the static helper, which
 * turns a null result into an exception. The factory stores only the module and the client
 * provider and keeps nothing it has built.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory
        implements Factory<PreferencesSocialNetworkSource> {
    private final PreferencesSocialNetworkSourceImpl module;
    private final Provider<PreferencesClient> preferencesClientProvider;

    public PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory(
            final PreferencesSocialNetworkSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider) {
        this.module = module;
        this.preferencesClientProvider = preferencesClientProvider;
    }

    @Override
    public PreferencesSocialNetworkSource get() {
        // A new client lookup and a new module call happen on every get, with no result held
        // between calls.
        return providePreferencesSocialNetworkSource(module, preferencesClientProvider.get());
    }

    public static PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory create(
            final PreferencesSocialNetworkSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider) {
        return new PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory(
                module, preferencesClientProvider);
    }

    public static PreferencesSocialNetworkSource providePreferencesSocialNetworkSource(
            final PreferencesSocialNetworkSourceImpl instance,
            final PreferencesClient client) {
        // A null from the module method becomes a NullPointerException carrying this message
        // instead of a null return.
        return Preconditions.checkNotNull(
                instance.providePreferencesSocialNetworkSource(client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
