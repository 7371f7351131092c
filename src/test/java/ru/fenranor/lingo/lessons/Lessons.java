package ru.fenranor.lingo.lessons;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.keyboard.view.Key;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity;
import ru.fenranor.lingo.splash.SplashScreenActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's way from the launcher to the lessons, as in extras.Journey. */
final class Lessons {
    private Lessons() {
    }

    private static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /**
     * Runs the main looper for a while, its clock a little ahead of the wall clock: the app's
     * animations and delayed steps run on that clock, its answer debounce on the wall clock.
     */
    static void settle(long ms) {
        long start = System.currentTimeMillis();
        long clock = 0;
        for (long now = start; now < start + ms; now = System.currentTimeMillis()) {
            long due = now - start + 40;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(due - clock));
            clock = due;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper and its clock until the condition holds, failing after the timeout. */
    static void until(java.util.function.BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            settle(40);
        }
    }

    /** A first run from the launcher: onboarding without an account, the level, then the hub. */
    static Activity hub() {
        Activity onboarding = launch();
        click(onboarding, R.id.on_boarding_pager_start_btn);
        click(onboarding, R.id.on_boarding_social_auth_skip_btn);
        return level(onboarding);
    }

    /** A first run signed in with an account the server has, by onboarding's e-mail sign-in. */
    static Activity hub(String email, String password) {
        Activity onboarding = launch();
        click(onboarding, R.id.on_boarding_pager_have_account_btn);
        click(onboarding, R.id.on_boarding_social_auth_email_btn);
        ((EditText) onboarding.findViewById(R.id.on_boarding_email_sign_in_email)).setText(email);
        ((EditText) onboarding.findViewById(R.id.on_boarding_email_sign_in_password)).setText(password);
        click(onboarding, R.id.on_boarding_email_sign_in_btn);
        return level(onboarding);
    }

    private static Activity launch() {
        screens.clear();
        return follow(show(Robolectric.buildActivity(SplashScreenActivity.class)));
    }

    private static Activity level(Activity onboarding) {
        click(onboarding, R.id.on_boarding_level_start_btn);
        Activity hub = follow(onboarding);
        settle(1000);
        return hub;
    }

    /** The hub's lesson categories (carousel item 3), once the grid has loaded. */
    static GridView categories(Activity hub) {
        RecyclerView rv = hub.findViewById(R.id.recyclerView23);
        int position = 9 * 1000 + 3;
        rv.scrollToPosition(position);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        GridView grid = hub.findViewById(R.id.playlists7);
        Host.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 10000);
        return grid;
    }

    /** The first playlist of the grid's category at this position: its lesson types screen. */
    static Activity types(Activity hub, GridView grid, int category) {
        tap(grid, category);
        return types(follow(hub), 0);
    }

    /** The lesson types screen of the playlist at this position of the playlists screen. */
    static Activity types(Activity playlists, int position) {
        RecyclerView rv = playlists.findViewById(R.id.lesson_playlists_rv);
        Host.waitFor(() -> rv.getAdapter().getItemCount() > position && rv.findViewHolderForAdapterPosition(position) != null, 10000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity types = follow(playlists);
        Host.waitFor(() -> ((TextView) types.findViewById(R.id.tvTitle)).length() > 0, 10000);
        return types;
    }

    /** Starts the lesson behind a button of the lesson types screen; its slides once loaded. */
    static LessonContentFragment lesson(Activity types, int button) {
        click(types, button);
        FragmentActivity lesson = follow(types);
        LessonContentFragment content = (LessonContentFragment) lesson.getSupportFragmentManager().findFragmentByTag(LessonContentFragment.TAG);
        Host.waitFor(() -> lesson.findViewById(R.id.lesson_main_bar).getVisibility() == View.GONE, 10000);
        return content;
    }

    /** The slide ids of the lesson, in the order it asks them. */
    static List<Long> order(LessonContentFragment content) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < content.getCount(); i++) ids.add(content.getSlide(i).slide);
        return ids;
    }

    /** Types a word on the lesson's letter keyboard, key by key. */
    static void type(Activity lesson, String word) {
        GridView keys = lesson.findViewById(R.id.grid);
        for (char ch : word.toCharArray()) {
            for (int k = 0; k < keys.getAdapter().getCount(); k++) {
                Key key = (Key) keys.getAdapter().getItem(k);
                if (key.getCharText().equals(String.valueOf(ch)) && key.getCount() > 0) {
                    key.findViewById(R.id.key_bg).performClick();
                    break;
                }
            }
        }
        settle(1100); // the right/wrong sign shows before the lesson goes on
    }

    /** The lesson's result, as handed to the result screen when the lesson ends. */
    static Statistic result(Activity lesson) {
        Intent intent = started(lesson);
        assertEquals(LessonStatisticActivity.class.getName(), intent.getComponent().getClassName());
        return (Statistic) intent.getSerializableExtra("statistic");
    }

    /** The next activity the app started, once it has. */
    static Intent started(Activity from) {
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 10000);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps a row of a list or grid, through the view its adapter shows for it. */
    static void tap(AdapterView<?> list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        Host.waitFor(() -> activity.findViewById(id) != null, 10000);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    private static Activity show(ActivityController<? extends Activity> screen) {
        ActivityController<? extends Activity> below = screens.peekLast();
        screen.setup();
        if (below != null) below.pause().stop();
        screens.addLast(screen);
        return screen.get();
    }

    /** The user goes back from the top screen to the one below. */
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
}
