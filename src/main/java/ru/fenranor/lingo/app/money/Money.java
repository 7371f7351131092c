/*
 * Keeps one eagerly created Money object and a static Settings that init must supply before
 * pollOnStart or getSettings is used; resetCallback hands a pending purchase result to the stored
 * Callback once.
 */
package ru.fenranor.lingo.app.money;

import android.util.Log;

import ru.fenranor.lingo.Settings;

public class Money {
    private static Settings settings;
    private static final String TAG = Money.class.toString();
    private Callback callback;

    private static Money instance = new Money();

    private Money() {
    }

    public enum Type {
        LESSON_TYPE, SLIDE_CATEGORY
    }

    public static void init(Settings s) {
        settings = s;
    }

    public static Money getInstance() {
        return instance;
    }

    public static abstract class Callback {
        public  abstract void purchased();
        public  void notPurchased(){ Log.d(TAG, "not purchased");}
    }

    public void resetCallback() {
        resetCallback(false);
    }

    public void resetCallback(boolean purchase) {

        Log.d(TAG, "resetCallback: " + purchase);
        // Taking the callback and clearing the field first means it fires at most once, even if
        // the callback itself calls resetCallback again.
        Callback callback = this.callback;
        this.callback = null;
        if (callback != null) {
            if ( purchase ) {
                callback.purchased();
            } else {
                callback.notPurchased();
            }
        }
    }

    public void pollOnStart() {
        // Until settings reports polled, each start lowers the poll day by one, e.g. 5 becomes 4.
        if ( !settings.isPolled() ) {
            settings.setPollDay(settings.getPollDay() - 1);
            Log.d(TAG, "pollOnStart:" +  settings.getPollDay() );
        }
    }

    public static Settings getSettings() {
        return settings;
    }
}
