package ru.fenranor.lingo.games;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.ServerHost;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.dao.PlaylistsStatistics;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game_memorize.GameMemorizeActivity;
import ru.fenranor.lingo.game_play.GamePlayActivity;
import ru.fenranor.lingo.game_play_cancel.GameCancelDialogFragment;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment;
import ru.fenranor.lingo.game_rating.GameRatingActivity;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A Russian-speaking learner of English (the device in Russian, so the games start without the
 * same-language warning). The games are premium content: a player who has bought premium (as
 * PremiumTest buys it; here only its result, the local flag) plays them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class GamesTest extends Play {

    /** Online matches of three words against a slow built-in opponent, in sprint rules. */
    private static void quickMatches(long opponentDelayMs) {
        System.setProperty("lingo.stand-in.rules", "0");
        System.setProperty("lingo.stand-in.slides", "3");
        System.setProperty("lingo.stand-in.bot-delay-ms", String.valueOf(opponentDelayMs));
        System.setProperty("lingo.stand-in.versus-ms", "300");
        System.setProperty("lingo.stand-in.bot-min-ms", "60000");
    }

    @After
    public void standInDefaults() {
        for (String key : new String[]{"rules", "slides", "bot-delay-ms", "versus-ms", "bot-min-ms"}) {
            System.clearProperty("lingo.stand-in." + key);
        }
    }

    private Activity premiumHub() {
        Activity hub = hub();
        Controller.getInstance().setPurchased(true);
        return hub;
    }

    private static String text(View v, int id) {
        return String.valueOf(((TextView) v.findViewById(id)).getText());
    }

    /** The playlist results the online games stored: 1 won, -1 lost. */
    private static List<Integer> playlistResults() {
        List<Integer> results = new java.util.ArrayList<>();
        for (PlaylistsStatistics row : ((LingoApp) LingoApp.getContext()).getGraph().getDBClient().getSession()
                .getPlaylistsStatisticsDao().loadAll()) {
            if (row.getGameStatus() != 0) results.add(row.getGameStatus());
        }
        return results;
    }

    /** Jobs 14, 20, 21, 22: memorize with words, played through; the score shows in the rating. */
    @Test
    public void memorizeWordsScoreShowsInRating() {
        Activity hub = premiumHub();
        click(gamesPage(hub, 1).findViewById(R.id.game_choose_games_words));
        GameMemorizeActivity game = follow(hub);
        View end = playThrough(game).getView();
        Host.waitFor(() -> "100%".equals(text(end, R.id.game_play_end_memorize_percent)), 10000);
        String score = text(end, R.id.game_play_end_memorize_score);
        click(end.findViewById(R.id.textViewPlayExit));
        assertTrue(game.isFinishing());
        back();

        action(hub, 0);
        GameRatingActivity rating = follow(hub);
        RecyclerView rv = rating.findViewById(R.id.game_rating_content_rv);
        String me = GameController.getInstance().getUser().user_name;
        Host.waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                if (row.findViewById(R.id.game_rating_name) != null && me.equals(text(row, R.id.game_rating_name))) {
                    return score.equals(text(row, R.id.game_rating_points));
                }
            }
            return false;
        }, 10000);
    }

    /** Jobs 14, 18, 21: a multiplayer game with words against the server's opponent, won. */
    @Test
    public void multiplayerMatchPlaysToResult() {
        quickMatches(300);
        Activity hub = premiumHub();
        click(gamesPage(hub, 0).findViewById(R.id.game_choose_games_words));
        GamePlayActivity game = follow(hub);
        View end = playThrough(game).getView();
        Host.waitFor(() -> end.findViewById(R.id.textViewWin).getVisibility() == View.VISIBLE, 10000);
        assertEquals("30", text(end, R.id.game_play_end_game_score_0));
        assertEquals(java.util.Collections.singletonList(1), playlistResults());
    }

    /** Job 19: leaving a running match, confirmed, loses it. */
    @Test
    public void leavingARunningMatchLosesIt() {
        quickMatches(300);
        Activity hub = premiumHub();
        click(gamesPage(hub, 0).findViewById(R.id.game_choose_games_words));
        GamePlayActivity game = follow(hub);
        Host.waitFor(() -> game.findViewById(R.id.frameBattlefield).getVisibility() == View.VISIBLE, 20000);
        game.onBackPressed();
        GameCancelDialogFragment ask = fragment(game, GameCancelDialogFragment.TAG);
        click(((android.support.v7.app.AlertDialog) ask.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        GamePlayEndFragment end = fragment(game, GamePlayEndFragment.TAG);
        Host.waitFor(() -> end.getView() != null && end.getView().findViewById(R.id.textViewLose).getVisibility() == View.VISIBLE, 10000);
        assertEquals(java.util.Collections.singletonList(-1), playlistResults());
    }

    /** Job 19 before the opponent came: the wait is called off and the screen closes. */
    @Test
    public void leavingWhileWaitingClosesTheMatch() {
        quickMatches(60000);
        Activity hub = premiumHub();
        click(gamesPage(hub, 0).findViewById(R.id.game_choose_games_words));
        GamePlayActivity game = follow(hub);
        settle(1000);
        game.onBackPressed();
        GameCancelDialogFragment ask = fragment(game, GameCancelDialogFragment.TAG);
        click(((android.support.v7.app.AlertDialog) ask.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Host.waitFor(game::isFinishing, 10000);
        assertTrue(playlistResults().isEmpty());
    }

    /** Job 15: the tournament's banners; joining is refused while the player is not premium. */
    @Test
    public void tournamentRefusedWhileNotPremium() {
        Activity hub = hub();
        action(hub, 1);
        View tournament = fragment(hub, "GameTournamentFragment").getView();
        android.support.v4.view.ViewPager banners = tournament.findViewById(R.id.game_tournament_pager);
        Host.waitFor(() -> banners.getAdapter().getCount() > 0, 10000);
        click(tournament.findViewById(R.id.game_tournament_btn_ok));
        assertEquals(PremiumSubscriptionsActivity.class.getName(), startedName(hub));
    }

    /** Job 15: a premium guest is asked to sign in first, and plays no tournament game. */
    @Test
    public void tournamentAsksGuestToSignIn() {
        Activity hub = premiumHub();
        action(hub, 1);
        click(fragment(hub, "GameTournamentFragment").getView().findViewById(R.id.game_tournament_btn_ok));
        assertEquals(hub.getString(R.string.auth_req),
                String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        assertEquals(null, shadowOf(hub).peekNextStartedActivity());
    }

    /** Job 15: a signed-in premium player with tournament games left starts a tournament match. */
    @Test
    public void tournamentStartsForSignedInPremiumPlayer() {
        Activity hub = hub("player@example.com", "secret1");
        Controller.getInstance().setPurchased(true);
        View page = gamesPage(hub, 2);
        Host.waitFor(() -> GameController.getInstance().getTournamentResponse().games_allowed > 0, 10000);
        click(page.findViewById(R.id.game_choose_tournament_content_container));
        Host.waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null, 10000);
        Intent match = shadowOf(hub).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), match.getComponent().getClassName());
        assertTrue(match.getBooleanExtra(GamePlayActivity.TOURNAMENT, false));
    }

    /** Job 16: an available player is invited to a words game; declining closes the match screen. */
    @Test
    public void invitedPlayerGetsTheInvitation() throws Exception {
        List<JSONObject> invitations = new CopyOnWriteArrayList<>();
        IO.Options options = new IO.Options();
        options.forceNew = true;
        Socket friend = IO.socket(ServerHost.url("https://game.server.example:4430/"), options);
        friend.on(Socket.EVENT_CONNECT, a -> {
            try {
                friend.emit("user", new JSONObject().put("game_token", "friend-token").put("user_name", "Friend"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        friend.on("invite", a -> {
            invitations.add((JSONObject) a[0]);
            ((Ack) a[a.length - 1]).call(0);
        });
        friend.connect();
        try {
            Activity hub = premiumHub();
            action(hub, 8);
            View invite = fragment(hub, "GameInviteFragment").getView();
            RecyclerView players = invite.findViewById(R.id.game_invite_rv);
            View[] row = {null};
            Host.waitFor(() -> {
                for (int i = 0; i < players.getChildCount(); i++) {
                    if ("Friend".equals(text(players.getChildAt(i), R.id.item_game_invite_name))) row[0] = players.getChildAt(i);
                }
                return row[0] != null;
            }, 10000);
            click(row[0].findViewById(R.id.item_game_invite_btn));
            click(fragment(hub, "GameChooseGamesFragment").getView().findViewById(R.id.game_choose_games_words));
            GamePlayActivity game = follow(hub);
            Host.waitFor(() -> !invitations.isEmpty(), 10000);
            assertEquals(GameController.getInstance().getUser().game_token, invitations.get(0).getString("game_token"));
            Host.waitFor(game::isFinishing, 10000);
        } finally {
            friend.close();
        }
    }
}
