package ru.fenranor.lingo.games;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.ServerHost;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.dao.PlaylistsStatistics;
import ru.fenranor.lingo.content_cards.ContentCardsFragment;
import ru.fenranor.lingo.content_words.ContentWordsFragment;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game_choose.GameChooseFragment;
import ru.fenranor.lingo.game_content.GameContentFragment;
import ru.fenranor.lingo.game_memorize.GameMemorizeActivity;
import ru.fenranor.lingo.game_play.GamePlayActivity;
import ru.fenranor.lingo.game_play_cancel.GameCancelDialogFragment;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment;
import ru.fenranor.lingo.game_rating.GameRatingActivity;
import ru.fenranor.lingo.game_rating.adapter.GameRatingCommonHolder;
import ru.fenranor.lingo.game_rating.adapter.GameRatingTournamentHolder;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.standin.StandInServers;
import ru.fenranor.lingo.standin.StandInStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.fenranor.lingo.Screens.*;

/**
 * A Russian-speaking learner of English (the device in Russian, so the games start without the
 * same-language warning). The games are premium content: a player who has bought premium (as
 * PremiumTest buys it; here only its result, the local flag) plays them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class GamesTest {

    private final java.util.Map<String, String> standIn = new java.util.HashMap<>();

    /** Online matches of three items against a slow built-in opponent, in sprint rules. */
    private void quickMatches(long opponentDelayMs) {
        String[][] settings = {{"rules", "0"}, {"slides", "3"}, {"game-seconds", "60"}, {"versus-ms", "300"},
                {"bot-delay-ms", String.valueOf(opponentDelayMs)}, {"bot-min-ms", "60000"}, {"bot-max-ms", "60000"}};
        for (String[] setting : settings) {
            String key = "lingo.stand-in." + setting[0];
            standIn.put(key, System.getProperty(key));
            System.setProperty(key, setting[1]);
        }
    }

    /** The stand-in's settings as they were (the build sets some for all tests). */
    @After
    public void standInAsBefore() {
        standIn.forEach((key, value) -> {
            if (value == null) System.clearProperty(key); else System.setProperty(key, value);
        });
    }

    private Activity premiumHub() {
        Activity hub = hub();
        Controller.getInstance().setPurchased(true);
        return hub;
    }

    /** The user confirms the dialog's question. */
    private static void confirm(android.app.Dialog dialog) {
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The game's end screen shows it lost. */
    private static void showsLost(Activity game) {
        GamePlayEndFragment end = fragment(game, GamePlayEndFragment.TAG);
        Host.waitFor(() -> end.getView() != null
                && end.getView().findViewById(R.id.textViewLose).getVisibility() == View.VISIBLE, 30000);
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

    /**
     * Memorize with words, played through without a mistake, is won; its
     * score shows in the rating.
     */
    @Test
    public void memorizeWordsScoreShowsInRating() {
        Activity hub = premiumHub();
        click(gamesPage(hub, 1).findViewById(R.id.game_choose_games_words));
        GameMemorizeActivity game = follow(hub);
        View end = playThrough(game, false).getView();
        Host.waitFor(() -> end.findViewById(R.id.textViewWin).getVisibility() == View.VISIBLE
                && "100%".equals(text(end, R.id.game_play_end_memorize_percent)), 30000);
        String score = text(end, R.id.game_play_end_memorize_score);
        linger(3000);
        click(end.findViewById(R.id.textViewPlayExit));
        assertTrue(game.isFinishing());
        back();

        action(hub, 0);
        GameRatingActivity rating = follow(hub);
        String me = GameController.getInstance().getUser().user_name;
        ratingShows(rating, GameRatingCommonHolder.class, me, R.id.game_rating_points, score);
    }

    /**
     * The rating screen's row (of this kind) of this player shows this value (with null: there is
     * no such row), as the user sees the rows scrolling through the list.
     */
    @SuppressWarnings("unchecked")
    private static void ratingShows(Activity rating, Class<?> kind, String name, int column, String value) {
        RecyclerView rv = rating.findViewById(R.id.game_rating_content_rv);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        StringBuilder rows = new StringBuilder();
        try {
            Host.waitFor(() -> {
                rows.setLength(0);
                String shown = null;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(i));
                    adapter.bindViewHolder(row, i);
                    if (!kind.isInstance(row)) continue;
                    String player = text(row.itemView, R.id.game_rating_name);
                    rows.append(player).append(' ').append(text(row.itemView, column)).append("; ");
                    if (shown == null && name.equals(player)) shown = text(row.itemView, column);
                }
                return java.util.Objects.equals(value, shown);
            }, 30000);
        } catch (AssertionError timedOut) {
            throw new AssertionError(name + " " + value + " not in " + rows);
        }
    }

    /** One mistake in memorize, though put right, loses the game. */
    @Test
    public void memorizeWithAMistakeIsLost() {
        Activity hub = premiumHub();
        click(gamesPage(hub, 1).findViewById(R.id.game_choose_games_words));
        GameMemorizeActivity game = follow(hub);
        playThrough(game, true);
        showsLost(game);
    }

    /** Leaving a memorize game, confirmed, ends it as lost. */
    @Test
    public void leavingMemorizeLosesIt() {
        Activity hub = premiumHub();
        click(gamesPage(hub, 1).findViewById(R.id.game_choose_games_phrases));
        GameMemorizeActivity game = follow(hub);
        Host.waitFor(() -> game.findViewById(R.id.frameBattlefield).getVisibility() == View.VISIBLE, 20000);
        game.onBackPressed();
        confirm(ShadowDialog.getLatestDialog());
        showsLost(game);
    }

    /** A multiplayer game with words against the server's opponent, won. */
    @Test
    public void multiplayerMatchPlaysToResult() {
        quickMatches(300);
        Activity hub = premiumHub();
        click(gamesPage(hub, 0).findViewById(R.id.game_choose_games_words));
        GamePlayActivity game = follow(hub);
        View end = playThrough(game, false).getView();
        Host.waitFor(() -> end.findViewById(R.id.textViewWin).getVisibility() == View.VISIBLE, 30000);
        assertEquals("30", text(end, R.id.game_play_end_game_score_0));
        View versus = game.findViewById(R.id.game_play_versus_content);
        assertTrue(text(versus, R.id.dialog_game_invite_profile_name_1).startsWith("Robo "));
        assertTrue(text(versus, R.id.textViewTimer), text(versus, R.id.textViewTimer).matches("[1-5][0-9]"));
        assertEquals(java.util.Collections.singletonList(1), playlistResults());
    }

    /** Leaving a running match, confirmed, loses it. */
    @Test
    public void leavingARunningMatchLosesIt() {
        quickMatches(300);
        Activity hub = premiumHub();
        click(gamesPage(hub, 0).findViewById(R.id.game_choose_games_words));
        GamePlayActivity game = follow(hub);
        Host.waitFor(() -> game.findViewById(R.id.frameBattlefield).getVisibility() == View.VISIBLE, 20000);
        game.onBackPressed();
        confirm(((GameCancelDialogFragment) fragment(game, GameCancelDialogFragment.TAG)).getDialog());
        showsLost(game);
        assertEquals(java.util.Collections.singletonList(-1), playlistResults());
    }

    /** Before the opponent came, the wait is called off and the screen closes. */
    @Test
    public void leavingWhileWaitingClosesTheMatch() {
        quickMatches(60000);
        Activity hub = premiumHub();
        click(gamesPage(hub, 0).findViewById(R.id.game_choose_games_words));
        GamePlayActivity game = follow(hub);
        settle(1000);
        game.onBackPressed();
        confirm(((GameCancelDialogFragment) fragment(game, GameCancelDialogFragment.TAG)).getDialog());
        Host.waitFor(game::isFinishing, 30000);
        assertTrue(playlistResults().isEmpty());
    }

    /** The tournament's banners; joining is refused while the player is not premium. */
    @Test
    public void tournamentRefusedWhileNotPremium() {
        Activity hub = hub();
        action(hub, 1);
        View tournament = fragment(hub, "GameTournamentFragment").getView();
        android.support.v4.view.ViewPager banners = tournament.findViewById(R.id.game_tournament_pager);
        Host.waitFor(() -> banners.getAdapter().getCount() > 0, 30000);
        click(tournament.findViewById(R.id.game_tournament_btn_ok));
        assertEquals(PremiumSubscriptionsActivity.class.getName(), startedName(hub));
    }

    /** A premium guest is asked to sign in first, and plays no tournament game. */
    @Test
    public void tournamentAsksGuestToSignIn() {
        Activity hub = premiumHub();
        action(hub, 1);
        click(fragment(hub, "GameTournamentFragment").getView().findViewById(R.id.game_tournament_btn_ok));
        assertEquals(hub.getString(R.string.auth_req),
                String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        assertEquals(null, shadowOf(hub).peekNextStartedActivity());
    }

    /**
     * Straight from the hub's banners: a signed-in subscriber with games left on the server
     * joins; once this week's games are used up, joining again is refused.
     */
    @Test
    public void bannersJoinWhileTournamentGamesAreLeft() {
        Activity hub = hub("banners@example.com", "secret1");
        Controller.getInstance().setPurchased(true);
        action(hub, 1);
        View join = fragment(hub, "GameTournamentFragment").getView().findViewById(R.id.game_tournament_btn_ok);
        click(join);
        Intent game = started(hub);
        assertEquals(GamePlayActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getBooleanExtra(GamePlayActivity.TOURNAMENT, false));

        StandInStore store = StandInServers.store();
        for (int i = 0; i < 10; i++) {
            store.addScore(store.player(GameController.getInstance().getUser().game_token), 2, 0, StandInStore.Kind.GAME_LOSS, true);
        }
        click(join);
        Host.waitFor(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && hub.getString(R.string.no_more_games).contentEquals(message.getText());
        }, 30000);
        assertEquals(null, shadowOf(hub).peekNextStartedActivity());
    }

    /**
     * A signed-in premium player with tournament games left wins a tournament
     * match of cards, which counts in the rating and in this week's tournament leaderboard, not in
     * last week's.
     */
    @Test
    public void signedInPremiumPlayerWinsATournamentMatch() {
        quickMatches(300);
        StandInServers.store().createAccount("champion@example.com", "Champion", "secret1", "en");
        Activity hub = hub("champion@example.com", "secret1");
        Controller.getInstance().setPurchased(true);
        View page = gamesPage(hub, 2);
        Host.waitFor(() -> GameController.getInstance().getTournamentResponse().games_allowed > 0, 30000);
        click(page.findViewById(R.id.game_choose_tournament_content_container));
        GamePlayActivity game = follow(hub);
        assertTrue(game.getIntent().getBooleanExtra(GamePlayActivity.TOURNAMENT, false));
        View end = playThrough(game, false).getView();
        Host.waitFor(() -> end.findViewById(R.id.textViewWin).getVisibility() == View.VISIBLE, 30000);
        linger(3000);
        click(end.findViewById(R.id.textViewPlayExit));
        back();

        action(hub, 0);
        GameRatingActivity rating = follow(hub);
        ratingShows(rating, GameRatingCommonHolder.class, "Champion", R.id.game_rating_points, "30");
        click(rating, R.id.rTournament);
        ratingShows(rating, GameRatingTournamentHolder.class, "Champion", R.id.game_rating_victories, "1");
        ((TabLayout) rating.findViewById(R.id.game_rating_tabs)).getTabAt(GameRatingActivity.SECOND_TAB).select();
        ratingShows(rating, GameRatingCommonHolder.class, "Champion", R.id.game_rating_victories, null);
    }

    /**
     * The friend's own client, online before the user looks for players: it answers an invitation
     * with this answer (1 accepts, 0 declines) and keeps what the game server sends it.
     */
    private static Socket friendOnline(int answer, java.util.Map<String, JSONObject> got) throws Exception {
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
        for (String event : new String[]{"user", "invite", "game", "finish"}) {
            friend.on(event, a -> {
                got.put(event, a.length > 0 && a[0] instanceof JSONObject ? (JSONObject) a[0] : new JSONObject());
                if (event.equals("invite")) ((Ack) a[a.length - 1]).call(answer);
            });
        }
        friend.connect();
        Host.waitFor(() -> got.containsKey("user"), 30000);
        return friend;
    }

    /**
     * The link is shared; an available player (not the user), the friend, is invited to a words
     * game: the match screen.
     */
    private GamePlayActivity inviteFriendToWords(java.util.Map<String, JSONObject> friendGot) {
        Activity hub = premiumHub();
        action(hub, 8);
        View invite = fragment(hub, "GameInviteFragment").getView();
        click(invite.findViewById(R.id.game_invite_popup_other_btn));
        Intent share = shadowOf(hub).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://onelink.to/lingo-play", share.getStringExtra(Intent.EXTRA_TEXT));
        RecyclerView players = invite.findViewById(R.id.game_invite_rv);
        View[] row = {null};
        // other players online too: the user scrolls the list to the friend
        Host.waitFor(() -> {
            for (int i = 0; i < players.getAdapter().getItemCount() && row[0] == null; i++) {
                int position = i;
                players.scrollToPosition(position);
                Host.waitFor(() -> players.findViewHolderForAdapterPosition(position) != null, 5000);
                View shown = players.findViewHolderForAdapterPosition(position).itemView;
                if ("Friend".equals(text(shown, R.id.item_game_invite_name))) row[0] = shown;
            }
            return row[0] != null;
        }, 30000);
        String me = GameController.getInstance().getUser().user_name;
        for (int i = 0; i < players.getChildCount(); i++) {
            assertNotEquals(me, text(players.getChildAt(i), R.id.item_game_invite_name));
        }
        click(row[0].findViewById(R.id.item_game_invite_btn));
        click(fragment(hub, "GameChooseGamesFragment").getView().findViewById(R.id.game_choose_games_words));
        GamePlayActivity game = follow(hub);
        try {
            Host.waitFor(() -> friendGot.containsKey("invite"), 30000);
        } catch (AssertionError e) {
            throw new AssertionError("no invitation; closed " + game.isFinishing() + ", toast "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ", row " + text(row[0], R.id.item_game_invite_name)
                    + ", intent " + game.getIntent().getExtras());
        }
        return game;
    }

    /** The invited friend declines, and the match screen closes. */
    @Test
    public void invitedPlayerGetsTheInvitation() throws Exception {
        java.util.Map<String, JSONObject> friendGot = new java.util.concurrent.ConcurrentHashMap<>();
        Socket friend = friendOnline(0, friendGot);
        try {
            GamePlayActivity game = inviteFriendToWords(friendGot);
            assertEquals(GameController.getInstance().getUser().game_token, friendGot.get("invite").getString("game_token"));
            Host.waitFor(game::isFinishing, 30000);
        } finally {
            friend.close();
        }
    }

    /**
     * The invited friend accepts and gets ready for a game of its own choice; the match is
     * played with the user's words to its result, won by the user on both sides and stored.
     */
    @Test
    public void acceptedInvitationPlaysToResult() throws Exception {
        quickMatches(60000);
        java.util.Map<String, JSONObject> friendGot = new java.util.concurrent.ConcurrentHashMap<>();
        Socket friend = friendOnline(1, friendGot);
        try {
            GamePlayActivity game = inviteFriendToWords(friendGot);
            friend.emit("ready", new JSONObject());
            View end = playThrough(game, false).getView();
            Host.waitFor(() -> end.findViewById(R.id.textViewWin).getVisibility() == View.VISIBLE, 30000);
            assertTrue(friendGot.get("game").getJSONObject("game").has("words"));
            Host.waitFor(() -> friendGot.containsKey("finish"), 30000);
            assertEquals(GameController.getInstance().getUser().game_token,
                    friendGot.get("finish").getJSONObject("game").getString("winner"));
            assertEquals(java.util.Collections.singletonList(1), playlistResults());
        } finally {
            friend.close();
        }
    }

    /** The user waits a while: the screen's delayed work runs. */
    private static void linger(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The hub's "play", then the game choice's page: 0 multiplayer, 1 memorize, 2 tournament. */
    private static View gamesPage(Activity hub, int page) {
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
    private static GamePlayEndFragment playThrough(Activity game, boolean mistake) {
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
