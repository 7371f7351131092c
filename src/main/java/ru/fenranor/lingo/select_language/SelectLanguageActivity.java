/*
 * Shows a list of languages and lets the user pick either the interface language or the dictionary
 * language, depending on the REQUEST_CODE extra. The presenter loads the list and reports back
 * through the View callbacks. The adapter reports taps through Listener.selectLanguage, which
 * forwards the id, the short key and the screen type to the presenter. A successful pick hides the
 * progress bar, marks the row, can post an OnDictionaryChanged event, and logs an analytics event
 * under a key built from the type.
 */
package ru.fenranor.lingo.select_language;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.events.OnDictionaryChanged;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter;
import ru.fenranor.lingo.select_language.injection.DaggerSelectLanguageComponent;
import ru.fenranor.lingo.select_language.injection.SelectLanguageModule;
import ru.fenranor.lingo.select_language.model.LanguageDTO;

public class SelectLanguageActivity extends BaseActivity implements SelectLanguagePresenter.View, SelectLanguageAdapter.Listener {
    private static final String TAG = "SelectLanguageActivity";

    @Inject
    SelectLanguagePresenter presenter;

    @Inject
    SelectLanguageAdapter adapter;
    @Inject
    RecyclerView.ItemDecoration decoration;

    @Inject
    FirebaseAnalytics fbAnalytics;
    @Inject
    AppsFlyerLib afAnalytics;

    public RecyclerView rv;
    public TextView header;
    public View bar;

    private int type;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Passes this activity into the SelectLanguageModule and builds a fresh component for each
        // inject call.
        DaggerSelectLanguageComponent.builder()
                .appComponent(appComponent)
                .selectLanguageModule(new SelectLanguageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);

        // The presenter is attached before any request is made, and detach in onDestroy undoes it.
        presenter.attach(this);

        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> finish());

        rv = findViewById(R.id.select_language_rv);
        header = findViewById(R.id.select_language_header);
        bar = findViewById(R.id.select_language_bar);

        rv.addItemDecoration(decoration);
        rv.setAdapter(adapter);

        // The listener is set once the adapter is on the RecyclerView. onDestroy clears it.
        adapter.setListener(this);

        // 1 - interface language, 2 - dictionary language
        type = getIntent().getIntExtra("REQUEST_CODE", -1);
        // A missing extra yields -1 and falls to the default case.
        switch (type) {
            case 1:
                header.setText(R.string.your_language);
                break;
            case 2:
                header.setText(R.string.your_dictionary);
                break;
            default:
                // finish() only asks for the activity to close. onCreate goes on and still calls
                // getLanguages with the unmatched type.
                finish();
                break;
        }

        presenter.getLanguages(type);
    }

    @Override
    protected void onDestroy() {
        // Undoes setListener and attach from onCreate before the base class tears down.
        adapter.setListener(null);
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void selectLanguage(int id, @NotNull String shortKey) {
        // The type read in onCreate is sent along so the presenter knows which language kind is
        // being set.
        presenter.selectLanguage(id, shortKey, type);
    }

    @Override
    public void onUnknownError(int requestId) {
        // Only requestId 2 gets a reaction, which hides the progress bar that
        // onSelectLanguageRequested shows. Any other id is ignored.
        switch (requestId) {
            case 2:
                bar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onGetLanguagesSuccess(@NotNull List<LanguageDTO> languages) {
        adapter.replaceItems(languages);
    }

    @Override
    public void onGetLanguagesRequested() {
    }

    @Override
    public void onSelectLanguageRequested() {
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectLanguageSuccess(int id, @NonNull String shortKey, boolean isNeedRateApp) {
        bar.setVisibility(View.GONE);
        adapter.onLanguageSelected(id);
        // The event is posted only when the presenter asks for it, and it carries the selected id.
        if (isNeedRateApp) EventBus.getDefault().post(new OnDictionaryChanged(id));
        // Example: type 1 with shortKey "en" gives "and_native_en", and any other type, such as 2,
        // gives "and_learning_en". Both analytics services receive that same key.
        String key = (type == 1 ? "and_native_" : "and_learning_") + shortKey;
        fbAnalytics.logEvent(key, null);
        afAnalytics.trackEvent(this, key, null);
    }
}
