package ru.fenranor.lingo.app.helpers;

import java.util.Calendar;

/**
 * The start of the statistics periods of the profile screen, in Unix seconds.
 */
public class ResultsCardsStatisticHelper {

    /**
     * @param period 1 today, 2 the last seven days, 3 the last month, anything else all time
     * @return the first second of the period (0 for all time)
     */
    public int newGetPeriod(int period) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        switch (period) {
            case 1:
                break;
            case 2:
                start.add(Calendar.DAY_OF_YEAR, -6);
                break;
            case 3:
                start.add(Calendar.MONTH, -1);
                break;
            default:
                return 0;
        }
        return (int) (start.getTimeInMillis() / 1000);
    }
}
