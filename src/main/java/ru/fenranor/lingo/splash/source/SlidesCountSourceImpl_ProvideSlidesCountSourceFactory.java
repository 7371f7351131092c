/*
 * Produces a SlidesCountSource by calling the argument-free provideSlidesCountSource method of a
 * stored SlidesCountSourceImpl module. get delegates to the static helper, which throws when that
 * method returns null.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SlidesCountSourceImpl_ProvideSlidesCountSourceFactory
        implements Factory<SlidesCountSource> {
    private final SlidesCountSourceImpl module;

    public SlidesCountSourceImpl_ProvideSlidesCountSourceFactory(final SlidesCountSourceImpl module) {
        this.module = module;
    }

    @Override
    public SlidesCountSource get() {
        // No dependencies are fetched; each call just runs the module method again.
        return provideSlidesCountSource(module);
    }

    public static SlidesCountSourceImpl_ProvideSlidesCountSourceFactory create(final SlidesCountSourceImpl module) {
        return new SlidesCountSourceImpl_ProvideSlidesCountSourceFactory(module);
    }

    public static SlidesCountSource provideSlidesCountSource(final SlidesCountSourceImpl instance) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSlidesCountSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
