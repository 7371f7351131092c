package ru.fenranor.lingo.hub;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.splash.SplashScreenActivity;

import static org.robolectric.Shadows.shadowOf;

/** The user's way from the launcher to the hub, and taps on its screens. */
final class Hub {
    private Hub() {
    }

    /** The screens the user has opened, the top one last; the ones below are stopped. */
    private static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /** Runs the main looper for a while, so the app's background work can come back. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        Host.waitFor(() -> System.currentTimeMillis() > end, ms + 1000);
    }

    /** A first run: onboarding without an account ("skip"), the level, then the hub. */
    static Activity guest() {
        Activity onboarding = follow(launch());
        click(onboarding, R.id.on_boarding_pager_start_btn);
        click(onboarding, R.id.on_boarding_social_auth_skip_btn);
        return hub(onboarding);
    }

    /** A first run signed in with an account the server has (password "secret1"). */
    static Activity signedIn(String email) {
        Activity onboarding = follow(launch());
        click(onboarding, R.id.on_boarding_pager_have_account_btn);
        click(onboarding, R.id.on_boarding_social_auth_email_btn);
        type(onboarding, R.id.on_boarding_email_sign_in_email, email);
        type(onboarding, R.id.on_boarding_email_sign_in_password, "secret1");
        click(onboarding, R.id.on_boarding_email_sign_in_btn);
        return hub(onboarding);
    }

    private static Activity launch() {
        screens.clear();
        return show(Robolectric.buildActivity(SplashScreenActivity.class));
    }

    private static Activity show(ActivityController<? extends Activity> screen) {
        ActivityController<? extends Activity> below = screens.peekLast();
        screen.setup();
        if (below != null) below.pause().stop();
        screens.addLast(screen);
        return screen.get();
    }

    /** The user goes back from the top screen (or it closes itself) to the one below. */
    static Activity back() {
        ActivityController<? extends Activity> top = screens.removeLast();
        top.get().finish();
        top.pause().stop().destroy();
        while (screens.peekLast().get().isFinishing()) screens.removeLast().destroy();
        screens.peekLast().restart().start().resume();
        settle(1000);
        return screens.peekLast().get();
    }

    /** The user leaves the app and starts it again from the launcher. */
    static void relaunch() {
        screens.removeLast().pause().stop().destroy();
        while (!screens.isEmpty()) screens.removeLast().destroy();
        launch();
    }

    /** After onboarding, the launcher opens the hub. */
    static Activity hubAgain() {
        return connected(follow(screens.peekLast().get()));
    }

    private static Activity hub(Activity onboarding) {
        click(onboarding, R.id.on_boarding_level_start_btn);
        return connected(follow(onboarding));
    }

    private static Activity connected(Activity hub) {
        Host.waitFor(() -> !text(hub, R.id.textViewOnline).isEmpty() && !"0".equals(text(hub, R.id.textViewOnline)), 20000);
        return hub;
    }

    /** The user leaves the screen for another app, or turns the screen off. */
    static void away() {
        screens.peekLast().pause().stop();
        settle(300);
    }

    /** ... and comes back to it. */
    static void comeBack() {
        screens.peekLast().restart().start().resume();
        settle(1000);
    }

    /** Taps the hub's carousel item with this action id (0-8). */
    static void action(Activity hub, int id) {
        RecyclerView rv = hub.findViewById(R.id.recyclerView23);
        int position = 9 * 1000 + id;
        rv.scrollToPosition(position);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(300);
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

    /** The next activity the app started, once it has. */
    static Intent started(Activity from) {
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 10000);
        return shadowOf(from).getNextStartedActivity();
    }

    static String startedName(Activity from) {
        return started(from).getComponent().getClassName();
    }

    /** Builds and shows the activity the given one started, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        Intent intent = started(from);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (T) show(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment under this tag once the screen shows it. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity activity, String tag) {
        Host.waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null, 10000);
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Closes a dialog the screen shows under this tag. */
    static void close(Activity activity, String tag) {
        Hub.<DialogFragment>fragment(activity, tag).dismiss();
        settle(200);
    }

    /** Waits until a view shows this text. */
    static void shows(String expected, Activity activity, int id) {
        try {
            Host.waitFor(() -> expected.equals(text(activity, id)), 10000);
        } catch (AssertionError timedOut) {
            org.junit.Assert.assertEquals(expected, text(activity, id));
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
