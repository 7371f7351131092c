/*
 * Supplies an UnpackZipSource by passing an Android Context to the provideUnpackZipSource method
 * of an UnpackZipSourceImpl module. get fetches the Context from its provider on each call and
 * routes it through the static helper, which refuses a null result. The factory holds only the
 * module and the Context provider.
 */
package ru.fenranor.lingo.splash.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnpackZipSourceImpl_ProvideUnpackZipSourceFactory
        implements Factory<UnpackZipSource> {
    private final UnpackZipSourceImpl module;
    private final Provider<Context> contextProvider;

    public UnpackZipSourceImpl_ProvideUnpackZipSourceFactory(
            final UnpackZipSourceImpl module,
            final Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public UnpackZipSource get() {
        // The Context is requested anew on every call, so each source is built from whatever
        // Context the provider returns at that moment.
        return provideUnpackZipSource(module, contextProvider.get());
    }

    public static UnpackZipSourceImpl_ProvideUnpackZipSourceFactory create(
            final UnpackZipSourceImpl module,
            final Provider<Context> contextProvider) {
        return new UnpackZipSourceImpl_ProvideUnpackZipSourceFactory(module, contextProvider);
    }

    public static UnpackZipSource provideUnpackZipSource(final UnpackZipSourceImpl instance,
                                                         final Context context) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(instance.provideUnpackZipSource(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
