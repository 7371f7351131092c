/*
 * Runs the launch screen. It builds its own injection component, attaches the SplashPresenter, and
 * then either starts the splash chain or closes at once when the activity is not the root of its
 * task. The presenter calls back through the View methods to open onboarding or the game profile,
 * log first-launch analytics, schedule a one-shot reminder job, or finish on an error. onDestroy
 * ends the presenter's connection and detaches the view before the base class tears down.
 */
package ru.fenranor.lingo.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.common.UtilsKt;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity;
import ru.fenranor.lingo.remind_job.RemindStarterJobService;
import ru.fenranor.lingo.splash.injection.DaggerSplashComponent;
import ru.fenranor.lingo.splash.injection.SplashModule;
import ru.fenranor.lingo.splash.model.SplashChainDTO;

public class SplashScreenActivity extends BaseActivity implements SplashPresenter.View {

	private static final String TAG = SplashScreenActivity.class.getSimpleName();
	@Inject FirebaseJobDispatcher dispatcher;
	@Inject FirebaseAnalytics fbAnalytics;
	@Inject AppsFlyerLib afAnalytics;
	@Inject SplashPresenter presenter;

	@Override
	protected void inject(AppComponent appComponent) {
		// SplashModule receives this activity itself. The presenter is used right after
		// super.onCreate, so the @Inject fields must already be filled by that point.
		DaggerSplashComponent
				.builder()
				.appComponent(appComponent)
				.splashModule(new SplashModule(this))
				.build()
				.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		// The view is attached before runSplashChain so the presenter has somewhere to deliver its
		// callbacks.
		presenter.attach(this);

		// When another activity already sits below this one in the task, the splash does not run
		// the chain and only closes.
		boolean isTaskRoot = isTaskRoot();

		View normalUi = findViewById(R.id.splash_screen_normal_ui);
		View barUi = findViewById(R.id.splash_screen_bar_ui);

		if (isTaskRoot) {
			// Each getInstance result is discarded, so these calls are made only for their side
			// effects, before the chain starts.
			DBIO.getInstance();
			Controller.getInstance();
			REST.getInstance();
			DaoController.getInstance();
			UIHelper.setToolBarColor(this, R.color.app_blue);

			normalUi.setVisibility(View.VISIBLE);
			barUi.setVisibility(View.GONE);

			presenter.runSplashChain();
		} else {
			normalUi.setVisibility(View.GONE);
			barUi.setVisibility(View.VISIBLE);
			// In the non-root case the bar layout is made visible, but finish() closes the
			// activity straight away without running the chain.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// endConnection runs before detach, so it happens while the view is still attached to the
		// presenter.
		presenter.endConnection();
		presenter.detach(this);
		super.onDestroy();
	}

	@Override
	public void onRunSplashChainRequested() {

	}

	@Override
	public void onNetworkServerError(int code, @Nullable String errorMsg) {
		// Each error callback logs under the "mylog" tag and closes the splash without navigating
		// anywhere.
		Log.d("mylog", "server error");
		finish();
	}

	@Override
	public void onNetworkIOError(int code) {
		Log.d("mylog", "io error");
		finish();
	}

	@Override
	public void onUnknownError(int code) {
		Log.d("mylog", "unknown error");
		finish();
	}

	@Override
	public void showOnboarding() {
		startActivity(new Intent(this, OnBoardingActivity.class));
	}

	@Override
	public void showGameProfileActivity() {
		startActivity(new Intent(this, GameProfileActivity.class));
	}

	@Override
	public void scheduleRemindTask(@NonNull SplashChainDTO splashChainDTO) {
		// The delay is treated as seconds, matching Trigger.executionWindow, and the window opens
		// 30 minutes (1800 s) before it. For example, a delay of 7200 gives a window of 5400 to
		// 7200. A delay of 600 gives a start of -1200, which is clamped to 0 so the window is 0 to
		// 600.
		int remindDelay = UtilsKt.getRemindDelay(splashChainDTO.getHours(), splashChainDTO.getMinutes());
		int windowStart = remindDelay - 30 * 60;
		if (windowStart < 0) {
			windowStart = 0;
		}

		Job job = dispatcher
				.newJobBuilder()
				.setService(RemindStarterJobService.class)
				.setTag("RemindStarterJobService")
				.setRecurring(false)
				.setLifetime(2)
				.setReplaceCurrent(true)
				.setTrigger(Trigger.executionWindow(windowStart, remindDelay))

				.build();

		dispatcher.schedule(job);

		// The activity closes as soon as the job has been handed to the dispatcher.
		finish();
	}

	@Override
	public void sendFirstLaunchEvent(@NotNull SplashChainDTO splashChainDTO) {
		String dict = splashChainDTO.getDictCode();
		String lang = splashChainDTO.getLangCode();
		// Event names are built by appending the codes: a dictionary code "xx" gives
		// "and_learning_xx". The same two names are sent, without parameters, to both Firebase
		// Analytics and AppsFlyer.
		fbAnalytics.logEvent("and_learning_" + dict, null);
		fbAnalytics.logEvent("and_native_" + lang, null);
		afAnalytics.trackEvent(this, "and_learning_" + dict, null);
		afAnalytics.trackEvent(this, "and_native_" + lang, null);
	}

	@Override
	protected boolean eventBusNeeded() {
		// This screen answers false to the base class's event-bus query.
		return false;
	}
}
