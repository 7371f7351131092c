package ru.fenranor.lingo.lessons;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.apache.commons.io.FileUtils;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.FastCategories;
import ru.fenranor.lingo.app.dao.FastCategoriesDao;
import ru.fenranor.lingo.app.dao.FastPlaylists;
import ru.fenranor.lingo.app.dao.FastPlaylistsDao;
import ru.fenranor.lingo.extras.ExtrasTest;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity;
import ru.fenranor.lingo.lesson_types.LessonTypesActivity;
import ru.fenranor.lingo.model.Marks;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A first-run learner (English app and dictionary) takes the lessons of the shipped cards: two
 * categories, the first with the playlists "Pets" (cat, dog, fish, bird, rabbit) and "On the farm".
 */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest extends ExtrasTest {

    private static final List<Long> NATURAL = Arrays.asList(1L, 2L, 3L, 4L, 5L);

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Jobs 24-26: a category's playlists, a playlist's lesson types, each with its name. */
    @Test
    public void categoriesOpenPlaylistsAndTheirLessonTypes() {
        Activity hub = Lessons.hub();
        GridView grid = Lessons.categories(hub);
        assertEquals(2, grid.getAdapter().getCount());
        Lessons.click(hub, R.id.rbWords7);
        Lessons.settle(500);
        assertEquals(2, grid.getAdapter().getCount());
        Lessons.click(hub, R.id.rbCards7);
        Lessons.settle(500);

        Lessons.tap(grid, 0);
        Activity playlists = Lessons.follow(hub);
        assertEquals(LessonPlaylistsActivity.class, playlists.getClass());
        RecyclerView rv = playlists.findViewById(R.id.lesson_playlists_rv);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(0) != null, 10000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity types = Lessons.follow(playlists);
        assertEquals(LessonTypesActivity.class, types.getClass());
        Host.waitFor(() -> "On the farm".equals(text(types, R.id.tvTitle)), 10000);
        // cards have no second translation test and no listen-and-choose lesson
        assertEquals(View.GONE, types.findViewById(R.id.viewSelectTranslation2).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.viewListening1).getVisibility());
        assertEquals(View.VISIBLE, types.findViewById(R.id.viewWriting).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.viewWriting).findViewById(R.id.imageViewGrade).getVisibility());
    }

    /**
     * Job 24's rules: a category the lesson config marks paid is locked and offers premium; one
     * whose playlists the language's quick table does not all list asks for a content update.
     */
    @Test
    public void lockedCategoryOffersPremiumAndOutdatedOneAsksForUpdate() {
        Activity hub = Lessons.hub();
        FastCategoriesDao categories = DaoController.getInstance().getDaoSession().getFastCategoriesDao();
        for (FastCategories row : categories.loadAll()) {
            if (row.get_content() == 0 && row.get_category() == 2) {
                row.setAndroid("paid");
                categories.update(row);
            }
        }
        FastPlaylistsDao playlists = DaoController.getInstance().getDaoSession().getFastPlaylistsDao();
        for (FastPlaylists row : playlists.loadAll()) {
            if (row.get_content() == 0 && row.get_playlist() == 102 && row.get_language() == 2) playlists.delete(row);
        }
        GridView grid = Lessons.categories(hub);
        Lessons.click(hub, R.id.rbWords7);
        Lessons.settle(500);
        Lessons.click(hub, R.id.rbCards7);
        Host.waitFor(() -> grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageViewLock).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageViewLock).getVisibility());

        Lessons.tap(grid, 1);
        assertEquals(PremiumSubscriptionsActivity.class.getName(), Lessons.started(hub).getComponent().getClassName());
        Lessons.tap(grid, 0);
        FragmentActivity screen = (FragmentActivity) hub;
        Host.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(
                f -> f.getChildFragmentManager().findFragmentByTag("UpdateDialogFragment") != null), 5000);
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    /**
     * Jobs 27 and 28: flashcards with the card's voice from the server and its picture from the
     * shipped pack, run to the end; the result goes to the result screen.
     */
    @Test
    public void flashcardsRunToTheResultScreen() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        new File(FileUtils.getTempDirectory(), "en_c_1.tts").delete();
        Activity hub = Lessons.hub();
        Activity types = Lessons.types(hub, Lessons.categories(hub), 0);
        LessonContentFragment lesson = Lessons.lesson(types, R.id.viewFlashcards);
        Activity screen = lesson.getActivity();
        assertEquals(NATURAL, Lessons.order(lesson));
        assertEquals("cat", text(screen, R.id.tvWord));
        ImageView picture = screen.findViewById(R.id.ivSlide);
        Lessons.until(() -> picture.getDrawable() != null, 10000);

        Lessons.click(screen, R.id.frameEar);
        Host.waitFor(() -> !players.isEmpty() && players.get(players.size() - 1).isPlaying(), 10000);
        File voice = new File(FileUtils.getTempDirectory(), "en_c_1.tts");
        assertTrue(voice.length() > 0);
        assertEquals(DataSource.toDataSource(voice.getAbsolutePath()), shadowOf(players.get(players.size() - 1)).getDataSource());

        for (int i = 0; i < 5; i++) Lessons.click(screen, R.id.tvNext);
        Statistic result = Lessons.result(screen);
        assertEquals(Scenarios.FLASHCARDS, result.scenario);
        assertEquals(101, result.playlist);
        assertEquals(5, result.slidesInLesson);
        assertEquals(0, result.viewed); // flashcards ask nothing
    }

    /**
     * Jobs 27 and 28: a writing lesson on the letter keyboard; a wrong word is marked to repeat
     * and the slide stays until it is typed right; the grade counts it.
     */
    @Test
    public void writingMarksAWrongAnswerToRepeat() {
        Activity hub = Lessons.hub();
        Activity types = Lessons.types(hub, Lessons.categories(hub), 0);
        LessonContentFragment lesson = Lessons.lesson(types, R.id.viewWriting);
        Activity screen = lesson.getActivity();
        DBIO.SlideData cat = lesson.current();
        assertEquals("cat", cat.dict_name);

        Lessons.type(screen, "tac");
        assertEquals(Marks.NEED_TO_REPEAT, cat.mark);
        assertSame(cat, lesson.current());
        assertEquals("", text(screen, R.id.tvAnswer));
        Lessons.type(screen, "cat");
        assertEquals(Marks.NEED_TO_REPEAT, cat.mark);
        for (String word : new String[]{"dog", "fish", "bird", "rabbit"}) {
            assertEquals(word, lesson.current().dict_name);
            Lessons.type(screen, word);
        }

        Statistic result = Lessons.result(screen);
        assertEquals(Scenarios.WRITING, result.scenario);
        assertEquals(4, result.known);
        assertEquals(1, result.needToRepeat);
        assertEquals(80, result.grade);
    }

    /** Job 29: the order set from the lesson's toolbar is the next lesson's order. */
    @Test
    public void slideOrderSetInItsScreenOrdersTheNextLesson() {
        Activity hub = Lessons.hub();
        Activity types = Lessons.types(hub, Lessons.categories(hub), 0);
        LessonContentFragment lesson = Lessons.lesson(types, R.id.viewClosedFlashcards);
        assertEquals(NATURAL, Lessons.order(lesson));

        Lessons.click(lesson.getActivity(), R.id.toolbar_lesson_sequence);
        Activity order = Lessons.follow(lesson.getActivity());
        assertEquals(LessonSlidesOrderActivity.class, order.getClass());
        RadioButton natural = order.findViewById(R.id.lesson_slides_order_natural_rb);
        RadioButton random = order.findViewById(R.id.lesson_slides_order_random_rb);
        Host.waitFor(natural::isChecked, 5000);
        Lessons.click(order, R.id.lesson_slides_order_random_btn);
        Host.waitFor(random::isChecked, 5000);
        assertFalse(natural.isChecked());
        Lessons.back();
        Lessons.back();

        // a shuffle may keep the natural order now and then: three lessons in a row never do
        List<Long> shuffled = NATURAL;
        for (int i = 0; i < 3 && shuffled.equals(NATURAL); i++) {
            shuffled = Lessons.order(Lessons.lesson(types, R.id.viewClosedFlashcards));
            Lessons.back();
        }
        assertNotEquals(NATURAL, shuffled);
        assertEquals(5, shuffled.stream().distinct().count());
    }
}
