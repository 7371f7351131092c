package ru.fenranor.lingo.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.content_cards.ContentCardsFragment;
import ru.fenranor.lingo.content_words.ContentWordsFragment;
import ru.fenranor.lingo.extras.ExtrasTest;
import ru.fenranor.lingo.game_choose.GameChooseFragment;
import ru.fenranor.lingo.game_content.GameContentFragment;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.standin.StandInServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The user's way to the games: from the launcher through onboarding to the hub, and the screens
 * the app opens from there. Each test is a new install in a new process (see ExtrasTest).
 */
public abstract class Play extends ExtrasTest {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        Host.waitFor(() -> System.currentTimeMillis() >= end, ms + 1000);
    }

    /** A first run without an account ("skip"), the level, then the hub. */
    Activity hub() {
        screens.clear();
        Activity onboarding = follow(show(Robolectric.buildActivity(SplashScreenActivity.class)));
        click(onboarding, R.id.on_boarding_pager_start_btn);
        click(onboarding, R.id.on_boarding_social_auth_skip_btn);
        click(onboarding, R.id.on_boarding_level_start_btn);
        Activity hub = follow(onboarding);
        settle(1000);
        return hub;
    }

    /** A first run signed in with an account the server has: onboarding's e-mail sign-in, then the hub. */
    Activity hub(String email, String password) {
        StandInServers.store().createAccount(email, "Champion", password, "en");
        screens.clear();
        Activity onboarding = follow(show(Robolectric.buildActivity(SplashScreenActivity.class)));
        click(onboarding, R.id.on_boarding_pager_have_account_btn);
        click(onboarding, R.id.on_boarding_social_auth_email_btn);
        Host.waitFor(() -> onboarding.findViewById(R.id.on_boarding_email_sign_in_email) != null, 30000);
        ((EditText) onboarding.findViewById(R.id.on_boarding_email_sign_in_email)).setText(email);
        ((EditText) onboarding.findViewById(R.id.on_boarding_email_sign_in_password)).setText(password);
        click(onboarding, R.id.on_boarding_email_sign_in_btn);
        click(onboarding, R.id.on_boarding_level_start_btn);
        Activity hub = follow(onboarding);
        settle(1000);
        return hub;
    }

    private Activity show(ActivityController<? extends Activity> screen) {
        ActivityController<? extends Activity> below = screens.peekLast();
        screen.setup();
        if (below != null) below.pause().stop();
        screens.addLast(screen);
        return screen.get();
    }

    /** Builds and shows the activity the given one started, as the system would. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T follow(Activity from) {
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 20000);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (T) show(Robolectric.buildActivity(screen, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The top screen closed itself: the one below comes to the front again. */
    Activity back() {
        ActivityController<? extends Activity> top = screens.removeLast();
        top.pause().stop().destroy();
        ActivityController<? extends Activity> below = screens.peekLast();
        below.restart().start().resume();
        settle(300);
        return below.get();
    }

    static String startedName(Activity from) {
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 30000);
        return shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }

    static void click(Activity activity, int id) {
        Host.waitFor(() -> activity.findViewById(id) != null, 30000);
        click(activity.findViewById(id));
    }

    static void click(View view) {
        if (!view.isEnabled()) throw new AssertionError("not enabled: " + view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the hub's carousel item with this action id (0-8). */
    static void action(Activity hub, int id) {
        RecyclerView rv = hub.findViewById(R.id.recyclerView23);
        int position = 9 * 1000 + id;
        rv.scrollToPosition(position);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
        settle(500);
    }

    /** The user waits a while: the screen's delayed work runs. */
    static void linger(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A fragment the screen shows under this tag, once it does. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(Activity activity, String tag) {
        FragmentActivity a = (FragmentActivity) activity;
        Host.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null, 30000);
        return (F) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The hub's "play", then the game choice's page: 0 multiplayer, 1 memorize, 2 tournament. */
    static View gamesPage(Activity hub, int page) {
        action(hub, 2);
        click(hub, R.id.textViewPlay);
        GameChooseFragment choose = fragment(hub, "GameChooseFragment");
        for (int i = 0; i < page; i++) click(choose.getView().findViewById(R.id.game_choose_arrow_right));
        settle(300);
        for (Fragment f : choose.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) return f.getView();
        }
        throw new AssertionError("no page " + page);
    }

    /**
     * The player answers every slide of the game rightly (the first one wrongly once, with a
     * mistake), as the user reads them off the screen, until the end screen shows.
     */
    static GamePlayEndFragment playThrough(Activity game, boolean mistake) {
        FragmentActivity a = (FragmentActivity) game;
        Host.waitFor(() -> game.findViewById(R.id.frameBattlefield).getVisibility() == View.VISIBLE, 30000);
        LessonContentFragment lesson = (LessonContentFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GameContentFragment).findFirst().get()
                .getChildFragmentManager().findFragmentByTag(LessonContentFragment.TAG);
        long end = System.currentTimeMillis() + 60000;
        boolean wrong = mistake;
        while (a.getSupportFragmentManager().findFragmentByTag(GamePlayEndFragment.TAG) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the game did not end");
            answer(lesson, wrong);
            wrong = false;
            linger(1500);
            settle(50);
        }
        return (GamePlayEndFragment) a.getSupportFragmentManager().findFragmentByTag(GamePlayEndFragment.TAG);
    }

    private static void answer(LessonContentFragment lesson, boolean wrong) {
        DBIO.SlideData slide;
        try {
            slide = lesson.current();
        } catch (IndexOutOfBoundsException through) {
            return;
        }
        View view = lesson.getView();
        if (view.findViewById(R.id.lesson_content_next_container).getVisibility() == View.VISIBLE) {
            click(view.findViewById(R.id.tvNext)); // the card shown after a mistake
            return;
        }
        // A choice: the list of words or phrases, or the grid of cards.
        for (int id : new int[]{R.id.listView, R.id.gridView}) {
            AdapterView<?> choices = view.findViewById(id);
            if (choices == null || !choices.isShown()) continue;
            for (int i = 0; i < choices.getAdapter().getCount(); i++) {
                if ((((DBIO.SlideData) choices.getAdapter().getItem(i)).slide == slide.slide) != wrong) {
                    click(choices.getAdapter().getView(i, null, choices));
                    return;
                }
            }
        }
        if (view.findViewById(R.id.layoutTrueFalse).getVisibility() == View.VISIBLE) {
            // True when the pair shown is the slide's own: a card's word, a word's translation.
            boolean cards = slide.content == LearnContent.CARDS;
            View shown = lesson.getChildFragmentManager()
                    .findFragmentByTag(cards ? ContentCardsFragment.TAG : ContentWordsFragment.TAG).getView();
            CharSequence pair = ((TextView) shown.findViewById(cards ? R.id.tvWord : R.id.textViewTranslation)).getText();
            boolean own = (cards ? slide.dict_name : slide.ui_name).contentEquals(pair);
            click(view.findViewById(own != wrong ? R.id.tvTrue : R.id.tvFalse));
        }
    }
}
