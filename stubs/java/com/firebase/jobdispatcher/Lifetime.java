// Stand-in for Firebase JobDispatcher, which no registry serves: how long a scheduled job lives.
// FOREVER jobs survive a reboot (JobInfo persisted); UNTIL_NEXT_BOOT jobs do not. The app passes
// these values and also the bare number 2 (FOREVER).
package com.firebase.jobdispatcher;

public final class Lifetime {
    public static final int UNTIL_NEXT_BOOT = 1;
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
