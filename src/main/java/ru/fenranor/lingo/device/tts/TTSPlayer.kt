/*
 * Plays one audio file at a time through a MediaPlayer held in a field, which is swapped for a
 * fresh one on each call and after each completion. play builds an Observable that runs its work
 * on the main thread. If Sounds reports mute, it does nothing. Otherwise it stops any sound still
 * playing, prepares the new file asynchronously and starts it once prepared. When playback ends,
 * the music stream volume read before playback is written back. If setup throws, the file is
 * deleted and the stream still emits Unit.
 */
package ru.fenranor.lingo.device.tts

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import java.io.File
import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.media.Sounds
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@ViewScope
class TTSPlayer @Inject constructor(
        private val context: Context
) {
    companion object {
        const val TAG = "TTS"
    }

    private var mediaPlayer = MediaPlayer()

    fun play(file: File): Observable<Unit> {
        return Observable
                .fromCallable {
                    if (Sounds.isMute()) return@fromCallable
                    if (mediaPlayer.isPlaying)
                        stopSound()

                    val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val amStreamMusicVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
                    // The old player is released even if it never started, so its resources are
                    // freed before the field points at a new one.
                    mediaPlayer.release()
                    mediaPlayer = MediaPlayer()
                    mediaPlayer.isLooping = false
                    mediaPlayer.setDataSource(file.absolutePath)
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    mediaPlayer.setOnCompletionListener {
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, amStreamMusicVolume, 0)
                        stopSound()
                        // The finished player gives back its media resources; an idle one waits
                        // for the next file.
                        it.release()
                        mediaPlayer = MediaPlayer()
                    }
                    mediaPlayer.setOnErrorListener { _, _, _ ->
                        stopSound()
                        // Returning false marks the error as unhandled, so MediaPlayer then calls
                        // the completion listener, which restores the volume and replaces the
                        // player.
                        false
                    }
                    mediaPlayer.setOnPreparedListener { it.start() }
                    mediaPlayer.prepareAsync()
                }
                // A file that cannot be played is deleted
                .onErrorResumeNext(
                        Observable.fromCallable { file.delete() }
                                .map { })
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun stopSound() {
        // stop is only called while playing, so an idle or merely prepared player is left
        // unchanged.
        if (!mediaPlayer.isPlaying) return
        mediaPlayer.stop()
        mediaPlayer.reset()
    }
}
