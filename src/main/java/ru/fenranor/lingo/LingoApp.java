/*
 * Sets up process-wide state once the Android process starts: a static application context, the
 * Dagger graph, the premium money engine fed from stored settings, and the Picasso singleton whose
 * request handlers read images from archives and from separately stored files. Other code reads
 * the context through getContext, which returns null until onCreate has run. The flag archive is
 * prepared before the handler that reads it is built, and analytics trackers are created lazily,
 * one per TrackerName, under the instance lock.
 */
package ru.fenranor.lingo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import ru.fenranor.lingo.app.money.Money;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.app.money.PremiumEngine;
import ru.fenranor.lingo.common.clients.image.picasso.SecureFileHandler;
import ru.fenranor.lingo.common.clients.image.picasso.ZipFileHandler;
import ru.fenranor.lingo.common.clients.image.picasso.ZipFileHandler2;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.injection.DaggerAppComponent;
import ru.fenranor.lingo.common.injection.modules.AndroidModule;
import ru.fenranor.lingo.common.view.CountryView;

/**
 * The application: holds the app-wide Dagger graph, the analytics trackers, and sets up the
 * premium engine and the image loaders before any screen starts.
 */
public class LingoApp extends Application {
    private static final String TAG = LingoApp.class.toString();

    public enum TrackerName {
        /** Screen views of the whole app. */
        APP_TRACKER
    }

    /**
     * Static so that helpers without a Context, such as DBIO's settings lookup and
     * Utils.getSecureName, can reach it; null before onCreate.
     */
    private static Context context;

    private AppComponent graph;
    private final Map<TrackerName, Tracker> trackers = new EnumMap<>(TrackerName.class);

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The screens log app events from their first onCreate.
        FacebookSdk.sdkInitialize(this);
        // Built before anything reads settings, since the Settings object comes from this graph.
        graph = DaggerAppComponent.builder()
                .androidModule(new AndroidModule(this))
                .build();

        Settings settings = graph.getSettings();
        MoneyEngine.setEngine(new PremiumEngine());
        Money.init(settings);

        try {
            ZipFileHandler2.init(this, CountryView.ZIP_FILE);
        } catch (IOException e) {
            // A missing or unreadable flag archive only logs a warning; startup goes on and the
            // handler for that archive is still registered below.
            Log.w(TAG, "flags are not available", e);
        }
        // Picasso accepts a singleton only once and only before its first use, so this stays in
        // onCreate ahead of every screen.
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .addRequestHandler(new ZipFileHandler())
                .addRequestHandler(new ZipFileHandler2(this, CountryView.SCHEME,
                        ZipFileHandler2.getPath(this, CountryView.ZIP_FILE), CountryView.ZIP_FILE))
                .addRequestHandler(new SecureFileHandler())
                .build());
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The app-wide graph; screens and jobs build their own components on top of it.
     */
    @Deprecated
    public AppComponent getGraph() {
        return graph;
    }

    /**
     * Synchronized so two threads asking for the same name at once get one tracker, not two.
     */
    public synchronized Tracker getTracker(TrackerName name) {
        Tracker tracker = trackers.get(name);
        if (tracker == null) {
            // Every TrackerName gets a tracker built from the same app_tracker configuration.
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker);
            trackers.put(name, tracker);
        }
        return tracker;
    }
}
