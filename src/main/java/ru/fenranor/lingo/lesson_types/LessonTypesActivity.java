/*
 * Shows the lesson types for one playlist and starts the chosen lesson. onCreate reads the
 * playlist id and content kind from the intent extras and finishes if either is missing. It then
 * wires ten lesson buttons and a radio pair that swaps the regular list for the brainstorm list,
 * and asks the presenter for the current dictionary. Each onResume requests playlist info, which
 * comes back through the View callbacks as the title, grades and brainstorm module buttons. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package ru.fenranor.lingo.lesson_types;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog;
import ru.fenranor.lingo.common.UtilsKt;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_repeat_test_dialog.LessonRepeatTestDialog;
import ru.fenranor.lingo.lesson_types.injection.DaggerLessonTypesComponent;
import ru.fenranor.lingo.lesson_types.model.PlaylistInfoDTO;
import ru.fenranor.lingo.lesson_types.view.LessonButtonView;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;

public class LessonTypesActivity extends BaseActivity implements LessonTypesPresenter.View, View.OnClickListener, CheckLanguageDialog.Listener {
    private static final String TAG = LessonTypesActivity.class.toString();
    @Inject
    LessonTypesPresenter presenter;

    /**
     * Read once from the intent and reused by every presenter request and every lesson start; 0
     * and null count as missing.
     */
    private long playlistId;
    private LearnContent content;
    private LinearLayout regularContainer;
    private LinearLayout brainstormContainer;
    private LinearLayout brainstormModulesContainer;
    private TextView tvTitle;
    private LessonButtonView viewTest;
    private LessonButtonView viewTest2;
    private LessonButtonView viewListening1;
    private LessonButtonView viewListening2;
    private LessonButtonView viewWriting;
    private LessonButtonView viewSelectTranslation1;
    private LessonButtonView viewSelectTranslation2;
    private LessonButtonView viewTrueFalse;

    @Override
    protected void inject(AppComponent appComponent) {
        // The injected presenter field stays null until this has run, and onCreate uses it right
        // away.
        DaggerLessonTypesComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_types);
        // Attached before the extras check, so even when the activity finishes early the presenter
        // stays attached until onDestroy detaches it.
        presenter.attach(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle == null) {
            finish();
            return;
        }
        ArgsBuilder args = ArgsBuilder.from(bundle);
        playlistId = args.getPlaylist();
        content = args.getContent();

        // Without both values the screen can neither request playlist info nor start a lesson, so
        // it closes instead.
        if(playlistId == 0 || content == null) {
            finish();
            return;
        }

        UIHelper.setToolBarColor(this, R.color.app_blue);
        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> finish());

        tvTitle = (TextView) findViewById(R.id.tvTitle);

        final RadioButton rb1 = (RadioButton) findViewById(R.id.radioButton1);
        final RadioButton rb2 = (RadioButton) findViewById(R.id.radioButton2);

        // rb1 is checked before any listener is attached, so no listener fires while
        // regularContainer and brainstormContainer are still null; initial visibility is set
        // explicitly below.
        rb1.setChecked(true);

        rb1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                brainstormContainer.setVisibility(View.GONE);
                regularContainer.setVisibility(View.VISIBLE);
            }
        });
        rb2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                brainstormContainer.setVisibility(View.VISIBLE);
                regularContainer.setVisibility(View.GONE);
            }
        });

        // Assigned after the listeners are registered; the listeners only read these fields on a
        // later toggle, by which time they are set.
        regularContainer = (LinearLayout) findViewById(R.id.layoutLearn);
        brainstormContainer = (LinearLayout) findViewById(R.id.layoutBrainstorm);
        brainstormModulesContainer = (LinearLayout) findViewById(R.id.listBrainstorm);

        regularContainer.setVisibility(View.VISIBLE);
        brainstormContainer.setVisibility(View.GONE);

        LessonButtonView viewFlashcards = (LessonButtonView) findViewById(R.id.viewFlashcards);
        LessonButtonView viewClosedFlashcards = (LessonButtonView) findViewById(R.id.viewClosedFlashcards);
        viewTrueFalse = (LessonButtonView) findViewById(R.id.viewTrueFalse);
        viewSelectTranslation1 = (LessonButtonView) findViewById(R.id.viewSelectTranslation1);
        viewSelectTranslation2 = (LessonButtonView) findViewById(R.id.viewSelectTranslation2);
        viewWriting = (LessonButtonView) findViewById(R.id.viewWriting);
        viewListening1 = (LessonButtonView) findViewById(R.id.viewListening1);
        viewListening2 = (LessonButtonView) findViewById(R.id.viewListening2);
        viewTest = (LessonButtonView) findViewById(R.id.viewTest);
        viewTest2 = (LessonButtonView) findViewById(R.id.viewTest2);

        // All ten buttons share this activity as listener; onClick tells them apart by view id.
        viewFlashcards.setOnClickListener(this);
        viewClosedFlashcards.setOnClickListener(this);
        viewTrueFalse.setOnClickListener(this);
        viewSelectTranslation1.setOnClickListener(this);
        viewSelectTranslation2.setOnClickListener(this);
        viewWriting.setOnClickListener(this);
        viewListening1.setOnClickListener(this);
        viewListening2.setOnClickListener(this);
        viewTest.setOnClickListener(this);
        viewTest2.setOnClickListener(this);


        // For CARDS content these two buttons are hidden, so their click cases cannot be reached
        // from this screen.
        if(LearnContent.CARDS == content) {
            viewSelectTranslation2.setVisibility(View.GONE);
            viewListening1.setVisibility(View.GONE);
        }

        // Requested once per creation; the answer arrives in onGetCurDict.
        presenter.getCurDict();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, not only at creation, so the title and grades are read again
        // when the user comes back from a lesson started here.
        presenter.getPlaylistInfo(content, playlistId);
    }

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each fixed lesson button starts its scenario with module 0; only brainstorm module
        // buttons pass a module number.
        switch (v.getId()) {
            case R.id.viewClosedFlashcards:
                startLessonActivity(Scenarios.CLOSED_FLASHCARDS, 0);
                break;
            case R.id.viewFlashcards:
                startLessonActivity(Scenarios.FLASHCARDS, 0);
                break;
            case R.id.viewListening1:
                startLessonActivity(Scenarios.LISTENING_CHOOSE, 0);
                break;
            case R.id.viewListening2:
                startLessonActivity(Scenarios.LISTENING_WRITE_THE_WORD, 0);
                break;
            case R.id.viewSelectTranslation1:
                startLessonActivity(Scenarios.SELECT_CARD_4_OTHER_LANG, 0);
                break;
            case R.id.viewSelectTranslation2:
                startLessonActivity(Scenarios.SELECT_TRANSLATION_YOU_LANG, 0);
                break;
            // Both test buttons share one path: rather than starting TEST directly, they leave the
            // choice to the presenter, which can answer through startLessonActivity or
            // showDelayDialog on this view.
            case R.id.viewTest:
            case R.id.viewTest2:
                presenter.tryShowTestLesson(content, playlistId);
                break;
            case R.id.viewTrueFalse:
                startLessonActivity(Scenarios.TRUE_FALSE, 0);
                break;
            case R.id.viewWriting:
                startLessonActivity(Scenarios.WRITING, 0);
                break;
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onGetLessonTypesDataSuccess(@NotNull PlaylistInfoDTO dto) {
        tvTitle.setText(dto.getPlaylistData().ui_name);

        // Each grade is read from the main grades map by scenario; the two flashcard buttons get
        // none, and both test buttons show the TEST grade.
        viewTrueFalse.setGrade(dto.getMainGrades().get(Scenarios.TRUE_FALSE));
        viewSelectTranslation1.setGrade(dto.getMainGrades().get(Scenarios.SELECT_CARD_4_OTHER_LANG));
        viewSelectTranslation2.setGrade(dto.getMainGrades().get(Scenarios.SELECT_TRANSLATION_YOU_LANG));
        viewWriting.setGrade(dto.getMainGrades().get(Scenarios.WRITING));
        viewListening1.setGrade(dto.getMainGrades().get(Scenarios.LISTENING_CHOOSE));
        viewListening2.setGrade(dto.getMainGrades().get(Scenarios.LISTENING_WRITE_THE_WORD));
        viewTest.setGrade(dto.getMainGrades().get(Scenarios.TEST));
        viewTest2.setGrade(dto.getMainGrades().get(Scenarios.TEST));

        // Cleared first because this runs after every resume; without it each return would append
        // another full set of module buttons.
        brainstormModulesContainer.removeAllViews();

        // One module per four slides, rounded up: 10 slides give 10 / 4 = 2 plus 1 for the
        // remainder of 2, so 3 modules; 8 slides give exactly 2, and no slides give none.
        int modulesCount = (dto.getPlaylistData().slides.size() / 4) + (dto.getPlaylistData().slides.size() % 4 != 0 ? 1 : 0);

        for (int i = 0; i < modulesCount; i++) {
            final int moduleNumber = i + 1;
            LessonButtonView view = new LessonButtonView(this);
            // Only the first module shows its number in text0; the others pass null.
            view.setText0(i == 0 ? String.valueOf(moduleNumber) : null);
            view.setText1(String.format(Locale.ROOT, getString(R.string.module_1), moduleNumber));
            // moduleNumber is a one-based final copy captured per button, so the third button
            // starts BRAINSTORM module 3.
            view.setOnClickListener(v -> startLessonActivity(Scenarios.BRAINSTORM, moduleNumber));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.brainstorm_list_modules_margin);
            view.setLayoutParams(layoutParams);
            // The grade is looked up with the zero-based index i, one less than the moduleNumber
            // this button starts.
            view.setGrade(dto.getBrainstormGrades().get(i));
            brainstormModulesContainer.addView(view);
        }
    }

    @Override
    public void onGetLessonTypesDataRequested() {

    }

    @Override
    public void showDelayDialog(int testTimeStamp) {
        // The dialog receives (testTimeStamp + 86400) * 1000; for a stamp of 100 that is 86500000.
        LessonRepeatTestDialog dialog = LessonRepeatTestDialog.newInstance((testTimeStamp + 86400)*1000L);
        dialog.show(getSupportFragmentManager(), LessonRepeatTestDialog.TAG);
    }

    @Override
    public void onUnknownError(int code) {

    }

    @Override
    public void startLessonActivity(@NonNull Scenarios scenario, int module) {
        // Every lesson start, whether from the fixed buttons, the module buttons or the presenter,
        // goes through here with this activity's content and playlistId.
        UtilsKt.startLessonMainActivity(this, content, scenario, playlistId, module);
    }

    @Override
    public void onGetCurDict(int curDict) {
        // Listening lessons are hidden for dictionary 14
        if(curDict == 14) {
            viewListening1.setVisibility(View.GONE);
            viewListening2.setVisibility(View.GONE);
        }
    }
}
