/*
 * Checks the content database as built from the shipped assets. Before each test, PrepareDatabase
 * fills it and a local user is fetched or added. Each test then reads categories, playlists,
 * slides, grades or mark counts through the DBIO singleton, blocking on each observable.
 */
package ru.fenranor.lingo.content;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.api.PrepareDatabase;
import ru.fenranor.lingo.app.api.server.Sync;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.app.dao.Users;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Marks;
import ru.fenranor.lingo.model.Scenarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The content database as the first run fills it from the shipped assets, read through DBIO. */
@RunWith(RobolectricTestRunner.class)
public class ContentDatabaseTest {
    /**
     * One DBIO instance serves all tests. Each query is read with toBlocking().single(), which
     * needs exactly one emission.
     */
    private final DBIO db = DBIO.getInstance();
    private Users user;

    @Before
    public void importShippedContent() throws Exception {
        PrepareDatabase.makeDBFromAssets(RuntimeEnvironment.getApplication());
        // The user is looked up or created after every import, and its object scopes the category
        // and grade queries.
        user = db.user.getOrAdd(-1, "", 2, true).toBlocking().single();
    }

    @Test
    public void everyContentTypeHasCategoriesWithPlaylists() {
        for (LearnContent content : LearnContent.values()) {
            List<GroupInfo> categories = db.slide.getCategoryList(user, content).toBlocking().single();
            // Every LearnContent value needs at least two categories, and the first category needs
            // at least one playlist.
            assertTrue(content + " categories", categories.size() >= 2);
            assertFalse(content + " playlists",
                    db.slide.getPlayLists(user, categories.get(0).id, content).toBlocking().single().isEmpty());
        }
    }

    @Test
    public void playlistSlidesCarryBothLanguages() {
        // Slides come from the first WORDS playlist of the first WORDS category.
        GroupInfo category = db.slide.getCategoryList(user, LearnContent.WORDS).toBlocking().single().get(0);
        GroupInfo playlist = db.slide.getPlayLists(user, category.id, LearnContent.WORDS).toBlocking().single().get(0);
        List<DBIO.SlideData> slides = db.slide.list(LearnContent.WORDS, playlist.id, 2, 1).toBlocking().single().slides;
        assertFalse(slides.isEmpty());
        for (DBIO.SlideData slide : slides) {
            assertFalse(slide.dict_name.isEmpty());
            // Every slide needs a non-empty dict_name that differs from its ui_name.
            assertNotEquals(slide.dict_name, slide.ui_name);
        }
    }

    @Test
    public void gradeIsKeptPerContentScenarioAndModule() {
        // The saved row reads back as A only for CARDS, BRAINSTORM, module 1 and 101. Each of the
        // three later queries changes exactly one of content, scenario or module and must get NO.
        db.saveLocalGrade(new Grades(null, 2, LearnContent.CARDS.getI(), Scenarios.BRAINSTORM.getI(), 1, 101,
                user.getId(), 1000, 0, 95)).toBlocking().single();
        assertEquals(GradesEnum.A, db.getGrade(LearnContent.CARDS, Scenarios.BRAINSTORM, 1, user, 101).toBlocking().single());
        assertEquals(GradesEnum.NO, db.getGrade(LearnContent.CARDS, Scenarios.BRAINSTORM, 2, user, 101).toBlocking().single());
        assertEquals(GradesEnum.NO, db.getGrade(LearnContent.CARDS, Scenarios.TEST, 1, user, 101).toBlocking().single());
        assertEquals(GradesEnum.NO, db.getGrade(LearnContent.WORDS, Scenarios.BRAINSTORM, 1, user, 101).toBlocking().single());
    }

    @Test
    public void marksAreCountedPerUserAndLanguage() {
        db.applyMarks(7, Collections.singletonList(mark(2, 5)));
        db.applyMarks(7, Collections.singletonList(mark(1, 6)));
        db.applyMarks(8, Collections.singletonList(mark(2, 7)));
        // User 7 gets marks in languages 2 and 1 and user 8 one in language 2, all I_KNOW.
        // Counting I_KNOW for user 7 in language 2 finds only slide 5, so 1, and counting
        // NEED_TO_REPEAT finds 0.
        assertEquals(1L, (long) db.getMarkedSlidesCount(LearnContent.CARDS, 2, Marks.I_KNOW.getI(), 7).toBlocking().single());
        assertEquals(0L, (long) db.getMarkedSlidesCount(LearnContent.CARDS, 2, Marks.NEED_TO_REPEAT.getI(), 7).toBlocking().single());
    }

    /**
     * Builds a CARDS/FLASHCARDS sync record that marks one slide I_KNOW in the given language.
     */
    private static Sync mark(int language, int slide) {
        Sync sync = new Sync();
        sync.languageId = language;
        sync.slideId = slide;
        sync.content = LearnContent.CARDS.getI();
        sync.scenario = Scenarios.FLASHCARDS.getI();
        sync.mark = Marks.I_KNOW.getI();
        return sync;
    }
}
