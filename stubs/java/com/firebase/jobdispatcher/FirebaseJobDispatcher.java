// Stand-in for Firebase JobDispatcher, which no registry serves: the app-facing entry point. It
// builds jobs and hands them to its driver, which schedules them on Android's own JobScheduler.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void schedule(Job job) {
        driver.schedule(job);
    }
}
