package ru.fenranor.lingo.extras;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.game_play.GamePlayActivity;
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeJobService;
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobService;
import ru.fenranor.lingo.premium_remote_job.eventbus.PurchaseEvent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A Russian-speaking learner of English (the device in Russian, so the app's language differs
 * from the dictionary and the games start without the same-language warning). The games are the
 * premium content: the server has a money config for every dictionary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class PremiumTest {

    /** The hub's "play", then the flashcards game of the game choice. */
    private static void chooseFlashcardsGame(Activity hub) {
        Screens.action(hub, 2);
        Screens.click(hub, R.id.textViewPlay);
        Screens.click(hub, R.id.game_choose_games_flashcards);
        Screens.settle(500);
    }

    private static ViewGroup products(Activity premium) {
        ViewGroup rows = premium.findViewById(R.id.premium_subscriptions_container);
        Host.waitFor(() -> premium.findViewById(R.id.premium_subscriptions_bar).getVisibility() == View.GONE
                && rows.getChildCount() > 0, 10000);
        return rows;
    }

    /** Signed out: the products are on sale, and buying one asks to sign in first. */
    @Test
    public void signedOutBuyerIsSentToSignIn() {
        FakePlay.install();
        Activity settings = Screens.settings(Screens.hub());
        Screens.click(settings, R.id.settings_premium);
        PremiumSubscriptionsActivity premium = Screens.follow(settings);
        ViewGroup rows = products(premium);
        Screens.shows("1 месяц", premium, R.id.item_premium_subscription_duration);
        assertEquals(3, rows.getChildCount());

        rows.getChildAt(0).performClick();
        Host.waitFor(() -> premium.getSupportFragmentManager().findFragmentByTag("AuthDialog") != null, 5000);
        DialogFragment prompt = (DialogFragment) premium.getSupportFragmentManager().findFragmentByTag("AuthDialog");
        ((android.app.AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SignInActivity.class.getName(), Screens.startedName(premium));
        assertFalse(Controller.getInstance().isPurchased());
    }

    /** Without Google Play: nothing is on sale, the user stays free, the game locked. */
    @Test
    public void withoutBillingLockedContentStaysLocked() {
        Activity hub = Screens.hub("free@example.com", "secret1");
        chooseFlashcardsGame(hub);
        PremiumSubscriptionsActivity premium = Screens.follow(hub);
        Screens.settle(2000);
        assertEquals(View.GONE, premium.findViewById(R.id.premium_subscriptions_bar).getVisibility());
        assertEquals(0, ((ViewGroup) premium.findViewById(R.id.premium_subscriptions_container)).getChildCount());

        Screens.back();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.game_choose_games_flashcards).findViewById(R.id.item_game_choose_premium).getVisibility());
        Screens.click(hub, R.id.game_choose_games_flashcards);
        assertEquals(PremiumSubscriptionsActivity.class.getName(), Screens.startedName(hub));
        assertFalse(Controller.getInstance().isPurchased());
    }

    /** A paid purchase is acknowledged, registered, and opens the game. */
    @Test
    public void purchaseRunsThroughBothJobsAndOpensLockedContent() throws Exception {
        FakePlay play = FakePlay.install();
        Activity hub = Screens.hub("buyer@example.com", "secret1");
        chooseFlashcardsGame(hub);
        PremiumSubscriptionsActivity premium = Screens.follow(hub);
        products(premium).getChildAt(0).performClick();
        Screens.settle(500);
        play.pay(premium);
        Screens.settle(500);
        assertTrue(premium.isFinishing());
        assertFalse(Controller.getInstance().isPurchased());

        Screens.runJob(PremiumAcknowledgeJobService.class);
        Host.waitFor(() -> Screens.pending(PremiumRemoteJobService.class) != null, 5000);

        Purchases purchases = new Purchases();
        EventBus.getDefault().register(purchases);
        Screens.runJob(PremiumRemoteJobService.class);
        Host.waitFor(() -> purchases.count > 0, 10000);
        List<Map<String, String>> stored = StandInServers.store().purchases();
        assertEquals(play.purchaseToken, stored.get(stored.size() - 1).get("purchase_token"));
        assertTrue(Controller.getInstance().isPurchased());

        Screens.back();
        Screens.click(hub, R.id.game_choose_games_flashcards);
        assertEquals(GamePlayActivity.class.getName(), Screens.startedName(hub));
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
        Screens.hub("owner@example.com", "secret1");
        assertFalse(Controller.getInstance().isPurchased());

        Screens.relaunch();
        assertTrue(Controller.getInstance().isPurchased());
        List<Map<String, String>> stored = StandInServers.store().purchases();
        assertEquals(play.purchaseToken, stored.get(stored.size() - 1).get("purchase_token"));

        play.cancel();
        Screens.relaunch();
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
