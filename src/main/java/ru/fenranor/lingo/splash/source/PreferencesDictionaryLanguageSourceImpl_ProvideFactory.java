/*
 * Supplies a PreferencesDictionaryLanguageSource by handing a PreferencesClient and a
 * DBLanguagesSource to the provide method of a PreferencesDictionaryLanguageSourceImpl module. get
 * draws both dependencies from the stored providers on every call and passes them, with the
 * module, to the static provide method, which rejects a null result. The factory keeps no built
 * instance of its own, so each get call runs the module method again.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesDictionaryLanguageSourceImpl_ProvideFactory
        implements Factory<PreferencesDictionaryLanguageSource> {
    private final PreferencesDictionaryLanguageSourceImpl module;
    private final Provider<PreferencesClient> preferencesClientProvider;
    private final Provider<DBLanguagesSource> DBLanguagesSourceProvider;

    public PreferencesDictionaryLanguageSourceImpl_ProvideFactory(
            final PreferencesDictionaryLanguageSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider,
            final Provider<DBLanguagesSource> DBLanguagesSourceProvider) {
        this.module = module;
        this.preferencesClientProvider = preferencesClientProvider;
        this.DBLanguagesSourceProvider = DBLanguagesSourceProvider;
    }

    @Override
    public PreferencesDictionaryLanguageSource get() {
        // The client provider is asked before the languages-source provider, and both are asked
        // again on every get call.
        return provide(module, preferencesClientProvider.get(), DBLanguagesSourceProvider.get());
    }

    public static PreferencesDictionaryLanguageSourceImpl_ProvideFactory create(
            final PreferencesDictionaryLanguageSourceImpl module,
            final Provider<PreferencesClient> preferencesClientProvider,
            final Provider<DBLanguagesSource> DBLanguagesSourceProvider) {
        return new PreferencesDictionaryLanguageSourceImpl_ProvideFactory(
                module, preferencesClientProvider, DBLanguagesSourceProvider);
    }

    /**
     * Static so that callers already holding the module and both dependencies can build the source
     * without making a factory.
     */
    public static PreferencesDictionaryLanguageSource provide(
            final PreferencesDictionaryLanguageSourceImpl instance,
            final PreferencesClient preferencesClient,
            final DBLanguagesSource DBLanguagesSource) {
        // checkNotNull throws a NullPointerException with this message when the module method
        // returns null, so get never hands out null.
        return Preconditions
                .checkNotNull(instance.provide(preferencesClient, DBLanguagesSource),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
