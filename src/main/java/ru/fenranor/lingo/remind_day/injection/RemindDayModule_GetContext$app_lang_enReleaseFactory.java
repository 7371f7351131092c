/*
 * Wraps RemindDayModule's Context in a Factory. get() goes through the static method, which calls
 * getContext$app_lang_enRelease on the module and rejects null. DaggerRemindDayComponent caches
 * this factory with DoubleCheck, so the module method runs at most once per component.
 */
package ru.fenranor.lingo.remind_day.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemindDayModule_GetContext$app_lang_enReleaseFactory implements Factory<Context> {
    private final RemindDayModule module;

    public RemindDayModule_GetContext$app_lang_enReleaseFactory(RemindDayModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return getContext$app_lang_enRelease(module);
    }

    public static RemindDayModule_GetContext$app_lang_enReleaseFactory create(RemindDayModule module) {
        return new RemindDayModule_GetContext$app_lang_enReleaseFactory(module);
    }

    public static Context getContext$app_lang_enRelease(RemindDayModule instance) {
        // Because the binding is not @Nullable, a null Context becomes a NullPointerException here
        // rather than later inside the titles source.
        return Preconditions.checkNotNull(instance.getContext$app_lang_enRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
