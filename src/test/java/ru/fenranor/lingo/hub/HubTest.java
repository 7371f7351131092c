package ru.fenranor.lingo.hub;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game_rating.GameRatingActivity;
import ru.fenranor.lingo.settings.SettingsActivity;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.standin.StandInServers;
import ru.fenranor.lingo.standin.StandInStore;
import ru.fenranor.lingo.user_profile.UserProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The game hub, where the launcher and onboarding land, and its stats panel. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    static StandInStore store() {
        return StandInServers.store();
    }

    static StandInStore.Account account(String name) {
        return store().createAccount(name.toLowerCase() + System.nanoTime() + "@example.com", name, "secret1", "en");
    }

    /** A first run signed in with an account the server has (password "secret1"): the hub, once connected. */
    static Activity signedIn(String email) {
        return Screens.connected(Screens.hub(email, "secret1"));
    }

    /** A first run without an account: the hub, once connected. */
    static Activity guest() {
        return Screens.connected(Screens.hub());
    }

    static int online() {
        int n = 0;
        for (StandInStore.Player p : store().players()) if (p.online && !p.bot) n++;
        return n;
    }

    /** The user's name, and the game server's players online and games today. */
    @Test
    public void hubShowsThePlayerAndTheServersCounts() {
        store().gameFinished();
        StandInStore.Account account = account("Hubert");
        Activity hub = signedIn(account.email);
        Screens.shows("Hubert", hub, R.id.user_profile_common_name);
        Host.waitFor(() -> String.valueOf(online()).equals(Screens.text(hub, R.id.textViewOnline)), 15000);
        int today = store().gamesSince(StandInStore.periodStart("day", System.currentTimeMillis()));
        assertTrue(today > 0);
        Screens.shows(String.valueOf(today), hub, R.id.textViewGamesToday);
        Screens.shows("English", hub, R.id.game_profile_dictionary);
    }

    /** Each carousel item, the gear, "play" and the update banner open their screens. */
    @Test
    public void carouselGearPlayAndUpdateBannerOpenTheirScreens() {
        Activity hub = signedIn(account("Carol").email);
        Screens.action(hub, 0);
        assertEquals(GameRatingActivity.class.getName(), Screens.startedName(hub));
        Screens.action(hub, 1);
        Screens.fragment(hub, "GameTournamentFragment");
        hub.onBackPressed();
        Screens.action(hub, 3);
        Host.waitFor(() -> hub.findViewById(R.id.playlists7).isShown(), 5000);
        assertFalse(hub.findViewById(R.id.gamesOnlineView).isShown());
        Screens.action(hub, 2);
        Host.waitFor(() -> hub.findViewById(R.id.gamesOnlineView).isShown(), 5000);
        assertFalse(hub.findViewById(R.id.playlists7).isShown());
        Screens.action(hub, 4);
        Screens.close(hub, "CertificateDialog");
        Screens.action(hub, 5);
        Screens.close(hub, "RadioDialog");
        Screens.action(hub, 6);
        Screens.close(hub, "VideoDialog");
        Screens.action(hub, 7);
        assertEquals(UserProfileActivity.class.getName(), Screens.startedName(hub));
        Screens.action(hub, 8);
        Screens.fragment(hub, "GameInviteFragment");
        hub.onBackPressed();

        Screens.click(hub, R.id.textViewPlay);
        Screens.fragment(hub, "GameChooseFragment");
        hub.onBackPressed();
        Screens.click(hub, R.id.imageViewSettings);
        assertEquals(SettingsActivity.class.getName(), Screens.startedName(hub));
        Host.waitFor(() -> hub.findViewById(R.id.game_profile_update_content_btn).isShown(), 10000);
        Screens.click(hub, R.id.game_profile_update_content_btn);
        Screens.fragment(hub, "UpdateDialogFragment");
    }

    /**
     * A guest's profile item asks to sign in; after signing in the hub plays as the account, and
     * the level it brings is logged.
     */
    @Test
    public void guestSignsInFromTheHubAndTheNewLevelIsLogged() {
        StandInStore.Account account = account("Gwen");
        store().playerForUser(account.id).totalScore = 1200;
        Activity hub = guest();
        List<FirebaseAnalytics.Event> before = FirebaseAnalytics.getInstance(hub).getLoggedEvents();
        Screens.action(hub, 7);
        DialogFragment prompt = Screens.fragment(hub, "AuthDialog");
        ((android.app.AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignInActivity in = Screens.follow(hub);
        Screens.type(in, R.id.sign_in_email, account.email);
        Screens.type(in, R.id.sign_in_password, "secret1");
        Screens.click(in, R.id.sign_in_btn);
        Host.waitFor(in::isFinishing, 20000);
        Screens.back();
        Screens.shows("Gwen", hub, R.id.user_profile_common_name);
        List<String> logged = new ArrayList<>();
        Host.waitFor(() -> {
            logged.clear();
            List<FirebaseAnalytics.Event> all = FirebaseAnalytics.getInstance(hub).getLoggedEvents();
            for (FirebaseAnalytics.Event e : all.subList(before.size(), all.size())) logged.add(e.name);
            return logged.contains("and_reached_3");
        }, 10000);
        assertTrue(logged.toString(), logged.contains("and_knowledge_level_novice"));
    }

    /** The panel counts the player's games, and the marks the lessons left in the database. */
    @Test
    public void statsPanelCountsGamesAndMarks() {
        StandInStore.Account account = account("Stan");
        StandInStore.Player player = store().playerForUser(account.id);
        player.wins = 7;
        player.loses = 5;
        // marks of five cards as a lesson upload left them on the server: 3 known, 1 to repeat, 1 unmarked
        int now = (int) (System.currentTimeMillis() / 1000);
        JsonArray marks = new JsonArray();
        int[] given = {1, 1, 1, 2, 0};
        for (int i = 0; i < given.length; i++) marks.add(Host.mark(2, 100 + i, given[i], now));
        store().saveRows(false, account.id, marks, "mark", "timestamp");
        Activity hub = signedIn(account.email);
        Screens.action(hub, 2);
        Screens.shows("12", hub, R.id.textViewGames);
        assertEquals("7", Screens.text(hub, R.id.textViewWins));
        assertEquals("5", Screens.text(hub, R.id.textViewLost));
        assertEquals(hub.getString(R.string.wins), Screens.text(hub, R.id.textViewWinsDesc));

        Screens.action(hub, 3);
        Screens.shows("3", hub, R.id.textViewGames);
        assertEquals("1", Screens.text(hub, R.id.textViewWins));
        assertEquals("1", Screens.text(hub, R.id.textViewLost));
        assertEquals(hub.getString(R.string.need_to_repeat), Screens.text(hub, R.id.textViewWinsDesc));

        // the choice is kept: the next start shows the lessons' counts again
        Activity again = Screens.connected(Screens.relaunch());
        Screens.shows("3", again, R.id.textViewGames);
        assertEquals(hub.getString(R.string.iknow), Screens.text(again, R.id.textViewGamesDesc));
        assertFalse(again.findViewById(R.id.gamesOnlineView).isShown());
    }

    /** A guest without an account keeps its game token: the next start plays as the same player. */
    @Test
    public void guestComesBackAsTheSamePlayer() throws Exception {
        guest();
        Host.waitFor(() -> GameController.getInstance().getUser() != null, 10000);
        String token = GameController.getInstance().getUser().game_token;
        int players = store().players().size();
        GameController.getInstance().setUser(null); // a new process
        Activity hub = Screens.connected(Screens.relaunch());
        Host.waitFor(() -> GameController.getInstance().getUser() != null, 10000);
        assertEquals(token, GameController.getInstance().getUser().game_token);
        assertEquals(players, store().players().size());
        assertTrue(store().player(token).online);
    }

    /** The hub says when the game server is lost, and plays on when it is back at its address. */
    @Test
    public void lostGameServerIsShownUntilItIsBack() throws Exception {
        Activity hub = signedIn(account("Lou").email);
        View status = hub.findViewById(R.id.game_profile_socket_status);
        String url = Host.servers();
        StandInServers.stop();
        try {
            Host.waitFor(status::isShown, 20000);
            assertEquals(hub.getString(R.string.an_internet_connection_is_required), Screens.text(hub, R.id.game_profile_socket_status));
        } finally {
            Host.serversBack(url);
        }
        Host.waitFor(() -> !status.isShown(), 30000);
    }

    /** A user signed in through Facebook, then Google, whose session is gone: the hub still plays, under the account's name. */
    @Test
    public void socialUserWithoutItsSessionStillConnects() {
        signedIn(account("Sofia").email);
        for (int network : new int[]{4, 3}) {
            Screens.app().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putInt("PREF_SOCIAL_NETWORK_ID", network).commit();
            GameController.getInstance().setUser(null); // a new process
            Activity hub = Screens.connected(Screens.relaunch());
            Screens.shows("Sofia", hub, R.id.user_profile_common_name);
        }
    }
}
