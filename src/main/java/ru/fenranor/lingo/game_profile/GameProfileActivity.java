/*
 * Runs the main game hub screen. It hosts the user profile, stats and lesson category fragments, a
 * list of actions, the online games panel and a content update banner. Work is handed to the
 * injected presenter, which answers through the View callbacks, so most methods here either start
 * a presenter request or show its result. onCreate attaches the presenter and requests actions and
 * the update check. onResume resolves the player's name or social profile and then connects, and
 * onDestroy disconnects and detaches. EventBus handlers react to sign-in, dictionary changes, game
 * start requests and content download or install progress.
 */
package ru.fenranor.lingo.game_profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.socket.client.Ack;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Pair;
import kotlin.Triple;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.ToolbarActivity;
import ru.fenranor.lingo.app.events.OnDictionaryChanged;
import ru.fenranor.lingo.app.events.StartOfflineGame;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.auth_dialog.AuthDialog;
import ru.fenranor.lingo.certificate.CertificateDialog;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.NPProgressBar;
import ru.fenranor.lingo.content_download_job.OnDownloadUpdateProgress;
import ru.fenranor.lingo.content_download_job.OnDownloadUpdateStart;
import ru.fenranor.lingo.content_update_job.OnInstallUpdateCompleted;
import ru.fenranor.lingo.content_update_job.OnInstallUpdateError;
import ru.fenranor.lingo.content_update_job.OnInstallUpdateStart;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.GameServer;
import ru.fenranor.lingo.game.game.model.Statistic;
import ru.fenranor.lingo.game.game.model.Status;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.media.Sounds;
import ru.fenranor.lingo.game_choose.GameChooseFragment;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment;
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentFragment;
import ru.fenranor.lingo.game_invite.GameInviteFragment;
import ru.fenranor.lingo.game_invite_dialog.GameInviteDialog;
import ru.fenranor.lingo.game_invite_dialog.model.UserDTO;
import ru.fenranor.lingo.game_play.StartOfflineGameEvent;
import ru.fenranor.lingo.game_play.StartOnlineGameEvent;
import ru.fenranor.lingo.game_profile.adapter.ActionsAdapter;
import ru.fenranor.lingo.game_profile.behaviors.GetProfileBehavior;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.game_profile.eventbus.UpdateTournamentInfoEvent;
import ru.fenranor.lingo.game_profile.injection.DaggerGameProfileComponent;
import ru.fenranor.lingo.game_profile.injection.GameProfileModule;
import ru.fenranor.lingo.game_profile.model.ActionSelectDTO;
import ru.fenranor.lingo.game_profile.model.ActionsDTO;
import ru.fenranor.lingo.game_profile.model.PlayDTO;
import ru.fenranor.lingo.game_profile.model.SocialPerson;
import ru.fenranor.lingo.game_profile.view.GamesOnlineView;
import ru.fenranor.lingo.game_profile_stats.GameProfileStatsFragment;
import ru.fenranor.lingo.game_rating.GameRatingActivity;
import ru.fenranor.lingo.game_tournament.GameTournamentFragment;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesFragment;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.radio_dialog.RadioDialog;
import ru.fenranor.lingo.rate_app_dialog.RateAppDialog;
import ru.fenranor.lingo.settings.SettingsActivity;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener;
import ru.fenranor.lingo.sign_in.eventbus.AuthEvent;
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment;
import ru.fenranor.lingo.user_profile.UserProfileActivity;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment;
import ru.fenranor.lingo.video_dialog.VideoDialog;

/**
 * Serves as the presenter's view and as listener for the actions adapter, several game fragments
 * and the auth dialog, so those components call back into this activity rather than into each
 * other. Each game start, whether from the UI, an event or an invite, goes through startGame or
 * startOfflineGame, where the premium checks sit.
 */
public class GameProfileActivity extends ToolbarActivity implements GetSocialPersonListener, GameProfilePresenter.View, ActionsAdapter.Listener, GameInviteFragment.Listener, GameTournamentFragment.Listener, GameChooseFragment.Listener, GameChooseGamesFragment.Listener, GameChooseTournamentFragment.Listener, LessonCategoriesFragment.Listener, AuthDialog.Listener {
    public static final int PLAY_CODE = 1001;
    /**
     * Intent extra key for a pending playlist; its value is read once in onCreate and played in
     * onAuthSuccess.
     */
    private static final String PLAYLIST_ID = "PLAYLIST_ID";
    /**
     * Intent extra key for the LearnContent ordinal that goes with PLAYLIST_ID.
     */
    private static final String CONTENT_ID = "CONTENT_ID";
    private static final String TAG = GameProfileActivity.class.toString();
    /**
     * Attached in onCreate before any other presenter call and detached in onDestroy; it delivers
     * every View callback below.
     */
    @Inject
    GameProfilePresenter presenter;

    /**
     * Picked in onResume when the stored social network id is 4; its result comes back through
     * onSuccess or onError.
     */
    @Inject
    @Named("facebook_get_profile")
    GetProfileBehavior facebookBehavior;

    /**
     * Picked in onResume when the stored social network id is 3.
     */
    @Inject
    @Named("google_get_profile")
    GetProfileBehavior googleBehavior;

    @Inject
    ActionsAdapter actionsAdapter;

    @Inject
    LinearLayoutManager actionsLayoutManager;

    @Inject
    FirebaseAnalytics fbAnalytics;

    @Inject
    AppsFlyerLib afAnalytics;

    /**
     * Used only by startOfflineGame, after its premium check passes.
     */
    @Inject
    @Named("start_offline_game")
    StartGameBehavior startOfflineGameBehavior;

    /**
     * Used only by startGame, after both premium checks pass.
     */
    @Inject
    @Named("start_online_game")
    StartGameBehavior startOnlineGameBehavior;

    @Inject
    FirebaseJobDispatcher dispatcher;

    /**
     * Name and avatar handed to presenter.connect; both are reset to null when the social profile
     * lookup fails, so connect may get nulls.
     */
    private String userName = null;
    private String userPick = null;
    /**
     * True between onPause and onResume; while set, onInvite declines invites at once without
     * showing a dialog.
     */
    private boolean flagSleep = false;
    private RecyclerView actionsRv;
    private TextView dictionary;
    private View contentUpdateContainer;
    private NPProgressBar contentUpdateBar;
    private View contentUpdateBtn;
    private TextView contentUpdateTitle;
    private GamesOnlineView gamesOnlineView;
    private LessonCategoriesFragment lessonCategoriesFragment;
    private GameProfileStatsFragment statsFragment;
    /**
     * Ordinal into LearnContent.values() for the pending playlist; meaningful only while
     * playlistId is nonzero.
     */
    private int contentId = 0;
    /**
     * Pending playlist taken from the intent; 0 means nothing is pending, and onAuthSuccess resets
     * it to 0 after it starts the game once.
     */
    private int playlistId = 0;

    @Override
    protected void inject(AppComponent component) {
        // Builds the screen's Dagger component on top of the app component and passes this
        // activity for both module arguments, then fills the @Inject fields above.
        DaggerGameProfileComponent.builder().appComponent(component).gameProfileModule(new GameProfileModule(this, this)).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_profile);

        // Attach comes first because every later step in onCreate and the callbacks relies on the
        // presenter holding this view.
        presenter.attach(this);

        // On a fresh start the fragments are created and added in one transaction, with lesson
        // categories hidden until action 3 is selected.
        if (savedInstanceState == null) {
            lessonCategoriesFragment = LessonCategoriesFragment.Companion.newInstance();
            statsFragment = GameProfileStatsFragment.Companion.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.game_profile_user_profile, UserProfileCommonFragment.Companion.newInstance(0, true, false))
                    .add(R.id.game_profile_stats_content, statsFragment)
                    .add(R.id.game_profile_lesson_categories_content, lessonCategoriesFragment)
                    .hide(lessonCategoriesFragment)
                    .commit();

        } else {
            // After recreation the fragment manager has restored the fragments itself, so they are
            // looked up by container id instead of being added a second time.
            lessonCategoriesFragment = (LessonCategoriesFragment) getSupportFragmentManager().findFragmentById(R.id.game_profile_lesson_categories_content);
            statsFragment = (GameProfileStatsFragment) getSupportFragmentManager().findFragmentById(R.id.game_profile_stats_content);
        }

        contentUpdateContainer = findViewById(R.id.game_profile_update_content_container);

        contentUpdateBtn = findViewById(R.id.game_profile_update_content_btn);

        contentUpdateTitle = findViewById(R.id.game_profile_update_content_title);

        contentUpdateBar = findViewById(R.id.game_profile_update_content_bar);

        contentUpdateBtn.setOnClickListener(v -> {
            UpdateDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), "UpdateDialogFragment");

        });

        // The bar runs from 0 to 100, and the download progress event writes its value straight
        // into it.
        contentUpdateBar.setMax(100);

        contentUpdateBar.setProgress(0);

        dictionary = findViewById(R.id.game_profile_dictionary);

        findViewById(R.id.imageViewSettings).setOnClickListener(v -> {

            Intent intent = new Intent(GameProfileActivity.this, SettingsActivity.class);
            startActivity(intent);

        });

        gamesOnlineView = findViewById(R.id.gamesOnlineView);

        // The result of play arrives in onPlaySuccess.
        gamesOnlineView.setPlayListener(v -> {
            presenter.play();

        });

        actionsRv = findViewById(R.id.recyclerView23);

        actionsRv.setLayoutManager(actionsLayoutManager);

        actionsRv.setAdapter(actionsAdapter);

        actionsAdapter.setListener(this);

        // A nonzero TO_PLAY extra starts a game from a lesson right away. A value of 0 counts as
        // absent.
        if (getIntent().getLongExtra(LessonStatisticActivity.TO_PLAY, 0) != 0) {

            // The TO_PLAY value is passed on as the playlist id and LEARN_CONTENT as the content
            // ordinal, which defaults to 0 and so maps to CARDS.
            playFromLesson(getIntent().getLongExtra(LessonStatisticActivity.TO_PLAY, 0), getIntent().getIntExtra(LessonStatisticActivity.LEARN_CONTENT, 0));
            // Clearing the extra on the activity's intent stops the same game from starting again
            // if onCreate runs later with this intent.
            getIntent().putExtra(LessonStatisticActivity.TO_PLAY, 0L);

        }

        // Values are copied into fields and then zeroed in the intent, so they are acted on once,
        // in onAuthSuccess.
        contentId = getIntent().getIntExtra(CONTENT_ID, 0);
        playlistId = getIntent().getIntExtra(PLAYLIST_ID, 0);

        getIntent().putExtra(CONTENT_ID, 0);
        getIntent().putExtra(PLAYLIST_ID, 0);

        findViewById(R.id.game_profile_user_profile).setOnClickListener((e) -> {
            presenter.tryShowProfile();
        });

        // The game controller's language comes from the current settings here and again whenever
        // OnDictionaryChanged arrives.
        GameController.getInstance().setLanguage(settings.getDictionaryId(), settings.getUILanguageId());

        // Sounds are set up here, muted and unmuted in onPause and onResume, and released in
        // onDestroy.
        Sounds.init(this);


        // Results arrive in onGetActions and onCheckContentUpdateSuccess.
        presenter.getActions();

        presenter.checkUpdateContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        flagSleep = false;
        Sounds.un_mute();
        // Status 0 is sent on resume and status 1 on pause, so the server sees when the screen is
        // in the foreground.
        presenter.sendEvent(GameServer.Event.SET_STATUS, new Status(0), 0);
        // -1 means no social network: the presenter fetches a name and onGetNameSuccess connects.
        // Id 3 or 4 fetches a social profile and connects from onSuccess or onError, and any other
        // id connects at once with the current fields.
        int socId = settings.getSocialNetworkId();
        if (socId != -1) {
            switch (socId) {
                case 3:
                    googleBehavior.getProfile();
                    break;
                case 4:
                    facebookBehavior.getProfile();
                    break;
                default:
                    presenter.connect(userName, userPick);
            }
        } else
            presenter.getUserName();
        UIHelper.setToolBarColor(this, R.color.game_win);
        // These refreshes run on every resume, so the dictionary text, config, recent game count,
        // money config and rate prompt stay current after leaving other screens.
        presenter.getDictionary();

        presenter.updateConfig();

        presenter.getRecentGames();

        presenter.updateMoneyConfig();

        presenter.checkRateApp();
    }

    @Override
    protected void onPause() {
        // The flag is set before the status event, so an invite arriving from now on gets
        // declined.
        flagSleep = true;
        Sounds.mute();
        presenter.sendEvent(GameServer.Event.SET_STATUS, new Status(1), 0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disconnect comes before detach while the presenter still holds this view.
        presenter.disconnect();
        presenter.detach(this);
        Sounds.release();
        // Clearing the adapter's listener stops it from calling into this destroyed activity.
        actionsAdapter.setListener(null);
        super.onDestroy();
    }

    /**
     * Maps ordinal 1 to WORDS, 2 to PHRASES and anything else to CARDS. For example TO_PLAY 57
     * with LEARN_CONTENT 2 calls startGame(false, null, PHRASES, 57, false, false), so the normal
     * premium checks still apply.
     */
    private void playFromLesson(long wordUsageId, int contentOrdinal) {

        LearnContent content;
        switch (contentOrdinal) {
            case 1:
                content = LearnContent.WORDS;
                break;
            case 2:
                content = LearnContent.PHRASES;
                break;
            default:
                content = LearnContent.CARDS;
                break;
        }


        startGame(false, null, content, (int) wordUsageId, false, false);

    }


    /**
     * Shows the tournament fragment in the shared game_profile_content container, the same
     * container used by the invite and game choice fragments.
     */
    public void showTournament() {
        addFragment(
                GameTournamentFragment.Companion.newInstance(),
                "GameTournamentFragment",
                R.id.game_profile_content, true);
    }

    public void showProfile() {
        presenter.tryShowProfile();
    }

    public void showInviteFrame() {
        addFragment(
                GameInviteFragment.Companion.newInstance(),
                "GameInviteFragment",
                R.id.game_profile_content, true);
    }

    /**
     * Calls onBackPressed first so the screen currently on top is dismissed before the game choice
     * fragment for the named friend is added.
     */
    @Override
    public void showInviteFriend(@NonNull String name) {
        onBackPressed();
        addFragment(
                GameChooseGamesFragment.Companion.newInstance(name),
                "GameChooseGamesFragment",
                R.id.game_profile_content, true);
    }

    @Override
    public void onSuccess(@NotNull SocialPerson profile, int networkId, @NotNull String token) {
        userName = profile.name;
        userPick = profile.avatarURL;
        presenter.connect(userName, userPick);
    }

    @Override
    public void onError(@NotNull String error) {
        userName = null;
        userPick = null;
        presenter.connect(userName, userPick);
    }

    @Override
    public void startGame(boolean invite, @Nullable String token, @NonNull LearnContent content, int playlistId, boolean tournament, boolean ranked) {
        if (MoneyEngine.getInstance().gamePremiumCheck(content) || (tournament && MoneyEngine.getInstance().tournamentPremiumCheck())) {
            Intent intent = new Intent(this, PremiumSubscriptionsActivity.class);

            startActivity(intent);
        } else
            startOnlineGameBehavior.startGame(this, invite, token, content, playlistId, tournament, ranked);
    }

    @Override
    public void startOfflineGame(@NonNull LearnContent content, boolean ranked) {
        if (MoneyEngine.getInstance().gamePremiumCheck(content)) {
            Intent intent = new Intent(this, PremiumSubscriptionsActivity.class);

            startActivity(intent);
        } else
            startOfflineGameBehavior.startGame(this, false, null, content, 0, false, ranked);
    }

    @Override
    public void showSubscriptions() {
        Intent intent = new Intent(this, PremiumSubscriptionsActivity.class);

        startActivity(intent);
    }

    @Override
    public void refreshLessonCategoriesStats() {
        presenter.getLessonsStats();
    }

    @Override
    public void performAction(int position) {
        presenter.selectAction(position);
    }

    @Override
    public void joinTournament() {
        // Joins with CARDS and tournament=true, so the tournament premium check in startGame
        // decides whether the game starts.
        startGame(false, null, LearnContent.CARDS, 0, true, false);
    }

    @Override
    protected boolean eventBusNeeded() {
        return true;
    }

    @Override
    public void onAuthDialogOk() {
        Intent intent = new Intent(GameProfileActivity.this, SignInActivity.class);
        startActivity(intent);
    }

    @Override
    public void onUnknownError(int error) {

    }

    @Override
    public void onGetNameSuccess(@NotNull String name) {
        userName = name;
        presenter.connect(userName, userPick);
    }

    @Override
    public void onTryShowProfileSuccess(@NotNull Pair<Integer, Integer> data) {
        if (data.getFirst() == -1 && data.getSecond() == -1) {
            AuthDialog
                    .Companion
                    .newInstance(
                            getString(R.string.not_signed_in_dialog_message)
                    )
                    .show(getSupportFragmentManager(), "AuthDialog");
        } else {
            Intent intent = new Intent(this, UserProfileActivity.class);

            startActivity(intent);
        }
    }

    @Override
    public void onAlreadyConnected() {
        // Hides the status line when the presenter reports an existing connection, as onUser does
        // when user data arrives.
        gamesOnlineView.hideSocketStatus();
    }

    @Override
    public void onConnect() {
        // Connecting and reconnecting states show the connecting text; errors, reconnect attempts
        // and disconnects show the message that an internet connection is required.
        gamesOnlineView.showSocketStatus(getString(R.string.connect_connecting));
    }

    @Override
    public void onConnecting() {
        gamesOnlineView.showSocketStatus(getString(R.string.connect_connecting));
    }

    @Override
    public void onReconnecting() {
        // Reconnecting shows the internet required text, not the connecting text used by onConnect
        // and onReconnect.
        gamesOnlineView.showSocketStatus(getString(R.string.an_internet_connection_is_required));
    }

    @Override
    public void onConnectError() {
        gamesOnlineView.showSocketStatus(getString(R.string.an_internet_connection_is_required));
    }

    @Override
    public void onReconnectError() {
        gamesOnlineView.showSocketStatus(getString(R.string.an_internet_connection_is_required));
    }

    @Override
    public void onReconnectAttempt(int attempts) {
        gamesOnlineView.showSocketStatus(getString(R.string.an_internet_connection_is_required));
    }

    @Override
    public void onDisconnect() {
        gamesOnlineView.showSocketStatus(getString(R.string.an_internet_connection_is_required));
    }

    @Override
    public void onReconnect() {
        gamesOnlineView.showSocketStatus(getString(R.string.connect_connecting));
    }

    @Override
    public void onAuthSuccess() {
        // Starts the pending playlist from the launch intent once the socket is authenticated. For
        // example contentId 1 and playlistId 12 start LearnContent.values()[1] with playlist 12,
        // then both are zeroed so a later auth does nothing.
        if (playlistId != 0) {
            startGame(false, null, LearnContent.values()[contentId], playlistId, false, false);
            contentId = 0;
            playlistId = 0;
        }
    }

    @Override
    public void onUser(@Nullable User prev, @NonNull User current) {

        // Total games is wins plus losses, so 7 wins and 3 losses show 10 in the stats panel.
        statsFragment.update(current.wins + current.loose, current.wins, current.loose, 1, false);

        gamesOnlineView.hideSocketStatus();

        // Analytics events fire only when there is a previous user to compare with and the value
        // changed, so the first user update logs nothing.
        if (prev != null) {
            if (prev.getLevel() != current.getLevel()) {
                // Only reaching level 3, 6 or 10 is logged, to both analytics libraries under the
                // same event name.
                switch (current.getLevel()) {
                    case 3:
                        fbAnalytics.logEvent("and_reached_3", null);
                        afAnalytics.trackEvent(this, "and_reached_3", null);
                        break;
                    case 6:
                        fbAnalytics.logEvent("and_reached_6", null);
                        afAnalytics.trackEvent(this, "and_reached_6", null);
                        break;
                    case 10:
                        fbAnalytics.logEvent("and_reached_10", null);
                        afAnalytics.trackEvent(this, "and_reached_10", null);
                        break;
                    default:
                        break;
                }
            }

            if (prev.getKnowledgeLevel() != current.getKnowledgeLevel()) {
                // Knowledge levels 1 to 7 each have their own event; any other value logs nothing.
                switch (current.getKnowledgeLevel()) {
                    case 1:
                        fbAnalytics.logEvent("and_knowledge_level_novice", null);
                        afAnalytics.trackEvent(this, "and_knowledge_level_novice", null);
                        break;
                    case 2:
                        fbAnalytics.logEvent("and_knowledge_level_beginner", null);
                        afAnalytics.trackEvent(this, "and_knowledge_level_beginner", null);
                        break;
                    case 3:
                        fbAnalytics.logEvent("and_knowledge_level_intermediate", null);
                        afAnalytics.trackEvent(this, "and_knowledge_level_intermediate", null);
                        break;
                    case 4:
                        fbAnalytics.logEvent("and_knowledge_level_confident", null);
                        afAnalytics.trackEvent(this, "and_knowledge_level_confident", null);
                        break;
                    case 5:
                        fbAnalytics.logEvent("and_knowledge_level_advanced", null);
                        afAnalytics.trackEvent(this, "and_knowledge_level_advanced", null);
                        break;
                    case 6:
                        fbAnalytics.logEvent("and_knowledge_level_expert", null);
                        afAnalytics.trackEvent(this, "and_knowledge_level_expert", null);
                        break;
                    case 7:
                        fbAnalytics.logEvent("and_knowledge_level_linguist", null);
                        afAnalytics.trackEvent(this, "and_knowledge_level_linguist", null);
                        break;
                    default:
                        break;
                }
            }
        }

        // Posted on every user update, including the first one where prev is null.
        EventBus.getDefault().post(new UserUpdateEvent());
    }

    @Override
    public void onStatistic(@NotNull Statistic statistic) {
        gamesOnlineView.setOnlinePlayers(statistic.users_online);
        gamesOnlineView.setGamesOnline(statistic.games_online);
    }

    @Override
    public void onInvite(@NotNull User user, Ack ack) {
        // While paused the invite is declined with ack 0 and no dialog or sound; ack may be null,
        // so each call checks it first.
        if (flagSleep) {
            if (ack != null)
                ack.call(0);
            return;
        }
        Sounds.INVITE.play();
        GameInviteDialog inviteDialog = GameInviteDialog.newInstance(new UserDTO(user));
        // Accepting acks 1 first, then starts an invite game with the inviter's game token, CARDS
        // content and playlist 0.
        inviteDialog.setAcceptListener((dialog, which) -> {
            if (ack != null)
                ack.call(1);
            startGame(true, user.game_token, LearnContent.CARDS, 0, false, false);
            dialog.dismiss();
        });
        inviteDialog.setRejectListener((dialog, which) -> {
            if (ack != null)
                ack.call(0);
            dialog.dismiss();
        });
        inviteDialog.show(getSupportFragmentManager(), "GameInviteDialog");
    }

    @Override
    public void onGetDictionarySuccess(@NotNull String text) {
        dictionary.setText(text);
    }

    @Override
    public void onGetRecentGamesSuccess(int count) {
        gamesOnlineView.setGamesToday(count);
    }

    @Override
    public void onUpdateMoneyConfigSuccess() {

    }

    @Override
    public void onPlaySuccess(@NotNull PlayDTO play) {
        // Does nothing when the result reports no user present.
        if (!play.getUserPresent())
            return;
        // If the game choice fragment is already shown, an event tells it to refresh its
        // tournament info instead of a second copy being stacked.
        if (getSupportFragmentManager().findFragmentByTag("GameChooseFragment") != null) {
            EventBus.getDefault().post(new UpdateTournamentInfoEvent());
        } else
            addFragment(GameChooseFragment.Companion.newInstance(), "GameChooseFragment", R.id.game_profile_content, true);
    }

    @Override
    public void onGetActions(ActionsDTO da) {
        actionsAdapter.replaceItems(da.getItems());
        actionsRv.getLayoutManager().scrollToPosition(1073741827);

        switch (da.getSelected()) {
            case 2: {
                statsFragment.update(da.getFirst(), da.getSecond(), da.getThird(), 1);
                hideFragment(lessonCategoriesFragment);
                gamesOnlineView.show();
                break;
            }

            case 3: {
                statsFragment.update(da.getFirst(), da.getSecond(), da.getThird(), 0);
                showFragment(lessonCategoriesFragment);
                gamesOnlineView.hide();
                break;
            }
        }
    }

    @Override
    public void onSelectAction(@NonNull ActionSelectDTO da) {
        // The adapter marks the chosen action before the id is handled, so the highlight changes
        // even for ids that only open a dialog or screen.
        actionsAdapter.selectAction(da.getId());

        // Ids 2 and 3 switch the panels the same way as onGetActions, ids 0, 1, 7 and 8 open
        // screens or fragments, ids 4 to 6 show dialogs, and other ids are ignored.
        switch (da.getId()) {
            case 0:
                startActivity(new Intent(this, GameRatingActivity.class));
                break;
            case 1:
                showTournament();
                break;
            case 2: {

                statsFragment.update(da.getFirst(), da.getSecond(), da.getThird(), 1);
                hideFragment(lessonCategoriesFragment);
                gamesOnlineView.show();
                break;
            }
            case 3: {
                statsFragment.update(da.getFirst(), da.getSecond(), da.getThird(), 0);
                showFragment(lessonCategoriesFragment);
                gamesOnlineView.hide();
                break;
            }
            case 4: {
                CertificateDialog.newInstance().show(getSupportFragmentManager(), "CertificateDialog");
                break;
            }
            case 5: {
                RadioDialog.newInstance().show(getSupportFragmentManager(), RadioDialog.TAG);
                break;
            }

            case 6: {
                VideoDialog.newInstance().show(getSupportFragmentManager(), VideoDialog.TAG);
                break;
            }
            case 7:
                showProfile();
                break;
            case 8:
                showInviteFrame();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetLessonCategoriesStats(@NotNull Triple<Integer, Integer, Integer> result) {

        // Lesson stats use mode 0, the same mode the lesson view passes to the stats fragment.
        statsFragment.update(result.getFirst(), result.getSecond(), result.getThird(), 0, false);

    }

    @Override
    public void onCheckContentUpdateSuccess(boolean needUpdate, int result) {

        // The update banner and the dictionary label are never shown together; needUpdate picks
        // which one is visible.
        if (needUpdate) {
            contentUpdateContainer.setVisibility(View.VISIBLE);

            dictionary.setVisibility(View.GONE);
        } else {
            contentUpdateContainer.setVisibility(View.GONE);

            dictionary.setVisibility(View.VISIBLE);
        }

        // Result 1 shows only the update button, 2 shows the download title at 0 with the bar, and
        // 3 shows the unpacking title without the bar. Other results leave the banner's children
        // unchanged.
        switch (result) {
            case 1: {
                contentUpdateBtn.setVisibility(View.VISIBLE);

                contentUpdateTitle.setVisibility(View.GONE);
                contentUpdateBar.setVisibility(View.GONE);
            }
            break;

            case 2: {
                contentUpdateBtn.setVisibility(View.GONE);

                contentUpdateTitle.setVisibility(View.VISIBLE);
                contentUpdateBar.setVisibility(View.VISIBLE);

                contentUpdateTitle.setText(getString(R.string.download, 0));
            }
            break;

            case 3: {
                contentUpdateBtn.setVisibility(View.GONE);

                contentUpdateTitle.setVisibility(View.VISIBLE);
                contentUpdateBar.setVisibility(View.GONE);

                contentUpdateTitle.setText(R.string.unpacking_images);
            }

            break;

            default:
                break;
        }
    }

    @Override
    public void showRateAppDialog() {
        RateAppDialog.newInstance().show(getSupportFragmentManager(), "RateAppDialog");
    }

    @Subscribe
    public void onEvent(AuthEvent event) {
        userName = event.getUserName();
        presenter.getLessonsStats();
        presenter.disconnect();
    }

    @Subscribe
    public void onEvent(OnDictionaryChanged event) {
        presenter.disconnect();
        GameController.getInstance().setLanguage(settings.getDictionaryId(), settings.getUILanguageId());
    }

    @Subscribe
    public void onEvent(StartOfflineGame event) {
        startOfflineGame(LearnContent.CARDS, false);
    }

    @Subscribe
    public void onEvent(StartOfflineGameEvent event) {
        startOfflineGame(event.getContent(), false);
    }

    @Subscribe
    public void onEvent(StartOnlineGameEvent event) {
        startGame(false, event.getToken(), event.getContent(), 0, false, false);
    }

    @Subscribe
    public void onEvent(OnDownloadUpdateStart event) {
        contentUpdateContainer.setVisibility(View.VISIBLE);

        contentUpdateBtn.setVisibility(View.GONE);

        contentUpdateTitle.setVisibility(View.VISIBLE);
        contentUpdateBar.setVisibility(View.VISIBLE);

        dictionary.setVisibility(View.GONE);

        contentUpdateTitle.setText(getString(R.string.download, 0));

    }

    @Subscribe
    public void onEvent(OnInstallUpdateStart event) {
        contentUpdateContainer.setVisibility(View.VISIBLE);

        contentUpdateBtn.setVisibility(View.GONE);

        contentUpdateTitle.setVisibility(View.VISIBLE);
        contentUpdateBar.setVisibility(View.GONE);

        dictionary.setVisibility(View.GONE);

        contentUpdateTitle.setText(R.string.unpacking_images);


    }

    @Subscribe
    public void onEvent(OnInstallUpdateCompleted event) {
        contentUpdateContainer.setVisibility(View.GONE);

        dictionary.setVisibility(View.VISIBLE);


    }

    @Subscribe
    public void onEvent(OnInstallUpdateError event) {
        contentUpdateContainer.setVisibility(View.VISIBLE);

        contentUpdateBtn.setVisibility(View.VISIBLE);

        contentUpdateTitle.setVisibility(View.GONE);
        contentUpdateBar.setVisibility(View.GONE);

        dictionary.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEvent(OnDownloadUpdateProgress event) {

        contentUpdateTitle.setText(getString(R.string.download, event.getProgress()));
        contentUpdateBar.setProgress(event.getProgress());


    }

}
