/*
 * Drives the onboarding activity through its stack of fragments under Robolectric. Each test
 * reaches a screen with Screens.top, types into or clicks its views, then checks toasts, the
 * account store of StandInServers, the "Settings" preferences and the user held by Controller.
 * Sign-up and sign-in both lead to the level choice, where pickLevel selects the third of seven
 * levels. Only the full sign-up goes on from there, expecting GameProfileActivity to start and the
 * onboarding to finish. Addresses built with System.nanoTime() differ on every run, so a new
 * sign-up never meets an account already in the store.
 */
package ru.fenranor.lingo.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity;
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelFragment;
import ru.fenranor.lingo.on_boarding_level.adapter.OnBoardingLevelAdapter;
import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerFragment;
import ru.fenranor.lingo.on_boarding_social_auth.OnBoardingSocialAuthFragment;
import ru.fenranor.lingo.onboarding_email_sign_in.OnBoardingEmailSignInFragment;
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpFragment;
import ru.fenranor.lingo.sign_in.behaviors.GoogleSignInBehavior;
import ru.fenranor.lingo.standin.StandInServers;
import ru.fenranor.lingo.standin.StandInStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.fenranor.lingo.Screens.click;
import static ru.fenranor.lingo.Screens.toast;
import static ru.fenranor.lingo.Screens.top;
import static ru.fenranor.lingo.Screens.type;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Test
    public void signUpByEmailPickLevelAndLandOnTheHub() throws Exception {
        OnBoardingActivity activity = Screens.onboarding();

        // three welcome pages, then "start" opens sign-up
        View pager = top(activity, OnBoardingPagerFragment.class).getView();
        ViewPager pages = pager.findViewById(R.id.on_boarding_pager);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        // Idling the main looper lets the pager settle on the last page before its child views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's last child is taken as the page now shown, so its description must be the
        // third welcome text.
        TextView third = pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.on_boarding_pager_item_description);
        assertEquals(activity.getString(R.string.welcome3), third.getText().toString());
        click(pager, R.id.on_boarding_pager_start_btn);

        // sign-up by email
        View auth = top(activity, OnBoardingSocialAuthFragment.class).getView();
        assertEquals(activity.getString(R.string.sign_up), ((TextView) auth.findViewById(R.id.on_boarding_social_auth_title)).getText().toString());
        click(auth, R.id.on_boarding_social_auth_email_btn);
        // The nanosecond suffix makes the address new to the store, so the sign-up is not refused
        // as a duplicate.
        String email = "new" + System.nanoTime() + "@example.com";
        signUpForm(top(activity, OnBoardingEmailSignUpFragment.class).getView(), email, "secret1", "secret1");

        // the level, then the hub
        pickLevel(top(activity, OnBoardingLevelFragment.class).getView());
        // Looking the account up by address proves the sign-up reached the store; its id must then
        // be the one the app saved as PREF_USER_ID.
        StandInStore.Account account = StandInServers.store().accountByEmail(email);
        assertEquals(account.id, prefs(activity).getInt("PREF_USER_ID", -1));
        assertEquals(email, Controller.getInstance().getUser().getEmail());
        Intent hub = Screens.started(activity);
        assertEquals(GameProfileActivity.class.getName(), hub.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(prefs(activity).getBoolean("ONBOARDING_PASSED_KEY", false));
        // The saved item 2 is the level position that pickLevel clicks, carried through to the
        // hub.
        assertEquals(2, prefs(activity).getInt("GAME_PROFILE_SELECTED_ITEM_KEY", -1));
    }

    @Test
    public void signUpFormRefusesInvalidAddressEmptyPasswordAndMismatch() throws Exception {
        OnBoardingActivity activity = Screens.onboarding();
        click(top(activity, OnBoardingPagerFragment.class).getView(), R.id.on_boarding_pager_start_btn);
        click(top(activity, OnBoardingSocialAuthFragment.class).getView(), R.id.on_boarding_social_auth_email_btn);
        View form = top(activity, OnBoardingEmailSignUpFragment.class).getView();

        // The same form view is reused for three refused attempts, each checked by the toast it
        // leaves: a bad address, then empty passwords, then passwords that differ.
        signUpForm(form, "not-an-address", "secret1", "secret1");
        assertEquals(activity.getString(R.string.email_not_valid_error), ShadowToast.getTextOfLatestToast());
        signUpForm(form, "empty@example.com", "", "");
        assertEquals(activity.getString(R.string.fill_all_start_fields_error), ShadowToast.getTextOfLatestToast());
        signUpForm(form, "empty@example.com", "secret1", "secret2");
        assertEquals(activity.getString(R.string.passwords_not_match_error), ShadowToast.getTextOfLatestToast());
        // No account exists for the address of the last two attempts, and the sign-up form is
        // still the one shown.
        assertNull(StandInServers.store().accountByEmail("empty@example.com"));
        assertTrue(top(activity, OnBoardingEmailSignUpFragment.class).isVisible());
    }

    @Test
    public void secondRunSignsInWithTheAccount() throws Exception {
        String email = "known" + System.nanoTime() + "@example.com";
        StandInStore.Account account = StandInServers.store().createAccount(email, "Known", "right1", "en");
        OnBoardingActivity activity = Screens.onboarding();
        click(top(activity, OnBoardingPagerFragment.class).getView(), R.id.on_boarding_pager_have_account_btn);
        View auth = top(activity, OnBoardingSocialAuthFragment.class).getView();
        assertEquals(activity.getString(R.string.sign_in), ((TextView) auth.findViewById(R.id.on_boarding_social_auth_title)).getText().toString());
        click(auth, R.id.on_boarding_social_auth_email_btn);
        View form = top(activity, OnBoardingEmailSignInFragment.class).getView();

        type(form, R.id.on_boarding_email_sign_in_email, email);
        type(form, R.id.on_boarding_email_sign_in_password, "wrong1");
        click(form, R.id.on_boarding_email_sign_in_btn);
        // A wrong password leaves the sign-in form in place, so the right password is typed into
        // the same field and sent again.
        toast("error - wrong email or password");
        type(form, R.id.on_boarding_email_sign_in_password, "right1");
        click(form, R.id.on_boarding_email_sign_in_btn);

        // Signing in with the right password leads to the level choice, and the account's id and
        // address become the app's current user.
        top(activity, OnBoardingLevelFragment.class);
        assertEquals(account.id, prefs(activity).getInt("PREF_USER_ID", -1));
        assertEquals(email, Controller.getInstance().getUser().getEmail());
    }

    @Test
    public void skipLandsOnTheLevelChoiceWithoutAnAccount() throws Exception {
        OnBoardingActivity activity = Screens.onboarding();
        // The user id is read before skipping: skipping must leave it unchanged, and the store
        // must hold no account under it.
        int user = prefs(activity).getInt("PREF_USER_ID", -1);
        click(top(activity, OnBoardingPagerFragment.class).getView(), R.id.on_boarding_pager_start_btn);
        click(top(activity, OnBoardingSocialAuthFragment.class).getView(), R.id.on_boarding_social_auth_skip_btn);
        top(activity, OnBoardingLevelFragment.class);
        assertEquals(user, prefs(activity).getInt("PREF_USER_ID", -1));
        assertNull(StandInServers.store().account(user));
    }

    @Test
    public void facebookAndGoogleWithoutTheirServicesShowTheErrorPath() throws Exception {
        OnBoardingActivity activity = Screens.onboarding();
        click(top(activity, OnBoardingPagerFragment.class).getView(), R.id.on_boarding_pager_start_btn);
        View auth = top(activity, OnBoardingSocialAuthFragment.class).getView();

        // Facebook's login screen opens; backing out of it is the SDK's cancel
        click(auth, R.id.on_boarding_social_auth_facebook_btn);
        // The Facebook button starts an activity for a result; handing that activity a
        // RESULT_CANCELED with no data is what the toast below answers.
        ShadowActivity.IntentForResult facebook = Screens.startedForResult(activity);
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        toast("error - cancelled");

        // Without Play services the sign-out before the chooser never completes, so no chooser
        // opens; the chooser's cancel result goes to the code's error path
        click(auth, R.id.on_boarding_social_auth_google_plus_btn);
        // The chooser's result is delivered directly under GoogleSignInBehavior.REQUEST_CODE,
        // since no chooser is ever started here.
        shadowOf(activity).callOnActivityResult(GoogleSignInBehavior.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error - "));
        // The Google path must show an error of its own, distinct from the Facebook cancel toast,
        // while the auth fragment stays on screen.
        assertNotEquals("error - cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(top(activity, OnBoardingSocialAuthFragment.class).isVisible());
    }

    /**
     * Fills the four sign-up fields in order, with the name always "Newbie", then submits; the
     * valid and the refused cases both go through it.
     */
    private static void signUpForm(View form, String email, String password, String repeat) {
        type(form, R.id.on_boarding_email_sign_up_email, email);
        type(form, R.id.on_boarding_email_sign_up_name, "Newbie");
        type(form, R.id.on_boarding_email_sign_up_password, password);
        type(form, R.id.on_boarding_email_sign_up_repeat_password, repeat);
        click(form, R.id.on_boarding_email_sign_up_btn);
    }

    private static void pickLevel(View level) {
        RecyclerView list = level.findViewById(R.id.on_boarding_level_rv);
        OnBoardingLevelAdapter levels = (OnBoardingLevelAdapter) list.getAdapter();
        // The level list loads asynchronously; clicking before all seven items exist could hit a
        // missing position.
        Host.waitFor(() -> levels.getItemCount() == 7, 10000);
        // Measuring and laying out the list out by hand makes the RecyclerView bind its view
        // holders; without that, findViewHolderForAdapterPosition(2) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Start is pressed only once item 2 reports itself selected, so the level saved with it is
        // position 2.
        Host.waitFor(() -> levels.getItem(2).getSelected(), 10000);
        click(level, R.id.on_boarding_level_start_btn);
    }

    /**
     * Reads the "Settings" preferences file, where the tests look up the user id, the onboarding
     * flag and the selected game profile item.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }
}
