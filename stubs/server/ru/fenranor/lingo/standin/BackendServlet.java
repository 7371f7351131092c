// Stand-in for the app's REST backend (the API under .../Lingo/API/, the media API under
// .../game/basic/web/, the voice files, the user pictures and the image pack download) and, through
// GameRest, for the game server's REST side under .../game/api/. All the app's hosts map to
// distinct paths, so this one servlet answers every base URL the app names once the lingo.server
// setting points them here.
package ru.fenranor.lingo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

/**
 * Answers the REST calls the app makes, doing the work each one asks for against the shared
 * {@link StandInStore} and the app's own content ({@link ContentStore}).
 */
final class BackendServlet extends HttpServlet {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /**
     * A phone may start with one +, then must have 7 to 20 characters made only of digits, spaces,
     * parentheses and hyphens. "123 45 67" matches; "12345" is too short.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9 ()\\-]{7,20}$");

    /**
     * Holds the shared data that every handler here reads and writes: accounts, marks and grades
     * rows, lesson points, purchases, certificate requests and mistake reports.
     */
    private final StandInStore store;
    private final ContentStore content;
    /**
     * Gets every request under /game/api/, with that prefix already cut off, together with the
     * original request and response.
     */
    private final GameRest gameRest;
    /** The salts the app signs rand_key with: key = md5(rand_key + salt). */
    private final List<String> salts;
    /** Mail the backend would have sent (new passwords, certificates), newest last. */
    final List<String> outbox = new ArrayList<>();

    /**
     * The salts list is kept as given, not copied. signed() walks it on each request, so an empty
     * list makes every signed endpoint answer "bad request signature".
     */
    BackendServlet(StandInStore store, ContentStore content, GameRest gameRest, List<String> salts) {
        this.store = store;
        this.content = content;
        this.gameRest = gameRest;
        this.salts = salts;
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // getRequestURI carries no query string, so the prefix tests below see only the path. The
        // first matching branch wins, and anything unmatched is a 404.
        String path = req.getRequestURI();
        // Only BadRequest is caught, and it comes from intParam and longParam. Each handler parses
        // its numbers before it writes a body, so the 400 can still be sent; any other exception
        // goes on to the container.
        try {
            if (path.startsWith("/Lingo/API/")) {
                api(path.substring("/Lingo/API/".length()), req, resp);
            } else if (path.startsWith("/game/basic/web/")) {
                mediaApi(path.substring("/game/basic/web/".length()), req, resp);
            } else if (path.startsWith("/game/api/")) {
                gameRest.handle(path.substring("/game/api/".length()), req, resp);
            } else if (path.equals("/voice/") || path.equals("/voice")) {
                voice(req, resp);
            } else if (path.startsWith("/files/userpics/") || path.startsWith("/app/files/userpics/")) {
                // The id is the last path segment, so "/app/files/userpics/42" and
                // "/files/userpics/42" both ask for account 42.
                userpic(path.substring(path.lastIndexOf('/') + 1), resp);
            } else if (path.equals("/app/packs/images.zip")) {
                imagesPack(resp);
            } else {
                resp.sendError(404, "no such path: " + path);
            }
        } catch (BadRequest e) {
            // The message is the one built by intParam or longParam, such as "user_id must be a
            // number".
            resp.sendError(400, e.getMessage());
        }
    }

    // ================================================================ /Lingo/API/

    private void api(String endpoint, HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        // Matching is exact on the text after "/Lingo/API/", so "user/create/" with a trailing
        // slash falls to the default 404.
        switch (endpoint) {
            case "user/create": createUser(req, resp); return;
            case "user/create_social": createSocialUser(req, resp); return;
            case "user/login": login(req, resp); return;
            case "user/login_social": loginSocial(req, resp); return;
            case "user/set": setUser(req, resp); return;
            case "user/get": getUser(req, resp); return;
            case "user/restore": restorePassword(req, resp); return;
            // Marks are read back under "data" but saved from the "marks" parameter. Grades use
            // "grades" both ways.
            case "sync/load": loadRows(false, "data", req, resp); return;
            case "sync/save": saveRows(false, "marks", req, resp); return;
            case "grades/get": loadRows(true, "grades", req, resp); return;
            case "grades/save": saveRows(true, "grades", req, resp); return;
            case "languages": languages(resp); return;
            case "update/check": checkUpdate(req, resp); return;
            // These update documents go out exactly as ContentStore gives them, with no parsing or
            // filtering.
            case "update/playlists": raw(resp, content.document("playlists2.json")); return;
            case "update/accesses": raw(resp, content.accesses()); return;
            case "update/slides": raw(resp, content.document("slides.json")); return;
            case "update/words": raw(resp, content.document("words.json")); return;
            case "update/phrases": raw(resp, content.document("phrases.json")); return;
            case "lessons/config": lessonsConfig(req, resp); return;
            case "premium/check": premium(req, resp); return;
            case "rate/upload": uploadRate(req, resp); return;
            case "rate/get": getRate(req, resp); return;
            case "rate/best": getBest(req, resp); return;
            case "certificate/request": certificate(req, resp); return;
            case "abuse/report": abuse(req, resp); return;
            default: resp.sendError(404, "no such endpoint: " + endpoint);
        }
    }

    // ---------------------------------------------------------------- accounts

    private boolean signed(HttpServletRequest req) {
        // Both rand_key and key must be present. The request passes when key equals, ignoring
        // case, the md5 hex of rand_key followed by any one of the salts. With salts [s1, s2] and
        // rand_key "abc", either md5("abc"+s1) or md5("abc"+s2) is accepted.
        String rand = req.getParameter("rand_key");
        String key = req.getParameter("key");
        if (rand == null || key == null) return false;
        for (String salt : salts) {
            if (StandInStore.md5(rand + salt).equalsIgnoreCase(key)) return true;
        }
        return false;
    }

    private void createUser(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Account errors come back as HTTP 200 with status 0 in the JSON body, not as HTTP errors,
        // so the app reads them as a normal reply.
        if (!signed(req)) { loginError(resp, "bad request signature"); return; }
        String email = req.getParameter("email");
        String nick = req.getParameter("nick");
        String pass = req.getParameter("pass");
        // Checks run in this order and the first failure is the one reported. The email is matched
        // after trimming, the nick must have non-blank text, and the password must be non-empty
        // but is not trimmed.
        if (email == null || !EMAIL.matcher(email.trim()).matches()) { loginError(resp, "invalid email"); return; }
        if (nick == null || nick.trim().isEmpty()) { loginError(resp, "nick is required"); return; }
        if (pass == null || pass.isEmpty()) { loginError(resp, "password is required"); return; }
        StandInStore.Account a = store.createAccount(email, nick.trim(), pass, req.getParameter("lang"));
        // createAccount gives null when the email is taken, and that is the only reason reported
        // for null.
        if (a == null) { loginError(resp, "this email is already registered"); return; }
        loginOk(req, resp, a, "account created");
    }

    private void createSocialUser(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        if (!signed(req)) { loginError(resp, "bad request signature"); return; }
        String network = req.getParameter("network");
        String id = req.getParameter("soc_id");
        // An empty network or soc_id counts the same as a missing one.
        if (network == null || network.isEmpty() || id == null || id.isEmpty()) { loginError(resp, "network and soc_id are required"); return; }
        StandInStore.Account a = store.createSocialAccount(network, id, req.getParameter("lang"));
        // A null here means the pair of network and soc_id already has an account.
        if (a == null) { loginError(resp, "this account already exists"); return; }
        loginOk(req, resp, a, "account created");
    }

    private void login(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        if (!signed(req)) { loginError(resp, "bad request signature"); return; }
        StandInStore.Account a = store.accountByEmail(req.getParameter("email"));
        // An unknown email and a wrong password give the same error text.
        if (a == null || !store.checkPassword(a, req.getParameter("pass"))) { loginError(resp, "wrong email or password"); return; }
        loginOk(req, resp, a, "logged in");
    }

    private void loginSocial(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        if (!signed(req)) { loginError(resp, "bad request signature"); return; }
        StandInStore.Account a = store.accountBySocial(req.getParameter("network"), req.getParameter("soc_id"));
        if (a == null) { loginError(resp, "no such account"); return; }
        loginOk(req, resp, a, "logged in");
    }

    /** The avatar upload: a multipart form with user_id, rand_key, key and User[userpic]. */
    private void setUser(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        String type = req.getContentType();
        // The content type is checked first because getPart throws ServletException for a request
        // that is not multipart.
        if (type == null || !type.startsWith("multipart/")) { loginError(resp, "multipart form expected"); return; }
        Part picture = req.getPart("User[userpic]");
        if (!signed(req)) { loginError(resp, "bad request signature"); return; }
        // A missing user_id becomes -1, which is expected to find no account and give "no such
        // user".
        StandInStore.Account a = store.account(intParam(req, "user_id", -1));
        if (a == null) { loginError(resp, "no such user"); return; }
        // A part of zero bytes counts as no picture, just like a missing part.
        if (picture == null || picture.getSize() == 0) { loginError(resp, "no picture"); return; }
        byte[] image = readAll(picture.getInputStream());
        // When the part declares no content type, image/jpeg is stored. userpic later serves the
        // bytes with whichever type was stored here.
        store.setAvatar(a, image, picture.getContentType() == null ? "image/jpeg" : picture.getContentType());
        loginOk(req, resp, a, "picture saved");
    }

    private void getUser(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        if (!signed(req)) { loginError(resp, "bad request signature"); return; }
        StandInStore.Account a = store.account(intParam(req, "user_id", -1));
        if (a == null) { loginError(resp, "no such user"); return; }
        loginOk(req, resp, a, "ok");
    }

    private void restorePassword(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // This endpoint needs no signature, unlike the other account calls.
        StandInStore.Account a = store.accountByEmail(req.getParameter("email"));
        if (a == null) { loginError(resp, "no account with this email"); return; }
        String password = store.resetPassword(a);
        // The outbox is shared by all request threads, so every append locks it.
        synchronized (outbox) {
            outbox.add("to " + a.email + ": your new password is " + password);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("message", "A new password has been sent to " + a.email);
        JsonObject o = new JsonObject();
        o.add("response", body);
        json(resp, o);
    }

    /**
     * Every successful account call replies in this shape:
     * {"response":{"status":1,"message":...,"user_id":...,"user":{...}}}, with user_id given both
     * inside and outside "user".
     */
    private void loginOk(HttpServletRequest req, HttpServletResponse resp, StandInStore.Account a, String message) throws IOException {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", a.id);
        user.addProperty("nick", a.nick);
        user.addProperty("email", a.email);
        user.addProperty("userpic", a.avatar == null ? "" : base(req) + "/app/files/userpics/" + a.id);
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("message", message);
        body.addProperty("user_id", a.id);
        body.add("user", user);
        JsonObject o = new JsonObject();
        o.add("response", body);
        json(resp, o);
    }

    /**
     * The error reply is {"response":{"status":0,"error":...}}, still sent with HTTP 200 by
     * json().
     */
    private void loginError(HttpServletResponse resp, String error) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", 0);
        body.addProperty("error", error);
        JsonObject o = new JsonObject();
        o.add("response", body);
        json(resp, o);
    }

    // ---------------------------------------------------------------- marks and grades

    private void saveRows(boolean isGrades, String field, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // user_id must be positive and belong to an existing account. The long is cast to int for
        // the lookup.
        long user = longParam(req, "user_id", -1);
        if (user <= 0 || store.account((int) user) == null) { resp.sendError(404, "no such user"); return; }
        // The rows arrive as JSON text in a form parameter. Text that does not parse, or that
        // parses to anything other than an array, gives a 400 naming the field.
        JsonElement rows = parseOrNull(req.getParameter(field));
        if (rows == null || !rows.isJsonArray()) { resp.sendError(400, field + " must be a JSON array"); return; }
        if (isGrades) {
            // Grades are kept in the server's scenario numbering (see Sync.getScenarioToIos).
            for (JsonElement e : rows.getAsJsonArray()) {
                // Elements that are not objects are skipped here but stay in the array passed to
                // the store.
                if (!e.isJsonObject()) continue;
                JsonObject g = e.getAsJsonObject();
                int scenario = ContentStore.intOf(g, "scenario", 0);
                int contentType = ContentStore.intOf(g, "content", 0);
                // Only scenario values from 0 to 99 are renumbered, to 100 + content*10 +
                // scenario. Content 2 with scenario 3 becomes 123. A value already at 100 or above
                // is left alone, so sending it again does not shift it twice.
                if (scenario >= 0 && scenario < 100) g.addProperty("scenario", 100 + contentType * 10 + scenario);
                // Each grade is tagged with its owner. The client's own _id and uploaded fields
                // are dropped before saving.
                g.addProperty("_user", user);
                g.remove("_id");
                g.remove("uploaded");
            }
            // The array is changed in place above, so the store receives the renumbered and tagged
            // objects.
            store.saveRows(true, user, rows.getAsJsonArray(), "grade", "timestamp");
        } else {
            store.saveRows(false, user, rows.getAsJsonArray(), "mark", "timestamp");
        }
        // Success has an empty body. The app gets only the 200 status and the JSON content type.
        resp.setStatus(200);
        resp.setContentType("application/json");
    }

    private void loadRows(boolean isGrades, String field, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Unlike saveRows, no account check is made here: whatever store.rows gives for this id,
        // including -1 when user_id is missing, is returned.
        long user = longParam(req, "user_id", -1);
        JsonArray rows = new JsonArray();
        for (JsonObject row : store.rows(isGrades, user)) rows.add(row);
        JsonObject o = new JsonObject();
        o.add(field, rows);
        json(resp, o);
    }

    // ---------------------------------------------------------------- content

    private void languages(HttpServletResponse resp) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : content.languages()) {
            // Each language row is cut down to id, code and name. A row without _id is listed with
            // id -1.
            JsonObject l = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", ContentStore.intOf(l, "_id", -1));
            o.addProperty("code", ContentStore.str(l, "code"));
            o.addProperty("name", ContentStore.str(l, "name"));
            list.add(o);
        }
        json(resp, list);
    }

    private void checkUpdate(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // The status is 1 when the client's version is older than the content's. With ver 3 and a
        // content version of 5 the status is 1. A missing ver counts as 0.
        long ver = longParam(req, "ver", 0);
        JsonObject o = new JsonObject();
        o.addProperty("status", ver < content.version() ? 1 : 0);
        o.addProperty("latest", content.version());
        json(resp, o);
    }

    /**
     * Which categories and playlists of one content are free: a category row's own "android"
     * value when the content has one; otherwise the first category is free whole and each other
     * category has its first playlist free, the rest paid.
     */
    private void lessonsConfig(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        int type = intParam(req, "content", -1);
        // Only content types from CARDS through PHRASES are accepted. The check relies on those
        // constants forming one contiguous range.
        if (type < ContentStore.CARDS || type > ContentStore.PHRASES) { resp.sendError(400, "content must be 0, 1 or 2"); return; }
        JsonArray data = new JsonArray();
        List<Integer> categories = content.categories(type);
        for (int i = 0; i < categories.size(); i++) {
            int category = categories.get(i);
            JsonObject row = content.category(type, category);
            String own = row == null ? null : ContentStore.str(row, "android");
            // A category's own "android" value decides when present, and any value other than
            // "paid" counts as free. Without one, only the first category listed is free. With
            // categories [10, 11] and no own values, 10 is free and 11 is paid.
            boolean freeCategory = own != null ? !"paid".equals(own) : i == 0;
            JsonArray playlists = new JsonArray();
            List<Integer> ids = content.playlists(type, category);
            for (int j = 0; j < ids.size(); j++) {
                JsonObject p = new JsonObject();
                p.addProperty("_id", ids.get(j));
                JsonObject prow = content.playlist(type, ids.get(j));
                String pown = prow == null ? null : ContentStore.str(prow, "android");
                // A playlist's own value also wins. Otherwise it is free when its category is free
                // or when it is first in that category, so under a paid category 11 the first
                // playlist is free and the rest are paid.
                boolean free = pown != null ? !"paid".equals(pown) : freeCategory || j == 0;
                p.addProperty("android", free ? "free" : "paid");
                playlists.add(p);
            }
            JsonObject c = new JsonObject();
            c.addProperty("_id", category);
            c.addProperty("android", freeCategory ? "free" : "paid");
            c.add("playlists", playlists);
            data.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        json(resp, o);
    }

    // ---------------------------------------------------------------- premium

    /**
     * Premium status and purchases. A purchase needs the store's verification, which the
     * stand-in cannot do: it records the purchase and answers not premium, as for any purchase
     * that cannot be verified.
     */
    private void premium(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Every branch below answers is_premium 0. Only the status and message differ.
        long user = longParam(req, "user_id", -1);
        JsonObject o = new JsonObject();
        if (user <= 0 || store.account((int) user) == null) {
            o.addProperty("status", 0);
            o.addProperty("is_premium", 0);
            o.addProperty("message", "no such user");
            json(resp, o);
            return;
        }
        String token = req.getParameter("purchase_token");
        // An empty purchase_token counts as no purchase, and nothing is recorded.
        if (token != null && !token.isEmpty()) {
            Map<String, String> purchase = new LinkedHashMap<>();
            purchase.put("user_id", String.valueOf(user));
            purchase.put("os", req.getParameter("os"));
            purchase.put("time", req.getParameter("time"));
            purchase.put("product_id", req.getParameter("product_id"));
            purchase.put("purchase_token", token);
            // Missing os, time or product_id parameters are stored as null values. Each purchase
            // is marked unverified.
            purchase.put("verified", "false");
            store.addPurchase(purchase);
            o.addProperty("message", "purchase could not be verified");
        } else {
            o.addProperty("message", "no verified purchase");
        }
        o.addProperty("status", 1);
        o.addProperty("is_premium", 0);
        json(resp, o);
    }

    // ---------------------------------------------------------------- lesson points

    private void uploadRate(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // This endpoint reads "user", not "user_id". A rate of 0 is accepted. A missing time or
        // lang is recorded as 0.
        long user = longParam(req, "user", -1);
        int rate = intParam(req, "rate", -1);
        if (user <= 0 || rate < 0) { resp.sendError(400, "user and rate are required"); return; }
        store.addRate(user, rate, intParam(req, "time", 0), req.getParameter("hash"), intParam(req, "lang", 0));
        // After an upload the reply is the user's total and position for the "day" period,
        // whatever period was asked for.
        rateOf(user, "day", resp);
    }

    private void getRate(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        rateOf(longParam(req, "user", -1), period(req), resp);
    }

    /**
     * A user with no points in the period gets rate 0 and position 0. Otherwise position is
     * 1-based in the sorted totals. Because sums are keyed by user, a user matches at most one
     * row.
     */
    private void rateOf(long user, String period, HttpServletResponse resp) throws IOException {
        List<long[]> totals = rateTotals(period);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("rate", 0);
        o.addProperty("position", 0);
        for (int i = 0; i < totals.size(); i++) {
            if (totals.get(i)[0] == user) {
                o.addProperty("rate", totals.get(i)[1]);
                o.addProperty("position", i + 1);
            }
        }
        json(resp, o);
    }

    private void getBest(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Only the first 20 totals are listed.
        List<long[]> totals = rateTotals(period(req));
        JsonArray best = new JsonArray();
        for (int i = 0; i < totals.size() && i < 20; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("position", i + 1);
            row.addProperty("user_id", totals.get(i)[0]);
            StandInStore.Account a = store.account((int) totals.get(i)[0]);
            // A user with points but no account is shown as "User " followed by the id.
            row.addProperty("nick", a == null ? "User " + totals.get(i)[0] : a.nick);
            row.addProperty("rate", totals.get(i)[1]);
            best.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("best", best);
        json(resp, o);
    }

    /** [user, points] of every user with lesson points in the period, best first. */
    private List<long[]> rateTotals(String period) {
        // Only points recorded at or after the period's start count. How the period name maps to a
        // start time is left to StandInStore.periodStart.
        long since = StandInStore.periodStart(period, System.currentTimeMillis());
        Map<Long, Long> sums = new HashMap<>();
        for (StandInStore.Rate r : store.rates()) {
            // merge sums each user's points: rates (u1,5), (u2,7), (u1,4) give u1=9 and u2=7.
            if (r.at >= since) sums.merge(r.user, (long) r.rate, Long::sum);
        }
        List<long[]> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : sums.entrySet()) list.add(new long[]{e.getKey(), e.getValue()});
        // Sorting is by points, highest first, with ties broken by the lower user id. For totals
        // u2=9, u1=9 and u3=4 the order is u1, u2, u3.
        list.sort(Comparator.comparingLong((long[] a) -> -a[1]).thenComparingLong(a -> a[0]));
        return list;
    }

    private static String period(HttpServletRequest req) {
        String p = req.getParameter("period");
        // A missing period means "total". The name is lower-cased so "DAY" and "day" are the same.
        return p == null ? "total" : p.toLowerCase();
    }

    // ---------------------------------------------------------------- forms

    /** The certificate form: every field is checked before the request is taken. */
    private void certificate(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // trimmed turns missing fields into "" so the checks below never see null.
        String fullname = trimmed(req.getParameter("fullname"));
        String email = trimmed(req.getParameter("email"));
        String phone = trimmed(req.getParameter("phone"));
        int user = intParam(req, "user_id", -1);
        int type = intParam(req, "type", -1);
        String error = null;
        // The checks run in order and only the first failure is reported. The full name needs at
        // least 2 characters after trimming, and the phone is optional, checked only when
        // non-blank.
        if (fullname.length() < 2) error = "full name is required";
        else if (!EMAIL.matcher(email).matches()) error = "invalid email";
        else if (!phone.isEmpty() && !PHONE.matcher(phone).matches()) error = "invalid phone number";
        else if (user <= 0 || store.account(user) == null) error = "no such user";
        else if (type < ContentStore.CARDS || type > ContentStore.PHRASES) error = "invalid certificate type";
        else if (content.languageCode(intParam(req, "dict_lang", -1)) == null) error = "unknown dictionary language";
        // A rejected form stores nothing and sends no mail.
        if (error != null) { response(resp, 0, null, error); return; }
        Map<String, String> request = new LinkedHashMap<>();
        // The stored request keeps the raw parameter values, untrimmed, with null for any field
        // that was not sent.
        for (String name : Arrays.asList("fullname", "email", "phone", "user_id", "user_lang", "dict_lang", "update_version", "type")) {
            request.put(name, req.getParameter(name));
        }
        store.addCertificateRequest(request);
        synchronized (outbox) {
            // The mail line uses the trimmed email that passed the check.
            outbox.add("to " + email + ": certificate for " + fullname);
        }
        response(resp, 1, "The certificate will be sent to " + email, null);
    }

    /** A mistake report: a known content type and mistake kind; "my variant" needs its text. */
    private void abuse(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        int kind = intParam(req, "abuse_type", -1);
        int type = intParam(req, "type", -1);
        String description = trimmed(req.getParameter("abuse_description"));
        String error = null;
        // abuse_type must be 0, 1 or 2. Type 2 also needs a non-blank description, so type 2 with
        // "   " gives "describe your variant".
        if (kind < 0 || kind > 2) error = "unknown mistake type";
        else if (type < ContentStore.CARDS || type > ContentStore.PHRASES) error = "unknown content type";
        else if (kind == 2 && description.isEmpty()) error = "describe your variant";
        if (error != null) { response(resp, 0, null, error); return; }
        Map<String, String> report = new LinkedHashMap<>();
        // Fields are stored raw, and null when absent, in this fixed order.
        for (String name : Arrays.asList("user_id", "user_lang", "dict_lang", "update_version", "card_id", "type", "abuse_type", "abuse_description")) {
            report.put(name, req.getParameter(name));
        }
        store.addMistakeReport(report);
        response(resp, 1, "Thank you, the report was taken", null);
    }

    /**
     * The message and error keys appear only when they are non-null, so a reply carries one or the
     * other beside status.
     */
    private void response(HttpServletResponse resp, int status, String message, String error) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (message != null) o.addProperty("message", message);
        if (error != null) o.addProperty("error", error);
        json(resp, o);
    }

    // ================================================================ /game/basic/web/

    /**
     * Radio stations and TV channels per dictionary language: one of each for every language of
     * the content, streamed from this stand-in.
     */
    private void mediaApi(String endpoint, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // A missing or non-positive lang lists every language. A positive lang lists only that id,
        // and an unknown id gives an empty data array.
        if (endpoint.equals("radio") || endpoint.equals("tv")) {
            int lang = intParam(req, "lang", -1);
            JsonArray data = new JsonArray();
            for (JsonElement e : content.languages()) {
                JsonObject l = e.getAsJsonObject();
                int id = ContentStore.intOf(l, "_id", -1);
                if (lang > 0 && id != lang) continue;
                JsonObject item = new JsonObject();
                String name = ContentStore.str(l, "name");
                item.addProperty("name", endpoint.equals("radio") ? name + " radio" : name + " TV");
                item.addProperty("format", endpoint.equals("radio") ? "WAV 8 kHz" : "WAV 8 kHz, audio only");
                // The link comes back to this servlet's media branch below, for example base +
                // "/game/basic/web/media/radio/3.wav".
                item.addProperty("link", base(req) + "/game/basic/web/media/" + endpoint + "/" + id + ".wav");
                item.addProperty("state", 0);
                item.addProperty("languages_id", id);
                data.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            json(resp, o);
        } else if (endpoint.startsWith("media/") && endpoint.endsWith(".wav")) {
            // The language id is the text between the last slash and ".wav": "media/tv/3.wav"
            // gives "3".
            String name = endpoint.substring(endpoint.lastIndexOf('/') + 1, endpoint.length() - 4);
            int id;
            try {
                id = Integer.parseInt(name);
            } catch (NumberFormatException e) {
                resp.sendError(404);
                return;
            }
            // Only ids of known languages are streamed. Anything else is a 404.
            if (content.languageCode(id) == null) { resp.sendError(404); return; }
            // TV requests pass the language id plus 5 to Media.stream, and radio passes the id
            // unchanged, so the two channels of one language get different arguments.
            bytes(resp, "audio/wav", Media.stream(10, id + (endpoint.startsWith("media/tv") ? 5 : 0)), null);
        } else {
            resp.sendError(404, "no such endpoint: " + endpoint);
        }
    }

    // ================================================================ files

    /** The voice of a card, word or phrase in one language (lang is the language code). */
    private void voice(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        int type;
        String id;
        // The first of slide_id, word_id and phrase_id that is present picks the content type. The
        // others are then ignored.
        if ((id = req.getParameter("slide_id")) != null) type = ContentStore.CARDS;
        else if ((id = req.getParameter("word_id")) != null) type = ContentStore.WORDS;
        else if ((id = req.getParameter("phrase_id")) != null) type = ContentStore.PHRASES;
        else { resp.sendError(400, "slide_id, word_id or phrase_id is required"); return; }
        long item;
        try {
            item = Long.parseLong(id);
        } catch (NumberFormatException e) {
            resp.sendError(400, "bad id");
            return;
        }
        // lang arrives as a language code and is turned into the id that itemNames is keyed by.
        int lang = content.languageId(req.getParameter("lang"));
        String text = content.itemNames(type, item).get(lang);
        // Both an unknown item and an item with no text in that language give the same 404.
        if (!content.hasItem(type, item) || text == null) { resp.sendError(404, "no voice for this item and language"); return; }
        // The file name has the form voice_<type>_<item>.wav, using the numeric content type
        // constant.
        bytes(resp, "audio/wav", Media.voice(text), "voice_" + type + "_" + item + ".wav");
    }

    private void userpic(String id, HttpServletResponse resp) throws IOException {
        StandInStore.Account a;
        try {
            // A non-numeric id is treated as no account, so it gives a 404 rather than a 400.
            a = store.account(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            a = null;
        }
        if (a == null || a.avatar == null) { resp.sendError(404, "no picture"); return; }
        bytes(resp, a.avatarType, a.avatar, null);
    }

    private void imagesPack(HttpServletResponse resp) throws IOException {
        File pack = content.imagesPack();
        // The pack must exist as a regular file. It is then read whole into memory before sending.
        if (!pack.isFile()) { resp.sendError(404, "no image pack"); return; }
        bytes(resp, "application/zip", Files.readAllBytes(pack.toPath()), "images.zip");
    }

    // ================================================================ helpers

    static final class BadRequest extends RuntimeException {
        /**
         * BadRequest is unchecked, so intParam and longParam can throw it through any handler up
         * to service(), which turns it into a 400.
         */
        BadRequest(String message) {
            super(message);
        }
    }

    static String base(HttpServletRequest req) {
        return req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort();
    }

    static int intParam(HttpServletRequest req, String name, int dflt) {
        String v = req.getParameter(name);
        // A missing or empty parameter gives the default. Surrounding whitespace is trimmed, so
        // "12 " gives 12, but "   " trims to "" and is rejected as not a number.
        if (v == null || v.isEmpty()) return dflt;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest(name + " must be a number");
        }
    }

    static long longParam(HttpServletRequest req, String name, long dflt) {
        String v = req.getParameter(name);
        // Works like intParam but for long values, with the same default, trimming and 400 rules.
        if (v == null || v.isEmpty()) return dflt;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest(name + " must be a number");
        }
    }

    static String trimmed(String s) {
        return s == null ? "" : s.trim();
    }

    static JsonElement parseOrNull(String json) {
        if (json == null) return null;
        try {
            // Text that Gson cannot parse gives null, so callers need only one check.
            return new JsonParser().parse(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void json(HttpServletResponse resp, JsonElement body) throws IOException {
        raw(resp, body.toString());
    }

    static void raw(HttpServletResponse resp, String json) throws IOException {
        // Content-Length counts UTF-8 bytes, not characters: "é" is one character but two bytes.
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        resp.setStatus(200);
        resp.setContentType("application/json; charset=utf-8");
        resp.setContentLength(b.length);
        resp.getOutputStream().write(b);
    }

    static void bytes(HttpServletResponse resp, String type, byte[] body, String fileName) throws IOException {
        resp.setStatus(200);
        resp.setContentType(type);
        // Content-Disposition is sent only when a file name is given, and the name is not quoted.
        if (fileName != null) resp.setHeader("Content-Disposition", "attachment; filename=" + fileName);
        resp.setContentLength(body.length);
        resp.getOutputStream().write(body);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Chunks of up to 8192 bytes are copied until read returns -1. The stream is not closed
        // here.
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
