// Stand-in for Firebase JobDispatcher, which no registry serves: what a JobService gets for the
// job it runs, rebuilt from the platform's android.app.job.JobParameters (the tag and the extras
// that GooglePlayDriver stored in the JobInfo).
package com.firebase.jobdispatcher;

import android.os.Bundle;
import android.os.PersistableBundle;

public final class JobParameters {
    final android.app.job.JobParameters platformParams;
    private final String tag;
    private final Bundle extras;

    JobParameters(android.app.job.JobParameters platformParams) {
        this.platformParams = platformParams;
        PersistableBundle stored = platformParams.getExtras();
        Bundle bundle = stored == null ? new Bundle() : new Bundle(stored);
        tag = bundle.getString(GooglePlayDriver.TAG_KEY);
        bundle.remove(GooglePlayDriver.TAG_KEY);
        // A job scheduled without extras gives null, as the dispatcher's own parameters do.
        extras = bundle.isEmpty() ? null : bundle;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }
}
