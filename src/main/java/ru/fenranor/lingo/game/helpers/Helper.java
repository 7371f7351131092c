/*
 * Static utilities for HTML text decoding, random numbers, Unix-second timestamps, thread-name
 * logging and percentage math.
 */
package ru.fenranor.lingo.game.helpers;

import android.text.Html;
import android.util.Log;

public class Helper {

    private final static String TAG = Helper.class.getSimpleName();

    public static String htmlDecode(String source) {
        return Html.fromHtml(source).toString();
    }

    public static double getPercentForRandom(int count) {
        if (count < 2) return .5d;
        // Example: count 4 gives 0.5 - 0.25 * 0.5 = 0.375, and count 2 gives 0.25; counts below 2
        // give 0.5.
        return 0.5d - (1.0d / (double) count) * 0.5d;
    }

    public static int getRandom(int excl) {
        // Only ints, allow negative
        return (int)Math.floor(Math.random() * excl);
    }

    public static int timestamp() {
        // Seconds since the epoch, narrowed to int.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static void throwMeIfMain() {
        Log.d("throwMeIfMain", Thread.currentThread().getName());
    }

    public static float percent(long userId, long count) {
        if (count <= 0) return 0;
        if (userId <= 0) return 0;
        // Example: 25 of 200 gives 12.5; zero or negative inputs give 0.
        return (float) userId / (float) count * 100;
    }
}
