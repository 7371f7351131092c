/*
 * Shows the reminder settings screen and reschedules the reminder job when the user picks a new
 * time. onCreate injects the presenter and dispatcher, attaches the presenter and wires the
 * clicks. The time field opens TimePickerFragment, which posts OnRemindTimeChanged back to
 * onEvent. onEvent saves the new time through the presenter and schedules a single job that starts
 * RemindStarterJobService. The presenter reports back through the View callbacks, which write into
 * setTime and setInterval.
 */
package ru.fenranor.lingo.remind;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.events.OnRemindTimeChanged;
import ru.fenranor.lingo.common.UtilsKt;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.SelectedField;
import ru.fenranor.lingo.remind.injection.DaggerRemindComponent;
import ru.fenranor.lingo.remind.injection.RemindModule;
import ru.fenranor.lingo.remind.model.RemindDTO;
import ru.fenranor.lingo.remind_day.RemindDayActivity;
import ru.fenranor.lingo.remind_job.RemindStarterJobService;

public class RemindActivity extends BaseActivity
        implements RemindPresenter.View {
    private static final String TAG = "RemindActivity";

    public static final String TIME_PICKER_TAG = "TIME_PICKER_TAG";


    /**
     * These fields are null until onCreate assigns them, so the presenter callbacks must not run
     * before then.
     */
    public SelectedField setTime;
    public SelectedField setInterval;

    @Inject
    RemindPresenter presenter;

    @Inject
    FirebaseJobDispatcher dispatcher;

    @Override
    protected void inject(AppComponent appComponent) {
        // A new component is built for each activity instance, with the activity passed to
        // RemindModule. Its cached providers therefore give each activity its own presenter and
        // dispatcher.
        DaggerRemindComponent.builder().appComponent(appComponent).remindModule(new RemindModule(this)).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        // The presenter is attached before onResume, which is the first place it is asked for
        // data.
        presenter.attach(this);

        findViewById(R.id.toolbar_back_btn).setOnClickListener(view -> {
            finish();
        });

        setTime = findViewById(R.id.set_time);
        setInterval = findViewById(R.id.set_interval);

        findViewById(R.id.set_time).setOnClickListener(view -> {
            DialogFragment timePicker = new TimePickerFragment();
            timePicker.show(getSupportFragmentManager(), TIME_PICKER_TAG);
        });

        findViewById(R.id.set_interval).setOnClickListener(view -> {
            startActivity(new Intent(this, RemindDayActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The stored info is reloaded on every resume, not only once. The fields then show the
        // stored values again after returning to this screen, for example from RemindDayActivity.
        presenter.getRemindInfo();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown, so it does not keep calling back
        // into a destroyed view.
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onGetRemindInfoRequested() {

    }

    @Override
    public void onSetRemindTimeRequested() {

    }

    @Override
    public void onGetRemindInfoSuccess(@NotNull RemindDTO remindInfo) {
        // The stored hours, minutes and days are formatted through Utils before display.
        setTime.setValueText(Utils.getRemindTime(remindInfo.getHours(), remindInfo.getMinutes()));
        setInterval.setValueText(Utils.daysToText(this, remindInfo.getDays()));
    }

    @Override
    public void onSetRemindTimeSuccess(int hour, int minute) {
        setTime.setValueText(Utils.getRemindTime(hour, minute));
    }

    @Override
    public void onUnknownError(int code) {

    }

    /**
     * The event is handled on the main thread because it updates the presenter and schedules work
     * from the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnRemindTimeChanged event) {
        final int hour = event.hour;
        final int minute = event.minute;

        // The time is stored before the job is built, so the job is queued only after the save has
        // been requested.
        presenter.setRemindTime(hour, minute);

        // Trigger.executionWindow takes seconds, so the delay is used here as seconds until the
        // chosen time. The window then ends at that moment and opens 30 minutes earlier.
        final int delay = UtilsKt.getRemindDelay(hour, minute);

        int windowStart = delay - 30 * 60;
        int windowEnd = delay;

        // Near times would give a negative start, so it is clamped. For example, a delay of 600
        // gives -1200, which becomes a window of 0 to 600 seconds, meaning run within ten minutes.
        if (windowStart < 0) {
            windowStart = 0;
        }

        // The fixed tag with setReplaceCurrent(true) replaces any job queued earlier under this
        // tag, so only the latest time stays scheduled. The job is not recurring and is kept with
        // a FOREVER lifetime.
        Job job = dispatcher
                .newJobBuilder()
                .setService(RemindStarterJobService.class) // the JobService that will be called
                .setTag("RemindStarterJobService")
                .setRecurring(false)
                .setLifetime(Lifetime.FOREVER)
                .setReplaceCurrent(true)
                .setTrigger(Trigger.executionWindow(windowStart, windowEnd))
                .build();

        dispatcher.schedule(job);
    }

    @Override
    protected boolean eventBusNeeded() {
        return true;
    }
}
