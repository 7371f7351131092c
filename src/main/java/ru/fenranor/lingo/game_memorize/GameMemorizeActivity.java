/*
 * Runs one memorize game screen and acts as the view side of GameMemorizePresenter. onCreate adds
 * the versus and content fragments, reads the LearnContent from the intent and asks the presenter
 * to start the game. The presenter reports back through onReady, onTick, onGame and
 * onFinishGameSuccess. onFinishGameSuccess either closes the screen or shows the end fragment.
 * Answers from the content fragment go to the presenter, the end fragment drives playAgain and
 * exit, and sound is muted while the screen is paused.
 */
package ru.fenranor.lingo.game_memorize;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.media.Sounds;
import ru.fenranor.lingo.game_content.GameContentFragment;
import ru.fenranor.lingo.game_memorize.injection.DaggerGameMemorizeComponent;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment;
import ru.fenranor.lingo.game_profile.UserUpdateEvent;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.game_versus.GameVersusFragment;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.radio_dialog.TurnOffRadioEvent;

public class GameMemorizeActivity extends BaseActivity implements
        GameMemorizePresenter.View,
        GamePlayEndFragment.Listener,
        GameContentFragment.Listener {

    private static final String TAG = "GameMemorizeActivity";

    /**
     * Intent extra key under which callers put a serialized LearnContent; it is read in both
     * onCreate and onNewIntent.
     */
    public static final String CONTENT_ID = "CONTENT_ID";

    @Inject
    GameMemorizePresenter presenter;

    /**
     * The name qualifier selects the offline game starting variant of StartGameBehavior, which
     * playAgain uses to begin a new game.
     */
    @Inject @Named("start_offline_game") StartGameBehavior startGameBehavior;


    private GameVersusFragment versusFragment;
    private GameContentFragment contentFragment;

    private LinearLayout frameBattlefield;
    private FrameLayout frameWait;
    private LearnContent content;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent component) {
        DaggerGameMemorizeComponent.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_memorize);

        // finish only marks the activity to close, so the rest of onCreate still runs for a
        // restored instance. The presenter is attached, fragments are looked up by container id
        // and startGame is called.
        if (savedInstanceState != null) { // restored state: mute sound and close the game
            Sounds.mute();
            finish();
        }

        presenter.attach(this);

        // commitNowAllowingStateLoss adds both fragments synchronously, so they are attached
        // before presenter.startGame below can lead to callbacks that use them.
        if (savedInstanceState == null) {
            versusFragment = GameVersusFragment.newInstance();
            contentFragment = GameContentFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.game_memorize_versus_content, versusFragment)
                    .add(R.id.game_memorize_game_content, contentFragment)
                    .commitNowAllowingStateLoss();
        } else {
            versusFragment = (GameVersusFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.game_memorize_versus_content);
            contentFragment = (GameContentFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.game_memorize_game_content);
        }

        UIHelper.setToolBarColor(this, R.color.app_blue);
        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> onBackPressed());

        // content is null when the intent lacks the extra; it is passed on unchanged to startGame,
        // resetGame and finishGame.
        content = (LearnContent) getIntent().getSerializableExtra(CONTENT_ID);
        frameWait = (FrameLayout) findViewById(R.id.frameWait);
        frameBattlefield = (LinearLayout) findViewById(R.id.frameBattlefield);

        presenter.startGame(content);

        // Each start of this screen asks, through the default EventBus, for the radio to be
        // switched off.
        EventBus.getDefault().post(new TurnOffRadioEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        UIHelper.setToolBarColor(this, R.color.app_blue);

        // A reused activity resets its frames, hiding the battlefield and showing the wait frame.
        // onGame and onFinishGameSuccess then see the same starting state as after onCreate.
        content = (LearnContent) intent.getSerializableExtra(CONTENT_ID);
        frameBattlefield.setVisibility(View.INVISIBLE);
        frameWait.setVisibility(View.VISIBLE);

        presenter.startGame(content);
    }

    @Override
    protected void onResume() {
        Sounds.un_mute();
        // Makes the hardware volume keys control the music stream while this screen is in front.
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

    @Override
    public void onBackPressed() {
        // The end fragment's tag marks whether a game is still running. While it is absent, back
        // asks for confirmation, and yes calls resetGame instead of leaving. Once the end screen
        // is shown, back works normally.
        if (getSupportFragmentManager().findFragmentByTag("GamePlayEndFragment") == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.reset_game)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        presenter.resetGame(content);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                    .setCancelable(true)
                    .setOnCancelListener(DialogInterface::dismiss)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCorrect(Answer answer) {
        presenter.addAnswer(answer);
    }

    @Override
    public void onWrong(Answer answer, Game.Rules rules) {
    }

    @Override
    public void onEnd(boolean isCorrect) {
        presenter.finishGame(isCorrect, content);
    }

    @Override
    public void playAgain(@NotNull Game game) {
        // Removing the end fragment first gives back its confirmation behaviour again for the next
        // game.
        removeFragment("GamePlayEndFragment");

        // A null user list counts as zero users, and only a game with exactly one user is
        // replayed. With two users, for example, the end screen is removed and nothing else
        // happens.
        int size = (game.users != null) ? game.users.size() : 0;
        if (size == 1) {
            // When gamePremiumCheck returns true for this content, the subscriptions screen opens
            // instead and no game starts.
            if (MoneyEngine.getInstance().gamePremiumCheck(game.getContent())) {
                Intent spa = new Intent(this, PremiumSubscriptionsActivity.class);
                startActivity(spa);
                return;
            }

            // The replay reuses the finished game's content and passes null, 0 and false for the
            // other options.
            startGameBehavior.startGame(this,
                    false,
                    null, game.getContent(),
                    0,
                    false,
                    false
            );
        }
    }

    @Override
    public void exit() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onReady(@NotNull Game game) {
        versusFragment.setGame(game);
    }

    @Override
    public void onTick(@NotNull Game.Small small) {
        versusFragment.tickTimer(small);
        // The timer sound plays once per tick, right after the versus panel updates its timer.
        Sounds.TIMER.play();
    }

    @Override
    public void onGame(@NotNull Game game, @NotNull DBIO.PlaylistData playlistData) {
        // The wait frame is swapped for the battlefield and the versus panel is hidden. The
        // content fragment then takes over the game together with its playlist data.
        frameWait.setVisibility(View.GONE);
        frameBattlefield.setVisibility(View.VISIBLE);
        contentFragment.setGame(game, playlistData, true);
        versusFragment.hide();
        Sounds.START.play();
    }

    @Override
    public void onFinishGameSuccess() {

        // The update event is posted before either branch, so listeners refresh user data whether
        // or not the end screen appears.
        EventBus.getDefault().post(new UserUpdateEvent());

        // A visible wait frame means onGame never ran for this game, so there is no played game to
        // show on the end screen.
        if (frameWait.getVisibility() == View.VISIBLE) {
            // игра не была показана — просто закрываем экран
            finish();
        } else {

            addFragment(GamePlayEndFragment.Companion.newInstance(),
                "GamePlayEndFragment",
                R.id.game_memorize_content,
                false);
        }
    }

    @Override
    public void onUnknownError(int code) {
    }


}
