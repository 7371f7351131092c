/*
 * Each constant owns one MediaPlayer for a raw sound resource. init creates them all, play and
 * loop start one, and stop and release tear players down. A single static mute flag is shared by
 * every constant. While it is set, play and loop return without making sound.
 */
package ru.fenranor.lingo.game.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.RawRes;
import android.util.Log;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;

public enum Sounds {
    ANSWER(R.raw.answer),CLOSE(R.raw.close),INVITE(R.raw.invite),LOSE(R.raw.lose),START(R.raw.start),TIC_TAC(R.raw.tic_tac),TIMER(R.raw.timer),WIN(R.raw.win);

    private static final String TAG = Sounds.class.toString();

    private @RawRes
    int res;
    private MediaPlayer player;
    private static boolean mute;

    Sounds(int res) {
        this.res = res;
    }

    public static void init(Context context) {
        for (Sounds item: values()) item.init();
    }

    private void init() {
        // Every player is built from LingoApp.getContext(). MediaPlayer.create returns null on
        // failure, which leaves player null, so later calls log a warning and do nothing.
        player = MediaPlayer.create(LingoApp.getContext(), res);
        if (player != null) {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    public static void release() {
        for (Sounds item: values()) {
            // After release, every player is null until init runs again.
            if (item.player == null) continue;
            item.stop();
            item.player.release();
            item.player = null;
        }
    }

    public static void mute() {
        for (Sounds item: values()) {
            item.stop();
        }
        // Stops any sound that is playing before setting the flag; un_mute only clears the flag
        // and restarts nothing.
        mute = true;
    }

    public static void un_mute() {
        mute = false;
    }

    public static boolean isMute() {
        return mute;
    }

    public void play() {
        if (mute) return;
        if (player == null) {
            Log.w(TAG, "play " + toString() + " player is null");
            return;
        }
        player.setLooping(false);
        player.start();
    }

    public void loop() {
        if (mute) return;
        if (player == null) {
            Log.w(TAG, "loop " + toString() + " player is null");
            return;
        }
        player.setLooping(true);
        player.start();
    }

    public void stop() {
        if (player == null) {
            Log.w(TAG, "stop " + toString() + " player is null");
            return;
        }
        // A stopped MediaPlayer cannot start again without being prepared. A playing one is
        // therefore released and recreated so it stays ready for play or loop.
        if (player.isPlaying()) {
            player.stop();
            player.release();
            init();
        }
    }
}
