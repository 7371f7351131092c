/*
 * Wraps ContentUpdateModule's provideContext() in a Dagger Factory so a component can ask for the
 * Android Context on demand; get() and the static provideContext share one path, which rejects
 * null.
 */
package ru.fenranor.lingo.content_update_job.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentUpdateModule_ProvideContextFactory implements Factory<Context> {
    private final ContentUpdateModule module;

    public ContentUpdateModule_ProvideContextFactory(ContentUpdateModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContentUpdateModule_ProvideContextFactory create(ContentUpdateModule module) {
        return new ContentUpdateModule_ProvideContextFactory(module);
    }

    public static Context provideContext(ContentUpdateModule instance) {
        // A null from the module throws NullPointerException with this message, so anything
        // depending on Context never receives null.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
