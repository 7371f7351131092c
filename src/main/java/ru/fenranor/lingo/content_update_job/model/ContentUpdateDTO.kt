package ru.fenranor.lingo.content_update_job.model

/**
 * Outcome of one content update run. After an install, status is the image-unpack result. Without
 * one it is a code: 2 when the server had nothing newer (nothing to install, counted as done), 3
 * when the update failed.
 */
class ContentUpdateDTO(status: Boolean) {

    val unpackImagesResult: Boolean = status

    constructor(status: Int) : this(status == NOTHING_NEWER)

    companion object {
        private const val NOTHING_NEWER = 2
    }
}
