// Stand-in for the content side of the app's backend: the content version, the four content
// documents, the lesson access config, the voice files and the image pack. It serves the app's own
// shipped content (src/main/assets: playlists2.json, slides.json, words.json, phrases.json,
// images.zip) under a version number newer than the one the app ships with. The test-side property
// lingo.stand-in.newer-content switches it to a newer content set with one more playlist.
package ru.fenranor.lingo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's shipped content, read once from its assets folder. Tables are read generically, by
 * the key names the app's JSON uses ("_id", "_language", "_playlist", ...), so the same code serves
 * cards, words and phrases.
 */
public final class ContentStore {

    /** Content types, numbered as the app's LearnContent. */
    public static final int CARDS = 0;
    public static final int WORDS = 1;
    public static final int PHRASES = 2;

    /**
     * While this system property is "true", the stand-in serves a newer content set, one version
     * up: the shipped one plus one more cards playlist in the first category, made of the slides
     * of that category's first two playlists and named after both.
     */
    public static final String NEWER_CONTENT = "lingo.stand-in.newer-content";

    private static final String[] DOCUMENTS = {"playlists2.json", "slides.json", "words.json", "phrases.json"};

    private final File dir;
    private final long version;
    private final Map<String, String> documents = new LinkedHashMap<>();
    private final JsonObject playlists;
    private final JsonObject newer;
    private final String newerDocument;
    private final Map<Integer, JsonObject> items = new LinkedHashMap<>();

    /** The per-content table names: categories, playlists, their links to items, and the items. */
    private static final String[][] TABLES = {
            // categories, categories translations, playlists, playlists translations, links, items, items translations, link item key
            {"categories", "categories_translations", "playlists", "playlists_translations", "playlists_slides", "slides", "slides_translations", "_slide"},
            {"words_categories", "words_categories_translations", "words_playlists", "words_playlists_translations", "playlists_words", "words", "words_translations", "_word"},
            {"phrases_categories", "phrases_categories_translations", "phrases_playlists", "phrases_playlists_translations", "playlists_phrases", "phrases", "phrases_translations", "_phrase"},
    };

    public ContentStore(File assetsDir) throws IOException {
        this.dir = assetsDir;
        long newest = 0;
        for (String name : DOCUMENTS) {
            File f = new File(assetsDir, name);
            if (!f.isFile()) {
                throw new IOException("content document missing: " + f);
            }
            documents.put(name, new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            newest = Math.max(newest, f.lastModified() / 1000);
        }
        // The app ships its content as version 0 and then keeps the version of each update it
        // takes. The stand-in's content is as new as its newest document (Unix seconds), which is
        // newer than what the app ships with.
        this.version = Math.max(newest, 1);
        playlists = parse(documents.get("playlists2.json"));
        newer = withOneMorePlaylist(parse(documents.get("playlists2.json")));
        newerDocument = newer.toString();
        items.put(CARDS, parse(documents.get("slides.json")));
        items.put(WORDS, parse(documents.get("words.json")));
        items.put(PHRASES, parse(documents.get("phrases.json")));
    }

    private static JsonObject parse(String json) {
        JsonElement e = new JsonParser().parse(json);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public long version() {
        return newer() ? version + 1 : version;
    }

    /** The raw document as served: playlists2.json, slides.json, words.json or phrases.json. */
    public String document(String name) {
        return newer() && name.equals("playlists2.json") ? newerDocument : documents.get(name);
    }

    private static boolean newer() {
        return Boolean.getBoolean(NEWER_CONTENT);
    }

    /** The playlists document being served. */
    private JsonObject served() {
        return newer() ? newer : playlists;
    }

    private static JsonObject withOneMorePlaylist(JsonObject doc) {
        int id = 0;
        for (String[] t : TABLES) {
            for (JsonElement e : rows(doc, t[2])) id = Math.max(id, intOf(e.getAsJsonObject(), "_id", 0));
        }
        id++;
        JsonArray cards = rows(doc, TABLES[CARDS][2]);
        JsonObject first = cards.get(0).getAsJsonObject();
        List<Long> sources = new ArrayList<>();
        for (JsonElement e : cards) {
            JsonObject p = e.getAsJsonObject();
            if (sources.size() < 2 && intOf(p, "_cat", -1) == intOf(first, "_cat", -2)) sources.add(p.get("_id").getAsLong());
        }
        JsonObject added = first.deepCopy();
        added.addProperty("_id", id);
        cards.add(added);
        Map<Integer, String> a = translations(rows(doc, TABLES[CARDS][3]), sources.get(0), "name");
        Map<Integer, String> b = translations(rows(doc, TABLES[CARDS][3]), sources.get(1), "name");
        for (Map.Entry<Integer, String> name : a.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("_playlist", id);
            t.addProperty("_language", name.getKey());
            t.addProperty("name", name.getValue() + " + " + b.get(name.getKey()));
            rows(doc, TABLES[CARDS][3]).add(t);
        }
        JsonArray links = rows(doc, TABLES[CARDS][4]);
        JsonArray more = new JsonArray();
        for (JsonElement e : links) {
            JsonObject link = e.getAsJsonObject();
            if (sources.contains(link.get("_playlist").getAsLong())) {
                JsonObject copy = link.deepCopy();
                copy.addProperty("_playlist", id);
                more.add(copy);
            }
        }
        links.addAll(more);
        return doc;
    }

    /** The access rows of playlists2.json only: categories and playlists of the three contents. */
    public String accesses() {
        JsonObject o = new JsonObject();
        for (String[] t : TABLES) {
            o.add(t[0], rows(served(), t[0]));
            o.add(t[2], rows(served(), t[2]));
        }
        return o.toString();
    }

    public File imagesPack() {
        return new File(dir, "images.zip");
    }

    // ---------------------------------------------------------------- languages

    public JsonArray languages() {
        return rows(served(), "languages");
    }

    public String languageCode(int id) {
        for (JsonElement e : languages()) {
            JsonObject l = e.getAsJsonObject();
            if (intOf(l, "_id", -1) == id) return str(l, "code");
        }
        return null;
    }

    public int languageId(String code) {
        if (code == null) return -1;
        for (JsonElement e : languages()) {
            JsonObject l = e.getAsJsonObject();
            if (code.equalsIgnoreCase(str(l, "code"))) return intOf(l, "_id", -1);
        }
        return -1;
    }

    public List<Integer> languageIds() {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : languages()) ids.add(intOf(e.getAsJsonObject(), "_id", -1));
        return ids;
    }

    // ---------------------------------------------------------------- categories and playlists

    /** Category ids of one content, in the document's order. */
    public List<Integer> categories(int content) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : rows(served(), TABLES[content][0])) ids.add(intOf(e.getAsJsonObject(), "_id", -1));
        return ids;
    }

    /** The row of one category (for a field such as "android" when the content carries it). */
    public JsonObject category(int content, int id) {
        return byId(rows(served(), TABLES[content][0]), id);
    }

    /** Playlist ids of one category, in the document's order. */
    public List<Integer> playlists(int content, int category) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : rows(served(), TABLES[content][2])) {
            JsonObject p = e.getAsJsonObject();
            if (intOf(p, "_cat", intOf(p, "_category", -1)) == category) ids.add(intOf(p, "_id", -1));
        }
        return ids;
    }

    public JsonObject playlist(int content, int id) {
        return byId(rows(served(), TABLES[content][2]), id);
    }

    /** Every playlist id of one content. */
    public List<Integer> allPlaylists(int content) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : rows(served(), TABLES[content][2])) ids.add(intOf(e.getAsJsonObject(), "_id", -1));
        return ids;
    }

    /** Which content a playlist id belongs to (ids are unique across contents), or -1. */
    public int contentOfPlaylist(int playlist) {
        for (int c = CARDS; c <= PHRASES; c++) {
            if (playlist(c, playlist) != null) return c;
        }
        return -1;
    }

    /** A playlist's names keyed by language id. */
    public Map<Integer, String> playlistNames(int content, int playlist) {
        return translations(rows(served(), TABLES[content][3]), playlist, "name");
    }

    /** Item ids of one playlist, in the document's order. */
    public List<Long> playlistItems(int content, int playlist) {
        List<Long> ids = new ArrayList<>();
        String itemKey = TABLES[content][7];
        for (JsonElement e : rows(served(), TABLES[content][4])) {
            JsonObject link = e.getAsJsonObject();
            if (intOf(link, "_playlist", -1) == playlist && link.has(itemKey)) ids.add(link.get(itemKey).getAsLong());
        }
        return ids;
    }

    // ---------------------------------------------------------------- items

    public boolean hasItem(int content, long id) {
        return byId(rows(items.get(content), TABLES[content][5]), id) != null;
    }

    /** An item's names keyed by language id. */
    public Map<Integer, String> itemNames(int content, long id) {
        return translations(rows(items.get(content), TABLES[content][6]), id, "name");
    }

    /** An item's transcriptions keyed by language id (none for phrases). */
    public Map<Integer, String> itemTranscriptions(int content, long id) {
        return translations(rows(items.get(content), TABLES[content][6]), id, "transcription");
    }

    /** A card's image path inside the image pack, or null. */
    public String itemImage(int content, long id) {
        JsonObject row = byId(rows(items.get(content), TABLES[content][5]), id);
        return row == null ? null : str(row, "image");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonArray rows(JsonObject doc, String table) {
        if (doc == null) return new JsonArray();
        JsonElement e = doc.get(table);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject byId(JsonArray rows, long id) {
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("_id") && !o.get("_id").isJsonNull() && o.get("_id").getAsLong() == id) return o;
        }
        return null;
    }

    /**
     * Translation rows name their owner by one key starting with "_" besides "_language" and
     * "_id" (for example "_slide", "_playlist", "_category").
     */
    private static Map<Integer, String> translations(JsonArray rows, long owner, String field) {
        Map<Integer, String> names = new LinkedHashMap<>();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            Long ownerId = ownerOf(o);
            if (ownerId != null && ownerId == owner && o.has("_language")) {
                String value = str(o, field);
                if (value != null) names.put(o.get("_language").getAsInt(), value);
            }
        }
        return names;
    }

    private static Long ownerOf(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("_") && !k.equals("_language") && !k.equals("_id")
                    && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                return e.getValue().getAsLong();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int intOf(JsonObject o, String key, int dflt) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return dflt;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return dflt;
        }
    }
}
