/*
 * Results screen shown after a lesson or test run. onCreate reads a Statistic from the intent,
 * logs a grade event to two analytics services, adds the profile and content fragments, binds the
 * views and calls uiLogic. uiLogic sets the title and the repeat, next, test and play actions from
 * the scenario, then asks the presenter to save the result. The presenter reports the save through
 * onSaveDataRequested and onSaveDataSuccess, which show and hide the blocking bar. On success a
 * one-off background job is scheduled with the score, content and playlist. onNewIntent swaps in a
 * new Statistic and reruns uiLogic.
 */
package ru.fenranor.lingo.lesson_statistics;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;
import javax.inject.Named;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog;
import ru.fenranor.lingo.common.UtilsKt;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.lesson_repeat_test_dialog.LessonRepeatTestDialog;
import ru.fenranor.lingo.lesson_statistics.injection.DaggerLessonStatisticsComponent;
import ru.fenranor.lingo.lesson_statistics.injection.LessonStatisticsModule;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticContentFragment;
import ru.fenranor.lingo.lesson_statistics_job.LessonStatisticsJobService;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment;

public class LessonStatisticActivity extends BaseActivity implements LessonStatisticsPresenter.View,
		BaseFragment.Listener, CheckLanguageDialog.Listener {
	private static final String TAG = LessonStatisticActivity.class.toString();

	/**
	 * Slides per module, used by getModulesCount to split a brainstorm lesson into modules.
	 */
	private static final int CARDS_BY_MODULE = 4;

	public static final String FROM_STAT = "1213";
	public static final String TO_PLAY = "1214";

	public static final String LEARN_CONTENT = "LEARN_CONTENT";
	/**
	 * Intent extras key for the serialized Statistic read in onCreate and onNewIntent.
	 */
	private static final String STATISTIC = "statistic";

	@Inject
	LessonStatisticsPresenter presenter;
	@Inject
	FirebaseAnalytics fbAnalytics;
	@Inject
	AppsFlyerLib afAnalytics;
	@Inject
	FirebaseJobDispatcher dispatcher;
	@Inject
	@Named("start_online_game")
	StartGameBehavior startOnlineGameBehavior;

	private Statistic statistic;
	private TextView toolbarTitle;
	private TextView tvTime;
	private TextView tvPlay;
	private TextView tvTest;
	private TextView tvNext;
	private View repeatBtn;
	private View bar;
	/**
	 * True when onCreate restored from saved state, so uiLogic skips saving the same result twice;
	 * uiLogic clears it after use so a later onNewIntent saves its new statistic.
	 */
	private boolean statisticRestored;

	@Override
	protected boolean eventBusNeeded() {
		return false;
	}

	@Override
	protected void inject(AppComponent appComponent) {
		DaggerLessonStatisticsComponent.builder()
				.appComponent(appComponent)
				.lessonStatisticsModule(new LessonStatisticsModule(this))
				.build()
				.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lesson_statistic);

		presenter.attach(this);

		Bundle extras = getIntent().getExtras();
		// Without extras the method stops here: no fragments are added, the views stay unbound and
		// uiLogic never runs.
		if (extras == null) {
			return;
		}

		// A missing key leaves statistic null; the content fragment then gets null and uiLogic
		// only sets the title.
		statistic = (Statistic) extras.getSerializable(STATISTIC);
		if (statistic != null) {
			// Grades pair up into five events, with A_PLUS and A sharing one name and B_PLUS and B
			// another; constants not listed log nothing.
			switch (GradesEnum.fromInt(statistic.grade)) {
				case A_PLUS:
				case A:
					fbAnalytics.logEvent("and_grade_5", null);
					afAnalytics.trackEvent(this, "and_grade_5", null);
					break;
				case B_PLUS:
				case B:
					fbAnalytics.logEvent("and_grade_4", null);
					afAnalytics.trackEvent(this, "and_grade_4", null);
					break;
				case C:
					fbAnalytics.logEvent("and_grade_3", null);
					afAnalytics.trackEvent(this, "and_grade_3", null);
					break;
				case D:
					fbAnalytics.logEvent("and_grade_2", null);
					afAnalytics.trackEvent(this, "and_grade_2", null);
					break;
				case F:
					fbAnalytics.logEvent("and_grade_1", null);
					afAnalytics.trackEvent(this, "and_grade_1", null);
					break;
			}
		}

		// Only on first creation; after recreation the fragment manager restores these fragments,
		// and adding them again would duplicate them.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.user_profile_common_container, UserProfileCommonFragment.Companion.newInstance(1, true, false))
					.add(R.id.lesson_statistics_content_container, LessonStatisticContentFragment.newInstance(statistic))
					.commit();
		}

		UIHelper.setToolBarColor(this, R.color.game_win_text);

		final LessonStatisticActivity mActivity = this;
		toolbarTitle = findViewById(R.id.toolbar_title);
		tvTime = findViewById(R.id.lesson_statistic_time_value);
		tvPlay = findViewById(R.id.tvPlay);
		tvTest = findViewById(R.id.tvTest);
		tvNext = findViewById(R.id.tvNext);

		repeatBtn = findViewById(R.id.lesson_statistic_repeat_btn);
		// Repeat relaunches the lesson with the same content, scenario, playlist and module, then
		// closes this screen.
		repeatBtn.setOnClickListener(view -> {
			UtilsKt.startLessonMainActivity(mActivity, mActivity.statistic.content, mActivity.statistic.scenario, mActivity.statistic.playlist, mActivity.statistic.module);
			mActivity.finish();
		});

		findViewById(R.id.lesson_statistic_close_btn).setOnClickListener(view -> mActivity.finish());

		bar = findViewById(R.id.lesson_statistics_bar);
		// The listener consumes every touch, so while the bar is visible taps do not reach the
		// views under it.
		bar.setOnTouchListener((view, motionEvent) -> true);

		statisticRestored = savedInstanceState != null;
		uiLogic();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so later getIntent calls see these extras rather than the launch ones.
		setIntent(intent);

		Bundle extras = intent.getExtras();
		if (extras == null) {
			return;
		}
		// The old statistic is replaced even if this one is null, and the fragments added in
		// onCreate are not updated.
		statistic = (Statistic) extras.getSerializable(STATISTIC);

		uiLogic();
	}

	@Override
	protected void onDestroy() {
		presenter.detach(this);
		super.onDestroy();
	}

	@Override
	public void finishActivity() {
		finish();
	}

	@Override
	public void onUnknownError(int code) {
		// Only error code 1 hides the save bar; any other code leaves it as it is.
		if (code == 1) {
			bar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onNetworkServerError(int code, @Nullable String error) {
		if (code == 1) {
			bar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onNetworkIOError(int code) {
		if (code == 1) {
			bar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSaveDataRequested() {
		bar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSaveDataSuccess() {
		bar.setVisibility(View.GONE);

		Bundle bundle = new Bundle();
		// Relies on statistic being non-null, which holds because saveData is only called from
		// uiLogic after its null check; the statistic current at this moment is the one sent.
		bundle.putInt("SCORE_SAVE_KEY", statistic.score);
		bundle.putInt("LEARN_CONTENT_SAVE_KEY", statistic.content.getI());
		bundle.putLong("PLAYLIST_ID_SAVE_KEY", statistic.playlist);

		// The fixed tag with setReplaceCurrent(true) makes a newer save replace a pending job
		// instead of queueing a second one.
		Job job = dispatcher.newJobBuilder()
				.setService(LessonStatisticsJobService.class)
				.setTag("LessonStatisticsJobService")
				.setRecurring(false)
				.setLifetime(2)
				.setReplaceCurrent(true)
				.setExtras(bundle)
				.build();

		dispatcher.schedule(job);
	}

	@Override
	public void showDelayDialog(int delay) {
		// The delay is offset by 86400 and scaled by 1000 into milliseconds, so a delay of 3600
		// gives (3600 + 86400) * 1000 = 90,000,000.
		LessonRepeatTestDialog.newInstance((delay + 86400) * 1000L)
				.show(getSupportFragmentManager(), LessonRepeatTestDialog.TAG);
	}


	@Override
	public void startLessonActivity(@NotNull Scenarios scenario, int module) {
		// Uses the current statistic's content and playlist with the caller's scenario and module,
		// then finishes this screen.
		UtilsKt.startLessonMainActivity(this, statistic.content, scenario, statistic.playlist, module);

		finish();
	}

	private void showToolbar(boolean mode) {
		if (mode) {
			toolbarTitle.setText(R.string.toolbar_lessons_result);
		} else {
			toolbarTitle.setText(R.string.test_results);
		}
	}

	private void uiLogic() {
		// With no statistic only the lesson title is shown; no actions are bound and nothing is
		// saved.
		if (statistic == null) {
			showToolbar(true);
			return;
		}

		if (statistic.scenario == Scenarios.TEST) {
			repeatBtn.setVisibility(View.GONE);
			toolbarTitle.setText(R.string.test_results);
		} else {
			repeatBtn.setVisibility(View.VISIBLE);
			toolbarTitle.setText(R.string.toolbar_lessons_result);
		}

		// Time is shown as minutes and seconds with two-digit padding, so 125 gives 02:05, while
		// 6000 gives 100:00 because the minutes are not capped.
		tvTime.setText(String.format("%02d:%02d", statistic.time / 60, statistic.time % 60));

		final LessonStatisticActivity mActivity = this;
		tvTest.setOnClickListener(v -> mActivity.presenter.tryShowTestLesson(mActivity.statistic.content, mActivity.statistic.playlist));

		// Scenarios are matched by their getI codes here; a test hides the separate test button
		// and Next simply quits.
		if (statistic.scenario.getI() == Scenarios.TEST.getI()) {
			showToolbar(false);
			tvTest.setVisibility(View.GONE);
			tvNext.setText(getString(R.string.stat_quit));
			tvNext.setOnClickListener(v -> mActivity.finish());
		} else if (statistic.scenario.getI() == Scenarios.BRAINSTORM.getI()) {
			// For example, 10 slides make 3 modules, so module 2 leads on to module 3, and at
			// module 3 Next turns into the test.
			int totalModules = getModulesCount(statistic.slidesInLesson);
			if (statistic.module < totalModules) {
				showToolbar(true);
				tvNext.setOnClickListener(view -> mActivity.startLessonActivity(mActivity.statistic.scenario, mActivity.statistic.module + 1));
			} else {
				showToolbar(true);
				tvTest.setVisibility(View.GONE);
				tvNext.setText(getString(R.string.statistic_test));
				tvNext.setOnClickListener(view -> mActivity.presenter.tryShowTestLesson(mActivity.statistic.content, mActivity.statistic.playlist));
			}
		} else {
			// Other learning scenarios look up the next scenario for this content. None means
			// quit, and a code of 0 or more starts that scenario at module 0. TEST, which can only
			// reach its branch with a negative code, turns Next into the test.
			Scenarios scenarios = (Scenarios) Hardcode.getNextLearnScenario(statistic.content).get(statistic.scenario);
			if (scenarios == null) {
				showToolbar(true);
				tvTest.setVisibility(View.GONE);
				tvNext.setText(getString(R.string.stat_quit));
				tvNext.setOnClickListener(view -> mActivity.finish());
			} else if (scenarios.getI() >= 0) {
				showToolbar(true);
				tvNext.setVisibility(View.VISIBLE);
				tvNext.setOnClickListener(view -> mActivity.startLessonActivity(scenarios, 0));
			} else if (scenarios.equals(Scenarios.TEST)) {
				showToolbar(true);
				tvTest.setVisibility(View.GONE);
				tvNext.setText(getString(R.string.statistic_test));
				tvNext.setOnClickListener(view -> mActivity.presenter.tryShowTestLesson(mActivity.statistic.content, mActivity.statistic.playlist));
			}
		}

		// If gamePremiumCheck returns true for this content, the premium subscriptions screen
		// opens instead of the online game; otherwise the game starts with the playlist id
		// narrowed to int.
		tvPlay.setOnClickListener(v -> {
			if(MoneyEngine.getInstance().gamePremiumCheck(mActivity.statistic.content)) {
				Intent premiumIntent = new Intent(mActivity, PremiumSubscriptionsActivity.class);
				mActivity.startActivity(premiumIntent);
				return;
			}

			mActivity.startOnlineGameBehavior.startGame(mActivity,
					false,
					null,
					mActivity.statistic.content,
					(int) mActivity.statistic.playlist,
					false,
					false);
		});

		if (!statisticRestored) {
			presenter.saveData(statistic);
		}
		statisticRestored = false;
	}


	/**
	 * Rounds up: 10 slides give 10 / 4 = 2 with remainder 2, so 3 modules, while 8 give exactly 2
	 * and 0 give 0.
	 */
	private int getModulesCount(int slides) {
		Log.d(TAG, "getModulesCount");
		int modules = slides / CARDS_BY_MODULE;
		if (slides % CARDS_BY_MODULE > 0) {
			modules++;
		}
		return modules;
	}
}
