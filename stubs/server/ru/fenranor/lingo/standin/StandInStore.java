// Stand-in for the storage behind the app's backend and game server: accounts (with passwords),
// marks and grades per user, game players, scores from games, lessons and the memorize game,
// lesson points, purchases, certificate requests and mistake reports. Everything lives in memory
// for as long as the stand-in runs.
package ru.fenranor.lingo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * The shared state of both stand-ins. Every method is synchronized on the store.
 */
public final class StandInStore {

    /** One account of the backend. */
    public static final class Account {
        public final int id;
        public String email;
        public String nick;
        String passwordHash;
        String passwordSalt;
        public String network;
        public String socialId;
        public String lang;
        public byte[] avatar;
        public String avatarType;

        Account(int id) {
            this.id = id;
        }
    }

    /** One player of the game server: a signed-in account or a guest known by its token. */
    public static final class Player {
        public final String token;
        public int userId;
        public String name;
        public String pick = "";
        public int uiLanguage;
        public int dictLanguage;
        /** 0 active, 1 away (the app is in the background). */
        public int status;
        public boolean updated;
        public float totalScore;
        public int wins;
        public int loses;
        public int winStrike;
        public int loseStrike;
        public boolean online;
        public boolean bot;

        Player(String token) {
            this.token = token;
        }

        /** Levels go by 500 points: 1.0 at 0 points, 2.5 at 750 points. */
        public float gameLevel() {
            return 1f + totalScore / 500f;
        }
    }

    /** Kinds of scored events. */
    public enum Kind { GAME_WIN, GAME_LOSS, LESSON, MEMORIZE }

    /** A scored event: who, in which dictionary language, how many points, when. */
    public static final class Score {
        public final String player;
        public final int dict;
        public final int points;
        public final Kind kind;
        public final boolean tournament;
        public final long time;

        Score(String player, int dict, int points, Kind kind, boolean tournament, long time) {
            this.player = player;
            this.dict = dict;
            this.points = points;
            this.kind = kind;
            this.tournament = tournament;
            this.time = time;
        }
    }

    /** One uploaded lesson result (RateService). */
    public static final class Rate {
        public final long user;
        public final int rate;
        public final int time;
        public final String hash;
        public final int lang;
        public final long at;

        Rate(long user, int rate, int time, String hash, int lang, long at) {
            this.user = user;
            this.rate = rate;
            this.time = time;
            this.hash = hash;
            this.lang = lang;
            this.at = at;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<Long, Map<String, JsonObject>> marks = new HashMap<>();
    private final Map<Long, Map<String, JsonObject>> grades = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Score> scores = new ArrayList<>();
    private final List<Rate> rates = new ArrayList<>();
    private final List<Map<String, String>> purchases = new ArrayList<>();
    private final List<Map<String, String>> certificateRequests = new ArrayList<>();
    private final List<Map<String, String>> mistakeReports = new ArrayList<>();
    private final List<Long> finishedGames = new ArrayList<>();

    // ---------------------------------------------------------------- accounts

    /** A new account, or null when the email is taken. */
    public synchronized Account createAccount(String email, String nick, String password, String lang) {
        if (accountByEmail(email) != null) return null;
        Account a = new Account(nextUserId++);
        a.email = email.trim();
        a.nick = nick;
        a.lang = lang;
        setPassword(a, password);
        accounts.put(a.id, a);
        return a;
    }

    /** A new account for a social network id, or null when that id already has one. */
    public synchronized Account createSocialAccount(String network, String socialId, String lang) {
        if (accountBySocial(network, socialId) != null) return null;
        Account a = new Account(nextUserId++);
        a.network = network;
        a.socialId = socialId;
        a.nick = network + " " + socialId;
        a.lang = lang;
        accounts.put(a.id, a);
        return a;
    }

    public synchronized Account account(int id) {
        return accounts.get(id);
    }

    public synchronized Account accountByEmail(String email) {
        if (email == null) return null;
        for (Account a : accounts.values()) {
            if (a.email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        }
        return null;
    }

    public synchronized Account accountBySocial(String network, String socialId) {
        for (Account a : accounts.values()) {
            if (a.network != null && a.network.equals(network) && a.socialId != null && a.socialId.equals(socialId)) return a;
        }
        return null;
    }

    public synchronized boolean checkPassword(Account a, String password) {
        return a.passwordHash != null && password != null && a.passwordHash.equals(hash(a.passwordSalt, password));
    }

    /** Gives the account a new random password and returns it. */
    public synchronized String resetPassword(Account a) {
        String password = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
        setPassword(a, password);
        return password;
    }

    public synchronized void setAvatar(Account a, byte[] image, String type) {
        a.avatar = image;
        a.avatarType = type;
    }

    private void setPassword(Account a, String password) {
        a.passwordSalt = Long.toHexString(random.nextLong());
        a.passwordHash = hash(a.passwordSalt, password);
    }

    static String hash(String salt, String text) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            byte[] h = d.digest((salt + ":" + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte b : h) s.append(String.format(Locale.ROOT, "%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            MessageDigest d = MessageDigest.getInstance("MD5");
            byte[] h = d.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte b : h) s.append(String.format(Locale.ROOT, "%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- marks and grades

    /**
     * Keeps the user's rows, one per key: a row replaces the stored row whose fields other than
     * the given volatile ones are all equal.
     */
    public synchronized void saveRows(boolean isGrades, long user, Iterable<JsonElement> rows, String... volatileFields) {
        Map<String, JsonObject> kept = (isGrades ? grades : marks).computeIfAbsent(user, k -> new LinkedHashMap<>());
        for (JsonElement e : rows) {
            if (!e.isJsonObject()) continue;
            JsonObject row = e.getAsJsonObject();
            kept.put(rowKey(row, volatileFields), row);
        }
    }

    public synchronized List<JsonObject> rows(boolean isGrades, long user) {
        Map<String, JsonObject> kept = (isGrades ? grades : marks).get(user);
        return kept == null ? new ArrayList<>() : new ArrayList<>(kept.values());
    }

    private static String rowKey(JsonObject row, String... volatileFields) {
        TreeMap<String, String> key = new TreeMap<>();
        outer:
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            for (String v : volatileFields) if (v.equals(e.getKey())) continue outer;
            key.put(e.getKey(), e.getValue().toString());
        }
        return key.toString();
    }

    // ---------------------------------------------------------------- players

    /** The player of a signed-in account, made on first use; its token stays the same. */
    public synchronized Player playerForUser(int userId) {
        for (Player p : players.values()) if (p.userId == userId && !p.bot) return p;
        Player p = new Player("u" + userId + "-" + Long.toHexString(random.nextLong()));
        p.userId = userId;
        Account a = accounts.get(userId);
        p.name = a != null && a.nick != null ? a.nick : "Player " + userId;
        players.put(p.token, p);
        return p;
    }

    /** A guest player under the given token (made when unknown), or under a new token. */
    public synchronized Player guest(String token) {
        if (token != null && !token.isEmpty()) {
            Player known = players.get(token);
            if (known != null) return known;
        }
        Player p = new Player(token != null && !token.isEmpty() ? token : "g" + Long.toHexString(random.nextLong()));
        p.name = "Guest " + (players.size() + 1);
        players.put(p.token, p);
        return p;
    }

    public synchronized Player newBot(String name, int uiLanguage, int dictLanguage) {
        Player p = new Player("bot-" + Long.toHexString(random.nextLong()));
        p.bot = true;
        p.name = name;
        p.uiLanguage = uiLanguage;
        p.dictLanguage = dictLanguage;
        p.online = true;
        players.put(p.token, p);
        return p;
    }

    public synchronized void forget(Player p) {
        players.remove(p.token);
    }

    public synchronized Player player(String token) {
        return token == null ? null : players.get(token);
    }

    public synchronized List<Player> players() {
        return new ArrayList<>(players.values());
    }

    /** The player a score of a user id or token belongs to, made when there is none yet. */
    public synchronized Player playerFor(long userId, String token) {
        Player p = player(token);
        if (p != null) return p;
        if (userId > 0) return playerForUser((int) userId);
        return guest(token);
    }

    // ---------------------------------------------------------------- scores and games

    public synchronized void addScore(Player p, int dict, int points, Kind kind, boolean tournament) {
        scores.add(new Score(p.token, dict, points, kind, tournament, System.currentTimeMillis()));
        if (points > 0) p.totalScore += points;
        if (kind == Kind.GAME_WIN) {
            p.wins++;
            p.winStrike++;
            p.loseStrike = 0;
        } else if (kind == Kind.GAME_LOSS) {
            p.loses++;
            p.loseStrike++;
            p.winStrike = 0;
        }
    }

    public synchronized List<Score> scores() {
        return new ArrayList<>(scores);
    }

    public synchronized void gameFinished() {
        finishedGames.add(System.currentTimeMillis());
    }

    public synchronized int gamesSince(long since) {
        int n = 0;
        for (long t : finishedGames) if (t >= since) n++;
        return n;
    }

    /** Tournament games a player finished since the given time. */
    public synchronized int tournamentGamesSince(Player p, long since) {
        int n = 0;
        for (Score s : scores) {
            if (s.tournament && s.player.equals(p.token) && s.time >= since
                    && (s.kind == Kind.GAME_WIN || s.kind == Kind.GAME_LOSS)) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- lesson points

    public synchronized void addRate(long user, int rate, int time, String hash, int lang) {
        rates.add(new Rate(user, rate, time, hash, lang, System.currentTimeMillis()));
    }

    public synchronized List<Rate> rates() {
        return new ArrayList<>(rates);
    }

    // ---------------------------------------------------------------- records

    public synchronized void addPurchase(Map<String, String> purchase) {
        purchases.add(purchase);
    }

    public synchronized List<Map<String, String>> purchases() {
        return new ArrayList<>(purchases);
    }

    public synchronized void addCertificateRequest(Map<String, String> request) {
        certificateRequests.add(request);
    }

    public synchronized List<Map<String, String>> certificateRequests() {
        return new ArrayList<>(certificateRequests);
    }

    public synchronized void addMistakeReport(Map<String, String> report) {
        mistakeReports.add(report);
    }

    public synchronized List<Map<String, String>> mistakeReports() {
        return new ArrayList<>(mistakeReports);
    }

    // ---------------------------------------------------------------- periods

    /** Start of the current day, week (Monday), month or all time, in epoch milliseconds (UTC). */
    public static long periodStart(String period, long now) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        switch (period) {
            case "day":
                return c.getTimeInMillis();
            case "week":
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                if (c.getTimeInMillis() > now) c.add(Calendar.DAY_OF_MONTH, -7);
                return c.getTimeInMillis();
            case "month":
                c.set(Calendar.DAY_OF_MONTH, 1);
                return c.getTimeInMillis();
            case "season":
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
                return c.getTimeInMillis();
            default:
                return 0;
        }
    }
}
