package ru.fenranor.lingo.app.events;

/**
 * EventBus event: the user picked another dictionary language.
 */
public class OnDictionaryChanged {
    /** Id of the newly selected dictionary language. */
    public final int id;

    public OnDictionaryChanged(int id) {
        this.id = id;
    }
}
