package ru.fenranor.lingo.content_update_job

/**
 * EventBus event posted when installing a content update failed.
 */
class OnInstallUpdateError
