/*
 * Builds the thirty DAOs of the schema over one Database and keeps them for the life of the
 * session. The constructor first clones and scopes one DaoConfig per DAO from the map DaoMaster
 * filled. It then makes each DAO from its config, and finally registers each DAO under its entity
 * class so the generic session calls can find it. All DAOs write through the same Database, so a
 * transaction opened through the session covers every table. clear empties the per-DAO caches that
 * those configs hold.
 */
package ru.fenranor.lingo.app.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One open database with one DAO per table. Each DAO gets its own copy of the DaoConfig that
 * DaoMaster registered, with the identity scope this session was asked for.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, kept after construction so that clear can still reach each DAO's
     * identity scope later.
     */
    private final DaoConfig usersDaoConfig;
    private final DaoConfig gradesDaoConfig;
    private final DaoConfig lessonsStatsDaoConfig;
    private final DaoConfig languagesDaoConfig;
    private final DaoConfig slidesMarksDaoConfig;
    private final DaoConfig fastCategoriesDaoConfig;
    private final DaoConfig fastPlaylistsDaoConfig;
    private final DaoConfig categoriesStatisticsDaoConfig;
    private final DaoConfig playlistsStatisticsDaoConfig;
    private final DaoConfig categoriesDaoConfig;
    private final DaoConfig categoriesTranslationsDaoConfig;
    private final DaoConfig playlistsDaoConfig;
    private final DaoConfig playlistsTranslationsDaoConfig;
    private final DaoConfig playlistSlidesDaoConfig;
    private final DaoConfig slidesDaoConfig;
    private final DaoConfig slidesTranslationsDaoConfig;
    private final DaoConfig wordsCategoriesDaoConfig;
    private final DaoConfig wordsCategoriesTranslationsDaoConfig;
    private final DaoConfig wordsPlaylistsDaoConfig;
    private final DaoConfig wordsPlaylistsTranslationsDaoConfig;
    private final DaoConfig playlistWordsDaoConfig;
    private final DaoConfig wordsDaoConfig;
    private final DaoConfig wordsTranslationsDaoConfig;
    private final DaoConfig phrasesCategoriesDaoConfig;
    private final DaoConfig phrasesCategoriesTranslationsDaoConfig;
    private final DaoConfig phrasesPlaylistsDaoConfig;
    private final DaoConfig phrasesPlaylistsTranslationsDaoConfig;
    private final DaoConfig playlistPhrasesDaoConfig;
    private final DaoConfig phrasesDaoConfig;
    private final DaoConfig phrasesTranslationsDaoConfig;

    /**
     * One DAO per table, made once in the constructor; the getters hand out these same instances.
     */
    private final UsersDao usersDao;
    private final GradesDao gradesDao;
    private final LessonsStatsDao lessonsStatsDao;
    private final LanguagesDao languagesDao;
    private final SlidesMarksDao slidesMarksDao;
    private final FastCategoriesDao fastCategoriesDao;
    private final FastPlaylistsDao fastPlaylistsDao;
    private final CategoriesStatisticsDao categoriesStatisticsDao;
    private final PlaylistsStatisticsDao playlistsStatisticsDao;
    private final CategoriesDao categoriesDao;
    private final CategoriesTranslationsDao categoriesTranslationsDao;
    private final PlaylistsDao playlistsDao;
    private final PlaylistsTranslationsDao playlistsTranslationsDao;
    private final PlaylistSlidesDao playlistSlidesDao;
    private final SlidesDao slidesDao;
    private final SlidesTranslationsDao slidesTranslationsDao;
    private final WordsCategoriesDao wordsCategoriesDao;
    private final WordsCategoriesTranslationsDao wordsCategoriesTranslationsDao;
    private final WordsPlaylistsDao wordsPlaylistsDao;
    private final WordsPlaylistsTranslationsDao wordsPlaylistsTranslationsDao;
    private final PlaylistWordsDao playlistWordsDao;
    private final WordsDao wordsDao;
    private final WordsTranslationsDao wordsTranslationsDao;
    private final PhrasesCategoriesDao phrasesCategoriesDao;
    private final PhrasesCategoriesTranslationsDao phrasesCategoriesTranslationsDao;
    private final PhrasesPlaylistsDao phrasesPlaylistsDao;
    private final PhrasesPlaylistsTranslationsDao phrasesPlaylistsTranslationsDao;
    private final PlaylistPhrasesDao playlistPhrasesDao;
    private final PhrasesDao phrasesDao;
    private final PhrasesTranslationsDao phrasesTranslationsDao;

    /**
     * daoConfigMap must hold an entry for each of the thirty DAO classes, as DaoMaster registers
     * them. A missing entry yields null, and the clone call then throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps the Database for runInTx and callInTx, together with the
        // entity-to-DAO map that registerDao fills.
        super(db);

        // Each pair of lines, clone and then initIdentityScope, repeats for all thirty configs,
        // and all of them must run before the DAO constructors below.
        usersDaoConfig = daoConfigMap.get(UsersDao.class).clone();
        // For Session this gives the config an empty cache from key to entity; for None it leaves
        // the config without one.
        usersDaoConfig.initIdentityScope(type);

        gradesDaoConfig = daoConfigMap.get(GradesDao.class).clone();
        gradesDaoConfig.initIdentityScope(type);

        lessonsStatsDaoConfig = daoConfigMap.get(LessonsStatsDao.class).clone();
        lessonsStatsDaoConfig.initIdentityScope(type);

        languagesDaoConfig = daoConfigMap.get(LanguagesDao.class).clone();
        languagesDaoConfig.initIdentityScope(type);

        slidesMarksDaoConfig = daoConfigMap.get(SlidesMarksDao.class).clone();
        slidesMarksDaoConfig.initIdentityScope(type);

        fastCategoriesDaoConfig = daoConfigMap.get(FastCategoriesDao.class).clone();
        fastCategoriesDaoConfig.initIdentityScope(type);

        fastPlaylistsDaoConfig = daoConfigMap.get(FastPlaylistsDao.class).clone();
        fastPlaylistsDaoConfig.initIdentityScope(type);

        // The copy made here is the one categoriesStatisticsDao receives below, and the one whose
        // cache clear empties.
        categoriesStatisticsDaoConfig = daoConfigMap.get(CategoriesStatisticsDao.class).clone();
        categoriesStatisticsDaoConfig.initIdentityScope(type);

        playlistsStatisticsDaoConfig = daoConfigMap.get(PlaylistsStatisticsDao.class).clone();
        playlistsStatisticsDaoConfig.initIdentityScope(type);

        categoriesDaoConfig = daoConfigMap.get(CategoriesDao.class).clone();
        categoriesDaoConfig.initIdentityScope(type);

        // Same clone-then-scope step. categoriesTranslationsDao gets this copy, so its cache is
        // separate from that of every other table.
        categoriesTranslationsDaoConfig = daoConfigMap.get(CategoriesTranslationsDao.class).clone();
        categoriesTranslationsDaoConfig.initIdentityScope(type);

        playlistsDaoConfig = daoConfigMap.get(PlaylistsDao.class).clone();
        playlistsDaoConfig.initIdentityScope(type);

        playlistsTranslationsDaoConfig = daoConfigMap.get(PlaylistsTranslationsDao.class).clone();
        playlistsTranslationsDaoConfig.initIdentityScope(type);

        playlistSlidesDaoConfig = daoConfigMap.get(PlaylistSlidesDao.class).clone();
        playlistSlidesDaoConfig.initIdentityScope(type);

        slidesDaoConfig = daoConfigMap.get(SlidesDao.class).clone();
        slidesDaoConfig.initIdentityScope(type);

        slidesTranslationsDaoConfig = daoConfigMap.get(SlidesTranslationsDao.class).clone();
        slidesTranslationsDaoConfig.initIdentityScope(type);

        wordsCategoriesDaoConfig = daoConfigMap.get(WordsCategoriesDao.class).clone();
        wordsCategoriesDaoConfig.initIdentityScope(type);

        wordsCategoriesTranslationsDaoConfig = daoConfigMap.get(WordsCategoriesTranslationsDao.class).clone();
        wordsCategoriesTranslationsDaoConfig.initIdentityScope(type);

        wordsPlaylistsDaoConfig = daoConfigMap.get(WordsPlaylistsDao.class).clone();
        wordsPlaylistsDaoConfig.initIdentityScope(type);

        wordsPlaylistsTranslationsDaoConfig = daoConfigMap.get(WordsPlaylistsTranslationsDao.class).clone();
        wordsPlaylistsTranslationsDaoConfig.initIdentityScope(type);

        playlistWordsDaoConfig = daoConfigMap.get(PlaylistWordsDao.class).clone();
        playlistWordsDaoConfig.initIdentityScope(type);

        wordsDaoConfig = daoConfigMap.get(WordsDao.class).clone();
        wordsDaoConfig.initIdentityScope(type);

        wordsTranslationsDaoConfig = daoConfigMap.get(WordsTranslationsDao.class).clone();
        wordsTranslationsDaoConfig.initIdentityScope(type);

        phrasesCategoriesDaoConfig = daoConfigMap.get(PhrasesCategoriesDao.class).clone();
        phrasesCategoriesDaoConfig.initIdentityScope(type);

        phrasesCategoriesTranslationsDaoConfig = daoConfigMap.get(PhrasesCategoriesTranslationsDao.class).clone();
        phrasesCategoriesTranslationsDaoConfig.initIdentityScope(type);

        phrasesPlaylistsDaoConfig = daoConfigMap.get(PhrasesPlaylistsDao.class).clone();
        phrasesPlaylistsDaoConfig.initIdentityScope(type);

        phrasesPlaylistsTranslationsDaoConfig = daoConfigMap.get(PhrasesPlaylistsTranslationsDao.class).clone();
        phrasesPlaylistsTranslationsDaoConfig.initIdentityScope(type);

        playlistPhrasesDaoConfig = daoConfigMap.get(PlaylistPhrasesDao.class).clone();
        playlistPhrasesDaoConfig.initIdentityScope(type);

        phrasesDaoConfig = daoConfigMap.get(PhrasesDao.class).clone();
        phrasesDaoConfig.initIdentityScope(type);

        // Last config. All thirty now carry the requested scope, and only after this are the DAOs
        // built.
        phrasesTranslationsDaoConfig = daoConfigMap.get(PhrasesTranslationsDao.class).clone();
        phrasesTranslationsDaoConfig.initIdentityScope(type);

        // Each AbstractDao copies its config's identity scope when it is constructed. That is why
        // every config is scoped above before this first DAO is made: scoping a config afterwards
        // would not reach its DAO.
        usersDao = new UsersDao(usersDaoConfig, this);
        gradesDao = new GradesDao(gradesDaoConfig, this);
        lessonsStatsDao = new LessonsStatsDao(lessonsStatsDaoConfig, this);
        languagesDao = new LanguagesDao(languagesDaoConfig, this);
        slidesMarksDao = new SlidesMarksDao(slidesMarksDaoConfig, this);
        fastCategoriesDao = new FastCategoriesDao(fastCategoriesDaoConfig, this);
        fastPlaylistsDao = new FastPlaylistsDao(fastPlaylistsDaoConfig, this);
        categoriesStatisticsDao = new CategoriesStatisticsDao(categoriesStatisticsDaoConfig, this);
        playlistsStatisticsDao = new PlaylistsStatisticsDao(playlistsStatisticsDaoConfig, this);
        categoriesDao = new CategoriesDao(categoriesDaoConfig, this);
        categoriesTranslationsDao = new CategoriesTranslationsDao(categoriesTranslationsDaoConfig, this);
        playlistsDao = new PlaylistsDao(playlistsDaoConfig, this);
        playlistsTranslationsDao = new PlaylistsTranslationsDao(playlistsTranslationsDaoConfig, this);
        playlistSlidesDao = new PlaylistSlidesDao(playlistSlidesDaoConfig, this);
        slidesDao = new SlidesDao(slidesDaoConfig, this);
        slidesTranslationsDao = new SlidesTranslationsDao(slidesTranslationsDaoConfig, this);
        wordsCategoriesDao = new WordsCategoriesDao(wordsCategoriesDaoConfig, this);
        wordsCategoriesTranslationsDao = new WordsCategoriesTranslationsDao(wordsCategoriesTranslationsDaoConfig, this);
        wordsPlaylistsDao = new WordsPlaylistsDao(wordsPlaylistsDaoConfig, this);
        wordsPlaylistsTranslationsDao = new WordsPlaylistsTranslationsDao(wordsPlaylistsTranslationsDaoConfig, this);
        playlistWordsDao = new PlaylistWordsDao(playlistWordsDaoConfig, this);
        wordsDao = new WordsDao(wordsDaoConfig, this);
        wordsTranslationsDao = new WordsTranslationsDao(wordsTranslationsDaoConfig, this);
        phrasesCategoriesDao = new PhrasesCategoriesDao(phrasesCategoriesDaoConfig, this);
        phrasesCategoriesTranslationsDao = new PhrasesCategoriesTranslationsDao(phrasesCategoriesTranslationsDaoConfig, this);
        phrasesPlaylistsDao = new PhrasesPlaylistsDao(phrasesPlaylistsDaoConfig, this);
        phrasesPlaylistsTranslationsDao = new PhrasesPlaylistsTranslationsDao(phrasesPlaylistsTranslationsDaoConfig, this);
        playlistPhrasesDao = new PlaylistPhrasesDao(playlistPhrasesDaoConfig, this);
        phrasesDao = new PhrasesDao(phrasesDaoConfig, this);
        // Registration follows only once all thirty DAOs exist, so each registerDao call receives
        // a built DAO.
        phrasesTranslationsDao = new PhrasesTranslationsDao(phrasesTranslationsDaoConfig, this);

        // registerDao maps the entity class to its DAO. Session calls such as insert(entity),
        // update(entity), delete(entity) or load(Categories.class, key) then reach the right
        // table. An entity class missing from this list makes those calls throw.
        registerDao(Users.class, usersDao);
        registerDao(Grades.class, gradesDao);
        registerDao(LessonsStats.class, lessonsStatsDao);
        registerDao(Languages.class, languagesDao);
        registerDao(SlidesMarks.class, slidesMarksDao);
        registerDao(FastCategories.class, fastCategoriesDao);
        registerDao(FastPlaylists.class, fastPlaylistsDao);
        // With this entry, session.insertOrReplace(stats) reaches CategoriesStatisticsDao. A
        // second statistics object for the same user, language, content and category then replaces
        // the first row instead of failing the unique index.
        registerDao(CategoriesStatistics.class, categoriesStatisticsDao);
        registerDao(PlaylistsStatistics.class, playlistsStatisticsDao);
        registerDao(Categories.class, categoriesDao);
        // A CategoriesTranslations object goes through categoriesTranslationsDao. Its table has no
        // unique index, so a plain insert of a second name for the same category and language adds
        // a new row.
        registerDao(CategoriesTranslations.class, categoriesTranslationsDao);
        registerDao(Playlists.class, playlistsDao);
        registerDao(PlaylistsTranslations.class, playlistsTranslationsDao);
        registerDao(PlaylistSlides.class, playlistSlidesDao);
        registerDao(Slides.class, slidesDao);
        registerDao(SlidesTranslations.class, slidesTranslationsDao);
        registerDao(WordsCategories.class, wordsCategoriesDao);
        registerDao(WordsCategoriesTranslations.class, wordsCategoriesTranslationsDao);
        registerDao(WordsPlaylists.class, wordsPlaylistsDao);
        registerDao(WordsPlaylistsTranslations.class, wordsPlaylistsTranslationsDao);
        registerDao(PlaylistWords.class, playlistWordsDao);
        registerDao(Words.class, wordsDao);
        registerDao(WordsTranslations.class, wordsTranslationsDao);
        registerDao(PhrasesCategories.class, phrasesCategoriesDao);
        registerDao(PhrasesCategoriesTranslations.class, phrasesCategoriesTranslationsDao);
        registerDao(PhrasesPlaylists.class, phrasesPlaylistsDao);
        registerDao(PhrasesPlaylistsTranslations.class, phrasesPlaylistsTranslationsDao);
        registerDao(PlaylistPhrases.class, playlistPhrasesDao);
        registerDao(Phrases.class, phrasesDao);
        // Each entity class maps to one DAO. Registering the same class twice would leave only the
        // later DAO in the map.
        registerDao(PhrasesTranslations.class, phrasesTranslationsDao);
    }

    /** Forgets every cached entity, so the next reads come from the database. */
    public void clear() {
        // Under the None scope a config holds no cache, so its call has no effect. Under Session,
        // a load of id 7 that returned object A before clearing returns a new object B read from
        // the row after it.
        usersDaoConfig.clearIdentityScope();
        gradesDaoConfig.clearIdentityScope();
        lessonsStatsDaoConfig.clearIdentityScope();
        languagesDaoConfig.clearIdentityScope();
        slidesMarksDaoConfig.clearIdentityScope();
        fastCategoriesDaoConfig.clearIdentityScope();
        fastPlaylistsDaoConfig.clearIdentityScope();
        // Objects already handed out stay as they are; only the link from key to object is
        // dropped. Older copies and fresh reads can therefore differ afterwards.
        categoriesStatisticsDaoConfig.clearIdentityScope();
        playlistsStatisticsDaoConfig.clearIdentityScope();
        categoriesDaoConfig.clearIdentityScope();
        categoriesTranslationsDaoConfig.clearIdentityScope();
        playlistsDaoConfig.clearIdentityScope();
        playlistsTranslationsDaoConfig.clearIdentityScope();
        playlistSlidesDaoConfig.clearIdentityScope();
        slidesDaoConfig.clearIdentityScope();
        slidesTranslationsDaoConfig.clearIdentityScope();
        wordsCategoriesDaoConfig.clearIdentityScope();
        wordsCategoriesTranslationsDaoConfig.clearIdentityScope();
        wordsPlaylistsDaoConfig.clearIdentityScope();
        wordsPlaylistsTranslationsDaoConfig.clearIdentityScope();
        playlistWordsDaoConfig.clearIdentityScope();
        wordsDaoConfig.clearIdentityScope();
        wordsTranslationsDaoConfig.clearIdentityScope();
        phrasesCategoriesDaoConfig.clearIdentityScope();
        phrasesCategoriesTranslationsDaoConfig.clearIdentityScope();
        phrasesPlaylistsDaoConfig.clearIdentityScope();
        phrasesPlaylistsTranslationsDaoConfig.clearIdentityScope();
        playlistPhrasesDaoConfig.clearIdentityScope();
        phrasesDaoConfig.clearIdentityScope();
        // Only the DAO caches are cleared; the database and its rows are left untouched.
        phrasesTranslationsDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the one instance made in the constructor, so every caller of a given
     * getter shares that DAO and its identity scope.
     */
    public UsersDao getUsersDao() {
        return usersDao;
    }

    public GradesDao getGradesDao() {
        return gradesDao;
    }

    public LessonsStatsDao getLessonsStatsDao() {
        return lessonsStatsDao;
    }

    public LanguagesDao getLanguagesDao() {
        return languagesDao;
    }

    public SlidesMarksDao getSlidesMarksDao() {
        return slidesMarksDao;
    }

    public FastCategoriesDao getFastCategoriesDao() {
        return fastCategoriesDao;
    }

    public FastPlaylistsDao getFastPlaylistsDao() {
        return fastPlaylistsDao;
    }

    /**
     * Rows of this table are unique per user, language, content and category. A second plain
     * insert with the same four values fails the unique index, so the existing row must be loaded
     * and updated, or written with insertOrReplace.
     */
    public CategoriesStatisticsDao getCategoriesStatisticsDao() {
        return categoriesStatisticsDao;
    }

    public PlaylistsStatisticsDao getPlaylistsStatisticsDao() {
        return playlistsStatisticsDao;
    }

    public CategoriesDao getCategoriesDao() {
        return categoriesDao;
    }

    /**
     * Several rows may share a category and language here because the index is not unique, so a
     * lookup by both can return more than one name.
     */
    public CategoriesTranslationsDao getCategoriesTranslationsDao() {
        return categoriesTranslationsDao;
    }

    public PlaylistsDao getPlaylistsDao() {
        return playlistsDao;
    }

    public PlaylistsTranslationsDao getPlaylistsTranslationsDao() {
        return playlistsTranslationsDao;
    }

    public PlaylistSlidesDao getPlaylistSlidesDao() {
        return playlistSlidesDao;
    }

    public SlidesDao getSlidesDao() {
        return slidesDao;
    }

    public SlidesTranslationsDao getSlidesTranslationsDao() {
        return slidesTranslationsDao;
    }

    public WordsCategoriesDao getWordsCategoriesDao() {
        return wordsCategoriesDao;
    }

    public WordsCategoriesTranslationsDao getWordsCategoriesTranslationsDao() {
        return wordsCategoriesTranslationsDao;
    }

    public WordsPlaylistsDao getWordsPlaylistsDao() {
        return wordsPlaylistsDao;
    }

    public WordsPlaylistsTranslationsDao getWordsPlaylistsTranslationsDao() {
        return wordsPlaylistsTranslationsDao;
    }

    public PlaylistWordsDao getPlaylistWordsDao() {
        return playlistWordsDao;
    }

    public WordsDao getWordsDao() {
        return wordsDao;
    }

    public WordsTranslationsDao getWordsTranslationsDao() {
        return wordsTranslationsDao;
    }

    public PhrasesCategoriesDao getPhrasesCategoriesDao() {
        return phrasesCategoriesDao;
    }

    public PhrasesCategoriesTranslationsDao getPhrasesCategoriesTranslationsDao() {
        return phrasesCategoriesTranslationsDao;
    }

    public PhrasesPlaylistsDao getPhrasesPlaylistsDao() {
        return phrasesPlaylistsDao;
    }

    public PhrasesPlaylistsTranslationsDao getPhrasesPlaylistsTranslationsDao() {
        return phrasesPlaylistsTranslationsDao;
    }

    public PlaylistPhrasesDao getPlaylistPhrasesDao() {
        return playlistPhrasesDao;
    }

    public PhrasesDao getPhrasesDao() {
        return phrasesDao;
    }

    /**
     * Last of the thirty getters. A new table needs its own getter here, as well as its config
     * field, DAO field, clone step, DAO construction, registerDao call and clear line above.
     */
    public PhrasesTranslationsDao getPhrasesTranslationsDao() {
        return phrasesTranslationsDao;
    }

}
