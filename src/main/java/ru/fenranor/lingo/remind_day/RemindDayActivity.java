/*
 * Shows the remind days in a RecyclerView and lets the user switch each day on or off. Its
 * injected fields come from DaggerRemindDayComponent in inject and stay null until that has run.
 * onCreate attaches the activity to the presenter, wires the list and asks for the days. The
 * presenter answers through the View callbacks, which fill the adapter. Taps come back from the
 * adapter through addDay and removeDay, and the presenter confirms each change through
 * onUpdateRemindDaySuccess.
 */
package ru.fenranor.lingo.remind_day;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.remind_day.adapter.RemindDayAdapter;
import ru.fenranor.lingo.remind_day.injection.DaggerRemindDayComponent;
import ru.fenranor.lingo.remind_day.injection.RemindDayModule;
import ru.fenranor.lingo.remind_day.model.RemindDaysDTO;

public class RemindDayActivity extends BaseActivity implements RemindDayPresenter.View, RemindDayAdapter.Listener {
    private static final String TAG = "RemindDayActivity";

    @Inject
    RemindDayAdapter adapter;
    @Inject
    RemindDayPresenter presenter;
    @Inject
    RecyclerView.ItemDecoration decoration;

    public RecyclerView rv;

    @Override
    protected void inject(AppComponent appComponent) {
        // Each call builds a new RemindDayModule around this activity, and so a new component. The
        // DoubleCheck-cached presenter, adapter and decoration therefore belong to this activity
        // instance only.
        DaggerRemindDayComponent.builder()
                .appComponent(appComponent)
                .remindDayModule(new RemindDayModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_day);

        // Attaching comes before getRemindDays further down so the presenter already has a view to
        // report the loaded days to.
        presenter.attach(this);

        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> finish());

        rv = findViewById(R.id.remind_day_rv);
        rv.setAdapter(adapter);
        rv.addItemDecoration(decoration);
        // The adapter reports toggles through this listener. onDestroy clears it again.
        adapter.setListener(this);

        presenter.getRemindDays();
    }

    @Override
    protected void onDestroy() {
        // Reverses the listener and presenter wiring from onCreate, before the base class finishes
        // destruction.
        adapter.setListener(null);
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onGetRemindDaysRequested() {

    }

    @Override
    public void onGetRemindDaysSuccess(@NotNull List<RemindDaysDTO> remindList) {
        // The whole list is replaced, not merged, with what the presenter loaded.
        adapter.replaceItems(remindList);
    }

    @Override
    public void onGetRemindDaysFail() {

    }

    @Override
    public void addDay(int day) {
        // Only forwards the request. The row changes only after the presenter reports success in
        // onUpdateRemindDaySuccess.
        presenter.addRemindDay(day);
    }

    @Override
    public void removeDay(int day) {
        presenter.removeRemindDay(day);
    }

    @Override
    public void onUpdateRemindDaySuccess(int day, boolean isActive) {
        // isActive true means the day was added, false means it was removed. The adapter updates
        // only that day's entry.
        adapter.updateRemindDays(day, isActive);
        Log.d("mylog", "day updated, added - " + isActive);
    }

    @Override
    public void onUnknownError(int code) {

    }

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

}
