/*
 * Shows the signed-in user's learning statistics for a chosen period and lets the user sign out or
 * close the screen. Dagger fills the presenter and helper from a component whose module receives
 * this activity. The presenter is attached in onCreate and detached in onDestroy, so its callbacks
 * only reach a live view. Each period radio button asks the presenter for statistics, and the
 * presenter answers through onGetStatisticsSuccess, which fills the text and image views. Sign-out
 * runs as a chain: the confirmation dialog, then onAuthDialogOk, then presenter.logout, then
 * onLogoutSuccess, which broadcasts an AuthEvent and closes the screen.
 */
package ru.fenranor.lingo.user_profile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.helpers.ResultsCardsStatisticHelper;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.auth_dialog.AuthDialog;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.sign_in.eventbus.AuthEvent;
import ru.fenranor.lingo.user_profile.injection.DaggerUserProfileComponent;
import ru.fenranor.lingo.user_profile.injection.UserProfileModule;
import ru.fenranor.lingo.user_profile.model.StatisticsDTO;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment;

public class UserProfileActivity extends BaseActivity implements UserProfilePresenter.View, BaseFragment.Listener, AuthDialog.Listener {
    @Inject
    UserProfilePresenter presenter;
    @Inject
    ResultsCardsStatisticHelper helper;
    private static final String TAG = "UserProfileActivity";
    private TextView pointsValue;
    private TextView correctAnswersValue;
    private TextView vocabularyValue;
    private TextView lessonsDoneValue;
    private TextView testsDoneValue;
    private TextView progressValue;
    private ImageView averageGradeImage;

    @Override
    protected void inject(AppComponent appComponent) {
        // The module is built with this activity, so the presenter's view can be bound to this
        // screen.
        DaggerUserProfileComponent.builder().appComponent(appComponent).userProfileModule(new UserProfileModule(this)).build().inject(this);
    }

    @Override
    protected boolean eventBusNeeded() {
        // The activity only posts to the default bus, in onLogoutSuccess, and has no subscriber
        // methods here.
        return false;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        // Attaching before the first getStatistics call at the end of onCreate means the result
        // callback has a view to deliver to.
        presenter.attach(this);

        UIHelper.setToolBarColor(this, R.color.game_win_text);

        // The fragment is added only on first creation, because after a configuration change the
        // fragment manager restores it and a second add would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.user_profile_common_container, UserProfileCommonFragment.Companion.newInstance(1, true, true))
                    .commit();
        }

        View logoutButton = findViewById(R.id.user_profile_logout);
        View closeButton = findViewById(R.id.user_profile_close);

        logoutButton.setOnClickListener(v -> {
            // Nothing is logged out here; the logout only starts when the user confirms, which
            // arrives in onAuthDialogOk.
            AuthDialog authDialog = AuthDialog.Companion.newInstance(getString(R.string.do_you_really_want_to_sign_out));
            authDialog.show(getSupportFragmentManager(), "AuthDialog");
        });

        closeButton.setOnClickListener(v -> finish());

        RadioButton rbToday = findViewById(R.id.user_profile_rb_today);
        RadioButton rbWeek = findViewById(R.id.user_profile_rb_week);
        RadioButton rbMonth = findViewById(R.id.user_profile_rb_month);
        RadioButton rbAllTime = findViewById(R.id.user_profile_rb_all_time);

        // setChecked does not fire the click listeners, so the matching "today" load is requested
        // explicitly at the end of onCreate.
        rbToday.setChecked(true);

        // period codes: 1 today, 2 week, 3 month, 4 all time
        rbToday.setOnClickListener(v -> presenter.getStatistics(helper.newGetPeriod(1)));
        rbWeek.setOnClickListener(v -> presenter.getStatistics(helper.newGetPeriod(2)));
        rbMonth.setOnClickListener(v -> presenter.getStatistics(helper.newGetPeriod(3)));
        rbAllTime.setOnClickListener(v -> presenter.getStatistics(helper.newGetPeriod(4)));

        // These views must be bound before statistics arrive, since onGetStatisticsSuccess writes
        // to all of them.
        pointsValue = findViewById(R.id.user_profile_points_value);
        correctAnswersValue = findViewById(R.id.user_profile_correct_answers_value);
        vocabularyValue = findViewById(R.id.user_profile_vocabulary_value);
        lessonsDoneValue = findViewById(R.id.user_profile_lessons_done_value);
        testsDoneValue = findViewById(R.id.user_profile_tests_done_value);
        progressValue = findViewById(R.id.user_profile_progress_value);
        averageGradeImage = findViewById(R.id.user_profile_average_grade_value);

        // The initial load uses period code 1 to match the pre-checked "today" button.
        presenter.getStatistics(helper.newGetPeriod(1));
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops late presenter callbacks from touching views of a
        // destroyed activity.
        presenter.detach(this);

        super.onDestroy();
    }

    @Override
    public void onAuthDialogOk() {
        presenter.logout();
    }

    @Override
    public void onLogoutSuccess() {
        // The event tells other bus subscribers about the sign-out before this screen closes.
        EventBus.getDefault().post(new AuthEvent(""));

        finish();
    }

    @Override
    public void onUnknownError(int errorCode) {
    }

    @Override
    public void onGetStatisticsSuccess(@NonNull StatisticsDTO statisticsDTO) {
        pointsValue.setText(String.valueOf(statisticsDTO.getPoints()));
        lessonsDoneValue.setText(String.valueOf(statisticsDTO.getLessonsDone()));
        testsDoneValue.setText(String.valueOf(statisticsDTO.getTestsDone()));
        // The progress is shown with two decimals and a percent sign, using the device locale's
        // separator; for example 42.5 becomes "42.50%", or "42,50%" in a comma locale.
        progressValue.setText(String.format(Locale.getDefault(), "%.2f%%", statisticsDTO.getLessonProgress()));
        vocabularyValue.setText(String.valueOf(statisticsDTO.getSlidesKnowCount()));

        // Float division followed by rounding gives a whole percent; for example 37 known of 50
        // gives 0.74 × 100 = 74. With an overall count of 0, 0/0 gives NaN, which rounds to 0, and
        // a non-zero count gives Infinity, which rounds to Integer.MAX_VALUE.
        int correctAnswersPercent = Math.round((float) statisticsDTO.getSlidesKnowCount() / (float) statisticsDTO.getSlidesOverallCount() * 100);
        correctAnswersValue.setText(correctAnswersPercent + "%");
        // The integer average grade is mapped to a GradesEnum value, whose image is then chosen by
        // the user's dictionary.
        averageGradeImage.setImageResource(GradesEnum.fromInt(statisticsDTO.getAverageGrade()).getImage(statisticsDTO.getUser().get_dictionary()));
    }
}
