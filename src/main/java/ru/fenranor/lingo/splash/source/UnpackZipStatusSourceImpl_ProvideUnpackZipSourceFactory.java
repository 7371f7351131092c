/*
 * Builds an UnpackZipStatusSource from an UnpackZipStatusSourceImpl module and a
 * PreferencesClient; the module method and the static helper here are both named
 * provideUnpackZipSource. get pulls the client from the stored provider each time and forwards it,
 * with the module, to that helper, which rejects a null result. The factory keeps no built source
 * between calls.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory
        implements Factory<UnpackZipStatusSource> {
    private final UnpackZipStatusSourceImpl module;
    private final Provider<PreferencesClient> preferencesClientProvider;

    public UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory(
            final UnpackZipStatusSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider) {
        this.module = module;
        this.preferencesClientProvider = preferencesClientProvider;
    }

    @Override
    public UnpackZipStatusSource get() {
        // Each call asks the provider for a client and runs the module method again.
        return provideUnpackZipSource(module, preferencesClientProvider.get());
    }

    public static UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory create(
            final UnpackZipStatusSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider) {
        return new UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory(
                module, preferencesClientProvider);
    }

    public static UnpackZipStatusSource provideUnpackZipSource(
            final UnpackZipStatusSourceImpl instance,
            final PreferencesClient client) {
        // A null from the module ends in a NullPointerException carrying this message, so the
        // caller never receives null.
        return Preconditions.checkNotNull(instance.provideUnpackZipSource(client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
