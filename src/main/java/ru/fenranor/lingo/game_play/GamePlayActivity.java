package ru.fenranor.lingo.game_play;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.GameServer;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.media.Sounds;
import ru.fenranor.lingo.game_content.GameContentFragment;
import ru.fenranor.lingo.game_play.injection.DaggerGamePlayComponent;
import ru.fenranor.lingo.game_play_cancel.GameCancelDialogFragment;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment;
import ru.fenranor.lingo.game_profile.UserUpdateEvent;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.game_versus.GameVersusFragment;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.radio_dialog.TurnOffRadioEvent;

/**
 * Hosts an online match. The presenter listens to the game server and reports each event back
 * through the View callbacks; the activity only sends the opening request (an invite or READY),
 * READY once an invitation is accepted, and the player's answers. The end screen is a fragment
 * tagged GamePlayEndFragment.TAG.
 */
public class GamePlayActivity extends BaseActivity implements
        GamePlayPresenter.View,
        GamePlayEndFragment.Listener,
        GameContentFragment.Listener {

    private static final String TAG = "GamePlayActivity";

    /** Extras written by StartOnlineGameBehavior. */
    public static final String INVITE_TOKEN = "invite_token";
    public static final String TOURNAMENT = "TOURNAMENT";
    public static final String CONTENT_ID = "CONTENT_ID";
    public static final String PLAYLIST_ID = "PLAYLIST_ID";

    @Inject
    GamePlayPresenter presenter;

    @Inject @Named("start_online_game") StartGameBehavior startGameBehavior;

    private GameVersusFragment versusFragment;
    private GameContentFragment contentFragment;

    private LinearLayout frameBattlefield;
    private FrameLayout frameWait;

    private LearnContent content;
    private String inviteToken;
    private int playlistId;
    private boolean tournament;

    /**
     * Set once the opening request went out, so a repeated connection check does not send it
     * twice.
     */
    private boolean started = false;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent component) {
        DaggerGamePlayComponent.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_play);

        if (savedInstanceState != null) { // restored state: the match is gone, close the screen
            Sounds.mute();
            finish();
        }

        // Attached on every path, because onDestroy always detaches.
        presenter.attach(this);

        if (savedInstanceState == null) {
            versusFragment = GameVersusFragment.newInstance();
            contentFragment = GameContentFragment.newInstance();
            // Synchronous, so both fragments have their views before the first server event.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.game_play_versus_content, versusFragment)
                    .add(R.id.game_play_game_content, contentFragment)
                    .commitNowAllowingStateLoss();
        } else {
            versusFragment = (GameVersusFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.game_play_versus_content);
            contentFragment = (GameContentFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.game_play_game_content);
        }

        UIHelper.setToolBarColor(this, R.color.app_blue);
        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> onBackPressed());

        frameWait = (FrameLayout) findViewById(R.id.frameWait);
        frameBattlefield = (LinearLayout) findViewById(R.id.frameBattlefield);

        Intent intent = getIntent();
        content = (LearnContent) intent.getSerializableExtra(CONTENT_ID);
        // An accepted invite ("accept_token") was already answered on the invite's acknowledgement,
        // so its token needs no message of its own: the invited player gets ready like any other.
        inviteToken = intent.getStringExtra(INVITE_TOKEN);
        playlistId = intent.getIntExtra(PLAYLIST_ID, 0);
        tournament = intent.getBooleanExtra(TOURNAMENT, false);

        EventBus.getDefault().post(new TurnOffRadioEvent());

        // Without content there is nothing to ask the server for.
        if (content == null) {
            finish();
            return;
        }

        if (savedInstanceState == null) {
            // Listen first, then check the socket; the opening request goes out once the check
            // says it is connected.
            presenter.connect();
            presenter.checkConnected();
        }
    }

    @Override
    protected void onResume() {
        // Paired with Sounds.mute() in onPause, so sounds play only while the match is on screen.
        Sounds.un_mute();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        super.onResume();
    }

    @Override
    protected void onPause() {
        Sounds.mute();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    private boolean isEndShown() {
        return getSupportFragmentManager().findFragmentByTag(GamePlayEndFragment.TAG) != null;
    }

    @Override
    public void onBackPressed() {
        // Until the end screen is shown, leaving asks first; a confirmed leave sends RESET and the
        // server's answer (RESET or FINISH) closes or ends the match.
        if (!isEndShown()) {
            if (getSupportFragmentManager().findFragmentByTag(GameCancelDialogFragment.TAG) == null) {
                GameCancelDialogFragment.Companion.newInstance()
                        .show(getSupportFragmentManager(), GameCancelDialogFragment.TAG);
            }
        } else {
            super.onBackPressed();
        }
    }

    // ---------------------------------------------------------------- server events

    @Override
    public void onCheckConnectedSuccess(boolean isConnected) {
        if (!isConnected) {
            showToast(getString(R.string.an_internet_connection_is_required));
            finish();
            return;
        }
        if (started) return;
        started = true;

        if (inviteToken != null) {
            presenter.sendInviteToken(inviteToken);
        } else {
            presenter.sendReadyEvent(content, playlistId, tournament);
        }
    }

    @Override
    public void onReadyEvent(@NotNull Game game) {
        versusFragment.setGame(game);
    }

    @Override
    public void onTimerEvent(@NotNull Game.Small game) {
        versusFragment.tickTimer(game);
        Sounds.TIMER.play();
    }

    @Override
    public void onGameEvent(@NotNull Game game, @NotNull DBIO.PlaylistData playlistData) {
        frameWait.setVisibility(View.GONE);
        frameBattlefield.setVisibility(View.VISIBLE);
        // Online games show one step per card mode.
        contentFragment.setGame(game, playlistData, false);
        versusFragment.hide();
        Sounds.START.play();
    }

    /**
     * The opponent's answers fill the second progress bar; this player's own answers were counted
     * by the content fragment already.
     */
    @Override
    public void onAnswerEvent(@NotNull Answer answer) {
        User user = GameController.getInstance().getUser();
        if (user != null && user.game_token != null && user.game_token.equals(answer.game_token)) {
            return;
        }
        contentFragment.setProgress(false, answer);
    }

    @Override
    public void onFinishEvent(@NotNull Game game) {
        // The result is already stored by the use case; the end screen reads it from there.
        EventBus.getDefault().post(new UserUpdateEvent());

        addFragment(GamePlayEndFragment.Companion.newInstance(),
                GamePlayEndFragment.TAG,
                R.id.game_play_content,
                false);
    }

    /**
     * The match was called off (this player left, or the opponent left before it started).
     */
    @Override
    public void onResetEvent() {
        if (!isEndShown()) {
            finish();
        }
    }

    /**
     * The invited player declined, or the invitation could not be delivered.
     */
    @Override
    public void onInviteCancelEvent(@NotNull String token) {
        if (!isEndShown()) {
            finish();
        }
    }

    /**
     * The invited player accepted: the inviter gets ready with its own content and playlist, which
     * the server takes for the match.
     */
    @Override
    public void onAcceptInviteEvent() {
        presenter.sendReadyEvent(content, playlistId, tournament);
    }

    @Override
    public void onUnknownError(int code) {
        switch (code) {
            // Without the server stream, or without the opening request, the match cannot go on.
            case GamePlayPresenter.CONNECT_REQUEST_CODE:
            case GamePlayPresenter.SEND_INVITE_TOKEN_REQUEST_CODE:
            case GamePlayPresenter.SEND_READY_EVENT_REQUEST_CODE:
                if (!isEndShown()) {
                    showToast(getString(R.string.an_internet_connection_is_required));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- the player's moves

    @Override
    public void onCorrect(Answer answer) {
        if (answer != null) {
            presenter.sendEvent(GameServer.Event.ANSWER, answer, 0L);
        }
    }

    @Override
    public void onWrong(Answer answer, Game.Rules rules) {
        presenter.sendEvent(GameServer.Event.WRONG, new Object(), 0L);
    }

    /**
     * The server decides when the match ends (FINISH), also after this player's last slide.
     */
    @Override
    public void onEnd(boolean isCorrect) {
    }

    // ---------------------------------------------------------------- end screen

    @Override
    public void playAgain(@NotNull Game game) {
        removeFragment(GamePlayEndFragment.TAG);

        LearnContent gameContent = game.getContent();
        if (MoneyEngine.getInstance().gamePremiumCheck(gameContent)
                || (tournament && MoneyEngine.getInstance().tournamentPremiumCheck())) {
            startActivity(new Intent(this, PremiumSubscriptionsActivity.class));
            finish();
            return;
        }

        // A new match with the same content, against whoever is waiting. This screen closes, so
        // the finished match does not stay under the new one.
        startGameBehavior.startGame(this,
                false,
                null, gameContent,
                playlistId,
                tournament,
                false
        );
        finish();
    }

    @Override
    public void exit() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
