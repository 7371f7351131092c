// Stand-in for the AppsFlyer SDK 4.x, which no registry serves (the served 6.x has no
// trackEvent): one instance per process that keeps the events the app tracks, in order, for tests
// to read through getTrackedEvents(). Nothing is sent.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {

    /** One tracked event: its name and a copy of its values (null when none were given). */
    public static final class Event {
        public final String name;
        public final Map<String, Object> values;

        Event(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }

        @Override
        public String toString() {
            return name + (values == null ? "" : " " + values);
        }
    }

    private static AppsFlyerLib instance;

    private final List<Event> events = new ArrayList<>();

    private AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) instance = new AppsFlyerLib();
        return instance;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        synchronized (events) {
            events.add(new Event(eventName, eventValues == null ? null : new HashMap<>(eventValues)));
        }
    }

    public List<Event> getTrackedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
