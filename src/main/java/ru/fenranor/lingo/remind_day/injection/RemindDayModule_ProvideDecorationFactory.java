/*
 * Turns RemindDayModule's provideDecoration into a Factory that calls the module on every get()
 * and rejects null. DaggerRemindDayComponent caches the result, so the module method runs at most
 * once per component.
 */
package ru.fenranor.lingo.remind_day.injection;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemindDayModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
    private final RemindDayModule module;

    public RemindDayModule_ProvideDecorationFactory(RemindDayModule module) {
        this.module = module;
    }

    @Override
    public RecyclerView.ItemDecoration get() {
        return provideDecoration(module);
    }

    public static RemindDayModule_ProvideDecorationFactory create(RemindDayModule module) {
        return new RemindDayModule_ProvideDecorationFactory(module);
    }

    public static RecyclerView.ItemDecoration provideDecoration(RemindDayModule instance) {
        // A null decoration from the module throws here, before it could be passed to
        // RecyclerView.addItemDecoration.
        return Preconditions.checkNotNull(instance.provideDecoration(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
