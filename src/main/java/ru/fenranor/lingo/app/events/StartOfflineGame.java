package ru.fenranor.lingo.app.events;

/**
 * EventBus event asking for an offline game; it carries nothing, so the receiver picks the content.
 */
public class StartOfflineGame {
}
