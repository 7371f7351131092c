/*
 * Fills RemindDayActivity's injected fields from four providers, in this order: the settings field
 * handled by BaseActivity's injector, then the presenter, the adapter and the decoration.
 * injectMembers takes one value from each provider. The static inject methods assign single fields
 * and need no injector instance. DaggerRemindDayComponent calls them with its own cached
 * providers.
 */
package ru.fenranor.lingo.remind_day;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.remind_day.adapter.RemindDayAdapter;

public final class RemindDayActivity_MembersInjector implements MembersInjector<RemindDayActivity> {
    private final Provider<Settings> settingsProvider;

    private final Provider<RemindDayPresenter> presenterProvider;

    private final Provider<RemindDayAdapter> adapterProvider;

    private final Provider<RecyclerView.ItemDecoration> decorationProvider;

    public RemindDayActivity_MembersInjector(Provider<Settings> settingsProvider, Provider<RemindDayPresenter> presenterProvider, Provider<RemindDayAdapter> adapterProvider, Provider<RecyclerView.ItemDecoration> decorationProvider) {
        this.settingsProvider = settingsProvider;
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.decorationProvider = decorationProvider;
    }

    public static MembersInjector<RemindDayActivity> create(Provider<Settings> settingsProvider, Provider<RemindDayPresenter> presenterProvider, Provider<RemindDayAdapter> adapterProvider, Provider<RecyclerView.ItemDecoration> decorationProvider) {
        return new RemindDayActivity_MembersInjector(settingsProvider, presenterProvider, adapterProvider, decorationProvider);
    }

    @Override
    public void injectMembers(RemindDayActivity instance) {
        // Settings go through BaseActivity_MembersInjector, which handles that field, before the
        // activity's own fields are set.
        BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
        // Each get() may return a new object unless the provider caches. Values are written
        // straight into the activity's package-private fields, so those fields cannot be made
        // private without breaking these assignments.
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectDecoration(instance, decorationProvider.get());
    }

    /**
     * Plain field assignment, with no null check of its own.
     */
    public static void injectPresenter(RemindDayActivity instance, RemindDayPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(RemindDayActivity instance, RemindDayAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectDecoration(RemindDayActivity instance, RecyclerView.ItemDecoration decoration) {
        instance.decoration = decoration;
    }
}
