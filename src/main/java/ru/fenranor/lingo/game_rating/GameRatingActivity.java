/*
 * Rating screen that shows a profile header fragment, game and tournament radio buttons, a row of
 * tabs and a RecyclerView of rating rows, all driven by GameRatingPresenter. Radio clicks call
 * updateType and tab selections call getStatisticsData. The presenter answers through the View
 * callbacks, which hide the progress bar and replace the adapter's items. The presenter is
 * attached in onCreate before any request and detached in onDestroy.
 */
package ru.fenranor.lingo.game_rating;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.game_rating.adapter.GameRatingAdapter;
import ru.fenranor.lingo.game_rating.injection.DaggerGameRatingComponent;
import ru.fenranor.lingo.game_rating.injection.GameRatingModule;
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment;

public class GameRatingActivity extends BaseActivity implements GameRatingPresenter.View, BaseFragment.Listener {

    /**
     * Tab positions as TabLayout reports them; FIRST_TAB is the one reselected after every type
     * change.
     */
    public static final int FIRST_TAB = 0;
    public static final int SECOND_TAB = 1;
    public static final int THIRD_TAB = 2;
    public static final int FOURTH_TAB = 3;

    private static final String TAG = GameRatingActivity.class.toString();

    @Inject
    GameRatingPresenter presenter;
    @Inject
    GameRatingAdapter adapter;
    @Inject
    RecyclerView.ItemDecoration decoration;

    private RecyclerView rv;

    /**
     * A selection passes the tab's index, 0 to 3, to the presenter. Unselect and reselect do
     * nothing, so tapping the current tab again does not reload.
     */
    private TabLayout.BaseOnTabSelectedListener tabListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            presenter.getStatisticsData(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent component) {
        DaggerGameRatingComponent.builder()
                .appComponent(component)
                .gameRatingModule(new GameRatingModule(this))
                .build()
                .inject(this);
    }

    private View bar;
    private TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rating);
        presenter.attach(this);

        // The header fragment is added only on first creation. After a recreation the fragment
        // manager restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.game_rating_profile, UserProfileCommonFragment.Companion.newInstance(0, false, false))
                    .commit();
        }

        UIHelper.setToolBarColor(this, R.color.statistic_green);
        findViewById(R.id.toolbar_back_btn).setOnClickListener(view -> finish());
        final RadioButton rGame = (RadioButton) findViewById(R.id.rGame);
        final RadioButton rTournament = (RadioButton) findViewById(R.id.rTournament);

        // The second flag picks tournament (true) or game (false). Radio clicks always pass false
        // as the first flag.
        rGame.setOnClickListener(view -> presenter.updateType(false, false));
        rTournament.setOnClickListener(view -> presenter.updateType(false, true));

        rv = (RecyclerView) findViewById(R.id.game_rating_content_rv);
        rv.setAdapter(adapter);
        rv.addItemDecoration(decoration);

        bar = findViewById(R.id.game_rating_bar);

        tabs = (TabLayout) findViewById(R.id.game_rating_tabs);
        tabs.addOnTabSelectedListener(tabListener);

        // The initial load runs last because the presenter's callbacks use rv, bar and tabs, which
        // must already be bound. It is the only call that passes true as the first flag.
        presenter.updateType(true, false);
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onUnknownError(int mode) {
        // Modes 1 and 2 hide the progress bar, and any other mode leaves it as it is.
        switch (mode) {
            case 1:
            case 2:
                bar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetStatisticsDataRequested() {

    }

    @Override
    public void onUpdateTypeSuccess(boolean isGame, @NotNull List<RatingWrapperDTO> statistics) {
        // The listener is removed while the first tab is selected from code, so this select does
        // not fire onTabSelected and send a second statistics request. It is re-added straight
        // after.
        tabs.removeOnTabSelectedListener(tabListener);
        TabLayout.Tab tab = tabs.getTabAt(FIRST_TAB);
        if (tab != null)
            tab.select();
        tabs.addOnTabSelectedListener(tabListener);
        rv.scrollToPosition(0);

        bar.setVisibility(View.GONE);
        adapter.replaceItems(statistics);
    }

    @Override
    public void onUpdateTypeRequested() {
        // Shows progress while a type update is in flight; success, or an error of mode 1 or 2,
        // hides it again.
        bar.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike onUpdateTypeSuccess, this leaves the selected tab alone and only resets the scroll
     * and the list.
     */
    @Override
    public void onGetStatisticsDataSuccess(@NotNull List<RatingWrapperDTO> statistics) {
        rv.scrollToPosition(0);
        bar.setVisibility(View.GONE);
        adapter.replaceItems(statistics);
    }
}
