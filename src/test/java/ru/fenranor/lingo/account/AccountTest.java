/*
 * Drives the account screens against the servers' account store: sign-up, sign-in with its error
 * toasts and password reset by mail, sign-out after a confirmation prompt, and the profile's
 * lesson statistics. Each auth event the app posts on the default EventBus is recorded, and the
 * tests check those names together with the user ids the app keeps in its preferences. Unique
 * addresses built from System.nanoTime keep these tests from colliding with accounts made earlier
 * in the same JVM.
 */
package ru.fenranor.lingo.account;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.PlaylistSlides;
import ru.fenranor.lingo.app.dao.PlaylistSlidesDao;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.sign_in.eventbus.AuthEvent;
import ru.fenranor.lingo.sign_up.SignUpActivity;
import ru.fenranor.lingo.standin.StandInServers;
import ru.fenranor.lingo.standin.StandInStore;
import ru.fenranor.lingo.user_profile.UserProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.fenranor.lingo.Screens.text;
import static ru.fenranor.lingo.Screens.toast;
import static ru.fenranor.lingo.Screens.type;
import static ru.fenranor.lingo.account.Accounts.*;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Names from the AuthEvents received, in order; a sign-out adds an empty name.
     */
    private final List<String> signedIn = new ArrayList<>();

    @Before
    public void listen() {
        // FreshProcess clears the default EventBus before each test's app starts, so only this
        // test's instance receives events.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(AuthEvent event) {
        signedIn.add(event.getUserName());
    }

    @Test
    public void signUpFromSignIn() throws Exception {
        StandInStore.Account taken = account("right1");
        SignInActivity in = signIn();
        in.findViewById(R.id.sign_in_sign_up_btn).performClick();
        // Pressing sign-up starts the sign-up screen and finishes the sign-in screen; the intent
        // is then used to build the sign-up screen by hand.
        Intent next = Screens.started(in);
        assertTrue(in.isFinishing());
        SignUpActivity up = Robolectric.buildActivity(SignUpActivity.class, next).setup().get();
        signUp(up, taken.email);
        toast("error - this email is already registered");

        // A fresh address, because the servers and their accounts outlive a single test.
        String email = "up" + System.nanoTime() + "@example.com";
        signUp(up, email);
        // Exactly one event: the taken address above failed without signing in.
        Host.waitFor(() -> signedIn.size() == 1, 20000);
        assertTrue(up.isFinishing());
        // The user id the app stores must be the one the server gave the new account.
        assertEquals(StandInServers.store().accountByEmail(email).id, prefs(up).getInt("PREF_USER_ID", -1));
    }

    @Test
    public void signInShowsTheServersErrorsAndRestoresThePassword() throws Exception {
        StandInStore.Account account = account("right1");
        SignInActivity in = signIn();
        type(in, R.id.sign_in_email, "not-an-address");
        type(in, R.id.sign_in_password, "right1");
        in.findViewById(R.id.sign_in_btn).performClick();
        // A malformed address is rejected with the app's own message before any server reply.
        toast(in.getString(R.string.email_not_valid_error));
        type(in, R.id.sign_in_email, account.email);
        type(in, R.id.sign_in_password, "wrong1");
        in.findViewById(R.id.sign_in_btn).performClick();
        toast("error - wrong email or password");

        // An unknown address for a reset gets the server's error; the known one gets a mailed
        // password.
        type(in, R.id.sign_in_email, "nobody" + System.nanoTime() + "@example.com");
        in.findViewById(R.id.sign_in_forgot_password_btn).performClick();
        toast("error - no account with this email");
        type(in, R.id.sign_in_email, account.email);
        in.findViewById(R.id.sign_in_forgot_password_btn).performClick();
        toast("A new password has been sent to " + account.email);
        List<String> mail = StandInServers.outbox();
        // The last mail's text up to "your new password is " is cut away, leaving only the
        // password, for example "…your new password is abc123" becomes "abc123".
        String mailed = mail.get(mail.size() - 1).replaceFirst(".*your new password is ", "");

        signIn(in, account.email, mailed);
        // Signing in with the mailed password proves the reset changed it.
        assertEquals(account.nick, signedIn.get(0));
        assertEquals(account.id, prefs(in).getInt("PREF_USER_ID", -1));
    }

    @Test
    public void signOutFromTheProfileAfterThePrompt() throws Exception {
        StandInStore.Account account = account("right1");
        signIn(signIn(), account.email, "right1");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();

        profile.findViewById(R.id.user_profile_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // button2 is the dialog's negative button: the profile stays open and the user id is kept.
        prompt(profile).getDialog().findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(profile.isFinishing());
        assertEquals(account.id, prefs(profile).getInt("PREF_USER_ID", -1));

        profile.findViewById(R.id.user_profile_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // button1 is the positive button, which signs out and closes the profile.
        prompt(profile).getDialog().findViewById(android.R.id.button1).performClick();
        Host.waitFor(profile::isFinishing, 20000);
        assertEquals("", signedIn.get(signedIn.size() - 1));
        // Defaults of 0 and null differ from the expected values, so these checks pass only if
        // sign-out wrote -1 and "".
        assertEquals(-1, prefs(profile).getInt("PREF_USER_ID", 0));
        assertEquals(-1, prefs(profile).getInt("PREF_SOCIAL_NETWORK_ID", 0));
        assertEquals("", prefs(profile).getString("GAME_NO_LOGIN_TOKEN", null));
    }

    @Test
    public void profileShowsStatisticsOfTheLessonsDone() throws Exception {
        StandInStore.Account account = account("right1");
        SignInActivity in = signIn();
        // 2 is only the default used if the app has not stored a dictionary id.
        int dict = prefs(in).getInt("PREF_DICTIONARY_ID", 2);
        PlaylistSlidesDao dao = DaoController.getInstance().getDaoSession().getPlaylistSlidesDao();
        long playlist = dao.queryBuilder().limit(1).unique().get_playlist();
        // All slides of the first playlist found; the marks below need at least four of them.
        List<PlaylistSlides> slides = dao.queryBuilder().where(PlaylistSlidesDao.Properties._playlist.eq(playlist)).list();
        // today's two lessons and a test of one card playlist, and four marked cards, as the
        // lesson upload left them on the server; signing in brings them down
        int now = (int) (System.currentTimeMillis() / 1000);
        JsonArray grades = new JsonArray();
        grades.add(Host.grade(dict, playlist, 100, 100, now));
        grades.add(Host.grade(dict, playlist, 102, 80, now));
        grades.add(Host.grade(dict, playlist, Scenarios.TEST.getI(), 90, now));
        grades.add(Host.grade(dict, playlist, 104, 90, now - 3 * 24 * 3600));
        JsonArray marks = new JsonArray();
        for (int i = 0; i < 4; i++) {
            marks.add(Host.mark(dict, slides.get(i).get_slide(), i < 3 ? 1 : 2, now));
        }
        StandInServers.store().saveRows(true, account.id, grades, "grade", "timestamp");
        StandInServers.store().saveRows(false, account.id, marks, "mark", "timestamp");
        signIn(in, account.email, "right1");

        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // Today shows two lessons (scenarios 100 and 102) and one test; the lesson dated three
        // days ago is left out.
        Host.waitFor(() -> "2".equals(text(profile, R.id.user_profile_lessons_done_value)), 20000);
        assertEquals("1", text(profile, R.id.user_profile_tests_done_value));
        // The expected 3 matches the three cards marked 1; the fourth card is marked 2.
        assertEquals("3", text(profile, R.id.user_profile_vocabulary_value));
        assertEquals("30", text(profile, R.id.user_profile_points_value));
        // Three correct answers out of three per slide of the playlist: with 10 slides, round(3 /
        // 30 × 100) gives "10%".
        assertEquals(Math.round(3f / (3 * slides.size()) * 100) + "%", text(profile, R.id.user_profile_correct_answers_value));
        ImageView grade = profile.findViewById(R.id.user_profile_average_grade_value);
        // Today's grades 100, 80 and 90 average 90 with or without the test; the expected image is
        // grade A's for this dictionary.
        assertEquals(GradesEnum.A.getImage(dict), shadowOf(grade.getDrawable()).getCreatedFromResId());

        // the lesson of three days ago counts in the week, not today
        profile.findViewById(R.id.user_profile_rb_week).performClick();
        Host.waitFor(() -> "3".equals(text(profile, R.id.user_profile_lessons_done_value)), 20000);
        assertEquals("1", text(profile, R.id.user_profile_tests_done_value));
    }

    /**
     * Fills the form with the given address, a fixed nick and a matching password pair and submits
     * it; it does not wait, so callers wait on a toast or an auth event.
     */
    private static void signUp(SignUpActivity up, String email) {
        type(up, R.id.txtEmail, email);
        type(up, R.id.txtNick, "Upton");
        type(up, R.id.txtPassword, "secret1");
        type(up, R.id.txtPasswordRepeat, "secret1");
        up.findViewById(R.id.btnSignUp).performClick();
    }
}
