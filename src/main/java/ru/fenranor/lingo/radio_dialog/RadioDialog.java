/*
 * Shows a dialog that lists radio streams, plays the one the user picks, and controls music
 * volume. Dagger fills the adapter and presenter in inject. onCreate attaches the presenter.
 * onCreateDialog builds the views, ties a seek bar to the music stream volume, creates the
 * MediaPlayer and asks the presenter for the list. The presenter's callbacks show or hide the
 * progress bar and fill the adapter. play loads a stream URL and moves the adapter from waiting to
 * playing. A TurnOffRadioEvent from the event bus pauses playback. The player is released by the
 * close button and in onDestroy.
 */
package ru.fenranor.lingo.radio_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.radio_dialog.adapter.RadioAdapter;
import ru.fenranor.lingo.radio_dialog.injection.DaggerRadioComponent;
import ru.fenranor.lingo.radio_dialog.injection.RadioModule;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO;

public class RadioDialog extends BaseDialogFragment implements RadioAdapter.Listener, DialogInterface.OnKeyListener, RadioDialogPresenter.View {

    public static final String TAG = "RadioDialog";

    @Inject
    RadioAdapter adapter;

    @Inject
    RadioDialogPresenter presenter;
    /**
     * Created in onCreateDialog. play and onEvent use it without a null check, so they expect the
     * dialog to have been built.
     */
    private MediaPlayer player;
    private AudioManager audioManager;
    private SeekBar seekBar;
    /**
     * Loading indicator: shown when the list request starts, hidden on success and on each of the
     * three error callbacks.
     */
    private View bar;

    public static RadioDialog newInstance() {
        Bundle args = new Bundle();
        RadioDialog fragment = new RadioDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(@NotNull AppComponent appComponent) {
        DaggerRadioComponent.builder()
                .appComponent(appComponent)
                .radioModule(new RadioModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    protected boolean getEventBusNeeded() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with detach in onDestroy. onCreateDialog calls presenter.getRadioList and runs
        // after onCreate, so the presenter is already attached by then.
        presenter.attach(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with detach in onStop, which runs before super.onStop. The adapter's listener
        // calls reach this dialog only while it is started.
        adapter.attach(this);
    }

    @Override
    public void onStop() {
        adapter.detach();
        super.onStop();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog alertDialog = new Dialog(getContext(), R.style.DialogTheme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_radio, null);

        view.findViewById(R.id.radio_btn_close).setOnClickListener(v -> {
            if (player != null) player.release();
            dismiss();
        });
        RecyclerView recyclerView = ((RecyclerView) view.findViewById(R.id.radio_rv));
        recyclerView.setAdapter(adapter);

        bar = view.findViewById(R.id.radio_bar);
        seekBar = ((SeekBar) view.findViewById(R.id.radio_seek_bar));
        // SRC_IN replaces the drawable's colour with white while keeping its shape, for both the
        // track and the thumb.
        seekBar.getProgressDrawable().setColorFilter(Color.WHITE,
                PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(Color.WHITE,
                PorterDuff.Mode.SRC_IN);

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The seek bar's range is 0 to the stream's maximum. For example, a maximum of 15 with a
        // current volume of 7 puts the thumb just under halfway.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekBar.setMax(maxVolume);
        seekBar.setProgress(currentVolume);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flag 0 changes the volume without showing the system volume UI. This also fires
                // when onKey sets the progress from code, which writes back the volume just read.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // Using STREAM_MUSIC means the seek bar and the hardware volume keys both control the
        // player's loudness.
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // The result arrives through onGetRadioListRequested, onGetRadioListSuccess or one of the
        // error callbacks, which toggle bar.
        presenter.getRadioList();

        alertDialog.setContentView(view);
        // The key listener lets volume-key presses resync the seek bar with the system volume.
        alertDialog.setOnKeyListener(this);
        return alertDialog;
    }

    @Override
    public void onDestroy() {
        if (player != null) player.release();
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void play(String url) {
        // If a stream is already playing, it is paused and the adapter is set idle before the new
        // URL is loaded the same way as in the else branch.
        if (player.isPlaying()) { //если воспроизводится, ставим на паузу и переключаем плеер и адаптер
            player.pause();
            adapter.setIdle();

            try {
                // reset returns the player to its idle state, which setDataSource requires.
                // prepareAsync returns at once, and playback starts later in the prepared
                // listener. If setDataSource throws, the exception is only printed and setWaiting
                // is skipped.
                player.reset(); //сброс настроек на дефолтные
                player.setDataSource(url);
                player.prepareAsync();
                adapter.setWaiting(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The listener is replaced on each call and captures this call's url. On preparation
            // it marks that URL as playing in the adapter and starts the player.
            player.setOnPreparedListener(mp -> {
                adapter.setPlaying(url);
                player.start();
            });
        } else { //если не воспроизводится, то воспроизводим
            try {
                player.reset(); //сброс настроек на дефолтные
                player.setDataSource(url);
                player.prepareAsync();
                adapter.setWaiting(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
            player.setOnPreparedListener(mp -> {
                adapter.setPlaying(url);
                player.start();
            });
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // For both ACTION_UP and other actions, either volume key reads the current music volume
        // back into the seek bar. Other keys leave it unchanged.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
        // Returning false leaves the key unconsumed, so the system still handles the volume
        // change.
        return false;
    }

    @Override
    public void onUnknownError(int errorCode) {
        // Each error callback only hides the loading bar. The codes are ignored and the adapter
        // keeps its current items.
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkServerError(int statusCode, @Nullable String errorCode) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkIOError(int errorCode) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onGetRadioListRequested() {
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetRadioListSuccess(@NotNull List<RadioVideoDTO> radioList) {
        bar.setVisibility(View.GONE);
        // The new list replaces the adapter's items.
        adapter.replaceItems(radioList);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(TurnOffRadioEvent event) {
        // Only pauses, with no reset, so the prepared stream stays loaded. The adapter is set idle
        // to match.
        player.pause();
        adapter.setIdle();
    }

}
