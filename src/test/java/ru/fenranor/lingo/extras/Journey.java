package ru.fenranor.lingo.extras;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.standin.StandInServers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's way through the app for the extras' tests: from the launcher to the screens the app
 * opens, and the system's part in running the jobs the app schedules.
 */
final class Journey {
    private Journey() {
    }

    /** Runs the main looper for a while, so the app's background work can come back. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screens the user has opened, the top one last; the ones below are stopped. */
    private static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /** Starts the app from its launcher activity and returns the first screen it opens. */
    static Activity launch() {
        screens.clear();
        Activity splash = show(Robolectric.buildActivity(SplashScreenActivity.class));
        return follow(splash);
    }

    private static Activity show(ActivityController<? extends Activity> screen) {
        ActivityController<? extends Activity> below = screens.peekLast();
        screen.setup();
        if (below != null) below.pause().stop();
        screens.addLast(screen);
        return screen.get();
    }

    /** The user goes back from the top screen to the one below, which comes to the front again. */
    static Activity back() {
        ActivityController<? extends Activity> top = screens.removeLast();
        top.get().finish();
        top.pause().stop().destroy();
        while (screens.peekLast().get().isFinishing()) screens.removeLast().destroy();
        ActivityController<? extends Activity> below = screens.peekLast();
        below.restart().start().resume();
        settle(500);
        return below.get();
    }

    /** The user leaves the app and starts it again from the launcher. */
    static Activity relaunch() {
        ActivityController<? extends Activity> top = screens.removeLast();
        top.pause().stop().destroy();
        while (!screens.isEmpty()) screens.removeLast().destroy();
        return launch();
    }

    /** A first run: onboarding without an account ("skip"), the level, then the hub. */
    static Activity hub() {
        Activity onboarding = launch();
        click(onboarding, R.id.on_boarding_pager_start_btn);
        click(onboarding, R.id.on_boarding_social_auth_skip_btn);
        click(onboarding, R.id.on_boarding_level_start_btn);
        Activity hub = follow(onboarding);
        settle(1000);
        return hub;
    }

    /** A first run signed in with an account the server has: onboarding's e-mail sign-in, then the hub. */
    static Activity hub(String email, String password) {
        StandInServers.store().createAccount(email, "Learner", password, "en");
        Activity onboarding = launch();
        click(onboarding, R.id.on_boarding_pager_have_account_btn);
        click(onboarding, R.id.on_boarding_social_auth_email_btn);
        type(onboarding, R.id.on_boarding_email_sign_in_email, email);
        type(onboarding, R.id.on_boarding_email_sign_in_password, password);
        click(onboarding, R.id.on_boarding_email_sign_in_btn);
        click(onboarding, R.id.on_boarding_level_start_btn);
        Activity hub = follow(onboarding);
        settle(1000);
        return hub;
    }

    /** The settings screen, opened with the hub's gear. */
    static Activity settings(Activity hub) {
        click(hub, R.id.imageViewSettings);
        return follow(hub);
    }

    /** Taps the hub's carousel item with this action id (0-8). */
    static void action(Activity hub, int id) {
        RecyclerView rv = hub.findViewById(R.id.recyclerView23);
        int position = 9 * 1000 + id;
        rv.scrollToPosition(position);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(500);
    }

    /** The hub's lesson categories of the cards, as the user sees them (action 3). */
    static GridView categories(Activity hub) {
        action(hub, 3);
        GridView grid = hub.findViewById(R.id.playlists7);
        Host.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 10000);
        return grid;
    }

    /** Taps a row of a list or grid, through the view its adapter shows for it. */
    static void tap(AdapterView<?> list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        Host.waitFor(() -> activity.findViewById(id) != null, 10000);
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view once it is on the screen. */
    static void click(Activity activity, int id) {
        Host.waitFor(() -> activity.findViewById(id) != null, 10000);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, once it has. */
    static Intent started(Activity from) {
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 10000);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The class name of the next activity the app started. */
    static String startedName(Activity from) {
        Intent intent = started(from);
        return intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }

    /** Builds and shows the activity the given one started, as the system would. */
    static <T extends Activity> T follow(Activity from) {
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 20000);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Builds and shows the activity behind an intent the app made (a notification, a restart). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (T) show(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Asserts the text a view shows once the screen has loaded it. */
    static void shows(String expected, Activity activity, int id) {
        try {
            Host.waitFor(() -> expected.equals(text(activity, id)), 10000);
        } catch (AssertionError timedOut) {
            org.junit.Assert.assertEquals(expected, text(activity, id));
        }
    }

    /** The text a view shows. */
    static String text(Activity activity, int id) {
        return String.valueOf(((android.widget.TextView) activity.findViewById(id)).getText());
    }

    static JobScheduler scheduler() {
        return (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /** The pending job the app scheduled for this service, or null. */
    static JobInfo pending(Class<? extends Service> service) {
        for (JobInfo info : scheduler().getAllPendingJobs()) {
            if (info.getService().getClassName().equals(service.getName())) return info;
        }
        return null;
    }

    /** The system's part: runs the pending job of this service and returns the running service. */
    static <S extends android.app.job.JobService> S runJob(Class<S> service) {
        JobInfo info = pending(service);
        assertNotNull("no job scheduled for " + service.getSimpleName(), info);
        if (!info.isPeriodic()) scheduler().cancel(info.getId());
        S svc = Robolectric.buildService(service).create().get();
        svc.onStartJob(new JobParameters(null, null, info.getId(), info.getExtras(), null,
                null, 0, false, false, false, null, null, null));
        return svc;
    }

    /** The system's part: delivers a broadcast to the receivers the manifest declares for it. */
    static void broadcast(Intent intent) {
        List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(intent, 0);
        assertFalse("no receiver for " + intent.getAction(), receivers.isEmpty());
        for (ResolveInfo receiver : receivers) {
            try {
                ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
                        .onReceive(app(), intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        settle(300);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static FragmentActivity fragments(Activity a) {
        return (FragmentActivity) a;
    }
}
