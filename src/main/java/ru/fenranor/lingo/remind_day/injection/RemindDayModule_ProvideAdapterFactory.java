/*
 * Turns RemindDayModule's provideAdapter into a Factory that calls the module on every get() and
 * rejects null. The component's DoubleCheck wrapper ensures the activity and any repeated
 * injection receive the same adapter.
 */
package ru.fenranor.lingo.remind_day.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.remind_day.adapter.RemindDayAdapter;

public final class RemindDayModule_ProvideAdapterFactory implements Factory<RemindDayAdapter> {
    private final RemindDayModule module;

    public RemindDayModule_ProvideAdapterFactory(RemindDayModule module) {
        this.module = module;
    }

    @Override
    public RemindDayAdapter get() {
        return provideAdapter(module);
    }

    public static RemindDayModule_ProvideAdapterFactory create(RemindDayModule module) {
        return new RemindDayModule_ProvideAdapterFactory(module);
    }

    public static RemindDayAdapter provideAdapter(RemindDayModule instance) {
        // A null adapter from the module throws a NullPointerException with this message instead
        // of being injected.
        return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
