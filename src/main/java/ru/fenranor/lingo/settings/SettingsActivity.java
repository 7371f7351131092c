/*
 * Drives the settings screen through an injected SettingsPresenter. The presenter is attached in
 * onCreate and detached in onDestroy. Each onResume asks it for settings, and it answers through
 * onGetSettingsSuccess, which fills the user id, language, dictionary and reminder rows. Click
 * handlers open the related screens and pass their choices as intent extras. They also open the
 * store page, the privacy policy page or the reset confirmation dialog.
 */
package ru.fenranor.lingo.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.dialogs.DialogBuilder;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.SelectedField;
import ru.fenranor.lingo.lesson_main.LessonMainActivity;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.remind.RemindActivity;
import ru.fenranor.lingo.select_language.SelectLanguageActivity;
import ru.fenranor.lingo.settings.injection.DaggerSettingsComponent;
import ru.fenranor.lingo.settings.injection.SettingsModule;
import ru.fenranor.lingo.settings.model.SettingsDTO;

public class SettingsActivity extends BaseActivity implements SettingsPresenter.View {
    private static final String TAG = "SettingsActivity";

    /**
     * Filled by the component built in inject(). onCreate, onResume and onDestroy use it without a
     * null check.
     */
    @Inject SettingsPresenter presenter;

    private TextView userId;
    public SelectedField language;
    public LinearLayout layoutDictionary;
    public SelectedField dictionary;
    public SelectedField deleted;
    public SelectedField reminder;
    public SelectedField exportDatabase;

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the settings component on top of the app component, with a SettingsModule
        // wrapping this activity, and then injects this activity's fields.
        DaggerSettingsComponent.builder()
                               .appComponent(appComponent)
                               .settingsModule(new SettingsModule(this))
                               .build()
                               .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Attaching before the views are looked up still works, because getSettings is first
        // called in onResume, after every view field below has been assigned.
        presenter.attach(this);

        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> SettingsActivity.this.finish());

        userId = findViewById(R.id.settings_user_id);
        language = findViewById(R.id.your_language);
        layoutDictionary = findViewById(R.id.layoutDictionary);
        dictionary = findViewById(R.id.your_dictionary);
        deleted = findViewById(R.id.deleted);
        reminder = findViewById(R.id.reminder);
        exportDatabase = findViewById(R.id.export_database);

        // Both rows open the same SelectLanguageActivity, and the REQUEST_CODE extra tells it
        // apart: 1 for the UI language and 2 for the dictionary language. The reminder row passes
        // -1.
        findViewById(R.id.your_language).setOnClickListener(v -> startActivity(SelectLanguageActivity.class, 1));
        findViewById(R.id.your_dictionary).setOnClickListener(v -> startActivity(SelectLanguageActivity.class, 2));
        findViewById(R.id.reminder).setOnClickListener(v -> startActivity(RemindActivity.class, -1));
        findViewById(R.id.settings_premium).setOnClickListener(v -> {
            Intent intent = new Intent(SettingsActivity.this, PremiumSubscriptionsActivity.class);
            startActivity(intent);
        });
        findViewById(R.id.reset_app).setOnClickListener(v -> showResetAppDialog());
        findViewById(R.id.deleted).setOnClickListener(v -> {
            Intent intent = new Intent(SettingsActivity.this, LessonMainActivity.class);
            // Opens LessonMainActivity with playlist -2 and theme "deleted" so it shows the
            // deleted items.
            intent.putExtra("SELECTED_PLAYLIST", -2);
            intent.putExtra("THEME", "deleted");
            startActivity(intent);
        });
        findViewById(R.id.feedback).setOnClickListener(v -> {
            String appPackageName = getPackageName();
            try {
                // Uses the market: scheme so the store app opens directly. If no app handles that
                // scheme, the catch below falls back to the web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                // No store app installed, fall back to the browser
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
        findViewById(R.id.settings_privacy_policy).setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/policy.php"));
            // resolveActivity returns null when no installed app can open the URL. In that case
            // the click does nothing, which avoids an ActivityNotFoundException.
            if (browserIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(browserIntent);
            }
        });

        findViewById(R.id.export_database).setOnClickListener(v -> {});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dictionary layout is hidden again on every resume, before the settings are reloaded.
        layoutDictionary.setVisibility(View.GONE);
        // Reloading on every resume makes changes made in the screens launched above, such as a
        // new language or reminder, show up when the user comes back.
        presenter.getSettings();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy lets the presenter drop its reference to this view
        // while the activity still exists.
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onGetSettingsSuccess(@NotNull SettingsDTO settingsDTO) {
        userId.setText(String.valueOf(settingsDTO.getUserId()));
        language.setValueText(settingsDTO.getLangName());
        dictionary.setValueText(settingsDTO.getDictName());

        // The reminder text is shown only when both the day text and the time text are non-empty.
        // For example, "Mon" and "09:30" give "Mon, 09:30", and an empty value on either side
        // clears the row.
        String daysString = Utils.daysToText(SettingsActivity.this, settingsDTO.getRemindDays());
        String timeString = Utils.getRemindTime(settingsDTO.getRemindHours(), settingsDTO.getRemindMinutes());
        if (TextUtils.isEmpty(daysString) || TextUtils.isEmpty(timeString)) {
            reminder.setValueText("");
        } else {
            reminder.setValueText(String.format("%s, %s", daysString, timeString));
        }
    }

    /**
     * No loading state is shown while the settings request runs.
     */
    @Override
    public void onGetSettingsRequested() {}

    /**
     * Errors from the presenter are ignored, and the rows keep whatever values they had before.
     */
    @Override
    public void onUnknownError(int errorCode) {}

    /**
     * This overload only adds the code as the REQUEST_CODE extra. The activity is started
     * normally, not for a result.
     */
    private void startActivity(Class<? extends BaseActivity> activityClass, int requestCode) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("REQUEST_CODE", requestCode);
        startActivity(intent);
    }

    /**
     * Fills the keys that DialogBuilder.getInstance reads. The message and both button labels are
     * resolved from string resources before they are put in the bundle.
     */
    private void showResetAppDialog() {
        Bundle bundle = new Bundle();

        bundle.putString("dialog_message", getString(R.string.reset_app_dialog_message));
        bundle.putString("dialog_positive", getString(R.string.reset_app_dialog_reset));
        bundle.putString("dialog_negative", getString(R.string.dialog_cancel));
        bundle.putInt("dialog_type", 4);

        DialogBuilder.getInstance(this, bundle).show();
    }

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }
}
