package ru.fenranor.lingo.content_update_job

/**
 * EventBus event posted when a downloaded content update starts installing.
 */
class OnInstallUpdateStart
