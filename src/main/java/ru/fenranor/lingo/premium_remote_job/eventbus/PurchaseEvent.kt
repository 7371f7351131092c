package ru.fenranor.lingo.premium_remote_job.eventbus

/**
 * EventBus event posted when a purchase has been reported to the server.
 */
class PurchaseEvent
