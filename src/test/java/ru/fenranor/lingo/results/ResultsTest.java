package ru.fenranor.lingo.results;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.Host;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Screens;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.common.view.NPProgressBar;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.lesson_statistics_job.LessonStatisticsJobService;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.standin.StandInServers;
import ru.fenranor.lingo.standin.StandInStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lesson's results, their upload, the test cooldown, mistake reports, the certificate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru") // the device in Russian, so the lessons of English start without the same-language warning
public class ResultsTest {

    /** The results tests settle on the looper clock (see Screens.onClock). */
    @Before
    public void onClock() {
        Screens.onClock(true);
    }

    /** An account the server has, and its user id. */
    private static int account(String email) {
        return StandInServers.store().createAccount(email, "Learner", "secret1", "en").id;
    }

    /** A first run signed in by e-mail (onboarding's sign-in, the level), then the hub. */
    private static Activity hub(String email) {
        return Screens.hub(email, "secret1");
    }

    /** The lesson types of the first card playlist: hub, lessons, first category, first playlist. */
    private static Activity lessonTypes(Activity hub) {
        return Screens.types(hub, Screens.categories(hub), 0);
    }

    /** Starts the lesson behind this button of the lesson types and waits for its first slide. */
    private static Activity lesson(Activity types, View button) {
        button.performClick();
        Activity lesson = Screens.follow(types);
        Host.waitFor(() -> content(lesson) != null && content(lesson).getView() != null && count(lesson) > 0, 15000);
        return lesson;
    }

    private static LessonContentFragment content(Activity lesson) {
        return (LessonContentFragment) ((FragmentActivity) lesson).getSupportFragmentManager().findFragmentByTag("LessonContentFragment");
    }

    private static int count(Activity lesson) {
        try {
            return content(lesson).getCount();
        } catch (NullPointerException notLoadedYet) {
            return 0;
        }
    }

    /** Answers the true/false slide on screen, rightly or not, as the user judges word and picture. */
    private static void answer(Activity lesson, boolean right) {
        View root = content(lesson).getView();
        boolean pair = Screens.text(root, R.id.tvWord).equals(content(lesson).current().dict_name);
        Screens.click(root, pair == right ? R.id.tvTrue : R.id.tvFalse);
        Screens.settle(1100);
    }

    /** The user leaves the lesson with back: the app ends it and opens its results. */
    private static Activity results(Activity lesson) {
        Screens.pressBack();
        Activity results = Screens.follow(lesson);
        Screens.settle(1000);
        return results;
    }

    /** The 5 slides of a true/false lesson of the first card playlist, the second one wrong at first. */
    private static Activity trueFalseResults(String email) {
        Activity types = lessonTypes(hub(email));
        Activity lesson = lesson(types, types.findViewById(R.id.viewTrueFalse));
        assertEquals(5, count(lesson));
        for (boolean right : new boolean[]{true, false, true, true, true, true}) answer(lesson, right);
        Activity results = Screens.follow(lesson);
        Screens.settle(1000);
        return results;
    }

    private static Dialog dialog() {
        Screens.settle(500);
        return ShadowDialog.getLatestDialog();
    }

    private static View view(Dialog dialog) {
        return dialog.findViewById(android.R.id.content);
    }

    private static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The result screen shows the grade of the answers and schedules the upload; play and next. */
    @Test
    public void resultScreenShowsTheGradeOfTheAnswers() {
        Activity results = trueFalseResults("grade@example.com");
        View root = results.getWindow().getDecorView();
        // 4 of 5 known: 80 %, a B, 10 points a right answer
        assertEquals("Результаты урока", Screens.text(root, R.id.toolbar_title));
        assertEquals("80%", Screens.text(root, R.id.tvValue1));
        assertEquals("40", Screens.text(root, R.id.tvValue3));
        assertEquals(GradesEnum.B.icon_american, image(root, R.id.ivGrade));
        assertTrue(Screens.text(root, R.id.lesson_statistic_time_value).matches("00:\\d\\d"));
        JobInfo job = Screens.pending(LessonStatisticsJobService.class);
        assertEquals(40, job.getExtras().getInt("SCORE_SAVE_KEY"));
        assertEquals(101, job.getExtras().getLong("PLAYLIST_ID_SAVE_KEY"));

        // online games are premium where the server has a money config: this user has not paid
        Screens.click(results, R.id.tvPlay);
        assertEquals(PremiumSubscriptionsActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());

        Screens.click(results, R.id.tvNext);
        ArgsBuilder next = ArgsBuilder.from(shadowOf(results).getNextStartedActivity().getExtras());
        assertEquals(Scenarios.SELECT_CARD_4_OTHER_LANG, next.getScenario());
        assertEquals(101, next.getPlaylist());
        assertTrue(results.isFinishing());
    }

    /** The upload job delivers grade, points, marks and lesson; the stand-in counts them, the header refreshes. */
    @Test
    public void uploadJobDeliversTheResult() {
        trueFalseResults("upload@example.com");
        Activity results = Screens.rotate(); // the turned screen saves its result no second time
        int user = StandInServers.store().accountByEmail("upload@example.com").id;
        assertEquals(0, ((NPProgressBar) results.findViewById(R.id.user_profile_common_progress)).getProgress());
        Screens.runJob(LessonStatisticsJobService.class);
        Host.waitFor(() -> !StandInServers.store().rows(true, user).isEmpty() && lessonPoints(user) > 0, 10000);
        JsonObject grade = StandInServers.store().rows(true, user).get(0);
        assertEquals(80, grade.get("grade").getAsInt());
        assertEquals(102, grade.get("scenario").getAsInt()); // true/false of cards, in the server's numbering
        assertEquals(101, grade.get("_playlist").getAsInt());
        assertEquals(40, lessonPoints(user));
        long rate = StandInServers.store().rates().stream().filter(r -> r.user == user).mapToLong(r -> r.rate).sum();
        assertEquals(40, rate);
        assertEquals(5, StandInServers.store().rows(false, user).size()); // the marks of the 5 slides
        // the server's new level (1 + 40 / 500) reaches the game user, and the header shows it
        NPProgressBar level = results.findViewById(R.id.user_profile_common_progress);
        Host.waitFor(() -> level.getProgress() == 8, 10000);
    }

    /** With the server out of reach, the upload job asks to run again, so the lesson it carries is not lost. */
    @Test
    public void uploadJobOutOfReachIsTriedAgain() throws Exception {
        trueFalseResults("offline@example.com");
        String url = Host.servers();
        StandInServers.stop();
        try {
            LessonStatisticsJobService job = Screens.runJob(LessonStatisticsJobService.class);
            Host.waitFor(() -> shadowOf(job).getIsJobFinished(), 20000);
            assertTrue(shadowOf(job).getIsRescheduleNeeded());
        } finally {
            Host.serversBack(url);
        }
    }

    /** Two lessons before the upload runs: both rates go up, and the lesson the job carries counts once. */
    @Test
    public void uploadAfterTwoLessonsCountsTheLessonOnce() {
        Activity types = lessonTypes(hub("twice@example.com"));
        int user = StandInServers.store().accountByEmail("twice@example.com").id;
        Activity first = results(lesson(types, types.findViewById(R.id.viewTrueFalse)));
        Activity again = lesson(first, first.findViewById(R.id.lesson_statistic_repeat_btn));
        answer(again, true);
        results(again);
        Screens.runJob(LessonStatisticsJobService.class);
        Host.waitFor(() -> StandInServers.store().rates().stream().filter(r -> r.user == user).count() == 2 && lessonPoints(user) > 0, 10000);
        Screens.settle(1500);
        assertEquals(10, lessonPoints(user));
    }

    private static int lessonPoints(int user) {
        StandInStore.Player player = StandInServers.store().playerForUser(user);
        return StandInServers.store().scores().stream()
                .filter(s -> s.kind == StandInStore.Kind.LESSON && s.player.equals(player.token)).mapToInt(s -> s.points).sum();
    }

    /** A second test within a day shows the countdown to the next one. */
    @Test
    public void secondTestWithinADayShowsTheCooldown() {
        Activity types = lessonTypes(hub("cooldown@example.com"));
        Activity test = lesson(types, types.findViewById(R.id.viewTest));
        Activity results = results(test);
        View root = results.getWindow().getDecorView();
        assertEquals("Результаты теста", Screens.text(root, R.id.toolbar_title));
        assertEquals(View.GONE, root.findViewById(R.id.lesson_statistic_repeat_btn).getVisibility());
        Screens.click(results, R.id.tvNext); // quit
        assertTrue(results.isFinishing());
        types = Screens.top();

        Screens.click(types, R.id.viewTest);
        Dialog cooldown = dialog();
        assertTrue(Screens.text(view(cooldown), R.id.lesson_repeat_test_time_left).startsWith("23:59:"));
        assertNull(shadowOf(types).getNextStartedActivity());
    }

    /** A mistake reported from the lesson reaches the stand-in, and the thanks dialog shows. */
    @Test
    public void mistakeReportReachesTheServer() {
        Activity types = lessonTypes(hub("mistake@example.com"));
        Activity lesson = lesson(types, types.findViewById(R.id.viewTrueFalse));
        Screens.click(lesson, R.id.mistake_container);
        Screens.click(view(dialog()), R.id.buttonIncorrectTranslation);
        Host.waitFor(() -> thanks(lesson), 10000);
        Map<String, String> report = from("mistake@example.com", StandInServers.store().mistakeReports()).get(0);
        assertEquals("0", report.get("abuse_type"));
        assertEquals("101", report.get("card_id"));
        assertEquals("0", report.get("type"));
    }

    /** What the stand-in took from this user (the stand-ins serve every test of the JVM). */
    private static List<Map<String, String>> from(String email, List<Map<String, String>> taken) {
        String user = String.valueOf(StandInServers.store().accountByEmail(email).id);
        taken.removeIf(m -> !user.equals(m.get("user_id")));
        return taken;
    }

    private static boolean thanks(Activity lesson) {
        return ((FragmentActivity) lesson).getSupportFragmentManager().findFragmentByTag("LessonReportThanksDialog") != null;
    }

    /** The certificate dialog shows the progress and average of the tests, and sends the form. */
    @Test
    public void certificateShowsProgressAndSendsTheForm() {
        int user = account("cert@example.com");
        // tests taken on another device: 300 with an A, 10 with a D; the app fetches them at sign-in
        JsonArray grades = new JsonArray();
        for (int i = 0; i < 310; i++) grades.add(testGrade(user, 1000 + i, i < 300 ? 90 : 40, 100000));
        StandInServers.store().saveRows(true, user, grades, "grade", "timestamp");
        Activity hub = hub("cert@example.com");

        Screens.action(hub, 4);
        View root = view(dialog());
        assertEquals("Пройдено тестов: 300", Screens.text(root, R.id.certificate_info_progress_description));
        assertEquals(GradesEnum.B_PLUS.icon_american, image(root, R.id.certificate_info_average_grade_img)); // (27000 + 400) / 310 = 88
        assertTrue(root.findViewById(R.id.certificate_info_btn).isEnabled());
        Screens.click(root, R.id.certificate_info_btn);
        Screens.type(root, R.id.certificate_ready_name, "Ann Lee");
        Screens.type(root, R.id.certificate_ready_email, "ann@example.com");
        Screens.type(root, R.id.certificate_ready_phone, "+44 20 7946 0000");
        Screens.click(root, R.id.certificate_ready_btn);
        Host.waitFor(() -> "Готово!".equals(ShadowToast.getTextOfLatestToast()), 10000);
        Map<String, String> request = from("cert@example.com", StandInServers.store().certificateRequests()).get(0);
        assertEquals("Ann Lee", request.get("fullname"));
        assertEquals("ann@example.com", request.get("email"));
        assertEquals("2", request.get("dict_lang"));
    }

    /**
     * After a brainstorm module, Next goes on to the following module and repeat runs the same one
     * again; the playlist's 5 cards make 2 modules, and after the last one Next offers the test.
     */
    @Test
    public void brainstormResultGoesOnModuleByModule() {
        Activity types = lessonTypes(hub("brainstorm@example.com"));
        Screens.click(types, R.id.radioButton2);
        LinearLayout modules = types.findViewById(R.id.listBrainstorm);
        Activity results = results(lesson(types, modules.getChildAt(0)));
        assertEquals("Результаты урока", Screens.text(results.getWindow().getDecorView(), R.id.toolbar_title));
        Screens.click(results, R.id.tvNext);
        ArgsBuilder next = ArgsBuilder.from(shadowOf(results).getNextStartedActivity().getExtras());
        assertEquals(Scenarios.BRAINSTORM, next.getScenario());
        assertEquals(2, next.getBrainstorm());
        Screens.click(results, R.id.lesson_statistic_repeat_btn);
        assertEquals(1, ArgsBuilder.from(shadowOf(results).getNextStartedActivity().getExtras()).getBrainstorm());

        Screens.pressBack(); // the result screen closes: the lesson types again
        Host.waitFor(() -> modules.getChildCount() == 2, 10000);
        results = results(lesson(types, modules.getChildAt(1)));
        assertEquals("Тест", Screens.text(results.getWindow().getDecorView(), R.id.tvNext));
        Screens.click(results, R.id.tvNext);
        Screens.settle(500);
        assertEquals(Scenarios.TEST, ArgsBuilder.from(shadowOf(results).getNextStartedActivity().getExtras()).getScenario());
    }

    /** A test taken over a day ago lets the next start; from a lesson's results the fresh test shows the countdown. */
    @Test
    public void testOnceADay() {
        int user = account("daily@example.com");
        JsonArray grades = new JsonArray();
        grades.add(testGrade(user, 101, 90, 25 * 3600));
        StandInServers.store().saveRows(true, user, grades, "grade", "timestamp");
        Activity types = lessonTypes(hub("daily@example.com"));
        Activity test = lesson(types, types.findViewById(R.id.viewTest));
        assertEquals(Scenarios.TEST, ArgsBuilder.from(test.getIntent().getExtras()).getScenario());
        Screens.click(results(test), R.id.tvNext);
        types = Screens.top();

        Activity results = results(lesson(types, types.findViewById(R.id.viewTrueFalse)));
        Screens.click(results, R.id.tvTest);
        assertTrue(Screens.text(view(dialog()), R.id.lesson_repeat_test_time_left).startsWith("23:59:"));
        assertNull(shadowOf(results).getNextStartedActivity());
    }

    /** The own variant: sending it empty is refused on the spot; with text it reaches the server, then thanks. */
    @Test
    public void ownVariantNeedsText() {
        Activity types = lessonTypes(hub("variant@example.com"));
        Activity lesson = lesson(types, types.findViewById(R.id.viewTrueFalse));
        Screens.click(lesson, R.id.mistake_container);
        Dialog report = dialog();
        Screens.click(view(report), R.id.buttonMyVariant);
        Screens.click(view(report), R.id.buttonSend);
        Screens.settle(1000);
        assertTrue(report.isShowing());
        assertTrue(from("variant@example.com", StandInServers.store().mistakeReports()).isEmpty());
        Screens.type(view(report), R.id.editTextMyVariant, "a black cat");
        Screens.click(view(report), R.id.buttonSend);
        Host.waitFor(() -> !from("variant@example.com", StandInServers.store().mistakeReports()).isEmpty(), 10000);
        Map<String, String> sent = from("variant@example.com", StandInServers.store().mistakeReports()).get(0);
        assertEquals("2", sent.get("abuse_type"));
        assertEquals("a black cat", sent.get("abuse_description"));
        Host.waitFor(() -> thanks(lesson), 10000);
        assertFalse(report.isShowing());
    }

    /** The certificate form: an empty name is refused by the app, a bad e-mail by the server; nothing is requested. */
    @Test
    public void certificateFormRefusals() {
        int user = account("form@example.com");
        JsonArray grades = new JsonArray();
        for (int i = 0; i < 300; i++) grades.add(testGrade(user, 1000 + i, 97, 100000));
        StandInServers.store().saveRows(true, user, grades, "grade", "timestamp");
        Activity hub = hub("form@example.com");
        Screens.action(hub, 4);
        Dialog certificate = dialog();
        View root = view(certificate);
        assertEquals(GradesEnum.A_PLUS.icon_american, image(root, R.id.certificate_info_average_grade_img));
        Screens.click(root, R.id.certificate_info_btn);
        Screens.type(root, R.id.certificate_ready_email, "ann@example.com");
        Screens.click(root, R.id.certificate_ready_btn);
        assertEquals("Проверьте имя, e-mail и телефон", ShadowToast.getTextOfLatestToast());
        assertTrue(certificate.isShowing());

        Screens.type(root, R.id.certificate_ready_name, "Ann Lee");
        Screens.type(root, R.id.certificate_ready_email, "ann.example.com");
        Screens.click(root, R.id.certificate_ready_btn);
        Host.waitFor(() -> "Что-то пошло не так".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(from("form@example.com", StandInServers.store().certificateRequests()).isEmpty());
    }

    private static JsonObject testGrade(int user, int playlist, int grade, int secondsAgo) {
        JsonObject g = Host.grade(2, playlist, Scenarios.TEST.getI(), grade, (int) (System.currentTimeMillis() / 1000) - secondsAgo);
        g.addProperty("_user", user);
        return g;
    }
}
