/*
 * Returns a PreferencesUpdatedSource built by the provideUpdatedSource method of a
 * PreferencesUpdatedSourceImpl module from a PreferencesClient. get fetches the client from the
 * stored provider and passes it through the static provideUpdatedSource, which throws if the
 * module returns null. No built source is kept, so each get call runs the module method again.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory
        implements Factory<PreferencesUpdatedSource> {
    private final PreferencesUpdatedSourceImpl module;
    private final Provider<PreferencesClient> preferencesClientProvider;

    public PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory(
            final PreferencesUpdatedSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider) {
        this.module = module;
        this.preferencesClientProvider = preferencesClientProvider;
    }

    @Override
    public PreferencesUpdatedSource get() {
        // A fresh client lookup is made on every call before the module method is run.
        return provideUpdatedSource(module, preferencesClientProvider.get());
    }

    public static PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory create(
            final PreferencesUpdatedSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider) {
        return new PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory(module, preferencesClientProvider);
    }

    public static PreferencesUpdatedSource provideUpdatedSource(
            final PreferencesUpdatedSourceImpl instance,
            final PreferencesClient client) {
        // checkNotNull throws a NullPointerException with the given message when the module method
        // returns null; otherwise the value passes through unchanged.
        return Preconditions.checkNotNull(
                instance.provideUpdatedSource(client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
