package ru.fenranor.lingo.content_download_job

/**
 * EventBus event with the download progress in percent, 0 to 100.
 */
class OnDownloadUpdateProgress(val progress: Int)
