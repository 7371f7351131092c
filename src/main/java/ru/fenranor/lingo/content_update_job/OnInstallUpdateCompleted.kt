package ru.fenranor.lingo.content_update_job

/**
 * EventBus event posted (sticky) when a content update has been installed.
 */
class OnInstallUpdateCompleted
