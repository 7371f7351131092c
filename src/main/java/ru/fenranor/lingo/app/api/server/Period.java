package ru.fenranor.lingo.app.api.server;

import java.util.Locale;

/**
 * A rating period, sent as a query value: its lowercase name.
 */
public enum Period {
    DAY, WEEK, MONTH, TOTAL;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
