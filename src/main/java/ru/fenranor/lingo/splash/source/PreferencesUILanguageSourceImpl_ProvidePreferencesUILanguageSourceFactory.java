/*
 * Creates a PreferencesUILanguageSource by giving the providePreferencesUILanguageSource method of
 * a PreferencesUILanguageSourceImpl module both a PreferencesClient and a DBLanguagesSource. get
 * pulls each dependency from its provider, client first, and forwards them to the static helper,
 * which refuses a null result. The factory keeps the module and the two providers and stores no
 * built source, so every get call goes through the module method again.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory
        implements Factory<PreferencesUILanguageSource> {
    private final PreferencesUILanguageSourceImpl module;
    private final Provider<PreferencesClient> preferencesClientProvider;
    private final Provider<DBLanguagesSource> DBLanguagesSourceProvider;

    public PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory(
            final PreferencesUILanguageSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider,
            final Provider<DBLanguagesSource> DBLanguagesSourceProvider) {
        this.module = module;
        this.preferencesClientProvider = preferencesClientProvider;
        this.DBLanguagesSourceProvider = DBLanguagesSourceProvider;
    }

    @Override
    public PreferencesUILanguageSource get() {
        // Arguments are evaluated left to right, so the client provider runs before the
        // languages-source provider on each call.
        return providePreferencesUILanguageSource(module, preferencesClientProvider.get(),
                DBLanguagesSourceProvider.get());
    }

    /**
     * Wraps the same three arguments the constructor takes, giving callers a static way to obtain
     * the factory.
     */
    public static PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory create(
            final PreferencesUILanguageSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider,
            final Provider<DBLanguagesSource> DBLanguagesSourceProvider) {
        return new PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory(
                module, preferencesClientProvider, DBLanguagesSourceProvider);
    }

    public static PreferencesUILanguageSource providePreferencesUILanguageSource(
            final PreferencesUILanguageSourceImpl instance,
            final PreferencesClient client,
            final DBLanguagesSource DBLanguagesSource) {
        // Guards the module's return value: a null ends in a NullPointerException with this
        // message rather than reaching the caller.
        return Preconditions.checkNotNull(
                instance.providePreferencesUILanguageSource(client, DBLanguagesSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
