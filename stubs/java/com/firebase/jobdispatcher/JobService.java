// Stand-in for Firebase JobDispatcher, which no registry serves: the base of the app's job
// services. It is an android.app.job.JobService, so JobScheduler binds and runs it; the
// platform's onStartJob/onStopJob are handed on to the app's overloads taking the dispatcher's
// JobParameters, and jobFinished reports back to the platform.
package com.firebase.jobdispatcher;

public abstract class JobService extends android.app.job.JobService {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final boolean onStartJob(android.app.job.JobParameters params) {
        return onStartJob(new JobParameters(params));
    }

    @Override
    public final boolean onStopJob(android.app.job.JobParameters params) {
        return onStopJob(new JobParameters(params));
    }

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        jobFinished(job.platformParams, needsReschedule);
    }
}
