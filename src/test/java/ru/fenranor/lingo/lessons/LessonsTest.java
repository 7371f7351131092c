package ru.fenranor.lingo.lessons;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.google.gson.JsonArray;

import org.apache.commons.io.FileUtils;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.FastCategories;
import ru.fenranor.lingo.app.dao.FastCategoriesDao;
import ru.fenranor.lingo.app.dao.FastPlaylists;
import ru.fenranor.lingo.app.dao.FastPlaylistsDao;
import ru.fenranor.lingo.app.dao.SlidesMarks;
import ru.fenranor.lingo.app.dao.SlidesMarksDao;
import ru.fenranor.lingo.lesson_repeat_test_dialog.LessonRepeatTestDialog;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.standin.StandInServers;
import ru.fenranor.lingo.standin.StandInStore;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.keyboard.view.Key;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity;
import ru.fenranor.lingo.lesson_types.LessonTypesActivity;
import ru.fenranor.lingo.model.Marks;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.keyboard_phrase.KeyboardPhraseFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A first-run learner of English (the device in Russian, so the lessons start without the
 * same-language warning) takes the lessons of the shipped cards: two categories, the first with
 * the playlists "Pets" (cat, dog, fish, bird, rabbit) and "On the farm".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class LessonsTest {

    private static final List<Long> NATURAL = Arrays.asList(1L, 2L, 3L, 4L, 5L);

    /** The lessons tests settle on the looper clock (see Screens.onClock). */
    @Before
    public void onClock() {
        Screens.onClock(true);
    }

    /** Runs the main looper and its clock until the condition holds, failing after the timeout. */
    private static void until(java.util.function.BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Screens.settle(40);
        }
    }

    /** Starts the lesson behind a button of the lesson types screen; its slides once loaded. */
    private static LessonContentFragment lesson(Activity types, int button) {
        Screens.click(types, button);
        FragmentActivity lesson = Screens.follow(types);
        LessonContentFragment content = (LessonContentFragment) lesson.getSupportFragmentManager().findFragmentByTag(LessonContentFragment.TAG);
        Host.waitFor(() -> lesson.findViewById(R.id.lesson_main_bar).getVisibility() == View.GONE, 10000);
        return content;
    }

    /** The slide ids of the lesson, in the order it asks them. */
    private static List<Long> order(LessonContentFragment content) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < content.getCount(); i++) ids.add(content.getSlide(i).slide);
        return ids;
    }

    /** Types a word on the lesson's letter keyboard, key by key. */
    private static void type(Activity lesson, String word) {
        GridView keys = lesson.findViewById(R.id.grid);
        for (char ch : word.toCharArray()) {
            for (int k = 0; k < keys.getAdapter().getCount(); k++) {
                Key key = (Key) keys.getAdapter().getItem(k);
                if (key.getCharText().equals(String.valueOf(ch)) && key.getCount() > 0) {
                    key.findViewById(R.id.key_bg).performClick();
                    break;
                }
            }
        }
        Screens.settle(1100); // the right/wrong sign shows before the lesson goes on
    }

    /** The lesson's result, as handed to the result screen when the lesson ends. */
    private static Statistic result(Activity lesson) {
        Intent intent = Screens.started(lesson);
        assertEquals(LessonStatisticActivity.class.getName(), intent.getComponent().getClassName());
        return (Statistic) intent.getSerializableExtra("statistic");
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((GroupInfo) grid.getAdapter().getItem(i)).name);
        return names;
    }

    /** A category's playlists, a playlist's lesson types, each with its name. */
    @Test
    public void categoriesOpenPlaylistsAndTheirLessonTypes() {
        Activity hub = Screens.hub();
        GridView grid = Screens.categories(hub);
        assertEquals(Arrays.asList("Животные", "Еда"), names(grid));
        Screens.click(hub, R.id.rbWords7);
        Host.waitFor(() -> names(grid).equals(Arrays.asList("Дом", "Путешествия")), 5000);
        Screens.click(hub, R.id.rbCards7);
        Host.waitFor(() -> names(grid).get(0).equals("Животные"), 5000);

        Screens.tap(grid, 0);
        Activity playlists = Screens.follow(hub);
        assertEquals(LessonPlaylistsActivity.class, playlists.getClass());
        Host.waitFor(() -> "Животные".equals(Screens.text(playlists, R.id.lesson_playlists_title)), 5000);
        RecyclerView rv = playlists.findViewById(R.id.lesson_playlists_rv);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(0) != null, 10000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity types = Screens.follow(playlists);
        assertEquals(LessonTypesActivity.class, types.getClass());
        Host.waitFor(() -> "Ферма".equals(Screens.text(types, R.id.tvTitle)), 10000);
        // cards have no second translation test and no listen-and-choose lesson
        assertEquals(View.GONE, types.findViewById(R.id.viewSelectTranslation2).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.viewListening1).getVisibility());
        assertEquals(View.VISIBLE, types.findViewById(R.id.viewWriting).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.viewWriting).findViewById(R.id.imageViewGrade).getVisibility());

        // the app's language set to the dictionary's: the lesson waits behind the language dialog
        types.getSharedPreferences(SharedPreferencesSettings.FILE, 0).edit()
                .putInt("PREF_UI_LANGUAGE_ID", new SharedPreferencesSettings(types).getDictionaryId()).commit();
        Screens.click(types, R.id.viewWriting);
        Screens.fragment(types, "CheckLanguageDialog");
        assertNull(shadowOf(types).getNextStartedActivity());
    }

    /**
     * A category or playlist the lesson config marks paid is locked and
     * offers premium; a category whose playlists the language's quick table does not all list
     * asks for a content update instead.
     */
    @Test
    public void lockedContentOffersPremiumAndOutdatedCategoryAsksForUpdate() {
        Activity hub = Screens.hub();
        FastCategoriesDao categories = DaoController.getInstance().getDaoSession().getFastCategoriesDao();
        for (FastCategories row : categories.loadAll()) {
            if (row.get_content() == 0 && row.get_category() == 2) {
                row.setAndroid("paid");
                categories.update(row);
            }
        }
        FastPlaylistsDao playlists = DaoController.getInstance().getDaoSession().getFastPlaylistsDao();
        for (FastPlaylists row : playlists.loadAll()) {
            // the quick table of the app's language (Russian) misses a words playlist
            if (row.get_language() == 1 && row.get_content() == 1 && row.get_playlist() == 202) playlists.delete(row);
            if (row.get_language() != 2) continue;
            if (row.get_content() == 0 && row.get_playlist() == 102) {
                row.setAndroid("paid");
                playlists.update(row);
            }
        }
        GridView grid = Screens.categories(hub);
        Screens.click(hub, R.id.rbWords7);
        Screens.settle(500);
        Screens.click(hub, R.id.rbCards7);
        Host.waitFor(() -> grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageViewLock).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageViewLock).getVisibility());
        Screens.tap(grid, 1);
        assertEquals(PremiumSubscriptionsActivity.class.getName(), Screens.started(hub).getComponent().getClassName());

        Screens.tap(grid, 0);
        Activity list = Screens.follow(hub);
        RecyclerView rv = list.findViewById(R.id.lesson_playlists_rv);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null, 10000);
        View farm = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, farm.findViewById(R.id.imageViewLock).getVisibility());
        farm.performClick();
        assertEquals(PremiumSubscriptionsActivity.class.getName(), Screens.started(list).getComponent().getClassName());
        Screens.back();

        Screens.click(hub, R.id.rbWords7);
        Screens.settle(500);
        Screens.tap(grid, 0);
        FragmentActivity screen = (FragmentActivity) hub;
        Host.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(
                f -> f.getChildFragmentManager().findFragmentByTag("UpdateDialogFragment") != null), 5000);
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    /**
     * Flashcards with the card's voice from the server and its picture from the
     * shipped pack, run to the end; the result goes to the result screen.
     */
    @Test
    public void flashcardsRunToTheResultScreen() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        new File(FileUtils.getTempDirectory(), "en_c_1.tts").delete();
        Activity hub = Screens.hub();
        Activity types = Screens.types(hub, Screens.categories(hub), 0);
        LessonContentFragment lesson = lesson(types, R.id.viewFlashcards);
        Activity screen = lesson.getActivity();
        assertEquals(NATURAL, order(lesson));
        assertEquals("cat", Screens.text(screen, R.id.tvWord));
        ImageView picture = screen.findViewById(R.id.ivSlide);
        until(() -> picture.getDrawable() != null, 10000);

        Screens.click(screen, R.id.frameEar);
        Host.waitFor(() -> !players.isEmpty() && players.get(players.size() - 1).isPlaying(), 10000);
        File voice = new File(FileUtils.getTempDirectory(), "en_c_1.tts");
        assertTrue(voice.length() > 0);
        assertEquals(DataSource.toDataSource(voice.getAbsolutePath()), shadowOf(players.get(players.size() - 1)).getDataSource());
        // once the voice has played, its player gives back what it holds
        MediaPlayer voicePlayer = players.get(players.size() - 1);
        Screens.settle(1200);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voicePlayer).getState());

        for (int i = 0; i < 5; i++) Screens.click(screen, R.id.tvNext);
        Statistic result = result(screen);
        assertEquals(Scenarios.FLASHCARDS, result.scenario);
        assertEquals(101, result.playlist);
        assertEquals(5, result.slidesInLesson);
        assertEquals(0, result.viewed); // flashcards ask nothing
    }

    /**
     * A writing lesson on the letter keyboard; a wrong word is marked to repeat
     * and the slide stays until it is typed right; the grade counts it.
     */
    @Test
    public void writingMarksAWrongAnswerToRepeat() {
        Activity hub = Screens.hub();
        Activity types = Screens.types(hub, Screens.categories(hub), 0);
        LessonContentFragment lesson = lesson(types, R.id.viewWriting);
        Activity screen = lesson.getActivity();
        DBIO.SlideData cat = lesson.current();
        assertEquals("cat", cat.dict_name);

        type(screen, "tac");
        assertEquals(Marks.NEED_TO_REPEAT, cat.mark);
        assertSame(cat, lesson.current());
        assertEquals("", Screens.text(screen, R.id.tvAnswer));
        type(screen, "cat");
        assertEquals(Marks.NEED_TO_REPEAT, cat.mark);
        for (String word : new String[]{"dog", "fish", "bird", "rabbit"}) {
            assertEquals(word, lesson.current().dict_name);
            type(screen, word);
        }

        Statistic result = result(screen);
        assertEquals(Scenarios.WRITING, result.scenario);
        assertEquals(4, result.known);
        assertEquals(1, result.needToRepeat);
        assertEquals(80, result.grade);
        List<SlidesMarks> saved = DaoController.getInstance().getDaoSession().getSlidesMarksDao().queryBuilder()
                .where(SlidesMarksDao.Properties.Scenario.eq(Scenarios.WRITING.getI())).orderAsc(SlidesMarksDao.Properties._slide).list();
        assertEquals(5, saved.size());
        assertEquals(Marks.NEED_TO_REPEAT.getI(), saved.get(0).getMark());
        assertEquals(Marks.I_KNOW.getI(), saved.get(4).getMark());
    }

    /**
     * Closed flashcards are marked known or to repeat by the user and go on at once; back
     * ends the lesson with the answers given so far, graded over all its cards.
     */
    @Test
    public void backEndsAClosedFlashcardsLessonWithTheMarksGivenSoFar() {
        Activity hub = Screens.hub();
        LessonContentFragment lesson = lesson(Screens.types(hub, Screens.categories(hub), 0), R.id.viewClosedFlashcards);
        Activity screen = lesson.getActivity();
        DBIO.SlideData cat = lesson.current();
        Screens.click(screen, R.id.tvIKnow);
        Screens.settle(1100);
        DBIO.SlideData dog = lesson.current();
        Screens.click(screen, R.id.tvNeedToRepeat);
        assertEquals(Marks.I_KNOW, cat.mark);
        assertEquals(Marks.NEED_TO_REPEAT, dog.mark);
        assertEquals("fish", lesson.current().dict_name);

        screen.onBackPressed();
        Statistic result = result(screen);
        assertEquals(Scenarios.CLOSED_FLASHCARDS, result.scenario);
        assertEquals(2, result.viewed);
        assertEquals(1, result.known);
        assertEquals(20, result.grade);
    }

    /** The order set from the lesson's toolbar is the next lesson's order. */
    @Test
    public void slideOrderSetInItsScreenOrdersTheNextLesson() {
        Activity hub = Screens.hub();
        Activity types = Screens.types(hub, Screens.categories(hub), 0);
        LessonContentFragment lesson = lesson(types, R.id.viewClosedFlashcards);
        assertEquals(NATURAL, order(lesson));

        Screens.click(lesson.getActivity(), R.id.toolbar_lesson_sequence);
        Activity order = Screens.follow(lesson.getActivity());
        assertEquals(LessonSlidesOrderActivity.class, order.getClass());
        RadioButton natural = order.findViewById(R.id.lesson_slides_order_natural_rb);
        RadioButton random = order.findViewById(R.id.lesson_slides_order_random_rb);
        Host.waitFor(natural::isChecked, 5000);
        Screens.click(order, R.id.lesson_slides_order_random_btn);
        Host.waitFor(random::isChecked, 5000);
        assertFalse(natural.isChecked());
        Screens.back();
        Screens.back();

        // a shuffle may keep the natural order now and then: three lessons in a row never do
        List<Long> shuffled = NATURAL;
        for (int i = 0; i < 3 && shuffled.equals(NATURAL); i++) {
            shuffled = order(lesson(types, R.id.viewClosedFlashcards));
            Screens.back();
        }
        assertNotEquals(NATURAL, shuffled);
        assertEquals(5, shuffled.stream().distinct().count());
    }

    /**
     * For a returning learner, the grades the server keeps show on the lesson types, and
     * the test is offered once a day: a test taken an hour ago asks to wait, one of two days ago
     * starts again, its slides every card once per test scenario, against the clock;
     * unanswered, the test ends itself when the time is up.
     */
    @Test
    public void lessonTypesShowGradesAndOfferTheTestOnceADay() {
        StandInStore.Account account = StandInServers.store().createAccount("back@example.com", "Learner", "secret1", "en");
        int now = (int) (System.currentTimeMillis() / 1000);
        JsonArray grades = new JsonArray();
        grades.add(Host.grade(2, 101, 100 + Scenarios.WRITING.getI(), 80, now));
        grades.add(Host.grade(2, 101, Scenarios.TEST.getI(), 90, now - 3600));
        grades.add(Host.grade(2, 102, Scenarios.TEST.getI(), 90, now - 2 * 24 * 3600));
        StandInServers.store().saveRows(true, account.id, grades, "grade", "timestamp");
        Activity hub = Screens.hub("back@example.com", "secret1");
        Screens.tap(Screens.categories(hub), 0);
        Activity playlists = Screens.follow(hub);

        FragmentActivity types = (FragmentActivity) Screens.types(playlists, 0);
        ImageView writing = types.findViewById(R.id.viewWriting).findViewById(R.id.imageViewGrade);
        Host.waitFor(() -> writing.getVisibility() == View.VISIBLE, 10000);
        assertEquals(GradesEnum.B.getImage(1), shadowOf(writing.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, types.findViewById(R.id.viewTrueFalse).findViewById(R.id.imageViewGrade).getVisibility());
        Screens.click(types, R.id.viewTest);
        Host.waitFor(() -> types.getSupportFragmentManager().findFragmentByTag(LessonRepeatTestDialog.TAG) != null, 5000);
        assertNull(shadowOf(types).getNextStartedActivity());
        Screens.back();

        LessonContentFragment test = lesson(Screens.types(playlists, 1), R.id.viewTest);
        List<Scenarios> asked = new ArrayList<>();
        for (int i = 0; i < test.getCount(); i++) asked.add(test.getSlide(i).scenario);
        Scenarios[] sequence = Hardcode.getTestScenariosSequence(LearnContent.CARDS);
        assertEquals(order(test).stream().distinct().count() * sequence.length, test.getCount());
        for (Scenarios s : sequence) assertTrue(asked.contains(s));
        // the test's clock counts down 6.25 s a question: 12 questions, 75 s
        TextView clock = test.getActivity().findViewById(R.id.lesson_timer_value);
        Host.waitFor(() -> clock.getText().toString().startsWith("01:1"), 5000);
        // and its slides come in their own order: no order button
        assertEquals(View.GONE, test.getActivity().findViewById(R.id.toolbar_lesson_sequence).getVisibility());
        // unanswered, the test ends itself when its time is up and hands on its result
        Activity lesson = test.getActivity();
        Host.waitFor(() -> shadowOf(lesson).peekNextStartedActivity() != null, 120000);
        Statistic result = result(lesson);
        assertEquals(Scenarios.TEST, result.scenario);
        assertEquals(0, result.known);
    }

    /**
     * For words and phrases: a word is chosen among four translations, a phrase built from
     * its words; a wrong choice or a word out of place is marked to repeat and asked again; the
     * phrase hint is for premium learners.
     */
    @Test
    public void wordsAreChosenAndPhrasesBuiltFromTheirWords() {
        Activity hub = Screens.hub();
        GridView grid = Screens.categories(hub);
        Screens.click(hub, R.id.rbWords7);
        Screens.settle(500);
        LessonContentFragment words = lesson(Screens.types(hub, grid, 0), R.id.viewSelectTranslation1);
        ListView options = words.getActivity().findViewById(R.id.listView);
        DBIO.SlideData asked = words.current();
        assertEquals(4, options.getAdapter().getCount());
        int right = -1, wrong = -1;
        for (int i = 0; i < 4; i++) {
            if (((DBIO.SlideData) options.getAdapter().getItem(i)).slide == asked.slide) right = i; else wrong = i;
        }
        Screens.tap(options, wrong);
        Screens.settle(1100);
        assertEquals(Marks.NEED_TO_REPEAT, asked.mark);
        assertSame(asked, words.current());
        Screens.tap(options, right);
        Screens.settle(1100);
        assertNotEquals(asked.slide, words.current().slide);
        Screens.back();
        Screens.back();
        Screens.back();

        Screens.click(hub, R.id.rbPhrases7);
        Screens.settle(500);
        LessonContentFragment phrases = lesson(Screens.types(hub, grid, 0), R.id.viewWriting);
        Activity screen = phrases.getActivity();
        assertEquals("Hello!", phrases.current().dict_name);
        phraseKeys(screen, "hello");
        DBIO.SlideData morning = phrases.current();
        assertEquals("Good morning!", morning.dict_name);
        phraseKeys(screen, "morning", "good");
        assertEquals(Marks.NEED_TO_REPEAT, morning.mark);
        assertSame(morning, phrases.current());
        phraseKeys(screen, "good", "morning");
        assertNotSame(morning, phrases.current());
        // a word twice in a phrase: the copy picked and taken back can be picked again
        KeyboardPhraseFragment keyboard = (KeyboardPhraseFragment) phrases.getChildFragmentManager().findFragmentByTag("KeyboardPhraseFragment");
        keyboard.setText("Day by day, one by one.");
        ViewGroup keys = screen.findViewById(R.id.flowKeys);
        View secondBy = keys.getChildAt(2).findViewById(R.id.phrase_key_bg); // Day, by, by, day,, one, one.
        secondBy.performClick();
        Screens.click(keyboard.getView(), R.id.keyBackspace);
        assertTrue(secondBy.isEnabled());
        // the hint is premium: a free learner is offered the subscriptions
        Screens.click(screen, R.id.buttonHelp3);
        assertEquals(PremiumSubscriptionsActivity.class.getName(), Screens.started(screen).getComponent().getClassName());
    }

    /** Taps the phrase keyboard's keys of these words, in this order. */
    private static void phraseKeys(Activity lesson, String... words) {
        ViewGroup keys = lesson.findViewById(R.id.flowKeys);
        for (String word : words) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (word.equals(((TextView) keys.getChildAt(i).findViewById(R.id.textView)).getText().toString())) {
                    keys.getChildAt(i).findViewById(R.id.phrase_key_bg).performClick();
                    break;
                }
            }
        }
        Screens.settle(1100);
    }
}
