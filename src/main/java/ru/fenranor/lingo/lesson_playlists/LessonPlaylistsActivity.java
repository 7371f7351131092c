/*
 * Shows the playlists of one content kind and category as a list driven by an injected presenter
 * and adapter. onCreate reads both from the intent, wires the views and asks the presenter for the
 * category name, and onResume asks for the playlists on each return. The presenter answers through
 * the View callbacks: a request shows the progress bar, and an empty result or a success hides it
 * and swaps between the empty view and the list. Taps on playlists come back from the adapter as
 * showLessonTypes or showSubscriptions.
 */
package ru.fenranor.lingo.lesson_playlists;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_playlists.adapter.LessonPlaylistsAdapter;
import ru.fenranor.lingo.lesson_playlists.injection.DaggerLessonPlaylistsComponent;
import ru.fenranor.lingo.lesson_playlists.injection.LessonPlaylistsModule;
import ru.fenranor.lingo.lesson_playlists.model.PlaylistsDTO;
import ru.fenranor.lingo.lesson_types.LessonTypesActivity;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;

/**
 * The playlists of one lesson category, as a grid. A tap opens the lesson types of that playlist,
 * or the subscriptions screen for a locked one.
 */
public class LessonPlaylistsActivity extends BaseActivity implements
        LessonPlaylistsPresenter.View,
        LessonPlaylistsAdapter.Listener {

    private static final String TAG = "LessonPlaylistsActivity";

    /** Extras written by LessonCategoriesFragment. */
    public static final String SELECTED_CONTENT = "SELECTED_CONTENT";
    public static final String SELECTED_CATEGORY = "SELECTED_CATEGORY";

    /**
     * Filled by inject() through the playlist component; onCreate uses presenter and adapter right
     * after super.onCreate, so they must be set by then.
     */
    @Inject
    LessonPlaylistsPresenter presenter;
    @Inject
    LessonPlaylistsAdapter adapter;
    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    RecyclerView.ItemDecoration decoration;

    /**
     * Null only when the intent had no content; then the screen finishes in onCreate and onResume
     * skips the presenter.
     */
    private LearnContent content;
    private int category;

    private TextView title;
    private RecyclerView rv;
    private View empty;
    private View bar;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerLessonPlaylistsComponent.builder()
                .appComponent(appComponent)
                .lessonPlaylistsModule(new LessonPlaylistsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_playlists);

        // Both are released in onDestroy, which also runs after the early finish() below.
        presenter.attach(this);
        adapter.onCreate(this);

        content = (LearnContent) getIntent().getSerializableExtra(SELECTED_CONTENT);
        // A missing category extra reads as 0 and is passed to the presenter as is.
        category = getIntent().getIntExtra(SELECTED_CATEGORY, 0);

        // Returning here leaves title, rv, empty and bar unset; neither the category name nor the
        // playlists are requested, since onResume also checks content.
        if (content == null) {
            finish();
            return;
        }

        UIHelper.setToolBarColor(this, R.color.app_blue);
        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> finish());

        title = (TextView) findViewById(R.id.lesson_playlists_title);
        empty = findViewById(R.id.lesson_playlists_empty);
        bar = findViewById(R.id.lesson_playlists_bar);

        rv = (RecyclerView) findViewById(R.id.lesson_playlists_rv);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(decoration);
        rv.setAdapter(adapter);

        // Asked once per creation, unlike the playlists, which are reloaded in onResume.
        presenter.getCategoryName(category, content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so progress and grades show lessons just finished.
        if (content != null) {
            presenter.getPlaylists(category, content);
        }
    }

    @Override
    protected void onDestroy() {
        adapter.onDestroy();
        presenter.detach(this);
        super.onDestroy();
    }

    /**
     * Nothing is shown while the name loads; the title keeps whatever the layout gives it until
     * onGetCategoryNameSuccess.
     */
    @Override
    public void onGetCategoryNameRequested() {

    }

    @Override
    public void onGetCategoryNameSuccess(@NotNull String name) {
        title.setText(name);
    }

    @Override
    public void onGetPlaylistsRequested() {
        // Hidden again by onGetPlaylistsEmpty, onGetPlaylistsSuccess, or onUnknownError with the
        // playlists request code.
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetPlaylistsEmpty() {
        bar.setVisibility(View.GONE);
        // Items of an earlier load are dropped as well, even though the list is hidden.
        adapter.clearItems();
        rv.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetPlaylistsSuccess(@NotNull PlaylistsDTO dto) {
        bar.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        // The UI language picks the grade icon set.
        adapter.setLangId(dto.getLangId());
        adapter.replaceItems(dto.getDtos());
    }

    @Override
    public void onUnknownError(int code) {
        // Errors with any other code leave the bar, the list and the empty view as they are.
        if (code == LessonPlaylistsPresenter.GET_PLAYLISTS_REQUEST_CODE) {
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLessonTypes(int categoryId) {
        // The next screen gets the content and the tapped id as its playlist; this screen's
        // category is not passed on.
        Intent intent = new Intent(this, LessonTypesActivity.class);
        intent.putExtras(ArgsBuilder.create()
                .put(content)
                .putPlaylist(categoryId)
                .bundle());
        startActivity(intent);
    }

    @Override
    public void showSubscriptions() {
        // Opened without extras.
        startActivity(new Intent(this, PremiumSubscriptionsActivity.class));
    }
}
