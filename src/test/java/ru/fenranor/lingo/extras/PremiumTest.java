package ru.fenranor.lingo.extras;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity;
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeJobService;
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobService;
import ru.fenranor.lingo.premium_remote_job.eventbus.PurchaseEvent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest extends ExtrasTest {
    /** The cards' second category: paid in the lesson config, so locked without premium. */
    private static final int LOCKED = 1;

    private static ViewGroup products(Activity premium) {
        ViewGroup rows = premium.findViewById(R.id.premium_subscriptions_container);
        Host.waitFor(() -> premium.findViewById(R.id.premium_subscriptions_bar).getVisibility() == View.GONE
                && rows.getChildCount() > 0, 10000);
        return rows;
    }

    /** Job 35, signed out: the products are on sale, and buying one asks to sign in first. */
    @Test
    public void signedOutBuyerIsSentToSignIn() {
        FakePlay.install();
        Activity settings = Journey.settings(Journey.hub());
        Journey.click(settings, R.id.settings_premium);
        PremiumSubscriptionsActivity premium = Journey.follow(settings);
        ViewGroup rows = products(premium);
        assertEquals("1 month", Journey.text(premium, R.id.item_premium_subscription_duration));
        assertEquals(3, rows.getChildCount());

        rows.getChildAt(0).performClick();
        Host.waitFor(() -> premium.getSupportFragmentManager().findFragmentByTag("AuthDialog") != null, 5000);
        DialogFragment prompt = (DialogFragment) premium.getSupportFragmentManager().findFragmentByTag("AuthDialog");
        ((android.support.v7.app.AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Controller.getInstance().isPurchased());
    }

    /** Job 35 without Google Play: nothing is on sale, the user stays free, the content locked. */
    @Test
    public void withoutBillingLockedContentStaysLocked() {
        Activity hub = Journey.hub("free@example.com", "secret1");
        Journey.tap(Journey.categories(hub), LOCKED);
        PremiumSubscriptionsActivity premium = Journey.follow(hub);
        Journey.settle(2000);
        assertEquals(View.GONE, premium.findViewById(R.id.premium_subscriptions_bar).getVisibility());
        assertEquals(0, ((ViewGroup) premium.findViewById(R.id.premium_subscriptions_container)).getChildCount());

        Journey.back();
        Journey.tap(Journey.categories(hub), LOCKED);
        assertEquals(PremiumSubscriptionsActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Controller.getInstance().isPurchased());
    }

    /** Jobs 35, 36 and 37: a paid purchase is acknowledged, registered, and opens the content. */
    @Test
    public void purchaseRunsThroughBothJobsAndOpensLockedContent() throws Exception {
        FakePlay play = FakePlay.install();
        Activity hub = Journey.hub("buyer@example.com", "secret1");
        Journey.tap(Journey.categories(hub), LOCKED);
        PremiumSubscriptionsActivity premium = Journey.follow(hub);
        products(premium).getChildAt(0).performClick();
        Journey.settle(500);
        play.pay(premium);
        Journey.settle(500);
        assertTrue(premium.isFinishing());
        assertFalse(Controller.getInstance().isPurchased());

        Journey.runJob(PremiumAcknowledgeJobService.class);
        Host.waitFor(() -> Journey.pending(PremiumRemoteJobService.class) != null, 5000);

        Purchases purchases = new Purchases();
        EventBus.getDefault().register(purchases);
        Journey.runJob(PremiumRemoteJobService.class);
        Host.waitFor(() -> purchases.count > 0, 10000);
        List<Map<String, String>> stored = StandInServers.store().purchases();
        assertEquals(play.purchaseToken, stored.get(stored.size() - 1).get("purchase_token"));
        assertTrue(Controller.getInstance().isPurchased());

        Journey.back();
        Journey.tap(Journey.categories(hub), LOCKED);
        assertEquals(LessonPlaylistsActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * At every start the local flag follows Play's verified purchase, whatever it was: a
     * subscription Play reports makes the user premium (and is registered with the server), and
     * once Play no longer reports it the user is free again.
     */
    @Test
    public void eachStartTakesPremiumFromPlaysVerifiedPurchase() throws Exception {
        FakePlay play = FakePlay.install();
        play.own("lingo.subscription2.3months");
        Journey.hub("owner@example.com", "secret1");
        assertFalse(Controller.getInstance().isPurchased());

        Journey.relaunch();
        assertTrue(Controller.getInstance().isPurchased());
        List<Map<String, String>> stored = StandInServers.store().purchases();
        assertEquals(play.purchaseToken, stored.get(stored.size() - 1).get("purchase_token"));

        play.cancel();
        Journey.relaunch();
        assertFalse(Controller.getInstance().isPurchased());
    }

    public static final class Purchases {
        int count;

        @Subscribe
        public void onEvent(PurchaseEvent e) {
            count++;
        }
    }
}
