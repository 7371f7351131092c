/*
 * Runs one lesson screen. It reads the content, scenario, playlist id and brainstorm module from
 * the intent extras, and closes at once if any of them is invalid. It hosts LessonContentFragment,
 * whose callback marks each answered slide in a LessonResult and moves the progress bar and truth
 * indicator. The presenter loads the playlist (onGetDataRequested, then onGetDataSuccess) before
 * the deck and timer are set up. The back button, the fragment's finish and the TEST timer all end
 * the lesson through presenter.endLesson, which reports back through onEndLessonRequested,
 * onEndLessonSuccess or onEndLessonFinish.
 */
package ru.fenranor.lingo.lesson_main;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.NPProgressBar;
import ru.fenranor.lingo.common.view.TruthIndicatorView;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.game.media.Sounds;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.lesson_main.injection.DaggerLessonMainComponent;
import ru.fenranor.lingo.lesson_main.model.LessonResult;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.lesson_report_mistake_dialog.LessonReportMistakeDialog;
import ru.fenranor.lingo.lesson_report_thanks_dialog.LessonReportThanksDialog;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity;
import ru.fenranor.lingo.lesson_timer.LessonTimerFragment;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Marks;
import ru.fenranor.lingo.model.Scenarios;

public class LessonMainActivity extends BaseActivity implements LessonMainPresenter.View, BaseFragment.Listener,
        LessonReportMistakeDialog.Listener {

    private static final String TAG = LessonMainActivity.class.toString();

    @Inject LessonMainPresenter presenter;
    @Inject FirebaseAnalytics fbAnalytics;
    @Inject AppsFlyerLib afAnalytics;

    /**
     * Must be positive, or onCreate finishes the activity.
     */
    long playlistId;

    LearnContent content;
    LessonContentFragment contentFragment;
    Scenarios scenarios;
    /**
     * Checked only for BRAINSTORM, where a negative value finishes the activity.
     */
    int brainstorm_module;

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerLessonMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    NPProgressBar viewProgress;
    private View settingsBtn;
    TruthIndicatorView viewTruthIndicator;
    private View bar;
    /**
     * Collects every answered slide with its mark, and is handed to endLesson on every path that
     * ends the lesson.
     */
    LessonResult lessonResult = new LessonResult();
    /**
     * Null until onGetDataSuccess runs, so ending the lesson before the data arrives passes null
     * to the presenter.
     */
    DBIO.PlaylistData playlistData;
    /** The playlist's own slides, before the content fragment builds the lesson's deck from them. */
    private int playlistSlides;
    /**
     * Created only in the TEST scenario, so it stays null otherwise and onEndLessonRequested
     * checks for null.
     */
    private ScheduledExecutorService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lesson_main);

        if(savedInstanceState!=null) {
            Sounds.mute();
            finish();
        }

        // Attached before getData is called below, so the presenter has a view to report loading
        // results to.
        presenter.attach(this);

        Bundle extras = getIntent().getExtras();
        if(extras == null){
            finish();
            return;
        }
        ArgsBuilder argsBuilder = ArgsBuilder.from(extras);

        this.content = argsBuilder.getContent();
        this.scenarios = argsBuilder.getScenario();
        this.playlistId = argsBuilder.getPlaylist();
        this.brainstorm_module = argsBuilder.getBrainstorm();

        // For example, BRAINSTORM with module -1, or a playlist id of 0, closes the screen here.
        if(this.content == null || (this.scenarios == null) || (playlistId <= 0)
                || (scenarios.equals(Scenarios.BRAINSTORM) && (brainstorm_module < 0))){
            finish();
            return;
        }

        UIHelper.setToolBarColor(this, R.color.app_blue);

        TextView caption = findViewById(R.id.caption);
        caption.setText(getString(R.string.back));
        caption.setOnClickListener((view)-> onBackPressed());


        // The commit runs synchronously, so the fragment is already added when setCallback and
        // setContentFragment are called below.
        if (savedInstanceState == null) {
            contentFragment = LessonContentFragment.newInstance(false);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.lesson_main_content_container, contentFragment,"LessonContentFragment")
                    .commitNowAllowingStateLoss();
        } else {
            contentFragment = (LessonContentFragment) getSupportFragmentManager().findFragmentByTag("LessonContentFragment");
        }

        contentFragment.setCallback(new LessonContentFragment.Callback() {
            @Override
            public void start() {
            }

            @Override
            public void wrong(int position) {
                if(scenarios.equals(Scenarios.BRAINSTORM)){
                    // jump back to the start of the current group of four slides
                    contentFragment.goTo((position / 4) * 4);
                }
                // The slide's mark is changed in place before it is added, and truth() keeps that
                // mark later, so a slide missed once stays marked for repeating.
                DBIO.SlideData slide = contentFragment.getSlide(position);
                if(slide!=null && !scenarios.equals(Scenarios.FLASHCARDS)){
                    slide.mark = Marks.NEED_TO_REPEAT;
                    lessonResult.add(slide);
                    if(scenarios.equals(Scenarios.FLASHCARDS) ||
                            scenarios.equals(Scenarios.CLOSED_FLASHCARDS)){
                        contentFragment.onNext();
                    } else {
                        // Shows the wrong-answer indicator for 1400 ms, and the indicator's
                        // after-callback then decides whether to advance.
                        viewTruthIndicator.animate(false, 1400);
                    }
                }
            }

            @Override
            public void truth(int position) {
                DBIO.SlideData slide = contentFragment.getSlide(position);
                if(slide!=null && !scenarios.equals(Scenarios.FLASHCARDS)){
                    // A correct answer upgrades only slides never marked NEED_TO_REPEAT. For
                    // example, wrong then right leaves NEED_TO_REPEAT, while right alone gives
                    // I_KNOW.
                    if (slide.mark != Marks.NEED_TO_REPEAT)
                        slide.mark = Marks.I_KNOW;
                    lessonResult.add(slide);
                    if(scenarios.equals(Scenarios.FLASHCARDS) ||
                            scenarios.equals(Scenarios.CLOSED_FLASHCARDS)){
                        contentFragment.onNext();
                    } else {
                        viewTruthIndicator.animate(true, 1400);
                    }
                }
            }

            @Override
            public void next(int progress) {
                // The progress is measured against the max set in onGetDataSuccess, which is the
                // fragment's slide count.
                viewProgress.setProgress(progress);
            }

            @Override
            public void finish() {
                // endLesson waits for the write's callback, so the statistics are built after the
                // answers are stored.
                lessonResult.writeToDatabase(v -> {
                    presenter.endLesson(content, playlistData, scenarios, brainstorm_module, playlistId, lessonResult);
                });

            }
        });

        fbAnalytics.logEvent("and_lesson_screen",null);
        afAnalytics.trackEvent(this, "and_lesson_screen",null);

        viewProgress = findViewById(R.id.viewProgress);
        // Reset to the deck's slide count once the data loads in onGetDataSuccess.
        viewProgress.setMax(100);
        viewProgress.setProgress(0);

        viewTruthIndicator = findViewById(R.id.viewTruthIndicator);
        viewTruthIndicator.setContentFragment(contentFragment);
        // After the animation, a correct answer always advances. A wrong one advances only in
        // TEST; in other scenarios the same slide stays for another try.
        viewTruthIndicator.setAfter((answer) -> {
            if(answer || scenarios.equals(Scenarios.TEST)){
                contentFragment.onNext();
            }
        });

        settingsBtn = findViewById(R.id.toolbar_lesson_sequence);
        // Opens the slide-order screen; onResume shows this button only in some scenarios.
        settingsBtn.setOnClickListener((view)-> startActivity(new Intent(LessonMainActivity.this, LessonSlidesOrderActivity.class)));

        bar = findViewById(R.id.lesson_main_bar);

        // Starts loading; the presenter answers through onGetDataRequested and then
        // onGetDataSuccess or onUnknownError.
        presenter.getData(content, playlistId);

    }

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with Sounds.mute in onPause, and the hardware volume keys act on the music stream
        // while the lesson is shown.
        Sounds.un_mute();
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The listener is set again on every resume and opens the report dialog for this playlist
        // and content.
        findViewById(R.id.mistake_container).setOnClickListener((view)-> {
            LessonReportMistakeDialog lessonReportMistakeDialog = LessonReportMistakeDialog.newInstance(playlistId,content.getI());
            lessonReportMistakeDialog.show(getSupportFragmentManager(), LessonReportMistakeDialog.TAG);
        });

        // The order button is visible for these eight scenarios and hidden for any other, such as
        // TEST or BRAINSTORM.
        switch (scenarios){
            case FLASHCARDS:
            case CLOSED_FLASHCARDS:
            case WRITING:
            case SELECT_CARD_4_OTHER_LANG:
            case LISTENING_WRITE_THE_WORD:
            case TRUE_FALSE:
            case LISTENING_CHOOSE:
            case SELECT_TRANSLATION_YOU_LANG:
                settingsBtn.setVisibility(View.VISIBLE);
                break;
            default:
                settingsBtn.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onPause() {
        Sounds.mute();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; the presenter ends the lesson and then decides, through its
        // callbacks, whether to show statistics or just finish.
        presenter.endLesson(content, playlistData, scenarios, brainstorm_module, playlistId, lessonResult);
    }

    @Override
    public void showThanksDialog() {
        LessonReportThanksDialog.newInstance().show(getSupportFragmentManager(), "LessonReportThanksDialog");
    }

    @Override
    public void onUnknownError(int code) {
        // Only the loading bar is hidden; the error code is not used here.
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onEndLessonRequested() {
        // shutdownNow marks the executor as shut down, so a timer task already posted to the UI
        // thread sees isShutdown and does not end the lesson a second time.
        if(service!=null){
            service.shutdownNow();
        }
    }

    @Override
    public void onEndLessonSuccess(@NotNull Statistic statistic) {
        // CLEAR_TOP with SINGLE_TOP reuses a statistics screen already in the back stack instead
        // of stacking a new one.
        Intent intent = new Intent(LessonMainActivity.this, LessonStatisticActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        // The result screen counts brainstorm modules from the playlist, not from the deck.
        statistic.slidesInLesson = playlistSlides;
        bundle.putSerializable("statistic", statistic);
        intent.putExtras(bundle);

        startActivity(intent);
        // Finishing here means that going back from the statistics screen does not return to the
        // lesson.
        finish();

    }

    @Override
    public void onEndLessonFinish() {
        finish();
    }

    @Override
    public void onGetDataRequested() {
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetDataSuccess(@NotNull DBIO.PlaylistData playlistData, int offset) {
        bar.setVisibility(View.GONE);
        this.playlistData = playlistData;
        // Stored before setData, because the fragment builds its own deck whose count may differ
        // from this one.
        playlistSlides = playlistData.slides.size();

        contentFragment.setData(content, scenarios, playlistData, brainstorm_module, offset);
        // From here on, progress is counted in deck slides, not in percent.
        viewProgress.setMax(contentFragment.getCount());

        if(scenarios.getI() != Scenarios.TEST.getI()){
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.blueClock2, LessonTimerFragment.Companion.newInstance())
                    .commit();
        } else {
            // Each slide gets 6250 ms; for example, 20 slides give 125000 ms, which is 125 s, and
            // the same period is passed to the timer fragment.
            long period = contentFragment.getCount()*6250L;
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.blueClock2, LessonTimerFragment.Companion.newInstance(period))
                    .commit();

            // A one-thread scheduler ends the lesson once the period runs out. The end runs on the
            // main thread, where the answers are recorded, and not when the lesson has ended first.
            service = Executors.newScheduledThreadPool(1);
            service.schedule(() -> runOnUiThread(() -> {
                if (!service.isShutdown())
                    presenter.endLesson(content, this.playlistData, scenarios, brainstorm_module, playlistId, lessonResult);
            }), period, TimeUnit.MILLISECONDS);
        }
    }

}
