package ru.fenranor.lingo.content_download_job

/**
 * EventBus event posted when the image-pack download starts.
 */
class OnDownloadUpdateStart
