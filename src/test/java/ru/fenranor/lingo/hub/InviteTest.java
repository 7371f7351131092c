/*
 * Drives the hub's invitation flow from the other side: a second socket.io client joins the same
 * game server, announces itself with a "user" event, then emits "invite" aimed at the signed-in
 * user's game token. The friend's listeners record each reply's event name in a shared list, which
 * the tests poll to learn whether the app accepted or declined. friendOnline must run before
 * invite, since invite sends over the socket it opens, and the @After hook disconnects that socket
 * after each test.
 */
package ru.fenranor.lingo.hub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.game_play.GamePlayActivity;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.standin.StandInStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** A friend, another player on the game server, invites the user at the hub. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /**
     * Null until friendOnline runs; holds the one friend connection per test.
     */
    private Socket friend;
    /**
     * Copy-on-write because socket listeners add from socket.io's own threads while the test
     * thread reads it inside waitFor.
     */
    private final List<String> friendGot = new CopyOnWriteArrayList<>();

    @After
    public void friendLeaves() {
        // The null check covers tests that end before friendOnline opened a socket.
        if (friend != null) friend.disconnect();
    }

    /** The friend's own client connects and says who it is; returns its game token. */
    private String friendOnline(String name) throws Exception {
        String token = "friend-" + System.nanoTime();
        IO.Options options = new IO.Options();
        // forceNew opens a separate connection instead of reusing a manager socket.io caches for
        // the same URL.
        options.forceNew = true;
        friend = IO.socket(Host.servers() + "/", options);
        // Only the event name is recorded; payloads are ignored.
        for (String event : new String[]{"user", "accept_invite", "decline_invite"}) {
            friend.on(event, args -> friendGot.add(event));
        }
        friend.connect();
        friend.emit("user", new JSONObject().put("game_token", token).put("user_name", name)
                .put("user_language", 2).put("dict_language", 2));
        // Waits for the server's "user" reply, so no invite is sent before the server knows the
        // friend.
        Host.waitFor(() -> friendGot.contains("user"), 10000);
        return token;
    }

    private void invite(StandInStore.Account to) throws Exception {
        // Clearing first means a later wait can't be satisfied by a reply to an earlier invite.
        friendGot.clear();
        // The invitation is addressed by the invited account's player token from the store, not by
        // its email.
        String token = HubTest.store().playerForUser(to.id).token;
        friend.emit("invite", new JSONObject().put("game_token", token), (Ack) args -> { });
    }

    private static Dialog inviteDialog(Activity hub) {
        return Screens.<DialogFragment>fragment(hub, "GameInviteDialog").getDialog();
    }

    @Test
    public void acceptedInviteStartsTheMatch() throws Exception {
        StandInStore.Account account = HubTest.account("Ines");
        Activity hub = HubTest.signedIn(account.email);
        // Without this, accepting opens the subscription screen instead of the match, as the other
        // test shows.
        Controller.getInstance().setPurchased(true); // a subscriber, as Play's verified purchase leaves it: games are premium
        String friendToken = friendOnline("Felix");
        invite(account);
        Dialog dialog = inviteDialog(hub);
        assertEquals("Felix", ((TextView) dialog.findViewById(R.id.dialog_game_invite_profile_name)).getText().toString());
        dialog.findViewById(R.id.dialog_game_invite_btn_accept).performClick();
        Intent match = Screens.started(hub);
        assertEquals(GamePlayActivity.class.getName(), match.getComponent().getClassName());
        // The friend's token travels to the match as the "accept_token" extra.
        assertEquals(friendToken, match.getStringExtra("accept_token"));
        Host.waitFor(() -> friendGot.contains("accept_invite"), 10000);
    }

    /**
     * Refusing tells the friend; so does an invitation that comes while the user is away, with no
     * dialog; a free user who accepts is offered the subscription instead of the match.
     */
    @Test
    public void declinedInvitesAndTheFreeUser() throws Exception {
        StandInStore.Account account = HubTest.account("Rita");
        Activity hub = HubTest.signedIn(account.email);
        friendOnline("Fred");
        invite(account);
        inviteDialog(hub).findViewById(R.id.dialog_game_invite_btn_reject).performClick();
        Host.waitFor(() -> friendGot.contains("decline_invite"), 10000);
        // Gives the dismissal time to finish before the fragment tag is checked.
        Screens.settle(300);
        assertNull(((FragmentActivity) hub).getSupportFragmentManager().findFragmentByTag("GameInviteDialog"));

        // With the app in the background, the invitation is declined with no dialog shown.
        Screens.away();
        invite(account);
        Host.waitFor(() -> friendGot.contains("decline_invite"), 10000);
        Screens.comeBack();
        assertNull(((FragmentActivity) hub).getSupportFragmentManager().findFragmentByTag("GameInviteDialog"));

        // No purchase was set in this test, so accepting leaves the user unsubscribed.
        invite(account);
        inviteDialog(hub).findViewById(R.id.dialog_game_invite_btn_accept).performClick();
        assertEquals(PremiumSubscriptionsActivity.class.getName(), Screens.startedName(hub));
        assertFalse(Controller.getInstance().isPurchased());
    }
}
