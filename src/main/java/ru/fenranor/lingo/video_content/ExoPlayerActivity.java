/*
 * Plays the link from the intent in a player that is built in onStart and released in onStop.
 * onCreate finishes when the link is empty or missing. onStart builds a player, attaches it to the
 * view and starts it from position with the saved playWhenReady. releasePlayer writes both values
 * back before releasing, which is what lets the next onStart resume where playback stopped.
 */
package ru.fenranor.lingo.video_content;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.common.injection.AppComponent;

/**
 * Plays one video, given as the "VIDEO_SOURCE" link, full screen with the player's own controls.
 * The player lives from onStart to onStop; the position is kept across a stop.
 */
public class ExoPlayerActivity extends BaseActivity {

    public static final String VIDEO_SOURCE = "VIDEO_SOURCE";

    private PlayerView playerView;
    private ExoPlayer player;
    private String source;

    /**
     * Start point in milliseconds and play state for the next player; 0 and true before the first
     * stop.
     */
    private long position = 0L;
    private boolean playWhenReady = true;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    /**
     * This screen injects nothing of its own; only the base class needs its settings.
     */
    @Override
    protected void inject(AppComponent graph) {
        settings = graph.getSettings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);

        source = getIntent().getStringExtra(VIDEO_SOURCE);
        if (TextUtils.isEmpty(source)) {
            finish();
            return;
        }

        playerView = (PlayerView) findViewById(R.id.exo_player_activity_view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // playerView is null after the early finish in onCreate, and a non-null player means one
        // is already running, so at most one player exists at a time.
        if (source != null && playerView != null && player == null) {
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(source), position);
            player.setPlayWhenReady(playWhenReady);
            player.prepare();
        }
    }

    @Override
    protected void onStop() {
        releasePlayer();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // releasePlayer does nothing when onStop has already released the player, so calling it
        // again here has no effect.
        releasePlayer();
        super.onDestroy();
    }

    private void releasePlayer() {
        if (player != null) {
            position = player.getCurrentPosition();
            playWhenReady = player.getPlayWhenReady();
            // The view drops the player before it is released, so it holds no released instance.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
