/*
 * Reads and writes the content database for the lesson screens, the server sync and the
 * statistics. Tables maps each LearnContent to its category, playlist, item, translation and link
 * tables, so one piece of SQL serves cards, words and phrases; raw SQL goes through query, which
 * binds every argument as text. Grades and marks come from finished lessons or the server and are
 * stored by timestamp rules; recalcStatistic turns stored grades into playlist and category
 * statistics, which SlideIO reads back into list rows. All parts share the DAO session from
 * DaoController and read settings afresh per call, which needs LingoApp's context to be set.
 */
package ru.fenranor.lingo.app.api;

import android.database.Cursor;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.app.api.server.Sync;
import ru.fenranor.lingo.app.dao.CategoriesDao;
import ru.fenranor.lingo.app.dao.CategoriesStatistics;
import ru.fenranor.lingo.app.dao.CategoriesStatisticsDao;
import ru.fenranor.lingo.app.dao.CategoriesTranslationsDao;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.DaoSession;
import ru.fenranor.lingo.app.dao.FastCategoriesDao;
import ru.fenranor.lingo.app.dao.FastPlaylistsDao;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.app.dao.GradesDao;
import ru.fenranor.lingo.app.dao.Languages;
import ru.fenranor.lingo.app.dao.LanguagesDao;
import ru.fenranor.lingo.app.dao.LessonsStats;
import ru.fenranor.lingo.app.dao.LessonsStatsDao;
import ru.fenranor.lingo.app.dao.PhrasesCategoriesDao;
import ru.fenranor.lingo.app.dao.PhrasesCategoriesTranslationsDao;
import ru.fenranor.lingo.app.dao.PhrasesDao;
import ru.fenranor.lingo.app.dao.PhrasesPlaylistsDao;
import ru.fenranor.lingo.app.dao.PhrasesPlaylistsTranslationsDao;
import ru.fenranor.lingo.app.dao.PhrasesTranslationsDao;
import ru.fenranor.lingo.app.dao.PlaylistPhrasesDao;
import ru.fenranor.lingo.app.dao.PlaylistSlidesDao;
import ru.fenranor.lingo.app.dao.PlaylistWordsDao;
import ru.fenranor.lingo.app.dao.PlaylistsDao;
import ru.fenranor.lingo.app.dao.PlaylistsStatistics;
import ru.fenranor.lingo.app.dao.PlaylistsStatisticsDao;
import ru.fenranor.lingo.app.dao.PlaylistsTranslationsDao;
import ru.fenranor.lingo.app.dao.SlidesDao;
import ru.fenranor.lingo.app.dao.SlidesMarks;
import ru.fenranor.lingo.app.dao.SlidesMarksDao;
import ru.fenranor.lingo.app.dao.SlidesTranslationsDao;
import ru.fenranor.lingo.app.dao.Users;
import ru.fenranor.lingo.app.dao.UsersDao;
import ru.fenranor.lingo.app.dao.WordsCategoriesDao;
import ru.fenranor.lingo.app.dao.WordsCategoriesTranslationsDao;
import ru.fenranor.lingo.app.dao.WordsDao;
import ru.fenranor.lingo.app.dao.WordsPlaylistsDao;
import ru.fenranor.lingo.app.dao.WordsPlaylistsTranslationsDao;
import ru.fenranor.lingo.app.dao.WordsTranslationsDao;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.Phrase;
import ru.fenranor.lingo.game.game.model.Slide;
import ru.fenranor.lingo.game.game.model.Word;
import ru.fenranor.lingo.game.helpers.Helper;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.model.Consts;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Marks;
import ru.fenranor.lingo.model.Scenarios;

import rx.Observable;

/**
 * The app's reads and writes of the content database: lessons (slide), the user's lesson results
 * (stat, grades, marks) and the local users (user). Every Observable does its work when it is
 * subscribed, on the subscribing thread.
 * <p>
 * A "slide" here is any item of a lesson: a picture card, a word or a phrase. Its dict_name is its
 * text in the dictionary (the language being learnt), its ui_name the text in the UI language.
 */
public class DBIO {

    /**
     * Created with the class; the inner IO objects below belong to this one instance.
     */
    private static final DBIO instance = new DBIO();

    /**
     * How many passed lessons make a playlist 100% done; the same weights as the overall progress
     * (lesson_main LessonTypesCountSourceImpl).
     */
    private static final int CARDS_LESSON_TYPES = 5;
    /**
     * Divisors of playlist progress in recalcStatistic: 3 passed word lessons give 3 * 100 / 7 =
     * 42%, 3 passed card lessons give 3 * 100 / 5 = 60%.
     */
    private static final int OTHER_LESSON_TYPES = 7;

    /** How many slides a memorize game gets. */
    private static final int MEMORIZE_SLIDES = 10;

    /**
     * Inner, not static, classes; callers reach them as DBIO.getInstance().slide, .stat and .user.
     */
    public final SlideIO slide = new SlideIO();
    public final StatIO stat = new StatIO();
    public final UserIO user = new UserIO();

    private DBIO() {
    }

    public static DBIO getInstance() {
        return instance;
    }

    // ---------------------------------------------------------------------------------------
    // Grades

    /** The test grades of the current user in the current dictionary. */
    public Observable<List<Grades>> getGradesForCert2() {
        // Settings are read at subscription time, so a user or dictionary change between building
        // and subscribing is seen; only rows of the TEST scenario are returned.
        return Observable.fromCallable(() -> {
            Settings settings = settings();
            return session().getGradesDao().queryBuilder()
                    .where(GradesDao.Properties._user.eq((long) settings.getUserId()),
                            GradesDao.Properties._language.eq((long) settings.getDictionaryId()),
                            GradesDao.Properties.Scenario.eq(Scenarios.TEST.getI()))
                    .list();
        });
    }

    /** The stored grade for this lesson, or null when there is none yet. iGrade is not used. */
    public Observable<Grades> getLocalGrade(LearnContent content, Scenarios scenario, int module, Users user,
                                            long playlistId, int iGrade) {
        // Uses the user's own dictionary, not the one in settings; the key is user, dictionary,
        // content, scenario, module and playlist, and the first matching row wins.
        return Observable.fromCallable(() -> findGrade(user.getId(), user.get_dictionary(), content.getI(),
                scenario.getI(), module, playlistId));
    }

    public Observable<Grades> saveLocalGrade(Grades grade) {
        return Observable.fromCallable(() -> {
            // The row replaced is chosen by the grade's key; the emitted grade is the object
            // passed in.
            session().getGradesDao().insertOrReplace(grade);
            return grade;
        });
    }

    /** Stores the grade as it is, replacing the row with its id or its lesson. */
    public Observable<Grades> blindSaveGrade(Grades grade) {
        // The same store as saveLocalGrade, with no further checks.
        return saveLocalGrade(grade);
    }

    public Observable<List<Grades>> getGradesForUpload(long userId) {
        // Rows with Uploaded 0 are the ones not sent yet; grades taken from the server are flagged
        // 1 by applyGrades when they update a row.
        return Observable.fromCallable(() -> session().getGradesDao().queryBuilder()
                .where(GradesDao.Properties._user.eq(userId), GradesDao.Properties.Uploaded.eq(0))
                .list());
    }

    /** The grade of this lesson, NO when it was never graded. */
    public Observable<GradesEnum> getGrade(LearnContent content, Scenarios scenario, int module, Users user,
                                           long playlistId) {
        return Observable.fromCallable(() -> {
            Grades grade = findGrade(user.getId(), user.get_dictionary(), content.getI(), scenario.getI(), module,
                    playlistId);
            // A missing row becomes NO rather than null, so subscribers always get a value.
            return grade == null ? GradesEnum.NO : GradesEnum.fromInt(grade.getGrade());
        });
    }

    /**
     * Takes grades from the server (scenarios in either numbering) into the database for userId.
     * A server grade replaces a local one of the same lesson only when it is newer.
     */
    public void applyGrades(int userId, List<Grades> grades) {
        DaoSession session = session();
        // All grades go in one transaction; if any step throws, none of them is kept.
        session.runInTx(() -> {
            GradesDao dao = session.getGradesDao();
            for (Grades remote : grades) {
                // The scenario is converted before the lookup so it matches local rows stored in
                // the app's own numbering.
                int scenario = Sync.getScenarioFromIos(remote.getScenario());
                Grades local = findGrade(userId, remote.get_language(), remote.getContent(), scenario,
                        remote.getModule(), remote.get_playlist());
                if (local == null) {
                    // A lesson with no local grade gets a new row for userId carrying the server's
                    // timestamp and grade.
                    dao.insert(new Grades(null, remote.get_language(), remote.getContent(), scenario,
                            remote.getModule(), remote.get_playlist(), userId, remote.getTimestamp(), 1,
                            remote.getGrade()));
                } else if (remote.getTimestamp() > local.getTimestamp()) {
                    // Only strictly newer wins: a local timestamp of 100 stays against a server
                    // grade at 100 and is overwritten by one at 101.
                    local.setGrade(remote.getGrade());
                    local.setTimestamp(remote.getTimestamp());
                    local.setUploaded(1);
                    dao.update(local);
                }
            }
        });
    }

    @Nullable
    private static Grades findGrade(long userId, long dictId, int content, int scenario, int module,
                                    long playlistId) {
        // With duplicate rows, only the first the query returns is used and changed.
        List<Grades> rows = session().getGradesDao().queryBuilder()
                .where(GradesDao.Properties._user.eq(userId),
                        GradesDao.Properties._language.eq(dictId),
                        GradesDao.Properties.Content.eq(content),
                        GradesDao.Properties.Scenario.eq(scenario),
                        GradesDao.Properties.Module.eq(module),
                        GradesDao.Properties._playlist.eq(playlistId))
                .limit(1)
                .list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    // ---------------------------------------------------------------------------------------
    // Marks

    /** How many different items of this content the user marked so in the dictionary. */
    public Observable<Long> getMarkedSlidesCount(LearnContent content, long dictId, int mark, long userId) {
        // countMarked counts distinct slides over all scenarios.
        return Observable.fromCallable(() -> countMarked(userId, dictId, content.getI(), mark));
    }

    /** The user's marks set at or after lastSyncTime (Unix seconds), for upload. */
    public Observable<List<Sync>> getSyncs(long userId, int lastSyncTime) {
        // ge includes marks set exactly at lastSyncTime, so a mark on that boundary is sent again
        // on the next sync.
        return Observable.fromCallable(() -> {
            List<Sync> syncs = new ArrayList<>();
            for (SlidesMarks mark : session().getSlidesMarksDao().queryBuilder()
                    .where(SlidesMarksDao.Properties._user.eq(userId),
                            SlidesMarksDao.Properties.Timestamp.ge(lastSyncTime))
                    .list()) {
                syncs.add(new Sync(mark));
            }
            return syncs;
        });
    }

    /**
     * Takes marks from the server (scenarios in either numbering) into the database for userId. A
     * server mark replaces a local one only when it is not older.
     */
    public void applyMarks(int userId, List<Sync> marks) {
        DaoSession session = session();
        // Taken once before the transaction, so every server mark without a timestamp (0 or below)
        // is stored with the same time.
        int now = Helper.timestamp();
        session.runInTx(() -> {
            for (Sync sync : marks) {
                // always is false here, so a server mark loses only to a stored mark with a
                // strictly later timestamp.
                saveMark(userId, sync.languageId, sync.content, sync.slideId,
                        Sync.getScenarioFromIos(sync.scenario), sync.mark,
                        sync.timestamp > 0 ? sync.timestamp : now, false);
            }
        });
    }

    private static void saveMark(long userId, long languageId, int content, long slideId, int scenario, int mark,
                                 int timestamp, boolean always) {
        SlidesMarksDao dao = session().getSlidesMarksDao();
        // One mark row per user, language, content, slide and scenario; the same slide in two
        // scenarios has two rows.
        List<SlidesMarks> rows = dao.queryBuilder()
                .where(SlidesMarksDao.Properties._user.eq(userId),
                        SlidesMarksDao.Properties._language.eq(languageId),
                        SlidesMarksDao.Properties.Content.eq(content),
                        SlidesMarksDao.Properties._slide.eq(slideId),
                        SlidesMarksDao.Properties.Scenario.eq(scenario))
                .limit(1)
                .list();
        // With always false, ties go to the incoming mark: stored 200 and incoming 200 replaces,
        // incoming 199 is dropped. saveMarks passes true, so a lesson's mark replaces whatever is
        // stored.
        if (rows.isEmpty()) {
            dao.insert(new SlidesMarks(null, userId, languageId, slideId, content, scenario, mark, timestamp));
        } else if (always || timestamp >= rows.get(0).getTimestamp()) {
            SlidesMarks row = rows.get(0);
            row.setMark(mark);
            row.setTimestamp(timestamp);
            dao.update(row);
        }
    }

    private static long countMarked(long userId, long dictId, int content, int mark) {
        // DISTINCT on the slide column makes a slide marked in several scenarios count once; rows
        // with other marks are not counted.
        return queryLong("SELECT COUNT(DISTINCT " + SlidesMarksDao.Properties._slide.columnName + ") FROM "
                        + SlidesMarksDao.TABLENAME + " WHERE " + SlidesMarksDao.Properties._user.columnName
                        + " = ? AND " + SlidesMarksDao.Properties._language.columnName + " = ? AND "
                        + SlidesMarksDao.Properties.Content.columnName + " = ? AND "
                        + SlidesMarksDao.Properties.Mark.columnName + " = ?",
                userId, dictId, content, mark);
    }

    // ---------------------------------------------------------------------------------------
    // Playlists and languages

    /** Set after a game on this playlist: 1 won, -1 lost. */
    public void setPlayListGameStatus(long userId, int playlist, long dictId, int status) {
        // Looked up without content, so a row of any content type with this playlist id is the one
        // updated.
        PlaylistsStatistics row = playlistStatistics(userId, dictId, playlist);
        if (row == null) {
            // A new row starts with progress 0 and grade -1, which toGrade shows as NO; its
            // content comes from contentOfPlaylist and is -1 when no playlist table has the id.
            row = new PlaylistsStatistics(null, userId, dictId, contentOfPlaylist(playlist), playlist, 0, -1,
                    status);
            session().getPlaylistsStatisticsDao().insert(row);
        } else {
            row.setGameStatus(status);
            session().getPlaylistsStatisticsDao().update(row);
        }
    }

    /** The number of picture cards; 0 before the content has been imported. */
    public long _getSlidesCount() {
        // Counts the card table only, whatever content the caller is about.
        return session().getSlidesDao().count();
    }

    /** How many items of this content are translated into the language. */
    public Observable<Integer> _getSlidesCount(LearnContent content, Languages language) {
        return Observable.fromCallable(() -> {
            // A language not yet saved (null id) gives 0 without running a query.
            if (language == null || language.get_id() == null) {
                return 0;
            }
            Tables t = Tables.of(content);
            // Counts items with at least one translation row in the language; several rows for one
            // item count once.
            return (int) queryLong("SELECT COUNT(DISTINCT " + t.itemsTrKey + ") FROM " + t.itemsTr
                    + " WHERE " + Tables.LANGUAGE + " = ?", language.get_id());
        });
    }

    /** The language, or null when there is no such id. */
    public Observable<Languages> getLanguage(long id) {
        // load yields null for an unknown id, and that null is what gets emitted.
        return Observable.fromCallable(() -> session().getLanguagesDao().load(id));
    }

    public Observable<List<Languages>> getAllLanguages() {
        return Observable.fromCallable(() -> session().getLanguagesDao().queryBuilder()
                .orderAsc(LanguagesDao.Properties._id)
                .list());
    }

    // ---------------------------------------------------------------------------------------

    /** The lessons: categories, playlists and their slides. */
    public class SlideIO {

        /** The slides of one playlist that exist in the dictionary, with their UI translations. */
        public Observable<PlaylistData> list(LearnContent content, long playlistId, long dictId, long langId) {
            // Slides come back in item id order; playlistId fills the single placeholder of the
            // where clause, after the dictionary and UI language ids that slides binds first.
            return Observable.fromCallable(() -> {
                Tables t = Tables.of(content);
                PlaylistData data = new PlaylistData();
                // Null when dictId is not a known language; saveMarks then falls back to the
                // settings dictionary for these slides.
                data.dict_language = session().getLanguagesDao().load(dictId);
                data.ui_name = translation(t.playlistsTr, t.playlistsTrKey, playlistId, langId);
                data.slides = slides(t, data, dictId, langId,
                        "i." + Tables.ID + " IN (SELECT " + t.linkItem + " FROM " + t.links + " WHERE "
                                + t.linkPlaylist + " = ?)", " ORDER BY i." + Tables.ID, playlistId);
                return data;
            });
        }

        /**
         * The slides of a memorize game: the ones the user needs to repeat, topped up with others
         * of the same content that exist in the dictionary, MEMORIZE_SLIDES at most.
         */
        public Observable<PlaylistData> memList(Users user, LearnContent content, long dictId, long langId) {
            // The random order means each subscription can give a different set.
            return Observable.fromCallable(() -> {
                Tables t = Tables.of(content);
                PlaylistData data = new PlaylistData();
                data.dict_language = session().getLanguagesDao().load(dictId);
                data.ui_name = "";
                String marked = "i." + Tables.ID + " IN (SELECT " + SlidesMarksDao.Properties._slide.columnName
                        + " FROM " + SlidesMarksDao.TABLENAME + " WHERE "
                        + SlidesMarksDao.Properties._user.columnName + " = ? AND "
                        + SlidesMarksDao.Properties._language.columnName + " = ? AND "
                        + SlidesMarksDao.Properties.Content.columnName + " = ? AND "
                        + SlidesMarksDao.Properties.Mark.columnName + " = ?)";
                // One argument array serves both queries, since the NOT clause below has the same
                // placeholders.
                Object[] markArgs = {user.getId(), dictId, content.getI(), Marks.NEED_TO_REPEAT.getI()};
                List<SlideData> slides = slides(t, data, dictId, langId, marked,
                        " ORDER BY RANDOM() LIMIT " + MEMORIZE_SLIDES, markArgs);
                // Example: 4 slides need repeating, so 6 more are drawn from the rest; with fewer
                // than 10 items in the dictionary the list stays shorter.
                if (slides.size() < MEMORIZE_SLIDES) {
                    // Negating the same clause keeps already chosen slides out, so none appears
                    // twice.
                    slides.addAll(slides(t, data, dictId, langId, "NOT " + marked,
                            " ORDER BY RANDOM() LIMIT " + (MEMORIZE_SLIDES - slides.size()), markArgs));
                }
                data.slides = slides;
                return data;
            });
        }

        /**
         * The categories of this content that have playlists in the user's dictionary, named in
         * the UI language.
         */
        public Observable<List<GroupInfo>> getCategoryList(Users user, LearnContent content) {
            // The dictionary comes from the user and the UI language from settings, so names
            // follow the current UI language.
            return Observable.fromCallable(() -> {
                Tables t = Tables.of(content);
                long dictId = user.get_dictionary();
                long langId = settings().getUILanguageId();
                List<GroupInfo> groups = new ArrayList<>();
                // A category is listed only if the fast playlists table has a playlist for it in
                // this content and dictionary; GROUP BY folds repeated fast-category rows into
                // one, and SQLite takes the android column from one of them.
                String sql = "SELECT fc." + FastCategoriesDao.Properties._category.columnName + ", c."
                        + t.categoryImage + ", fc." + FastCategoriesDao.Properties.Android.columnName
                        + " FROM " + FastCategoriesDao.TABLENAME + " fc JOIN " + t.categories + " c ON c."
                        + Tables.ID + " = fc." + FastCategoriesDao.Properties._category.columnName
                        + " WHERE fc." + FastCategoriesDao.Properties._content.columnName + " = ? AND EXISTS"
                        + " (SELECT 1 FROM " + FastPlaylistsDao.TABLENAME + " fp WHERE fp."
                        + FastPlaylistsDao.Properties._content.columnName + " = fc."
                        + FastCategoriesDao.Properties._content.columnName + " AND fp."
                        + FastPlaylistsDao.Properties._category.columnName + " = fc."
                        + FastCategoriesDao.Properties._category.columnName + " AND fp."
                        + FastPlaylistsDao.Properties._language.columnName + " = ?)"
                        + " GROUP BY fc." + FastCategoriesDao.Properties._category.columnName
                        + " ORDER BY fc." + FastCategoriesDao.Properties._category.columnName;
                // Arguments follow the placeholders in order: content, then dictionary.
                try (Cursor c = query(sql, content.getI(), dictId)) {
                    while (c.moveToNext()) {
                        GroupInfo group = new GroupInfo();
                        group.id = (int) c.getLong(0);
                        group.path = imageUri(c.isNull(1) ? null : c.getString(1));
                        // Only the exact text "paid" sets the flag; NULL or any other value leaves
                        // it false.
                        group.paid = "paid".equals(c.getString(2));
                        groups.add(group);
                    }
                }
                // Names and statistics are filled after the cursor is closed, at the cost of one
                // to three extra queries per category.
                for (GroupInfo group : groups) {
                    group.name = translation(t.categoriesTr, t.categoriesTrKey, group.id, langId);
                    CategoriesStatistics statistics = categoryStatistics(user.getId(), dictId, content.getI(),
                            group.id);
                    // Without a statistics row, progress stays 0 and grade NO, the GroupInfo
                    // defaults.
                    if (statistics != null) {
                        group.progress = statistics.getProgress();
                        group.grade = toGrade(statistics.getGrade());
                    }
                }
                return groups;
            });
        }

        /** The playlists of one category that exist in the user's dictionary, named in the UI language. */
        public Observable<List<GroupInfo>> getPlayLists(Users user, int category, LearnContent content) {
            return Observable.fromCallable(() -> {
                Tables t = Tables.of(content);
                long dictId = user.get_dictionary();
                long langId = settings().getUILanguageId();
                List<GroupInfo> groups = new ArrayList<>();
                // The join with the fast playlists table keeps only playlists present in the
                // dictionary; GROUP BY removes the repeats the join can produce.
                String sql = "SELECT p." + Tables.ID + ", p." + t.playlistImage + ", fp."
                        + FastPlaylistsDao.Properties.Android.columnName + " FROM " + t.playlists + " p JOIN "
                        + FastPlaylistsDao.TABLENAME + " fp ON fp." + FastPlaylistsDao.Properties._playlist.columnName
                        + " = p." + Tables.ID + " AND fp." + FastPlaylistsDao.Properties._content.columnName
                        + " = ? AND fp." + FastPlaylistsDao.Properties._language.columnName + " = ?"
                        + " WHERE p." + t.playlistCategory + " = ? GROUP BY p." + Tables.ID + " ORDER BY p."
                        + Tables.ID;
                // Placeholders in order: content and dictionary in the join, then the category in
                // the where clause.
                try (Cursor c = query(sql, content.getI(), dictId, category)) {
                    while (c.moveToNext()) {
                        GroupInfo group = new GroupInfo();
                        group.id = (int) c.getLong(0);
                        group.path = imageUri(c.isNull(1) ? null : c.getString(1));
                        group.paid = "paid".equals(c.getString(2));
                        groups.add(group);
                    }
                }
                for (GroupInfo group : groups) {
                    group.name = translation(t.playlistsTr, t.playlistsTrKey, group.id, langId);
                    // This lookup includes content, unlike the one setPlayListGameStatus uses.
                    PlaylistsStatistics statistics = playlistStatistics(user.getId(), dictId, content.getI(),
                            group.id);
                    if (statistics != null) {
                        group.progress = statistics.getProgress();
                        group.grade = toGrade(statistics.getGrade());
                        // Only playlist rows carry a game status; category rows have none.
                        group.gameStatus = statistics.getGameStatus();
                    }
                }
                return groups;
            });
        }

        public Observable<String> getCategoryTranslation(int langId, int category, LearnContent content) {
            return Observable.fromCallable(() -> {
                Tables t = Tables.of(content);
                return translation(t.categoriesTr, t.categoriesTrKey, category, langId);
            });
        }

        /** How many different items of this content the user marked so in the user's dictionary. */
        public Observable<Integer> getMarkedSlidesCount(Users user, LearnContent content, Marks mark) {
            return Observable.fromCallable(() ->
                    (int) countMarked(user.getId(), user.get_dictionary(), content.getI(), mark.getI()));
        }

        /**
         * Stores the marks the current user gave in a lesson, one per item and scenario; the newest
         * mark wins. Slides without a mark, content or scenario are skipped.
         */
        public void saveMarks(Collection<SlideData> slides) {
            // Settings are read when the method is called and the user id comes from them, not
            // from a Users object; the writes run on the calling thread in one transaction.
            Settings settings = settings();
            long userId = settings.getUserId();
            int now = Helper.timestamp();
            session().runInTx(() -> {
                for (SlideData slide : slides) {
                    if (slide.mark == null || slide.content == null || slide.scenario == null) {
                        continue;
                    }
                    // The dictionary language of the slide's playlist is used when known;
                    // otherwise the settings dictionary.
                    long languageId = slide.playlist != null && slide.playlist.dict_language != null
                            && slide.playlist.dict_language.get_id() != null
                            ? slide.playlist.dict_language.get_id() : settings.getDictionaryId();
                    // always is true and every mark gets the same time, so this lesson's marks
                    // replace stored ones even when those carry a later timestamp.
                    saveMark(userId, languageId, slide.content.getI(), slide.slide, slide.scenario.getI(),
                            slide.mark.getI(), now, true);
                }
            });
        }
    }

    /** The user's results: lesson statistics and the per-playlist progress. */
    public class StatIO {

        /**
         * Recomputes the user's progress and test grade of every playlist and category in the
         * user's dictionary from the stored grades. Emits the user.
         */
        public Observable<Users> updateUserStatistic(Users user) {
            return Observable.fromCallable(() -> {
                // Runs in one transaction over every content type; recalcStatistic holds the
                // formulas.
                recalcStatistic(user.getId(), user.get_dictionary());
                return user;
            });
        }

        /** Stores the finished lesson for the rate upload. Emits the statistic. */
        public Observable<Statistic> save(Statistic statistic, Users user) {
            return Observable.fromCallable(() -> {
                int now = Helper.timestamp();
                // Finished only when the lesson had items and all were viewed: 10 of 10 gives 1, 9
                // of 10 gives 0, and 0 of 0 also gives 0.
                int finished = statistic.totalInLesson > 0 && statistic.viewed >= statistic.totalInLesson ? 1 : 0;
                // The start time is now minus statistic.time, so that field must be in the unit
                // Helper.timestamp returns.
                session().getLessonsStatsDao().insert(new LessonsStats(null, user.getId(), user.get_dictionary(),
                        statistic.content.getI(), statistic.scenario.getI(), now - statistic.time, now,
                        statistic.time, statistic.score, statistic.known, statistic.needToRepeat, statistic.viewed,
                        finished, 0));
                return statistic;
            });
        }

        /** Every lesson statistic not uploaded yet. */
        public Observable<List<LessonsStats>> getForUpload() {
            // Not filtered by user: pending rows of every local user are returned.
            return Observable.fromCallable(() -> session().getLessonsStatsDao().queryBuilder()
                    .where(LessonsStatsDao.Properties.Uploaded.eq(0))
                    .list());
        }
    }

    /** The local users, keyed by their server id (-1: not signed in). */
    public class UserIO {

        public Observable<Users> getOrAdd(long serverUserId, String email, int dictionaryId) {
            return getOrAdd(serverUserId, email, dictionaryId, false);
        }

        /**
         * Emits the user with this id, added if missing. The user's dictionary becomes dictionaryId
         * and a non-empty email replaces the stored one. With recalc the user's statistics are
         * recomputed for that dictionary.
         */
        public Observable<Users> getOrAdd(long serverUserId, String email, int dictionaryId, boolean recalc) {
            return Observable.fromCallable(() -> {
                UsersDao dao = session().getUsersDao();
                // The server id is the primary key, so -1 is a valid key and names the signed-out
                // user.
                Users user = dao.load(serverUserId);
                if (user == null) {
                    // A null email is stored as "".
                    user = new Users(serverUserId, email == null ? "" : email, dictionaryId);
                    dao.insert(user);
                } else {
                    // A null or empty email keeps the stored one, so a sign-in without email does
                    // not erase it.
                    if (email != null && !email.isEmpty()) {
                        user.setEmail(email);
                    }
                    // The dictionary is always overwritten and the row written, even when nothing
                    // changed.
                    user.set_dictionary(dictionaryId);
                    dao.update(user);
                }
                Controller controller = Controller.getInstance();
                // equals compares the boxed ids by value; when the controller holds this user, it
                // gets the freshly loaded object so the new dictionary shows through it.
                if (controller.getUser() != null && user.getId().equals(controller.getUser().getId())) {
                    controller.setUser(user);
                }
                if (recalc) {
                    // Recalculated for the dictionary just stored above.
                    recalcStatistic(user.getId(), user.get_dictionary());
                }
                return user;
            });
        }
    }

    // ---------------------------------------------------------------------------------------

    /** One item of a lesson as the lesson screens show it. */
    public static class SlideData {
        /** The item id (card, word or phrase). */
        public long slide;
        /**
         * From slides() never null, since rows without a dictionary text are dropped; from a game
         * "" when no translation exists.
         */
        public String dict_name;
        public String ui_name;
        /**
         * "" rather than null when there is none.
         */
        public String transcription;
        /** A path inside the images archive; null for words and phrases. */
        public String image;
        /** How the user answered it in this lesson; null until answered. */
        public Marks mark;
        /**
         * Set per slide for games from card_modes; slides built by list or memList leave it null
         * until setScenario, and saveMarks skips slides without it.
         */
        public Scenarios scenario;
        public LearnContent content;
        /**
         * The same PlaylistData object for every slide it holds.
         */
        public PlaylistData playlist;

        public SlideData() {
        }

        /**
         * A shallow copy: the copy shares playlist and every other reference with the original.
         */
        public SlideData(SlideData other) {
            this.slide = other.slide;
            this.dict_name = other.dict_name;
            this.ui_name = other.ui_name;
            this.transcription = other.transcription;
            this.image = other.image;
            this.mark = other.mark;
            this.scenario = other.scenario;
            this.content = other.content;
            this.playlist = other.playlist;
        }

        public void setContent(LearnContent content) {
            this.content = content;
        }

        public void setScenario(Scenarios scenario) {
            this.scenario = scenario;
        }
    }

    /** The slides of one lesson or game, with the dictionary language and the playlist's UI name. */
    public static class PlaylistData {
        /**
         * list and memList replace the whole list rather than adding to it.
         */
        public List<SlideData> slides = new ArrayList<>();
        /**
         * Null when the dictionary id is unknown.
         */
        public Languages dict_language;
        public String ui_name;

        public PlaylistData() {
        }

        /**
         * The slides of a game from the game server, in the game's order. The i-th slide gets the
         * i-th scenario of game.card_modes. Texts, transcriptions and images the server did not
         * send come from the content database.
         */
        public PlaylistData(Game game, int languageId, int uiLanguageId) {
            // Unlike the Observables above, this constructor queries the database at once on the
            // calling thread.
            LearnContent content = game.getContent();
            Tables t = Tables.of(content);
            dict_language = session().getLanguagesDao().load((long) languageId);
            ui_name = translation(t.playlistsTr, t.playlistsTrKey, game.playlist, uiLanguageId);
            // translation returns "" when no language has a name, so the game's first playlist
            // title is used instead.
            if (ui_name.isEmpty()) {
                ui_name = game.getPlaylistTitle(0);
            }

            List<Object> items = new ArrayList<>();
            // Only the list matching the game's content is used; a null list leaves no slides.
            if (content == LearnContent.CARDS && game.slides != null) {
                items.addAll(game.slides);
            } else if (content == LearnContent.WORDS && game.words != null) {
                items.addAll(game.words);
            } else if (content == LearnContent.PHRASES && game.phrases != null) {
                items.addAll(game.phrases);
            }
            Scenarios[] sequence = Hardcode.getMemorizeScenariosSequence(content);
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                long id;
                String image = null;
                Map<Integer, String> names;
                Map<Integer, String> transcriptions = null;
                if (item instanceof Slide) {
                    Slide s = (Slide) item;
                    id = s.id;
                    image = s.image;
                    names = s.names;
                    transcriptions = s.transcriptions;
                } else if (item instanceof Word) {
                    Word w = (Word) item;
                    id = w.id;
                    names = w.names;
                    transcriptions = w.transcriptions;
                } else {
                    // Any item that is not a Slide or Word is cast to Phrase; phrases bring no
                    // image or transcription from the server.
                    Phrase p = (Phrase) item;
                    id = p.id;
                    names = p.names;
                }

                SlideData slide = new SlideData();
                slide.slide = id;
                slide.content = content;
                slide.playlist = this;
                // A server text keyed by the language id wins; otherwise the database translation
                // with its fallbacks.
                slide.dict_name = names != null && names.get(languageId) != null
                        ? names.get(languageId) : translation(t.itemsTr, t.itemsTrKey, id, languageId);
                slide.ui_name = names != null && names.get(uiLanguageId) != null
                        ? names.get(uiLanguageId) : translation(t.itemsTr, t.itemsTrKey, id, uiLanguageId);
                slide.transcription = transcriptions != null && transcriptions.get(languageId) != null
                        ? transcriptions.get(languageId) : transcription(t, id, languageId);
                // Words and phrases have no image in either place, so it stays null for them.
                slide.image = image != null ? image : image(t, id);

                Scenarios scenario = null;
                // Character.digit reads one decimal digit per slide. Example: card_modes "31",
                // four items and a three-entry sequence: items 0 and 1 use digits 3 and 1, item 2
                // uses sequence[2], item 3 uses sequence[0].
                if (game.card_modes != null && i < game.card_modes.length()) {
                    scenario = Scenarios.fromInt(Character.digit(game.card_modes.charAt(i), 10));
                }
                slide.scenario = scenario != null ? scenario : sequence[i % sequence.length];
                slides.add(slide);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Shared helpers

    static DaoSession session() {
        // Package-private so other classes of this package use the same session.
        return DaoController.getInstance().getDaoSession();
    }

    private static Settings settings() {
        // A new wrapper on each call, so values are read fresh; LingoApp.onCreate must have set
        // the context before any call.
        return new SharedPreferencesSettings(LingoApp.getContext());
    }

    /**
     * Every argument becomes text through String.valueOf, numbers included; SQLite converts
     * numeric-looking text when comparing it with numeric-affinity columns. A null argument
     * becomes the text "null". The caller must close the cursor.
     */
    static Cursor query(String sql, Object... args) {
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = String.valueOf(args[i]);
        }
        return session().getDatabase().rawQuery(sql, strings);
    }

    private static long queryLong(String sql, Object... args) {
        try (Cursor c = query(sql, args)) {
            // No row and a NULL value both give 0.
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : 0;
        }
    }

    /**
     * No row and a NULL value both give null.
     */
    @Nullable
    private static String queryString(String sql, Object... args) {
        try (Cursor c = query(sql, args)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : null;
        }
    }

    /**
     * The name of a row of a translations table in the language; else in English (the default
     * dictionary); else in any language; else "".
     */
    static String translation(String table, String key, long id, long languageId) {
        // Lookup order example: with languageId 7 missing, the default dictionary's name is tried,
        // then any language's name with the lowest language id first; the second query is skipped
        // when languageId already is the default.
        String sql = "SELECT " + Tables.NAME + " FROM " + table + " WHERE " + key + " = ? AND " + Tables.LANGUAGE
                + " = ? AND " + Tables.NAME + " IS NOT NULL LIMIT 1";
        String name = queryString(sql, id, languageId);
        if (name == null && languageId != Consts.DefaultDictionary.ID) {
            name = queryString(sql, id, Consts.DefaultDictionary.ID);
        }
        if (name == null) {
            name = queryString("SELECT " + Tables.NAME + " FROM " + table + " WHERE " + key + " = ? AND "
                    + Tables.NAME + " IS NOT NULL ORDER BY " + Tables.LANGUAGE + " LIMIT 1", id);
        }
        return name == null ? "" : name;
    }

    private static String transcription(Tables t, long id, long languageId) {
        // Phrase tables have no transcription column, so phrases always get "".
        if (t.itemsTrTranscription == null) {
            return "";
        }
        String value = queryString("SELECT " + t.itemsTrTranscription + " FROM " + t.itemsTr + " WHERE "
                + t.itemsTrKey + " = ? AND " + Tables.LANGUAGE + " = ? LIMIT 1", id, languageId);
        return value == null ? "" : value;
    }

    /**
     * Only cards have an item image column; words and phrases get null without a query.
     */
    @Nullable
    private static String image(Tables t, long id) {
        if (t.itemImage == null) {
            return null;
        }
        return queryString("SELECT " + t.itemImage + " FROM " + t.items + " WHERE " + Tables.ID + " = ?", id);
    }

    /**
     * Wraps the stored path in a uri of the Consts.Secure.TYPE kind, the form GroupInfo.path holds
     * for Picasso.
     */
    @Nullable
    private static String imageUri(@Nullable String image) {
        return image == null ? null : Consts.Secure.TYPE.getUri(image).toString();
    }

    /**
     * The items matching where (which refers to the items table as "i") that have a text in the
     * dictionary, as slides of data.
     */
    private static List<SlideData> slides(Tables t, PlaylistData data, long dictId, long langId, String where,
                                          String tail, Object... whereArgs) {
        // The inner join on d drops items with no dictionary text; the left join on u keeps items
        // lacking a UI translation with a NULL name, filled below. GROUP BY collapses repeats from
        // several translation rows per language, and tail adds order and limit after it.
        String sql = "SELECT i." + Tables.ID + ", " + (t.itemImage == null ? "NULL" : "i." + t.itemImage)
                + ", d." + Tables.NAME + ", " + (t.itemsTrTranscription == null ? "NULL" : "d." + t.itemsTrTranscription)
                + ", u." + Tables.NAME
                + " FROM " + t.items + " i"
                + " JOIN " + t.itemsTr + " d ON d." + t.itemsTrKey + " = i." + Tables.ID + " AND d." + Tables.LANGUAGE
                + " = ? AND d." + Tables.NAME + " IS NOT NULL"
                + " LEFT JOIN " + t.itemsTr + " u ON u." + t.itemsTrKey + " = i." + Tables.ID + " AND u." + Tables.LANGUAGE
                + " = ?"
                + " WHERE " + where
                + " GROUP BY i." + Tables.ID
                + tail;
        // The join placeholders come first in the SQL, so dictId and langId lead and the where
        // arguments follow.
        Object[] args = new Object[whereArgs.length + 2];
        args[0] = dictId;
        args[1] = langId;
        System.arraycopy(whereArgs, 0, args, 2, whereArgs.length);

        List<SlideData> slides = new ArrayList<>();
        try (Cursor c = query(sql, args)) {
            while (c.moveToNext()) {
                SlideData slide = new SlideData();
                slide.slide = c.getLong(0);
                slide.image = c.isNull(1) ? null : c.getString(1);
                slide.dict_name = c.getString(2);
                slide.transcription = c.isNull(3) ? "" : c.getString(3);
                slide.ui_name = c.isNull(4) ? null : c.getString(4);
                slide.content = t.content;
                slide.playlist = data;
                slides.add(slide);
            }
        }
        // Done after the cursor is closed; each missing UI name runs translation's fallback chain.
        for (SlideData slide : slides) {
            if (slide.ui_name == null) {
                slide.ui_name = translation(t.itemsTr, t.itemsTrKey, slide.slide, langId);
            }
        }
        return slides;
    }

    private static GradesEnum toGrade(int grade) {
        // Negative values, such as -1 for no test, mean no grade.
        return grade < 0 ? GradesEnum.NO : GradesEnum.fromInt(grade);
    }

    /**
     * Matches any content type; the overload below narrows the match to one.
     */
    @Nullable
    private static PlaylistsStatistics playlistStatistics(long userId, long dictId, long playlist) {
        List<PlaylistsStatistics> rows = session().getPlaylistsStatisticsDao().queryBuilder()
                .where(PlaylistsStatisticsDao.Properties._user.eq(userId),
                        PlaylistsStatisticsDao.Properties._language.eq(dictId),
                        PlaylistsStatisticsDao.Properties._playlist.eq(playlist))
                .limit(1)
                .list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Nullable
    private static PlaylistsStatistics playlistStatistics(long userId, long dictId, int content, long playlist) {
        List<PlaylistsStatistics> rows = session().getPlaylistsStatisticsDao().queryBuilder()
                .where(PlaylistsStatisticsDao.Properties._user.eq(userId),
                        PlaylistsStatisticsDao.Properties._language.eq(dictId),
                        PlaylistsStatisticsDao.Properties._content.eq(content),
                        PlaylistsStatisticsDao.Properties._playlist.eq(playlist))
                .limit(1)
                .list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Nullable
    private static CategoriesStatistics categoryStatistics(long userId, long dictId, int content, long category) {
        List<CategoriesStatistics> rows = session().getCategoriesStatisticsDao().queryBuilder()
                .where(CategoriesStatisticsDao.Properties._user.eq(userId),
                        CategoriesStatisticsDao.Properties._language.eq(dictId),
                        CategoriesStatisticsDao.Properties._content.eq(content),
                        CategoriesStatisticsDao.Properties._category.eq(category))
                .limit(1)
                .list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The content type whose playlist has this id; -1 when none has. */
    private static int contentOfPlaylist(long playlist) {
        // Tried in LearnContent order; if two content types have a playlist with this id, the
        // first wins.
        for (LearnContent content : LearnContent.values()) {
            Tables t = Tables.of(content);
            if (queryLong("SELECT COUNT(*) FROM " + t.playlists + " WHERE " + Tables.ID + " = ?", playlist) > 0) {
                return content.getI();
            }
        }
        return -1;
    }

    /**
     * Playlist progress is the share of its lessons passed with an A or better (CARDS_LESSON_TYPES
     * or OTHER_LESSON_TYPES make 100%), its grade the test grade (-1: none). A category gets the
     * average progress of its playlists and the average of their test grades.
     */
    private static void recalcStatistic(long userId, long dictId) {
        // For each content type, playlists come from the fast playlists table of the dictionary
        // and grades from the user's stored rows; playlist rows get progress and grade, categories
        // integer averages. Playlists or categories no longer listed keep their old rows.
        DaoSession session = session();
        session.runInTx(() -> {
            for (LearnContent content : LearnContent.values()) {
                Map<Long, Long> playlistCategory = new LinkedHashMap<>();
                try (Cursor c = query("SELECT " + FastPlaylistsDao.Properties._playlist.columnName + ", "
                                + FastPlaylistsDao.Properties._category.columnName + " FROM " + FastPlaylistsDao.TABLENAME
                                + " WHERE " + FastPlaylistsDao.Properties._content.columnName + " = ? AND "
                                + FastPlaylistsDao.Properties._language.columnName + " = ?",
                        content.getI(), dictId)) {
                    while (c.moveToNext()) {
                        // Repeated playlist ids collapse into one entry with the last category
                        // read; LinkedHashMap keeps first-seen order.
                        playlistCategory.put(c.getLong(0), c.getLong(1));
                    }
                }

                Map<Long, Integer> passed = new HashMap<>();
                Map<Long, Integer> tests = new HashMap<>();
                for (Grades grade : session.getGradesDao().queryBuilder()
                        .where(GradesDao.Properties._user.eq(userId),
                                GradesDao.Properties._language.eq(dictId),
                                GradesDao.Properties.Content.eq(content.getI()))
                        .list()) {
                    // Every grade row at A or above counts, whatever its scenario or module, the
                    // test included.
                    if (grade.getGrade() >= GradesEnum.A.toIntFloor()) {
                        Integer count = passed.get(grade.get_playlist());
                        passed.put(grade.get_playlist(), count == null ? 1 : count + 1);
                    }
                    if (grade.getScenario() == Scenarios.TEST.getI()) {
                        // With several test rows for a playlist, the last one in list order is
                        // kept.
                        tests.put(grade.get_playlist(), grade.getGrade());
                    }
                }

                int weight = content == LearnContent.CARDS ? CARDS_LESSON_TYPES : OTHER_LESSON_TYPES;
                Map<Long, List<Integer>> categoryProgress = new LinkedHashMap<>();
                Map<Long, List<Integer>> categoryGrades = new HashMap<>();
                for (Map.Entry<Long, Long> entry : playlistCategory.entrySet()) {
                    long playlist = entry.getKey();
                    Integer count = passed.get(playlist);
                    // Capped at 100: 8 passed card lessons give 8 * 100 / 5 = 160, stored as 100.
                    int progress = Math.min(100, (count == null ? 0 : count) * 100 / weight);
                    Integer test = tests.get(playlist);
                    int grade = test == null ? -1 : test;

                    PlaylistsStatistics row = playlistStatistics(userId, dictId, content.getI(), playlist);
                    if (row == null) {
                        // A new row starts with game status 0, meaning no game.
                        session.getPlaylistsStatisticsDao().insert(new PlaylistsStatistics(null, userId, dictId,
                                content.getI(), playlist, progress, grade, 0));
                    } else {
                        // Existing rows keep their game status; only content, progress and grade
                        // change.
                        row.set_content(content.getI());
                        row.setProgress(progress);
                        row.setGrade(grade);
                        session.getPlaylistsStatisticsDao().update(row);
                    }

                    add(categoryProgress, entry.getValue(), progress);
                    // Only playlists with a test grade enter the category grade; -1 is kept out of
                    // the average.
                    if (grade >= 0) {
                        add(categoryGrades, entry.getValue(), grade);
                    }
                }

                for (Map.Entry<Long, List<Integer>> entry : categoryProgress.entrySet()) {
                    long category = entry.getKey();
                    // Example: playlists at 100 and 42 give (100 + 42) / 2 = 71.
                    int progress = average(entry.getValue());
                    List<Integer> grades = categoryGrades.get(category);
                    // A category with no tested playlist gets -1.
                    int grade = grades == null ? -1 : average(grades);

                    CategoriesStatistics row = categoryStatistics(userId, dictId, content.getI(), category);
                    if (row == null) {
                        session.getCategoriesStatisticsDao().insert(new CategoriesStatistics(null, userId, dictId,
                                content.getI(), category, progress, grade));
                    } else {
                        row.setProgress(progress);
                        row.setGrade(grade);
                        session.getCategoriesStatisticsDao().update(row);
                    }
                }
            }
        });
    }

    /**
     * Creates the list on the first use of a key.
     */
    private static void add(Map<Long, List<Integer>> map, long key, int value) {
        List<Integer> values = map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    private static int average(List<Integer> values) {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        // Integer division truncates: 1 and 2 average to 1; an empty list gives 0.
        return values.isEmpty() ? 0 : sum / values.size();
    }

    /** The tables of one content type, by SQL name. */
    static final class Tables {
        static final String ID = "_id";
        /**
         * Column names taken from the cards translations table and used for all three content
         * types, so every translations table must use the same names.
         */
        static final String LANGUAGE = SlidesTranslationsDao.Properties._language.columnName;
        static final String NAME = SlidesTranslationsDao.Properties.Name.columnName;

        private static final Tables CARDS = new Tables(LearnContent.CARDS,
                CategoriesDao.TABLENAME, CategoriesDao.Properties.Image.columnName,
                CategoriesTranslationsDao.TABLENAME, CategoriesTranslationsDao.Properties._category.columnName,
                PlaylistsDao.TABLENAME, PlaylistsDao.Properties._cat.columnName, PlaylistsDao.Properties.Image.columnName,
                PlaylistsTranslationsDao.TABLENAME, PlaylistsTranslationsDao.Properties._playlist.columnName,
                SlidesDao.TABLENAME, SlidesDao.Properties.Image.columnName,
                SlidesTranslationsDao.TABLENAME, SlidesTranslationsDao.Properties._slide.columnName,
                SlidesTranslationsDao.Properties.Transcription.columnName,
                PlaylistSlidesDao.TABLENAME, PlaylistSlidesDao.Properties._playlist.columnName,
                PlaylistSlidesDao.Properties._slide.columnName);
        /**
         * Words have no item image column.
         */
        private static final Tables WORDS = new Tables(LearnContent.WORDS,
                WordsCategoriesDao.TABLENAME, WordsCategoriesDao.Properties.Image.columnName,
                WordsCategoriesTranslationsDao.TABLENAME, WordsCategoriesTranslationsDao.Properties._category.columnName,
                WordsPlaylistsDao.TABLENAME, WordsPlaylistsDao.Properties._cat.columnName,
                WordsPlaylistsDao.Properties.Image.columnName,
                WordsPlaylistsTranslationsDao.TABLENAME, WordsPlaylistsTranslationsDao.Properties._playlist.columnName,
                WordsDao.TABLENAME, null,
                WordsTranslationsDao.TABLENAME, WordsTranslationsDao.Properties._word.columnName,
                WordsTranslationsDao.Properties.Transcription.columnName,
                PlaylistWordsDao.TABLENAME, PlaylistWordsDao.Properties._playlist.columnName,
                PlaylistWordsDao.Properties._word.columnName);
        /**
         * Phrases have neither an item image nor a transcription column.
         */
        private static final Tables PHRASES = new Tables(LearnContent.PHRASES,
                PhrasesCategoriesDao.TABLENAME, PhrasesCategoriesDao.Properties.Image.columnName,
                PhrasesCategoriesTranslationsDao.TABLENAME,
                PhrasesCategoriesTranslationsDao.Properties._category.columnName,
                PhrasesPlaylistsDao.TABLENAME, PhrasesPlaylistsDao.Properties._cat.columnName,
                PhrasesPlaylistsDao.Properties.Image.columnName,
                PhrasesPlaylistsTranslationsDao.TABLENAME,
                PhrasesPlaylistsTranslationsDao.Properties._playlist.columnName,
                PhrasesDao.TABLENAME, null,
                PhrasesTranslationsDao.TABLENAME, PhrasesTranslationsDao.Properties._phrase.columnName, null,
                PlaylistPhrasesDao.TABLENAME, PlaylistPhrasesDao.Properties._playlist.columnName,
                PlaylistPhrasesDao.Properties._phrase.columnName);

        final LearnContent content;
        final String categories;
        final String categoryImage;
        final String categoriesTr;
        final String categoriesTrKey;
        final String playlists;
        final String playlistCategory;
        final String playlistImage;
        final String playlistsTr;
        final String playlistsTrKey;
        final String items;
        /**
         * Null where the content type has no such column; SQL built from Tables checks this before
         * using it.
         */
        @Nullable
        final String itemImage;
        final String itemsTr;
        final String itemsTrKey;
        @Nullable
        final String itemsTrTranscription;
        final String links;
        final String linkPlaylist;
        final String linkItem;

        private Tables(LearnContent content, String categories, String categoryImage, String categoriesTr,
                       String categoriesTrKey, String playlists, String playlistCategory, String playlistImage,
                       String playlistsTr, String playlistsTrKey, String items, @Nullable String itemImage,
                       String itemsTr, String itemsTrKey, @Nullable String itemsTrTranscription, String links,
                       String linkPlaylist, String linkItem) {
            this.content = content;
            this.categories = categories;
            this.categoryImage = categoryImage;
            this.categoriesTr = categoriesTr;
            this.categoriesTrKey = categoriesTrKey;
            this.playlists = playlists;
            this.playlistCategory = playlistCategory;
            this.playlistImage = playlistImage;
            this.playlistsTr = playlistsTr;
            this.playlistsTrKey = playlistsTrKey;
            this.items = items;
            this.itemImage = itemImage;
            this.itemsTr = itemsTr;
            this.itemsTrKey = itemsTrKey;
            this.itemsTrTranscription = itemsTrTranscription;
            this.links = links;
            this.linkPlaylist = linkPlaylist;
            this.linkItem = linkItem;
        }

        static Tables of(LearnContent content) {
            switch (content) {
                case WORDS:
                    return WORDS;
                case PHRASES:
                    return PHRASES;
                // CARDS for CARDS and for any other value; a null content throws before any case
                // is reached.
                default:
                    return CARDS;
            }
        }
    }
}
