/*
 * Loads the four content documents, from the assets or from a FullUpdate, and rewrites every
 * content table from them in one transaction, then rebuilds the two fast tables. makeDBFromAssets
 * reads and parses each asset before makeFullUpdate runs, so a bad asset stops the import before
 * any table is touched. After the content commit, makeFastPlaylists and makeFastCategorys query
 * the new content tables, and each replaces its fast table in its own transaction, carrying over
 * the paid or free value of rows that already existed.
 */
package ru.fenranor.lingo.app.api;

import android.content.Context;
import android.database.Cursor;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.api.models.FullUpdate;
import ru.fenranor.lingo.app.dao.DaoSession;
import ru.fenranor.lingo.app.dao.FastCategories;
import ru.fenranor.lingo.app.dao.FastCategoriesDao;
import ru.fenranor.lingo.app.dao.FastPlaylists;
import ru.fenranor.lingo.app.dao.FastPlaylistsDao;
import ru.fenranor.lingo.app.dao.PlaylistPhrases;
import ru.fenranor.lingo.app.dao.WordsCategoriesTranslations;
import ru.fenranor.lingo.model.LearnContent;

/**
 * Fills the content tables: from the JSON in the assets on the first run, from a content update
 * later. The user's own tables (users, grades, marks, statistics) are left alone.
 */
public class PrepareDatabase {

    /**
     * Paid value given to a fast row that had none before the rebuild.
     */
    private static final String FREE = "free";

    /** Imports playlists2.json, slides.json, words.json and phrases.json from the assets. */
    public static void makeDBFromAssets(Context context) throws IOException {
        // Version 0 marks the shipped content; each read throws before the next starts if its
        // document is empty.
        FullUpdate update = new FullUpdate(0,
                read(context, "playlists2.json", JsonDataBase.PlaylistsJson.class),
                read(context, "slides.json", JsonDataBase.SlidesJson.class),
                read(context, "words.json", JsonDataBase.WordsJson.class),
                read(context, "phrases.json", JsonDataBase.PhrasesJson.class));
        makeFullUpdate(update);
    }

    /**
     * Gson yields null for an empty document; that is turned into an IOException naming the file,
     * and the reader is closed either way.
     */
    private static <T> T read(Context context, String fileName, Class<T> type) throws IOException {
        try (Reader reader = Utils.getReaderFromAssets(context, fileName)) {
            T json = Utils.gson.fromJson(reader, type);
            if (json == null) {
                throw new IOException(fileName + " is empty");
            }
            return json;
        }
    }

    /**
     * Replaces all content with the update in one transaction, then rebuilds the fast tables. A
     * failed update leaves the old content in place.
     */
    public static void makeFullUpdate(FullUpdate update) {
        // The four documents are taken out before the transaction; the update's timestamp is not
        // read here.
        final DaoSession session = DBIO.session();
        final JsonDataBase.PlaylistsJson playlists = update.getPlaylistsJson();
        final JsonDataBase.SlidesJson slides = update.getSlidesJson();
        final JsonDataBase.WordsJson words = update.getWordsJson();
        final JsonDataBase.PhrasesJson phrases = update.getPhrasesJson();

        session.runInTx(() -> {
            replace(session.getLanguagesDao(), playlists.languages);

            replace(session.getCategoriesDao(), playlists.categories);
            replace(session.getCategoriesTranslationsDao(), playlists.categories_translations);
            replace(session.getPlaylistsDao(), playlists.playlists);
            replace(session.getPlaylistsTranslationsDao(), playlists.playlists_translations);
            replace(session.getPlaylistSlidesDao(), playlists.playlists_slides);
            replace(session.getSlidesDao(), slides.slides);
            replace(session.getSlidesTranslationsDao(), slides.slides_translations);

            replace(session.getWordsCategoriesDao(), playlists.words_categories);
            // Only this list and playlists_phrases go through a duplicate filter; every other list
            // is inserted as it comes.
            replace(session.getWordsCategoriesTranslationsDao(), uniqWCT(playlists.words_categories_translations));
            replace(session.getWordsPlaylistsDao(), playlists.words_playlists);
            replace(session.getWordsPlaylistsTranslationsDao(), playlists.words_playlists_translations);
            replace(session.getPlaylistWordsDao(), playlists.playlists_words);
            replace(session.getWordsDao(), words.words);
            replace(session.getWordsTranslationsDao(), words.words_translations);

            replace(session.getPhrasesCategoriesDao(), playlists.phrases_categories);
            replace(session.getPhrasesCategoriesTranslationsDao(), playlists.phrases_categories_translations);
            replace(session.getPhrasesPlaylistsDao(), playlists.phrases_playlists);
            replace(session.getPhrasesPlaylistsTranslationsDao(), playlists.phrases_playlists_translations);
            replace(session.getPlaylistPhrasesDao(), uniq(playlists.playlists_phrases));
            replace(session.getPhrasesDao(), phrases.phrases);
            replace(session.getPhrasesTranslationsDao(), phrases.phrases_translations);
        });
        // Clears the session's cached entities, so later loads read the new rows rather than
        // objects from before the update.
        session.clear();

        // Built after the commit, since both queries read the content tables written above.
        makeFastPlaylists();
        makeFastCategorys();
    }

    private static <T> void replace(AbstractDao<T, ?> dao, List<T> rows) {
        // Rows are deleted even when the list is null or empty, so a missing key in a document
        // leaves its table empty, not unchanged.
        dao.deleteAll();
        if (rows != null && !rows.isEmpty()) {
            dao.insertInTx(rows);
        }
    }

    /** Drops repeated names of a words category in one language; the first one stays. */
    public static List<WordsCategoriesTranslations> uniqWCT(List<WordsCategoriesTranslations> list) {
        if (list == null) {
            return Collections.emptyList();
        }
        // LinkedHashMap keeps the input order: rows (category 1, language 2, A), (1, 2, B) and (1,
        // 3, C) give A and C.
        Map<String, WordsCategoriesTranslations> unique = new LinkedHashMap<>();
        for (WordsCategoriesTranslations row : list) {
            String key = row.get_category() + ":" + row.get_language();
            if (!unique.containsKey(key)) {
                unique.put(key, row);
            }
        }
        return new ArrayList<>(unique.values());
    }

    /** Drops repeated phrases of a playlist; the first one stays. */
    public static List<PlaylistPhrases> uniq(List<PlaylistPhrases> list) {
        if (list == null) {
            return Collections.emptyList();
        }
        Map<String, PlaylistPhrases> unique = new LinkedHashMap<>();
        for (PlaylistPhrases row : list) {
            // The key is playlist and phrase, so the same phrase in two playlists is kept in both.
            String key = row.get_playlist() + ":" + row.get_phrase();
            if (!unique.containsKey(key)) {
                unique.put(key, row);
            }
        }
        return new ArrayList<>(unique.values());
    }

    /**
     * One row per content type and category that has a playlist with items. A category keeps the
     * "paid"/"free" it had; a new one is free until the lesson config says otherwise.
     */
    public static void makeFastCategorys() {
        final DaoSession session = DBIO.session();
        final FastCategoriesDao dao = session.getFastCategoriesDao();
        // Maps content:category to the paid value of the current fast rows, read before they are
        // deleted below.
        final Map<String, String> android = new HashMap<>();
        for (FastCategories row : dao.loadAll()) {
            android.put(row.get_content() + ":" + row.get_category(), row.getAndroid());
        }

        final List<FastCategories> rows = new ArrayList<>();
        // Runs the same query for each LearnContent value, with that type's table and column names
        // from DBIO.Tables.of.
        for (LearnContent content : LearnContent.values()) {
            DBIO.Tables t = DBIO.Tables.of(content);
            // Picks the categories that have at least one playlist with at least one link row;
            // whether the items have texts is not checked here, unlike in makeFastPlaylists.
            String sql = "SELECT c." + DBIO.Tables.ID + " FROM " + t.categories + " c WHERE EXISTS (SELECT 1 FROM "
                    + t.playlists + " p JOIN " + t.links + " l ON l." + t.linkPlaylist + " = p." + DBIO.Tables.ID
                    + " WHERE p." + t.playlistCategory + " = c." + DBIO.Tables.ID + ") ORDER BY c." + DBIO.Tables.ID;
            try (Cursor c = DBIO.query(sql)) {
                while (c.moveToNext()) {
                    long category = c.getLong(0);
                    String paid = android.get(content.getI() + ":" + category);
                    rows.add(new FastCategories(null, content.getI(), category, paid == null ? FREE : paid));
                }
            }
        }
        // The delete and insert share a transaction, so a failure leaves the old fast rows in
        // place.
        session.runInTx(() -> {
            dao.deleteAll();
            dao.insertInTx(rows);
        });
    }

    /**
     * One row per content type, playlist and language in which every item of the playlist has a
     * text. A playlist keeps the "paid"/"free" it had; a new one is free until the lesson config
     * says otherwise.
     */
    public static void makeFastPlaylists() {
        final DaoSession session = DBIO.session();
        final FastPlaylistsDao dao = session.getFastPlaylistsDao();
        // The key is content:language:playlist, so the paid value is kept per language.
        final Map<String, String> android = new HashMap<>();
        for (FastPlaylists row : dao.loadAll()) {
            android.put(row.get_content() + ":" + row.get_language() + ":" + row.get_playlist(), row.getAndroid());
        }

        final List<FastPlaylists> rows = new ArrayList<>();
        for (LearnContent content : LearnContent.values()) {
            DBIO.Tables t = DBIO.Tables.of(content);
            // items per playlist, and per playlist and language the items that have a text there
            String sql = "SELECT p." + DBIO.Tables.ID + ", p." + t.playlistCategory + ", tr." + DBIO.Tables.LANGUAGE
                    + ", COUNT(DISTINCT tr." + t.itemsTrKey + "), (SELECT COUNT(DISTINCT a." + t.linkItem + ") FROM "
                    + t.links + " a WHERE a." + t.linkPlaylist + " = p." + DBIO.Tables.ID + ")"
                    + " FROM " + t.playlists + " p"
                    + " JOIN " + t.links + " l ON l." + t.linkPlaylist + " = p." + DBIO.Tables.ID
                    + " JOIN " + t.itemsTr + " tr ON tr." + t.itemsTrKey + " = l." + t.linkItem
                    + " AND tr." + DBIO.Tables.NAME + " IS NOT NULL"
                    + " GROUP BY p." + DBIO.Tables.ID + ", tr." + DBIO.Tables.LANGUAGE
                    + " ORDER BY p." + DBIO.Tables.ID + ", tr." + DBIO.Tables.LANGUAGE;
            // The inner joins drop playlists without links and languages in which no item has a
            // name, since these form no group.
            try (Cursor c = DBIO.query(sql)) {
                while (c.moveToNext()) {
                    long playlist = c.getLong(0);
                    long category = c.getLong(1);
                    long language = c.getLong(2);
                    // Column 3 counts the distinct items with a non-null name in this language,
                    // column 4 all distinct items linked to the playlist; with 3 items and names
                    // for 2 of them, 2 < 3 and the language is skipped.
                    if (c.getLong(3) < c.getLong(4)) {
                        continue;
                    }
                    // A playlist new to the table, or new in this language, gets FREE.
                    String paid = android.get(content.getI() + ":" + language + ":" + playlist);
                    rows.add(new FastPlaylists(null, content.getI(), language, category, playlist,
                            paid == null ? FREE : paid));
                }
            }
        }
        // The same delete-and-insert transaction as for the categories.
        session.runInTx(() -> {
            dao.deleteAll();
            dao.insertInTx(rows);
        });
    }
}
