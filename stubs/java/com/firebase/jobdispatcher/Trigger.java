// Stand-in for Firebase JobDispatcher, which no registry serves: when a job may run, in seconds
// from the moment it is scheduled. NOW means as soon as possible; executionWindow(start, end)
// means not before start and not after end (for a recurring job: once every end seconds, with
// end - start of flex).
package com.firebase.jobdispatcher;

public final class Trigger {
    public static final Trigger NOW = new Trigger(0, 0);

    final int windowStart;
    final int windowEnd;

    private Trigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static Trigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Bad execution window: " + windowStart + ".." + windowEnd);
        }
        return new Trigger(windowStart, windowEnd);
    }
}
