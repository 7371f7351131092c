package ru.fenranor.lingo.app.events;

/**
 * EventBus event: a reminder time was picked. The hour is 0 to 23.
 */
public class OnRemindTimeChanged {
    public final int hour;
    public final int minute;

    public OnRemindTimeChanged(int hourOfDay, int minute) {
        this.hour = hourOfDay;
        this.minute = minute;
    }
}
