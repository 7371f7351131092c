// Stand-in for the app's socket.io game server (GameServer / GameServerClientImpl connect to it).
// It speaks the events of GameServer.Event as the app sends and handles them: it asks for "auth",
// takes "user", answers with the player ("user") and the server's load ("statistic"); it passes
// invitations between two connected players ("invite", "accept_invite", "decline_invite"), pairs
// players who are "ready" or gives one a plain built-in opponent, shows both sides ("ready"),
// sends the game with slides from the app's content ("game"), ticks the clock ("timer"), passes
// answers on ("answer"), takes "wrong" tries and "reset", and ends with a result ("finish").
package ru.fenranor.lingo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoSocket;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The game server. Every socket event and timer runs on one thread, so the game state needs no
 * locks; the REST side asks that thread for the free players and reads the running games' count.
 */
final class GameStandIn {

    /** Game.status values: both players shown, game running, game over. */
    static final int STATUS_READY = 1;
    static final int STATUS_PLAYING = 2;
    static final int STATUS_FINISHED = 3;

    /**
     * Game.Rules, by ordinal: in a sprint the first through all items wins; with no mistakes a
     * wrong try puts a side out; brainstorm (1) and points (3) end when both sides are through.
     * In all, the clock may end the game first, and then more points win.
     */
    static final int SPRINT = 0;
    static final int NO_MISTAKE = 2;

    /** How long the game lasts, how long both players are shown first, and the opponent's pace. */
    static final class Settings {
        int gameSeconds = Integer.getInteger("lingo.stand-in.game-seconds", 60);
        long versusMillis = Long.getLong("lingo.stand-in.versus-ms", 3000L);
        long botDelayMillis = Long.getLong("lingo.stand-in.bot-delay-ms", 3000L);
        long botMinMillis = Long.getLong("lingo.stand-in.bot-min-ms", 2000L);
        long botMaxMillis = Long.getLong("lingo.stand-in.bot-max-ms", 5000L);
        long inviteReadyMillis = Long.getLong("lingo.stand-in.invite-ready-ms", 30000L);
        /** After accepting, the invited side counts as ready after this long even if it sent no READY. */
        long acceptWaitMillis = Long.getLong("lingo.stand-in.accept-wait-ms", 5000L);
        int slidesPerGame = Integer.getInteger("lingo.stand-in.slides", 10);
        /** Fixed Game.Rules ordinal, or -1 to take them in turn. */
        int rules = Integer.getInteger("lingo.stand-in.rules", -1);
        int startTimeoutSeconds = Integer.getInteger("lingo.stand-in.start-timeout", 1);
    }

    /** One side of a match. */
    private static final class Side {
        final StandInStore.Player player;
        boolean ready;
        int answered;
        int clean;
        int wrongTries;
        int score;
        boolean out;
        long doneAt;
        final List<ScheduledFuture<?>> botMoves = new ArrayList<>();

        Side(StandInStore.Player player) {
            this.player = player;
        }

        boolean done(int items) {
            return out || answered >= items;
        }
    }

    /** A match: from an invitation or a pairing, through the versus screen and play to the result. */
    private final class Match {
        final String id = "game-" + (++matchCount);
        final Side a;
        Side b;
        final boolean invite;
        boolean accepted;
        long acceptedAt;
        boolean started;
        boolean finished;
        int contentType;
        int playlist;
        boolean tournament;
        int rules;
        List<Long> items = new ArrayList<>();
        String cardModes = "";
        long startAt;
        long finishAt;
        ScheduledFuture<?> ticker;
        ScheduledFuture<?> timeout;

        Match(StandInStore.Player a, StandInStore.Player b, boolean invite) {
            this.a = new Side(a);
            this.b = new Side(b);
            this.invite = invite;
        }

        Side side(StandInStore.Player p) {
            return a.player == p ? a : b != null && b.player == p ? b : null;
        }

        Side other(Side s) {
            return s == a ? b : a;
        }
    }

    /** A player waiting for an opponent. */
    private static final class Waiting {
        final StandInStore.Player player;
        final int contentType;
        final int playlist;
        final boolean tournament;
        ScheduledFuture<?> botTimer;

        Waiting(StandInStore.Player player, int contentType, int playlist, boolean tournament) {
            this.player = player;
            this.contentType = contentType;
            this.playlist = playlist;
            this.tournament = tournament;
        }
    }

    private final StandInStore store;
    private final ContentStore content;
    /** Read afresh each time, so a run (or a test) may change them while the server runs. */
    Settings settings() {
        return new Settings();
    }

    private final ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "game-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Random random = new Random();
    private int matchCount;
    private int rulesTurn;

    private final Map<SocketIoSocket, StandInStore.Player> players = new HashMap<>();
    private final Map<String, SocketIoSocket> sockets = new HashMap<>();
    private final Map<StandInStore.Player, Match> matches = new HashMap<>();
    private final List<Waiting> waiting = new ArrayList<>();

    /** Read by the REST side. */
    private volatile int gamesOnline;

    GameStandIn(StandInStore store, ContentStore content) {
        this.store = store;
        this.content = content;
        loop.scheduleAtFixedRate(this::broadcastStatistic, 10, 10, TimeUnit.SECONDS);
    }

    void stop() {
        loop.shutdownNow();
    }

    /** Listens on the namespace the app connects to. */
    void attach(SocketIoNamespace namespace) {
        namespace.on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            for (String event : new String[]{"user", "set_status", "invite", "accept_invite", "decline_invite",
                    "ready", "answer", "wrong", "reset", "success", "status", "auth"}) {
                socket.on(event, eventArgs -> loop.execute(() -> safely(() -> onEvent(socket, event, eventArgs))));
            }
            socket.on("disconnect", eventArgs -> loop.execute(() -> safely(() -> onDisconnect(socket))));
            loop.execute(() -> safely(() -> send(socket, "auth", new JsonObject())));
        });
    }

    private static void safely(Runnable r) {
        try {
            r.run();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- for the REST side

    int gamesOnline() {
        return gamesOnline;
    }

    /** Players online and free: not away, not in a game, not waiting. */
    List<StandInStore.Player> available() {
        try {
            return loop.submit(() -> {
                List<StandInStore.Player> list = new ArrayList<>();
                for (StandInStore.Player p : players.values()) {
                    if (p.status == 0 && !matches.containsKey(p) && !isWaiting(p) && !list.contains(p)) list.add(p);
                }
                return list;
            }).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    // ---------------------------------------------------------------- events

    private void onEvent(SocketIoSocket socket, String event, Object[] args) {
        JsonObject data = payload(args);
        SocketIoSocket.ReceivedByLocalAcknowledgementCallback ack = ackOf(args);
        StandInStore.Player p = players.get(socket);
        if (event.equals("user")) {
            onUser(socket, data, ack);
            return;
        }
        if (p == null) {
            // Nothing but "user" is taken before the player said who it is.
            ack(ack, 0);
            send(socket, "auth", new JsonObject());
            return;
        }
        switch (event) {
            case "set_status":
                p.status = ContentStore.intOf(data, "status", 0);
                ack(ack, 1);
                break;
            case "invite":
                onInvite(p, ContentStore.str(data, "game_token"), ack);
                break;
            case "accept_invite":
                onInviteAnswer(p, ContentStore.str(data, "game_token"), true);
                ack(ack, 1);
                break;
            case "decline_invite":
                onInviteAnswer(p, ContentStore.str(data, "game_token"), false);
                ack(ack, 1);
                break;
            case "ready":
                ack(ack, onReady(p, data) ? 1 : 0);
                break;
            case "answer":
                ack(ack, onAnswer(p, data) ? 1 : 0);
                break;
            case "wrong":
                ack(ack, onWrong(p) ? 1 : 0);
                break;
            case "reset":
                onReset(p);
                ack(ack, 1);
                break;
            default:
                // "success" receipts and anything else are only acknowledged.
                ack(ack, 1);
        }
    }

    private void onUser(SocketIoSocket socket, JsonObject auth, SocketIoSocket.ReceivedByLocalAcknowledgementCallback ack) {
        int userId = ContentStore.intOf(auth, "user_id", 0);
        String token = ContentStore.str(auth, "game_token");
        StandInStore.Player p = userId > 0 ? store.playerForUser(userId) : store.guest(token);
        String name = ContentStore.str(auth, "user_name");
        if (name != null && !name.trim().isEmpty()) p.name = name.trim();
        String pick = ContentStore.str(auth, "user_pick");
        if (pick != null) p.pick = pick;
        p.uiLanguage = ContentStore.intOf(auth, "user_language", p.uiLanguage);
        p.dictLanguage = ContentStore.intOf(auth, "dict_language", p.dictLanguage);
        p.updated = ContentStore.intOf(auth, "is_updated", 0) == 1;
        p.status = 0;
        p.online = true;
        StandInStore.Player before = players.put(socket, p);
        if (before != null && before != p) offline(before);
        SocketIoSocket old = sockets.put(p.token, socket);
        if (old != null && old != socket) players.remove(old);
        ack(ack, 1);
        JsonObject o = new JsonObject();
        o.add("user", userJson(p, null));
        // The app acknowledges its user with 1.
        socket.send("user", new Object[]{toJson(o)}, ackArgs -> { });
        broadcastStatistic();
    }

    private void onDisconnect(SocketIoSocket socket) {
        StandInStore.Player p = players.remove(socket);
        if (p == null) return;
        if (sockets.get(p.token) == socket) {
            sockets.remove(p.token);
            offline(p);
        }
        broadcastStatistic();
    }

    private void offline(StandInStore.Player p) {
        p.online = false;
        leaveQueue(p);
        Match m = matches.get(p);
        if (m != null) abandon(m, p);
    }

    // ---------------------------------------------------------------- invitations

    private void onInvite(StandInStore.Player from, String targetToken, SocketIoSocket.ReceivedByLocalAcknowledgementCallback ack) {
        StandInStore.Player to = store.player(targetToken);
        SocketIoSocket target = to == null ? null : sockets.get(to.token);
        if (to == null || to == from || target == null || to.status != 0 || matches.containsKey(to)
                || matches.containsKey(from) || isWaiting(to)) {
            // code 0: the invitation was not delivered, so the app resets its game screen; a
            // client without acknowledgements learns it from the decline.
            ack(ack, 0);
            JsonObject token = new JsonObject();
            token.addProperty("game_token", targetToken == null ? "" : targetToken);
            send(from, "decline_invite", token);
            return;
        }
        leaveQueue(from);
        Match m = new Match(from, to, true);
        matches.put(from, m);
        matches.put(to, m);
        ack(ack, 1);
        // The invited player answers on the acknowledgement: 1 to accept, 0 to decline.
        target.send("invite", new Object[]{toJson(userJson(from, null))}, answer -> loop.execute(() -> safely(() -> {
            boolean yes = answer.length > 0 && answer[0] != null && "1".equals(answer[0].toString());
            if (matches.get(to) == m && !m.accepted) answerInvite(m, yes);
        })));
    }

    /** The invited player answers by event, with the inviter's token. */
    private void onInviteAnswer(StandInStore.Player p, String inviterToken, boolean yes) {
        Match m = matches.get(p);
        if (m == null || !m.invite || m.b.player != p || m.accepted) return;
        if (inviterToken != null && !inviterToken.equals(m.a.player.token)) return;
        answerInvite(m, yes);
    }

    private void answerInvite(Match m, boolean yes) {
        if (yes) {
            m.accepted = true;
            m.acceptedAt = System.currentTimeMillis();
            JsonObject token = new JsonObject();
            token.addProperty("game_token", m.b.player.token);
            send(m.a.player, "accept_invite", token);
            // Both now get ready. The invited side counts as ready after a short wait; an inviter
            // that never gets ready cancels the game.
            loop.schedule(() -> safely(() -> startInviteWhenReady(m)), settings().acceptWaitMillis, TimeUnit.MILLISECONDS);
            m.timeout = loop.schedule(() -> safely(() -> {
                if (!m.started && !m.finished) cancel(m, null);
            }), settings().inviteReadyMillis, TimeUnit.MILLISECONDS);
            startInviteWhenReady(m);
        } else {
            JsonObject token = new JsonObject();
            token.addProperty("game_token", m.b.player.token);
            end(m);
            send(m.a.player, "decline_invite", token);
        }
    }

    private void startInviteWhenReady(Match m) {
        if (m.started || m.finished || !m.accepted || !m.a.ready) return;
        if (!m.b.ready && System.currentTimeMillis() - m.acceptedAt < settings().acceptWaitMillis) return;
        m.b.ready = true;
        showAndStart(m);
    }

    // ---------------------------------------------------------------- pairing

    /** READY: {user: {playlist, playlistType, is_tournament}}, or {} for the default game. */
    private boolean onReady(StandInStore.Player p, JsonObject data) {
        JsonObject user = data.has("user") && data.get("user").isJsonObject() ? data.getAsJsonObject("user") : new JsonObject();
        int contentType = ContentStore.intOf(user, "playlistType", ContentStore.CARDS);
        int playlist = ContentStore.intOf(user, "playlist", 0);
        boolean tournament = ContentStore.intOf(user, "is_tournament", 0) == 1;
        if (contentType < ContentStore.CARDS || contentType > ContentStore.PHRASES) contentType = ContentStore.CARDS;
        Match m = matches.get(p);
        if (m != null) {
            if (m.started) return false;
            Side s = m.side(p);
            s.ready = true;
            if (s == m.a) {
                // The inviter's choice of content and playlist is the game's.
                m.contentType = contentType;
                m.playlist = playlist;
                m.tournament = tournament;
            }
            startInviteWhenReady(m);
            return true;
        }
        leaveQueue(p);
        for (Iterator<Waiting> it = waiting.iterator(); it.hasNext(); ) {
            Waiting w = it.next();
            if (w.player != p && w.contentType == contentType && w.player.dictLanguage == p.dictLanguage
                    && w.tournament == tournament) {
                it.remove();
                if (w.botTimer != null) w.botTimer.cancel(false);
                Match paired = new Match(w.player, p, false);
                paired.contentType = contentType;
                paired.playlist = w.playlist != 0 ? w.playlist : playlist;
                paired.tournament = tournament;
                paired.accepted = true;
                paired.a.ready = true;
                paired.b.ready = true;
                matches.put(w.player, paired);
                matches.put(p, paired);
                showAndStart(paired);
                return true;
            }
        }
        Waiting w = new Waiting(p, contentType, playlist, tournament);
        waiting.add(w);
        // Nobody came: a built-in opponent takes the game.
        w.botTimer = loop.schedule(() -> safely(() -> {
            if (waiting.remove(w)) playBot(w);
        }), settings().botDelayMillis, TimeUnit.MILLISECONDS);
        return true;
    }

    private void playBot(Waiting w) {
        StandInStore.Player bot = store.newBot("Robo " + (1 + random.nextInt(99)), w.player.uiLanguage, w.player.dictLanguage);
        bot.totalScore = w.player.totalScore;
        Match m = new Match(w.player, bot, false);
        m.contentType = w.contentType;
        m.playlist = w.playlist;
        m.tournament = w.tournament;
        m.accepted = true;
        m.a.ready = true;
        m.b.ready = true;
        matches.put(w.player, m);
        matches.put(bot, m);
        showAndStart(m);
    }

    private boolean isWaiting(StandInStore.Player p) {
        for (Waiting w : waiting) if (w.player == p) return true;
        return false;
    }

    private void leaveQueue(StandInStore.Player p) {
        for (Iterator<Waiting> it = waiting.iterator(); it.hasNext(); ) {
            Waiting w = it.next();
            if (w.player == p) {
                it.remove();
                if (w.botTimer != null) w.botTimer.cancel(false);
            }
        }
    }

    // ---------------------------------------------------------------- the game

    /** Shows both players ("ready"), then after a pause sends the game and starts the clock. */
    private void showAndStart(Match m) {
        if (m.timeout != null) m.timeout.cancel(false);
        if (!chooseItems(m)) {
            cancel(m, null);
            return;
        }
        m.rules = settings().rules >= 0 ? settings().rules : (rulesTurn++ % 4);
        m.started = true;
        countGames();
        JsonObject ready = new JsonObject();
        ready.add("game", gameJson(m, false, STATUS_READY));
        sendBoth(m, "ready", ready);
        broadcastStatistic();
        loop.schedule(() -> safely(() -> start(m)), settings().versusMillis, TimeUnit.MILLISECONDS);
    }

    private void start(Match m) {
        if (m.finished) return;
        long now = System.currentTimeMillis() / 1000;
        m.startAt = now;
        m.finishAt = now + settings().gameSeconds;
        JsonObject game = new JsonObject();
        game.add("game", gameJson(m, true, STATUS_PLAYING));
        sendBoth(m, "game", game);
        final int[] left = {settings().gameSeconds};
        m.ticker = loop.scheduleAtFixedRate(() -> safely(() -> {
            if (m.finished) return;
            left[0]--;
            JsonObject small = new JsonObject();
            small.addProperty("status", left[0] > 0 ? STATUS_PLAYING : STATUS_FINISHED);
            small.addProperty("timer", Math.max(0, left[0]));
            JsonObject timer = new JsonObject();
            timer.add("game", small);
            sendBoth(m, "timer", timer);
            if (left[0] <= 0) finish(m, null);
        }), 1, 1, TimeUnit.SECONDS);
        if (m.b.player.bot) playBotMoves(m, m.b);
    }

    /** The playlist's items (or a random playlist's) of the game's content, shuffled. */
    private boolean chooseItems(Match m) {
        List<Long> items = new ArrayList<>();
        if (m.playlist > 0 && content.contentOfPlaylist(m.playlist) == m.contentType) {
            items.addAll(content.playlistItems(m.contentType, m.playlist));
        }
        if (items.isEmpty()) {
            List<Integer> playlists = new ArrayList<>(content.allPlaylists(m.contentType));
            Collections.shuffle(playlists, random);
            for (int id : playlists) {
                List<Long> candidate = content.playlistItems(m.contentType, id);
                if (!candidate.isEmpty()) {
                    m.playlist = id;
                    items.addAll(candidate);
                    break;
                }
            }
        }
        if (items.isEmpty()) return false;
        Collections.shuffle(items, random);
        m.items = new ArrayList<>(items.subList(0, Math.min(settings().slidesPerGame, items.size())));
        // One exercise per item: picture or word choice, then true/false, as the app's memorize game.
        String sequence = m.contentType == ContentStore.CARDS ? "32" : "342";
        StringBuilder modes = new StringBuilder();
        for (int i = 0; i < m.items.size(); i++) modes.append(sequence.charAt(i % sequence.length()));
        m.cardModes = modes.toString();
        return true;
    }

    private boolean onAnswer(StandInStore.Player p, JsonObject answer) {
        Match m = matches.get(p);
        if (m == null || !m.started || m.finished || m.startAt == 0) return false;
        Side s = m.side(p);
        if (s.done(m.items.size())) return false;
        String slide = ContentStore.str(answer, "slide_id");
        if (slide == null || !slide.equals(String.valueOf(m.items.get(s.answered)))) {
            // Answers come in the game's order; one for another slide is not counted.
            boolean known = false;
            for (Long id : m.items) if (String.valueOf(id).equals(slide)) known = true;
            if (!known) return false;
        }
        if (ContentStore.intOf(answer, "answer", 0) != 1) return false;
        int wrongs = Math.max(0, ContentStore.intOf(answer, "wrongs", 0));
        record(m, s, wrongs);
        Side other = m.other(s);
        JsonObject relay = new JsonObject();
        JsonObject a = answer.deepCopy();
        a.addProperty("game_token", p.token);
        relay.add("game", a);
        send(other.player, "answer", relay);
        checkDone(m);
        return true;
    }

    private boolean onWrong(StandInStore.Player p) {
        Match m = matches.get(p);
        if (m == null || !m.started || m.finished || m.startAt == 0) return false;
        Side s = m.side(p);
        s.wrongTries++;
        if (m.rules == NO_MISTAKE && !s.out) {
            s.out = true;
            s.doneAt = System.currentTimeMillis();
            checkDone(m);
        }
        return true;
    }

    /** 10 points for an answer right at once, 5 after wrong tries. */
    private void record(Match m, Side s, int wrongs) {
        s.answered++;
        if (wrongs == 0) {
            s.clean++;
            s.score += 10;
        } else {
            s.score += 5;
        }
        if (s.done(m.items.size())) s.doneAt = System.currentTimeMillis();
    }

    /** Sprint ends when one side is through; the other rules when both are (or out). */
    private void checkDone(Match m) {
        int n = m.items.size();
        if (m.rules == SPRINT) {
            if (m.a.answered >= n) finish(m, m.a);
            else if (m.b.answered >= n) finish(m, m.b);
            else if (m.a.out && m.b.out) finish(m, null);
        } else if (m.a.done(n) && m.b.done(n)) {
            finish(m, null);
        } else if (m.rules == NO_MISTAKE && (m.a.out || m.b.out)) {
            Side in = m.a.out ? m.b : m.a;
            if (m.a.out && m.b.out) finish(m, null);
            else if (in.score > m.other(in).score) finish(m, in);
        }
    }

    private void playBotMoves(Match m, Side bot) {
        long at = 0;
        for (int i = 0; i < m.items.size(); i++) {
            final long item = m.items.get(i);
            at += settings().botMinMillis + (long) (random.nextDouble() * Math.max(0, settings().botMaxMillis - settings().botMinMillis));
            final boolean wrongFirst = random.nextInt(5) == 0;
            bot.botMoves.add(loop.schedule(() -> safely(() -> {
                if (m.finished || bot.done(m.items.size())) return;
                if (wrongFirst) {
                    bot.wrongTries++;
                    if (m.rules == NO_MISTAKE) {
                        bot.out = true;
                        bot.doneAt = System.currentTimeMillis();
                        checkDone(m);
                        return;
                    }
                }
                record(m, bot, wrongFirst ? 1 : 0);
                JsonObject a = new JsonObject();
                a.addProperty("game_token", bot.player.token);
                a.addProperty("language_id", bot.player.dictLanguage);
                a.addProperty("slide_id", String.valueOf(item));
                a.addProperty("wrongs", wrongFirst ? 1 : 0);
                a.addProperty("answer", 1);
                JsonObject relay = new JsonObject();
                relay.add("game", a);
                send(m.a.player, "answer", relay);
                checkDone(m);
            }), at, TimeUnit.MILLISECONDS));
        }
    }

    /**
     * The result: the given winner, or the side with more points (then fewer wrong tries, then
     * the one through first). Scores go to both players, and the result to both.
     */
    private void finish(Match m, Side winner) {
        if (m.finished) return;
        if (winner == null) winner = better(m.a, m.b);
        Side loser = m.other(winner);
        m.finishAt = System.currentTimeMillis() / 1000;
        close(m);
        for (Side s : new Side[]{winner, loser}) {
            if (s.player.bot) {
                s.player.totalScore += s.score;
                if (s == winner) s.player.wins++; else s.player.loses++;
            } else {
                store.addScore(s.player, s.player.dictLanguage, s.score,
                        s == winner ? StandInStore.Kind.GAME_WIN : StandInStore.Kind.GAME_LOSS, m.tournament);
            }
        }
        store.gameFinished();
        int n = Math.max(1, m.items.size());
        JsonObject game = gameJson(m, false, STATUS_FINISHED);
        game.addProperty("winner", winner.player.token);
        game.addProperty("looser", loser.player.token);
        game.addProperty("w", winner.clean * 100 / n);
        game.addProperty("l", loser.clean * 100 / n);
        JsonObject o = new JsonObject();
        o.add("game", game);
        sendBoth(m, "finish", o);
        end(m);
    }

    private static Side better(Side x, Side y) {
        if (x.score != y.score) return x.score > y.score ? x : y;
        if (x.wrongTries != y.wrongTries) return x.wrongTries < y.wrongTries ? x : y;
        if (x.doneAt != y.doneAt && x.doneAt != 0 && y.doneAt != 0) return x.doneAt < y.doneAt ? x : y;
        if (x.doneAt != 0 && y.doneAt == 0) return x;
        if (y.doneAt != 0 && x.doneAt == 0) return y;
        return x;
    }

    /**
     * RESET: the player leaves whatever it waits for or plays. Unless a running game ends with a
     * result ("finish"), the leaver gets "reset" back: its game is off.
     */
    private void onReset(StandInStore.Player p) {
        leaveQueue(p);
        Match m = matches.get(p);
        if (m != null) abandon(m, p);
        if (m == null || m.startAt == 0) send(p, "reset", new JsonObject());
    }

    /**
     * A player leaves a match: an invitation not yet answered is withdrawn (the invited player
     * gets "decline_invite"), a game not yet running is called off ("reset" to the other side),
     * and a running game is lost by the one who left.
     */
    private void abandon(Match m, StandInStore.Player leaver) {
        Side left = m.side(leaver);
        Side other = m.other(left);
        if (m.startAt != 0 && !m.finished) {
            left.out = true;
            finish(m, other);
        } else if (m.invite && !m.accepted) {
            JsonObject token = new JsonObject();
            token.addProperty("game_token", left.player.token);
            end(m);
            send(other.player, "decline_invite", token);
        } else {
            cancel(m, left);
        }
    }

    /** Calls a match off; everyone but the given side gets "reset". */
    private void cancel(Match m, Side except) {
        close(m);
        if (m.a != except) send(m.a.player, "reset", new JsonObject());
        if (m.b != except) send(m.b.player, "reset", new JsonObject());
        end(m);
    }

    private void close(Match m) {
        m.finished = true;
        if (m.ticker != null) m.ticker.cancel(false);
        if (m.timeout != null) m.timeout.cancel(false);
        for (Side s : new Side[]{m.a, m.b}) for (ScheduledFuture<?> f : s.botMoves) f.cancel(false);
    }

    private void end(Match m) {
        m.finished = true;
        matches.remove(m.a.player, m);
        if (m.b != null) {
            matches.remove(m.b.player, m);
            if (m.b.player.bot) store.forget(m.b.player);
        }
        countGames();
        broadcastStatistic();
    }

    private void countGames() {
        int n = 0;
        for (Match m : new java.util.HashSet<>(matches.values())) if (m.started && !m.finished) n++;
        gamesOnline = n;
    }

    // ---------------------------------------------------------------- JSON

    private JsonObject gameJson(Match m, boolean withItems, int status) {
        JsonObject g = new JsonObject();
        g.addProperty("game_id", m.id);
        g.addProperty("game_rules", m.rules);
        g.addProperty("card_modes", m.cardModes);
        g.addProperty("status", status);
        g.addProperty("playlist", m.playlist);
        g.addProperty("start_at", m.startAt);
        g.addProperty("finish_at", m.finishAt);
        JsonArray users = new JsonArray();
        users.add(userJson(m.a.player, m.a));
        users.add(userJson(m.b.player, m.b));
        g.add("users", users);
        JsonArray titles = new JsonArray();
        Map<Integer, String> names = content.playlistNames(m.contentType, m.playlist);
        int max = 0;
        for (int id : content.languageIds()) max = Math.max(max, id);
        for (int id : names.keySet()) max = Math.max(max, id);
        for (int i = 0; i <= max; i++) titles.add(names.getOrDefault(i, ""));
        g.add("playlist_title", titles);
        if (withItems) {
            JsonArray items = new JsonArray();
            for (long id : m.items) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.add("names", byLanguage(content.itemNames(m.contentType, id)));
                if (m.contentType != ContentStore.PHRASES) {
                    item.add("transcriptions", byLanguage(content.itemTranscriptions(m.contentType, id)));
                }
                if (m.contentType == ContentStore.CARDS) {
                    String image = content.itemImage(m.contentType, id);
                    if (image != null) item.addProperty("image", image);
                }
                items.add(item);
            }
            g.add(m.contentType == ContentStore.CARDS ? "slides" : m.contentType == ContentStore.WORDS ? "words" : "phrases", items);
        }
        return g;
    }

    private static JsonObject byLanguage(Map<Integer, String> map) {
        JsonObject o = new JsonObject();
        for (Map.Entry<Integer, String> e : map.entrySet()) o.addProperty(String.valueOf(e.getKey()), e.getValue());
        return o;
    }

    /** A player as the app's game.game.model.User reads it. */
    JsonObject userJson(StandInStore.Player p, Side side) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", p.userId);
        u.addProperty("game_token", p.token);
        u.addProperty("user_language", p.uiLanguage);
        u.addProperty("dict_language", p.dictLanguage);
        u.addProperty("status", p.status);
        JsonObject geo = new JsonObject();
        String code = content.languageCode(p.uiLanguage);
        geo.addProperty("country_code", code == null ? "" : code.toUpperCase());
        geo.addProperty("country_name", "");
        u.add("geo", geo);
        u.addProperty("user_rating", Math.round(p.totalScore));
        u.addProperty("version", 4);
        u.addProperty("user_pick", p.pick == null ? "" : p.pick);
        u.addProperty("total_score", p.totalScore);
        u.addProperty("match_score", side == null ? 0 : side.score);
        u.addProperty("wins", p.wins);
        u.addProperty("loose", p.loses);
        u.addProperty("user_name", p.name);
        u.addProperty("game_level", p.gameLevel());
        u.addProperty("knowledge_level", Math.min(7, (int) (p.totalScore / 1000)));
        u.addProperty("w_strike", p.winStrike);
        u.addProperty("l_strike", p.loseStrike);
        return u;
    }

    // ---------------------------------------------------------------- sending

    private void broadcastStatistic() {
        int online = 0;
        for (StandInStore.Player p : new java.util.HashSet<>(players.values())) if (p.online) online++;
        JsonObject s = new JsonObject();
        s.addProperty("users_online", online);
        s.addProperty("games_online", gamesOnline);
        for (SocketIoSocket socket : new ArrayList<>(players.keySet())) send(socket, "statistic", s);
    }

    private void sendBoth(Match m, String event, JsonObject data) {
        send(m.a.player, event, data);
        send(m.b.player, event, data);
    }

    private void send(StandInStore.Player p, String event, JsonObject data) {
        if (p == null || p.bot) return;
        SocketIoSocket socket = sockets.get(p.token);
        if (socket != null) send(socket, event, data);
    }

    private static void send(SocketIoSocket socket, String event, JsonObject data) {
        socket.send(event, toJson(data));
    }

    private static JSONObject toJson(JsonObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject payload(Object[] args) {
        if (args.length > 0 && args[0] != null && !(args[0] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback)) {
            try {
                JsonElement e = new JsonParser().parse(args[0].toString());
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // Not JSON: treated as an empty payload.
            }
        }
        return new JsonObject();
    }

    private static SocketIoSocket.ReceivedByLocalAcknowledgementCallback ackOf(Object[] args) {
        if (args.length > 0 && args[args.length - 1] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback) {
            return (SocketIoSocket.ReceivedByLocalAcknowledgementCallback) args[args.length - 1];
        }
        return null;
    }

    /** Answers an event the app sent with an acknowledgement: {code: 1} done, {code: 0} not. */
    private static void ack(SocketIoSocket.ReceivedByLocalAcknowledgementCallback ack, int code) {
        if (ack == null) return;
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        ack.sendAcknowledgement(toJson(o));
    }
}
