// Stand-in for Crashlytics (Fabric), which no registry serves: keeps the exceptions the app
// reports, in order, for tests to read through getLoggedExceptions(). Nothing is sent.
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Crashlytics {

    private static final List<Throwable> exceptions = new ArrayList<>();

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        if (throwable == null) return;
        synchronized (exceptions) {
            exceptions.add(throwable);
        }
    }

    public static List<Throwable> getLoggedExceptions() {
        synchronized (exceptions) {
            return Collections.unmodifiableList(new ArrayList<>(exceptions));
        }
    }
}
