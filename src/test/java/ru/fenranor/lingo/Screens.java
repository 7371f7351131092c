package ru.fenranor.lingo;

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
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's way through the app in every test: from the launcher to the screens the app opens,
 * taps and typing on them, and the system's part in starting screens, running jobs and delivering
 * broadcasts.
 */
public final class Screens {
    private Screens() {
    }

    /** The screens the user has opened, the top one last; the ones below are stopped. */
    private static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /** Whether settling moves the looper clock on too (the lessons' variant); a new process starts without. */
    private static boolean onClock;

    /**
     * The lessons' variant of settling: the looper clock runs a little ahead of the wall clock, as
     * the app's animations and delayed steps run on that clock, its answer debounce on the wall
     * clock.
     */
    public static void onClock(boolean on) {
        onClock = on;
    }

    /** Runs the main looper for a while, so the app's background work can come back. */
    public static void settle(long ms) {
        long start = System.currentTimeMillis();
        long clock = 0;
        for (long now = start; now < start + ms; now = System.currentTimeMillis()) {
            if (onClock) {
                long due = now - start + 40;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(due - clock));
                clock = due;
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app from its launcher activity and returns the first screen it opens. */
    public static Activity launch() {
        screens.clear();
        return follow(show(Robolectric.buildActivity(SplashScreenActivity.class)));
    }

    /** The onboarding the launcher opens on a fresh install. */
    public static OnBoardingActivity onboarding() {
        Activity first = launch();
        assertEquals(OnBoardingActivity.class, first.getClass());
        return (OnBoardingActivity) first;
    }

    /** A first run: onboarding without an account ("skip"), the level, then the hub. */
    public static Activity hub() {
        Activity onboarding = launch();
        click(onboarding, R.id.on_boarding_pager_start_btn);
        click(onboarding, R.id.on_boarding_social_auth_skip_btn);
        return level(onboarding);
    }

    /**
     * A first run signed in with an account the server has (made, as "Learner", if it has none):
     * onboarding's e-mail sign-in, the level, then the hub.
     */
    public static Activity hub(String email, String password) {
        if (StandInServers.store().accountByEmail(email) == null) {
            StandInServers.store().createAccount(email, "Learner", password, "en");
        }
        Activity onboarding = launch();
        click(onboarding, R.id.on_boarding_pager_have_account_btn);
        click(onboarding, R.id.on_boarding_social_auth_email_btn);
        type(onboarding, R.id.on_boarding_email_sign_in_email, email);
        type(onboarding, R.id.on_boarding_email_sign_in_password, password);
        click(onboarding, R.id.on_boarding_email_sign_in_btn);
        return level(onboarding);
    }

    private static Activity level(Activity onboarding) {
        click(onboarding, R.id.on_boarding_level_start_btn);
        Activity hub = follow(onboarding);
        settle(1000);
        return hub;
    }

    /** The hub, once it shows the game server's players online. */
    public static Activity connected(Activity hub) {
        Host.waitFor(() -> !text(hub, R.id.textViewOnline).isEmpty() && !"0".equals(text(hub, R.id.textViewOnline)), 20000);
        return hub;
    }

    /** The settings screen, opened with the hub's gear. */
    public static Activity settings(Activity hub) {
        click(hub, R.id.imageViewSettings);
        return follow(hub);
    }

    /** Taps the hub's carousel item with this action id (0-8). */
    public static void action(Activity hub, int id) {
        RecyclerView rv = hub.findViewById(R.id.recyclerView23);
        int position = 9 * 1000 + id;
        rv.scrollToPosition(position);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
        settle(500);
    }

    /** The hub's lesson categories (carousel item 3), once the grid has loaded. */
    public static GridView categories(Activity hub) {
        action(hub, 3);
        GridView grid = hub.findViewById(R.id.playlists7);
        Host.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 10000);
        return grid;
    }

    /** The first playlist of the grid's category at this position: its lesson types screen. */
    public static Activity types(Activity hub, GridView grid, int category) {
        tap(grid, category);
        return types(follow(hub), 0);
    }

    /** The lesson types screen of the playlist at this position of the playlists screen. */
    public static Activity types(Activity playlists, int position) {
        RecyclerView rv = playlists.findViewById(R.id.lesson_playlists_rv);
        Host.waitFor(() -> rv.getAdapter().getItemCount() > position && rv.findViewHolderForAdapterPosition(position) != null, 10000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity types = follow(playlists);
        Host.waitFor(() -> ((TextView) types.findViewById(R.id.tvTitle)).length() > 0, 10000);
        return types;
    }

    private static Activity show(ActivityController<? extends Activity> screen) {
        ActivityController<? extends Activity> below = screens.peekLast();
        screen.setup();
        if (below != null) below.pause().stop();
        screens.addLast(screen);
        return screen.get();
    }

    /** Builds and shows the activity the given one started, as the system would. */
    public static <T extends Activity> T follow(Activity from) {
        return open(started(from));
    }

    /** Builds and shows the activity behind an intent the app made (a notification, a restart). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (T) show(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user goes back from the top screen (or it closes itself) to the one below. */
    public static Activity back() {
        ActivityController<? extends Activity> top = screens.removeLast();
        top.get().finish();
        top.pause().stop().destroy();
        while (screens.peekLast().get().isFinishing()) screens.removeLast().destroy();
        ActivityController<? extends Activity> below = screens.peekLast();
        below.restart().start().resume();
        settle(500);
        return below.get();
    }

    /** The user presses back: the top screen's own back handling, then the screen then on top. */
    public static Activity pressBack() {
        screens.peekLast().get().onBackPressed();
        settle(300);
        return top();
    }

    /** Drops finished screens from the top and resumes the one then on top. */
    public static Activity top() {
        boolean dropped = false;
        while (screens.peekLast().get().isFinishing()) {
            screens.removeLast().pause().stop().destroy();
            dropped = true;
        }
        if (dropped) screens.peekLast().restart().start().resume();
        settle(300);
        return screens.peekLast().get();
    }

    /** The screen turns: the top activity is made anew from its saved state. */
    public static Activity rotate() {
        screens.peekLast().recreate();
        settle(1000);
        return screens.peekLast().get();
    }

    /** The user leaves the app and starts it again from the launcher. */
    public static Activity relaunch() {
        screens.removeLast().pause().stop().destroy();
        while (!screens.isEmpty()) screens.removeLast().destroy();
        return launch();
    }

    /** The user leaves the screen for another app, or turns the screen off. */
    public static void away() {
        screens.peekLast().pause().stop();
        settle(300);
    }

    /** ... and comes back to it. */
    public static void comeBack() {
        screens.peekLast().restart().start().resume();
        settle(1000);
    }

    /** The next activity the app started, once it has. */
    public static Intent started(Activity from) {
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 30000);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The class name of the next activity the app started. */
    public static String startedName(Activity from) {
        Intent intent = started(from);
        return intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }

    /** The next activity the given one starts for a result, once it has. */
    public static ShadowActivity.IntentForResult startedForResult(Activity from) {
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null, 20000);
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Clicks a view once it is on the screen. */
    public static void click(Activity activity, int id) {
        Host.waitFor(() -> activity.findViewById(id) != null, 30000);
        click(activity.findViewById(id));
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static void click(View view) {
        if (!view.isEnabled()) throw new AssertionError("not enabled: " + view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list or grid, through the view its adapter shows for it. */
    public static void tap(AdapterView<?> list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        Host.waitFor(() -> activity.findViewById(id) != null, 10000);
        type(activity.getWindow().getDecorView(), id, text);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The text a view shows. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Asserts the text a view shows once the screen has loaded it. */
    public static void shows(String expected, Activity activity, int id) {
        try {
            Host.waitFor(() -> expected.equals(text(activity, id)), 10000);
        } catch (AssertionError timedOut) {
            assertEquals(expected, text(activity, id));
        }
    }

    /** Waits for a toast with this text. */
    public static void toast(String text) {
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    /** A fragment the screen shows under this tag, once it does. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(Activity activity, String tag) {
        FragmentActivity a = (FragmentActivity) activity;
        Host.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null, 30000);
        return (F) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The fragment on top of the onboarding's container, once it is of the given class. */
    public static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        Host.waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.on_boarding_content)), 20000);
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.on_boarding_content));
    }

    /** Closes a dialog the screen shows under this tag. */
    public static void close(Activity activity, String tag) {
        Screens.<DialogFragment>fragment(activity, tag).dismiss();
        settle(200);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static JobScheduler scheduler() {
        return (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /** The pending job the app scheduled for this service, or null. */
    public static JobInfo pending(Class<? extends Service> service) {
        for (JobInfo info : scheduler().getAllPendingJobs()) {
            if (info.getService().getClassName().equals(service.getName())) return info;
        }
        return null;
    }

    /** The system's part: runs the pending job of this service and returns the running service. */
    public static <S extends android.app.job.JobService> S runJob(Class<S> service) {
        JobInfo info = pending(service);
        assertNotNull("no job scheduled for " + service.getSimpleName(), info);
        if (!info.isPeriodic()) scheduler().cancel(info.getId());
        S svc = Robolectric.buildService(service).create().get();
        svc.onStartJob(new JobParameters(null, null, info.getId(), info.getExtras(), null,
                null, 0, false, false, false, null, null, null));
        return svc;
    }

    /** The system's part: delivers a broadcast to the receivers the manifest declares for it. */
    public static void broadcast(Intent intent) {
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
}
