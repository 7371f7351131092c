/*
 * Produces a PreferencesSyncTimeSource from a PreferencesSyncTimeSourceImpl module and a
 * PreferencesClient. get takes the client from the stored provider on each call and passes it,
 * with the module, to the static providePreferencesSyncTimeSource, whose null check guarantees a
 * non-null result or an exception. Only the module reference and the client provider are held as
 * state.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory
        implements Factory<PreferencesSyncTimeSource> {
    private final PreferencesSyncTimeSourceImpl module;
    private final Provider<PreferencesClient> preferencesClientProvider;

    public PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory(
            final PreferencesSyncTimeSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider) {
        this.module = module;
        this.preferencesClientProvider = preferencesClientProvider;
    }

    @Override
    public PreferencesSyncTimeSource get() {
        // Each call asks the provider for a client and runs the module method again, so get
        // returns whatever the module returns on that call.
        return providePreferencesSyncTimeSource(module, preferencesClientProvider.get());
    }

    public static PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory create(
            final PreferencesSyncTimeSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider) {
        return new PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory(
                module, preferencesClientProvider);
    }

    public static PreferencesSyncTimeSource providePreferencesSyncTimeSource(
            final PreferencesSyncTimeSourceImpl instance,
            final PreferencesClient client) {
        // When the module yields null, a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(
                instance.providePreferencesSyncTimeSource(client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
