// Stand-in for the game server's REST side, the app's GAME_REST (base .../game/api/): config,
// money config, games played today, players to invite, tournament status, banners and table,
// ratings, and the lesson and memorize scores the app reports (stored, then counted in the
// ratings). Every answer is the {status, data} envelope of game.game.model.Result.
package ru.fenranor.lingo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** The game REST endpoints, reached through {@link BackendServlet}. */
final class GameRest {

    /** Tournament games a player may play each week. */
    static final int TOURNAMENT_GAMES_PER_WEEK = Integer.getInteger("lingo.stand-in.tournament-games", 10);

    private final StandInStore store;
    private final ContentStore content;
    private final GameStandIn game;

    GameRest(StandInStore store, ContentStore content, GameStandIn game) {
        this.store = store;
        this.content = content;
        this.game = game;
    }

    void handle(String endpoint, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        switch (endpoint) {
            case "config": ok(resp, config()); return;
            case "money_config": ok(resp, moneyConfig()); return;
            case "games_count": ok(resp, gamesCount()); return;
            case "available": ok(resp, available()); return;
            case "tournament/status": tournamentStatus(req, resp); return;
            case "tournament/banners": ok(resp, banners(req)); return;
            case "tournament/table": ok(resp, tournamentTable(req)); return;
            case "rating": ok(resp, rating(req)); return;
            case "save_lessons": saveLessons(req, resp); return;
            case "save_memoriser": saveMemoriser(req, resp); return;
            default:
                if (endpoint.startsWith("tournament/banner/") && endpoint.endsWith(".png")) {
                    banner(endpoint, resp);
                    return;
                }
                resp.sendError(404, "no such endpoint: " + endpoint);
        }
    }

    // ---------------------------------------------------------------- config

    /** The game settings the app reads by name (game.model.Config), with their values. */
    private JsonObject config() {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("game_start_timeout", String.valueOf(game.settings().startTimeoutSeconds));
        values.put("download_update_after_games_count", "3");
        values.put("rate_app_after_wins_count", "5");
        values.put("game_level_subscription_level", "5");
        values.put("game_level_subscription", "0");
        values.put("slide_transfer_delay", "1400");
        values.put("help_block_level", "3");
        values.put("game_loose_count", "3");
        values.put("game_duration", String.valueOf(game.settings().gameSeconds));
        JsonArray items = new JsonArray();
        JsonObject data = new JsonObject();
        int id = 1;
        for (Map.Entry<String, String> e : values.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id++);
            item.addProperty("name", e.getKey());
            item.addProperty("descr", e.getKey().replace('_', ' '));
            item.addProperty("value", e.getValue());
            item.addProperty("field", "int");
            item.addProperty("values", "");
            items.add(item);
            data.addProperty(e.getKey(), e.getValue());
        }
        JsonObject o = new JsonObject();
        o.add("config", items);
        o.add("data", data);
        return o;
    }

    /** One money config per dictionary language of the content. */
    private JsonObject moneyConfig() {
        JsonArray list = new JsonArray();
        for (int id : content.languageIds()) {
            JsonObject m = new JsonObject();
            m.addProperty("dist_lang_id", id);
            list.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("moneyConfig", list);
        return o;
    }

    private JsonObject gamesCount() {
        JsonObject o = new JsonObject();
        o.addProperty("today_games", store.gamesSince(StandInStore.periodStart("day", System.currentTimeMillis())));
        return o;
    }

    private JsonArray available() {
        JsonArray list = new JsonArray();
        for (StandInStore.Player p : game.available()) list.add(game.userJson(p, null));
        return list;
    }

    // ---------------------------------------------------------------- tournament

    private void tournamentStatus(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        StandInStore.Player p = store.player(req.getParameter("game_token"));
        if (p == null) {
            fail(resp);
            return;
        }
        long now = System.currentTimeMillis();
        long weekStart = StandInStore.periodStart("week", now);
        long weekEnd = weekStart + 7L * 24 * 3600 * 1000;
        JsonObject o = new JsonObject();
        o.addProperty("time", (int) ((weekEnd - now) / 1000));
        o.addProperty("games_allowed", Math.max(0, TOURNAMENT_GAMES_PER_WEEK - store.tournamentGamesSince(p, weekStart)));
        ok(resp, o);
    }

    /** One banner for each content's tournament of the week. */
    private JsonArray banners(HttpServletRequest req) {
        long week = StandInStore.periodStart("week", System.currentTimeMillis());
        String base = BackendServlet.base(req);
        String[] names = {"Cards", "Words", "Phrases"};
        JsonArray list = new JsonArray();
        for (int c = ContentStore.CARDS; c <= ContentStore.PHRASES; c++) {
            if (content.allPlaylists(c).isEmpty()) continue;
            JsonObject b = new JsonObject();
            b.addProperty("id", c + 1);
            b.addProperty("visibility", 1);
            b.addProperty("name", names[c] + " tournament");
            b.addProperty("file", base + "/game/api/tournament/banner/" + (c + 1) + ".png");
            b.addProperty("updated", String.valueOf(week / 1000));
            list.add(b);
        }
        return list;
    }

    private void banner(String endpoint, HttpServletResponse resp) throws IOException {
        String name = endpoint.substring(endpoint.lastIndexOf('/') + 1, endpoint.length() - 4);
        int id;
        try {
            id = Integer.parseInt(name);
        } catch (NumberFormatException e) {
            resp.sendError(404);
            return;
        }
        if (id < 1 || id > 3) {
            resp.sendError(404);
            return;
        }
        String[] names = {"Cards", "Words", "Phrases"};
        BackendServlet.bytes(resp, "image/png", Media.banner(names[id - 1] + " tournament", id), null);
    }

    /** Tournament wins per player: this week, last week, this month, this season (quarter). */
    private JsonObject tournamentTable(HttpServletRequest req) {
        int dict = BackendServlet.intParam(req, "dict_id", -1);
        int offset = BackendServlet.intParam(req, "offset", 0);
        int limit = BackendServlet.intParam(req, "limit", 20);
        long now = System.currentTimeMillis();
        long week = StandInStore.periodStart("week", now);
        JsonObject o = new JsonObject();
        o.add("this_week", table(dict, week, Long.MAX_VALUE, true, offset, limit));
        o.add("prev_week", table(dict, week - 7L * 24 * 3600 * 1000, week, true, offset, limit));
        o.add("month", table(dict, StandInStore.periodStart("month", now), Long.MAX_VALUE, true, offset, limit));
        o.add("season", table(dict, StandInStore.periodStart("season", now), Long.MAX_VALUE, true, offset, limit));
        return o;
    }

    // ---------------------------------------------------------------- rating

    /** Everyone's points, wins and losses: today, this week, this month, in all. */
    private JsonObject rating(HttpServletRequest req) {
        int dict = BackendServlet.intParam(req, "dict_id", -1);
        int offset = BackendServlet.intParam(req, "offset", 0);
        int limit = BackendServlet.intParam(req, "limit", 20);
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.add("day", table(dict, StandInStore.periodStart("day", now), Long.MAX_VALUE, false, offset, limit));
        o.add("week", table(dict, StandInStore.periodStart("week", now), Long.MAX_VALUE, false, offset, limit));
        o.add("month", table(dict, StandInStore.periodStart("month", now), Long.MAX_VALUE, false, offset, limit));
        o.add("total", table(dict, 0, Long.MAX_VALUE, false, offset, limit));
        return o;
    }

    /**
     * Rows of game.game.model.Rating from the stored scores of [from, to), in one dictionary
     * language (all when dict is not positive), best first.
     */
    private JsonArray table(int dict, long from, long to, boolean tournamentOnly, int offset, int limit) {
        Map<String, int[]> rows = new HashMap<>(); // wins, fails, points
        for (StandInStore.Score s : store.scores()) {
            if (s.time < from || s.time >= to) continue;
            if (dict > 0 && s.dict != dict) continue;
            if (tournamentOnly && !s.tournament) continue;
            int[] r = rows.computeIfAbsent(s.player, k -> new int[3]);
            if (s.kind == StandInStore.Kind.GAME_WIN) r[0]++;
            if (s.kind == StandInStore.Kind.GAME_LOSS) r[1]++;
            r[2] += s.points;
        }
        List<Map.Entry<String, int[]>> sorted = new ArrayList<>(rows.entrySet());
        Comparator<Map.Entry<String, int[]>> order = tournamentOnly
                ? Comparator.comparingInt((Map.Entry<String, int[]> e) -> -e.getValue()[0]).thenComparingInt(e -> -e.getValue()[2])
                : Comparator.comparingInt((Map.Entry<String, int[]> e) -> -e.getValue()[2]).thenComparingInt(e -> -e.getValue()[0]);
        sorted.sort(order.thenComparing(Map.Entry::getKey));
        JsonArray list = new JsonArray();
        int position = 0;
        for (Map.Entry<String, int[]> e : sorted) {
            position++;
            if (position <= offset) continue;
            if (limit > 0 && list.size() >= limit) break;
            StandInStore.Player p = store.player(e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("position", position);
            row.addProperty("name", p == null ? e.getKey() : p.name);
            row.addProperty("wins", e.getValue()[0]);
            row.addProperty("fails", e.getValue()[1]);
            row.addProperty("points", e.getValue()[2]);
            String code = p == null ? null : content.languageCode(p.uiLanguage);
            row.addProperty("flag", code == null ? "" : code.toUpperCase());
            list.add(row);
        }
        return list;
    }

    // ---------------------------------------------------------------- reported scores

    /** Lesson scores: a JSON array of {score, learnObjectType, objectId}; their sum is counted. */
    private void saveLessons(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        long userId = BackendServlet.longParam(req, "user_id", -1);
        int dict = BackendServlet.intParam(req, "dict_id", -1);
        String token = req.getParameter("game_token");
        JsonElement lessons = BackendServlet.parseOrNull(req.getParameter("lessons"));
        if (lessons == null || !lessons.isJsonArray() || (userId <= 0 && (token == null || token.isEmpty()))) {
            fail(resp);
            return;
        }
        int points = 0;
        for (JsonElement e : lessons.getAsJsonArray()) {
            if (e.isJsonObject()) points += Math.max(0, ContentStore.intOf(e.getAsJsonObject(), "score", 0));
        }
        StandInStore.Player p = store.playerFor(userId, token);
        store.addScore(p, dict > 0 ? dict : p.dictLanguage, points, StandInStore.Kind.LESSON, false);
        ok(resp, game.userJson(p, null));
    }

    /**
     * A memorize game's score, sent as the app's MemorizeScore.Request: the user id, dictionary
     * id and game token, and the score (the points, or an object holding them as "score").
     */
    private void saveMemoriser(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        JsonElement body = BackendServlet.parseOrNull(new String(BackendServlet.readAll(req.getInputStream()), StandardCharsets.UTF_8));
        if (body == null || !body.isJsonObject()) {
            fail(resp);
            return;
        }
        JsonObject r = body.getAsJsonObject();
        long userId = longOf(r, "userId", "user_id");
        int dict = (int) longOf(r, "dictId", "dict_id");
        String token = strOf(r, "gameToken", "game_token");
        JsonElement score = r.has("score") ? r.get("score") : null;
        int points = 0;
        if (score != null && score.isJsonObject()) {
            points = ContentStore.intOf(score.getAsJsonObject(), "score", 0);
            if (userId <= 0) userId = longOf(score.getAsJsonObject(), "userId", "user_id");
        } else if (score != null && score.isJsonPrimitive()) {
            points = score.getAsInt();
        }
        if (userId <= 0 && (token == null || token.isEmpty())) {
            fail(resp);
            return;
        }
        StandInStore.Player p = store.playerFor(userId, token);
        store.addScore(p, dict > 0 ? dict : p.dictLanguage, Math.max(0, points), StandInStore.Kind.MEMORIZE, false);
        ok(resp, game.userJson(p, null));
    }

    private static long longOf(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    return e.getAsLong();
                } catch (RuntimeException ignored) {
                    // not a number: try the next key
                }
            }
        }
        return -1;
    }

    private static String strOf(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    // ---------------------------------------------------------------- envelope

    private static void ok(HttpServletResponse resp, JsonElement data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("data", data);
        BackendServlet.json(resp, o);
    }

    private static void fail(HttpServletResponse resp) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        BackendServlet.json(resp, o);
    }
}
