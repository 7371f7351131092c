package ru.fenranor.lingo.results;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.standin.StandInServers;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's way to a lesson's results: from the launcher through the hub, a lesson category, its
 * playlists and lesson types to a lesson, and the system's part in starting screens and jobs.
 */
final class Flow {
    private Flow() {
    }

    private static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /** A first run signed in by e-mail (onboarding's sign-in, the level), then the hub. */
    static Activity hub(String email) {
        if (StandInServers.store().accountByEmail(email) == null) account(email);
        screens.clear();
        Activity app = follow(show(Robolectric.buildActivity(SplashScreenActivity.class)));
        click(app, R.id.on_boarding_pager_have_account_btn);
        click(app, R.id.on_boarding_social_auth_email_btn);
        type(app, R.id.on_boarding_email_sign_in_email, email);
        type(app, R.id.on_boarding_email_sign_in_password, "secret1");
        click(app, R.id.on_boarding_email_sign_in_btn);
        click(app, R.id.on_boarding_level_start_btn);
        Activity hub = follow(app);
        settle(1000);
        return hub;
    }

    /** An account the server has, and its user id. */
    static int account(String email) {
        return StandInServers.store().createAccount(email, "Learner", "secret1", "en").id;
    }

    /** The hub's carousel item with this action id (3 lessons, 4 certificate). */
    static void action(Activity hub, int id) {
        RecyclerView rv = hub.findViewById(R.id.recyclerView23);
        int position = 9 * 1000 + id;
        rv.scrollToPosition(position);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(500);
    }

    /** The lesson types of the first card playlist: hub, lessons, first category, first playlist. */
    static Activity lessonTypes(Activity hub) {
        action(hub, 3);
        GridView grid = hub.findViewById(R.id.playlists7);
        Host.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 10000);
        grid.getAdapter().getView(0, null, grid).performClick();
        Activity playlists = follow(hub);
        RecyclerView rv = playlists.findViewById(R.id.lesson_playlists_rv);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null, 10000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(playlists);
    }

    /** Runs the main looper and lets the app's clock move on, so timed work comes due. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Activity show(ActivityController<? extends Activity> screen) {
        ActivityController<? extends Activity> below = screens.peekLast();
        screen.setup();
        if (below != null) below.pause().stop();
        screens.addLast(screen);
        return screen.get();
    }

    /** The user goes back: the top screen's own back handling, then the screen below comes to the front. */
    static Activity back() {
        screens.peekLast().get().onBackPressed();
        settle(300);
        return top();
    }

    /** Drops finished screens from the top and resumes the one then on top. */
    static Activity top() {
        boolean dropped = false;
        while (screens.peekLast().get().isFinishing()) {
            screens.removeLast().pause().stop().destroy();
            dropped = true;
        }
        if (dropped) screens.peekLast().restart().start().resume();
        settle(300);
        return screens.peekLast().get();
    }

    static void type(Activity activity, int id, String text) {
        Host.waitFor(() -> activity.findViewById(id) != null, 10000);
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        Host.waitFor(() -> activity.findViewById(id) != null, 10000);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Builds and shows the activity the given one started, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 20000);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return (T) show(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static JobScheduler scheduler() {
        return (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    static JobInfo pending(Class<?> service) {
        for (JobInfo info : scheduler().getAllPendingJobs()) {
            if (info.getService().getClassName().equals(service.getName())) return info;
        }
        return null;
    }

    /** The system's part: runs the pending job of this service. */
    static <S extends android.app.job.JobService> S runJob(Class<S> service) {
        JobInfo info = pending(service);
        assertNotNull("no job scheduled for " + service.getSimpleName(), info);
        scheduler().cancel(info.getId());
        S svc = Robolectric.buildService(service).create().get();
        svc.onStartJob(new JobParameters(null, null, info.getId(), info.getExtras(), null,
                null, 0, false, false, false, null, null, null));
        return svc;
    }
}
