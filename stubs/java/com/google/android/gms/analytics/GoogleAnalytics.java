/*
 * Stand-in for Google Analytics (com.google.android.gms.analytics): the served
 * play-services-analytics 17 keeps its classes in an impl AAR that no registry serves, and the
 * old 8.4.0 that holds them can't run beside the other Play services parts. Only what the app
 * calls; trackers record their hits and send nothing.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker configured by an XML resource (its tracking id is not used here). */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
