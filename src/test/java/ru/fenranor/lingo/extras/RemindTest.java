/*
 * Drives the reminder settings end to end. chooseReminder sets 09:30 and toggles the days. One
 * test checks the settings summary and the delay of the scheduled starter job. The other runs the
 * starter and then the periodic job under a faked weekday. today() replaces the JVM-wide default
 * time zone to fake the weekday, so clock() has to put it back after each test.
 */
package ru.fenranor.lingo.extras;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.remind_job.RemindJobService;
import ru.fenranor.lingo.remind_job.RemindStarterJobService;
import ru.fenranor.lingo.splash.SplashScreenActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindTest {
    /**
     * Read once when the class loads, before any test has called today(), so it holds the real
     * zone to restore.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    /**
     * Without this, the fake zone set in dailyJobRemindsOnChosenDaysOnly would carry over into
     * later tests in the same JVM.
     */
    @After
    public void clock() {
        TimeZone.setDefault(ZONE);
    }

    /** 09:30 on Monday and Wednesday, chosen from the settings. */
    private static Activity chooseReminder() {
        Activity settings = Screens.settings(Screens.hub());
        Screens.click(settings, R.id.reminder);
        Activity remind = Screens.follow(settings);

        Screens.click(remind, R.id.set_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(9, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(500);

        Screens.click(remind, R.id.set_interval);
        Activity days = Screens.follow(remind);
        RecyclerView rv = days.findViewById(R.id.remind_day_rv);
        // rows Monday..Sunday; the first run reminds on Tuesday and Thursday
        for (int row : new int[]{0, 1, 2, 3}) {
            // Each click toggles one day, so Tuesday and Thursday go off and Monday and Wednesday
            // go on, matching the summary the tests expect.
            rv.findViewHolderForAdapterPosition(row).itemView.performClick();
            Screens.settle(300);
        }
        // The first back closes the days screen and the second closes the reminder screen, which
        // leaves settings in front for the caller.
        Screens.back();
        Screens.back();
        return settings;
    }

    @Test
    public void timeAndDaysShowInSettingsAndScheduleTheStarter() {
        Activity settings = chooseReminder();
        Screens.shows("Monday, Wednesday, 9:30", settings, R.id.reminder);
        // the starter runs at the next 09:30
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, 9);
        next.set(Calendar.MINUTE, 30);
        // Only hour and minute are set, so seconds and milliseconds keep their current values; if
        // today's 09:30 is now or already past, the next one is tomorrow.
        if (!next.after(Calendar.getInstance())) next.add(Calendar.DATE, 1);
        long due = next.getTimeInMillis() - System.currentTimeMillis();
        // The two-minute delta absorbs the seconds left unzeroed above and the time between
        // scheduling and this check.
        assertEquals(due, Screens.pending(RemindStarterJobService.class).getMaxExecutionDelayMillis(), 120000);
    }

    /** The starter schedules the daily job, which reminds on the chosen days only. */
    @Test
    public void dailyJobRemindsOnChosenDaysOnly() {
        chooseReminder();
        Screens.runJob(RemindStarterJobService.class);
        assertTrue(Screens.pending(RemindJobService.class).isPeriodic());

        NotificationManager nm = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        today(Calendar.TUESDAY);
        Screens.runJob(RemindJobService.class);
        // Tuesday is not a chosen day, so after the job has had time to post, no notification may
        // exist.
        Screens.settle(500);
        assertEquals(0, shadowOf(nm).size());

        today(Calendar.MONDAY);
        Screens.runJob(RemindJobService.class);
        Host.waitFor(() -> shadowOf(nm).size() == 1, 5000);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // title, text and ticker read as a sentence, no placeholder and no count of 0
        assertEquals("Words are waiting to be repeated", shadowOf(n).getContentTitle().toString());
        assertEquals("Words are waiting to be repeated", shadowOf(n).getContentText().toString());
        assertEquals("Words are waiting to be repeated", n.tickerText.toString());
    }

    /** The device's clock: a time zone in which it is now noon of the given weekday. */
    private static void today(int weekday) {
        // Example: if it is Wednesday 08:00 UTC and weekday is Monday, utc becomes Monday 12:00 of
        // the same week, so the offset is minus 44 hours and local time now reads Monday 12:00.
        long now = System.currentTimeMillis();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(now);
        utc.set(Calendar.HOUR_OF_DAY, 12);
        utc.set(Calendar.MINUTE, 0);
        utc.set(Calendar.DAY_OF_WEEK, weekday);
        // The offset is under seven days, about 6.0e8 ms at most, so the cast to int cannot
        // overflow.
        TimeZone.setDefault(new SimpleTimeZone((int) (utc.getTimeInMillis() - now), "device"));
    }
}
