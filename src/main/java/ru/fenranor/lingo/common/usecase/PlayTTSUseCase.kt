/*
 * Plays speech for a slide by getting its audio file from the repository and passing it to the
 * player.
 */
package ru.fenranor.lingo.common.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.tts.TTSRepository
import ru.fenranor.lingo.device.tts.TTSPlayer
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

@ViewScope
class PlayTTSUseCase @Inject constructor(
        private val TTSRepository: TTSRepository,
        private val TTSPlayer: TTSPlayer) {

    fun play(slideId: Long, langCode: String, content: LearnContent): Observable<Unit> {
        val file = TTSRepository.getFile(slideId, langCode, content)
        // Playback starts only after a file is emitted; an error while getting the file skips
        // playback and reaches the subscriber.
        return file.flatMap { TTSPlayer.play(it) }
    }
}
