/*
 * Base for the app's activities. onCreate injects dependencies, records the dictionary and level
 * ids as a baseline, and subscribes to settings changes and, when the subclass asks, to the event
 * bus; onDestroy undoes each of these. A change of the UI language preference applies the locale
 * at once and marks the activity for a restart on the next onResume. Update-install events drive a
 * blocking progress dialog, and a completed install restarts the activity. Helpers cover toasts,
 * the keyboard and fragment transactions.
 */
package ru.fenranor.lingo.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.content_update_job.OnInstallUpdateCompleted;
import ru.fenranor.lingo.content_update_job.OnInstallUpdateError;
import ru.fenranor.lingo.content_update_job.OnInstallUpdateStart;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    protected AppEventsLogger logger;

    @Deprecated
    @Inject
    protected Settings settings;

    public Settings getSettings() {
        return settings;
    }

    /**
     * Dictionary and level ids seen at onCreate or at the last confirmLevelOrDictionaryChanged;
     * levelOrDictionaryChanged compares current settings against them.
     */
    private int startDictionary;
    private int startLevel;

    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Set when the UI language changes and cleared by the next onResume, so the restart waits
     * until the activity resumes.
     */
    private boolean needRestartActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(getClass().toString(), "BaseActivity onCreate");
        // Must run before the next lines, which read settings; subclasses fill that field in
        // inject.
        inject(((LingoApp) getApplication()).getGraph());
        startLevel = settings.getLevelId();
        startDictionary = settings.getDictionaryId();
        settings.registerChangeListener(this);
        logger = AppEventsLogger.newLogger(this);
        if (eventBusNeeded()) {
            EventBus.getDefault().register(this);
        }
    }

    protected boolean needUpdateUI() {
        // Compares three-letter language codes, so a current locale "en_US" and a stored code "en"
        // both give "eng" and no update is needed.
        String s1 = getResources().getConfiguration().locale.getISO3Language();
        String s2 = getLocale(settings.getUILangCode()).getISO3Language();

        return !s1.equalsIgnoreCase(s2);

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needRestartActivity) {
            restartActivity();
            needRestartActivity = false;
        }

        sendAnalytics();

        // An intent relaunched through restartActivity(true) carries an error message, which is
        // shown here as a toast.
        Intent intent = getIntent();
        if (intent != null) {
            String errorMsg = intent.getStringExtra(INTENT_ERROR);
            if (errorMsg != null) {
                showToast(errorMsg);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void setLocale() {
        String lang = settings.getUILangCode();
        // An empty language code leaves the current configuration untouched.
        if (lang.isEmpty()) return;
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = getLocale(lang);
        res.updateConfiguration(conf, dm);
    }

    protected Locale getLocale(String lang) {
        // The code "zh-TW", in any case, maps to Traditional Chinese; every other code is
        // lower-cased and used as a bare language, e.g. "DE" gives new Locale("de").
        if (lang.toLowerCase().equals("zh-tw")) {
            return Locale.TRADITIONAL_CHINESE;
        }
        return new Locale(lang.toLowerCase());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equalsIgnoreCase("PREF_UI_LANGUAGE_ID")) {
            if (needUpdateUI()) {
                setLocale();
            }

            // The restart flag is set even when the locale already matched.
            needRestartActivity = true;
        }
    }

    private static final String INTENT_ERROR = "INTENT_ERROR";

    private void restartActivity(boolean isError) {
        Intent intent = getIntent();

        // Relaunching with the same intent keeps its extras, so the error text added here reaches
        // onResume of the new instance.
        if (isError) {
            intent.putExtra(INTENT_ERROR, getString(R.string.error_try_later));
        }
        finish();
        startActivity(intent);
    }

    private void restartActivity() {
        restartActivity(false);
    }

    protected boolean levelOrDictionaryChanged() {
        return startDictionary != settings.getDictionaryId() || startLevel != settings.getLevelId();
    }

    /**
     * Makes the current dictionary and level the new baseline after a subclass has reacted to the
     * change.
     */
    protected void confirmLevelOrDictionaryChanged() {
        startDictionary = settings.getDictionaryId();
        startLevel = settings.getLevelId();
    }

    protected void addSubscription(Subscription s) {
        compositeSubscription.add(s);
    }

    @Override
    protected void onDestroy() {
        // Tears down in reverse of onCreate: the dialog, the preference listener, every
        // subscription added through addSubscription, then the event bus registration.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.cancel();
        }
        waitDialog = null;
        settings.unregisterChangeListener(this);
        compositeSubscription.unsubscribe();
        if (eventBusNeeded()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * A dictionary id of -1 counts as not yet chosen.
     */
    protected boolean allStartFieldFilled() {
        return settings.getDictionaryId() != -1;
    }

    protected void sendAnalytics() {
        // Runs on every onResume, so each return to the screen sends one screen view named after
        // the concrete subclass.
        Tracker t = ((LingoApp) getApplication()).getTracker(LingoApp.TrackerName.APP_TRACKER);
        // Set screen name.
        // Where path is a String representing the screen name.
        t.setScreenName(this.getClass().getSimpleName());

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        // Set the screen name to null to signal the end of the view period.
        // Subsequent hits like custom events or exceptions are not associated
        // with a screen view.
        t.setScreenName(null);
    }

    /**
     * Must assign settings, because onCreate reads it right after this call.
     */
    protected abstract void inject(AppComponent graph);

    /**
     * Read in both onCreate and onDestroy, so it must give the same answer each time or
     * registration and unregistration will not match.
     */
    protected abstract boolean eventBusNeeded();

    protected void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    private ProgressDialog waitDialog;

    public void onEventMainThread(OnInstallUpdateStart e) {
        // Removing the sticky event stops it from being delivered again to a subscriber that
        // registers later, such as a restarted activity.
        EventBus.getDefault().removeStickyEvent(e);
        waitDialog = new ProgressDialog(this);
        waitDialog.setTitle(getString(R.string.update));
        waitDialog.setMessage(getString(R.string.please_wait));
        waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot dismiss it while the update installs; only the
        // completion or error events close it.
        waitDialog.setCancelable(false);
        waitDialog.show();
    }

    public void onEvent(OnInstallUpdateCompleted e) {
        Log.d("UpdateRoutine", "OnInstallUpdateCompleted");
        EventBus.getDefault().removeStickyEvent(e);
        closeProgressDialog();
    }

    public void onEvent(OnInstallUpdateError e) {
        Log.d("UpdateRoutine", "OnInstallUpdateError");
        EventBus.getDefault().removeStickyEvent(e);
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.cancel();
            waitDialog = null;
        }

        // The toast is posted through runOnUiThread so it is made on the UI thread whichever
        // thread delivered the event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getResources().getString(R.string.update_error));
            }
        });
    }

    /**
     * The activity restarts only if the wait dialog was showing; any exception from cancelling or
     * restarting is swallowed.
     */
    private void closeProgressDialog() {
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.cancel();
                waitDialog = null;
                restartActivity();
            }
        } catch (Exception e) {
        }
    }

    protected void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void removeFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (fragment != null) {
            // commitAllowingStateLoss lets removal by tag go ahead even after state is saved,
            // unlike the plain commit in the id-based overload, which throws IllegalStateException
            // in that case.
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    protected void removeFragment(int id) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(id);

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    protected void addFragment(Fragment fragment, String tag, int layout, boolean backStack) {
        // A fragment already added under this tag is left as is, so repeated calls do not stack
        // duplicates.
        if (getSupportFragmentManager().findFragmentByTag(tag) != null)
            return;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().add(layout, fragment, tag);

        if (backStack) {
            ft.addToBackStack(null).commitAllowingStateLoss();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    protected void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    protected void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }
}
