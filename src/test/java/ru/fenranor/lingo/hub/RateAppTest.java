/*
 * Checks when the hub's rating prompt appears and what each answer does. Each test builds a fresh
 * account whose server-side wins and losses make up the games count, signs in, then sends the app
 * to the background and back before looking for the prompt by its "RateAppDialog" fragment tag.
 * The time of the last prompt sits in the "Settings" preferences under RATE_APP_POLL_TIME_KEY,
 * which fiveDaysPass rewinds to stand for elapsed days.
 */
package ru.fenranor.lingo.hub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.standin.StandInStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The hub asks for a rating once the player has played 15 games. */
@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=ru.fenranor.lingo";

    /** A player with this many wins and losses on the server, at the hub. */
    private static Activity hubOfPlayer(int wins, int losses) {
        // A new account per call, so the server's counts start from exactly these values.
        StandInStore.Account account = HubTest.account("Rob");
        StandInStore.Player player = HubTest.store().playerForUser(account.id);
        player.wins = wins;
        player.loses = losses;
        return HubTest.signedIn(account.email);
    }

    private static Dialog prompt(Activity hub) {
        return Screens.<DialogFragment>fragment(hub, "RateAppDialog").getDialog();
    }

    private static void rate(Dialog prompt, int starId) {
        prompt.findViewById(starId).performClick();
        prompt.findViewById(R.id.buttonSend).performClick();
        // Lets the dialog close and its follow-up actions run before the caller asserts.
        Screens.settle(300);
    }

    private static boolean prompted(Activity hub) {
        return ((FragmentActivity) hub).getSupportFragmentManager().findFragmentByTag("RateAppDialog") != null;
    }

    @Test
    public void ratingOfFourStarsOpensTheStorePage() {
        // the device has a browser for the store page
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "BrowserActivity";
        shadowOf(Screens.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        // 9 + 6 = 15 games, the threshold, so the prompt shows.
        Activity hub = hubOfPlayer(9, 6);
        Screens.away();
        Screens.comeBack();
        rate(prompt(hub), R.id.imageViewStar4);
        Intent store = Screens.started(hub);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        assertNull(((FragmentActivity) hub).getSupportFragmentManager().findFragmentByTag("RateAppDialog"));
    }

    /** Five days and a minute ago, as the clock of the last prompt. */
    private static void fiveDaysPass() {
        // (5 × 24 × 60 + 1) minutes = 7201 minutes × 60000 = 432,060,000 ms, five days and a
        // minute before now; commit writes synchronously before the next resume.
        Screens.app().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit()
                .putLong("RATE_APP_POLL_TIME_KEY", System.currentTimeMillis() - (5 * 24 * 60 + 1) * 60000L).commit();
    }

    /**
     * Once shown, not again within five days; after them once more, where a low rating only
     * thanks; then never again.
     */
    @Test
    public void promptComesBackOnceAfterFiveDays() {
        Activity hub = hubOfPlayer(15, 0);
        Screens.away();
        Screens.comeBack();
        // "Later" stamps the poll time, so the resume just after shows nothing.
        prompt(hub).findViewById(R.id.buttonLater).performClick();
        Screens.settle(300);
        Screens.away();
        Screens.comeBack();
        assertFalse(prompted(hub));

        fiveDaysPass();
        Screens.away();
        Screens.comeBack();
        // Three stars only thank with a toast; no activity is started.
        rate(prompt(hub), R.id.imageViewStar3);
        assertEquals(hub.getString(R.string.share_thank_you), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertFalse(prompted(hub));

        // After a rating, even another rewind of five days brings no prompt.
        fiveDaysPass();
        Screens.away();
        Screens.comeBack();
        assertFalse(prompted(hub));
    }

    @Test
    public void noPromptBefore15Games() {
        // 9 + 5 = 14 games, one short of the threshold.
        Activity hub = hubOfPlayer(9, 5);
        Screens.away();
        Screens.comeBack();
        assertFalse(prompted(hub));
    }
}
