// Stand-in for Firebase JobDispatcher, which no registry serves: the driver that puts a Job onto
// Android's own JobScheduler as a JobInfo. The job's id is derived from its tag, so scheduling
// the same tag again replaces the pending job (or, without replaceCurrent, keeps the pending
// one). The tag travels in the JobInfo extras so the service can read it back.
package com.firebase.jobdispatcher;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.PersistableBundle;

public final class GooglePlayDriver {
    /** Extras key under which the job's tag is kept in the JobInfo. */
    static final String TAG_KEY = "com.firebase.jobdispatcher.TAG";

    private final Context context;

    public GooglePlayDriver(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** The JobScheduler id of the job with this tag. */
    static int jobId(String tag) {
        return tag.hashCode();
    }

    void schedule(Job job) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int id = jobId(job.tag);
        if (!job.replaceCurrent) {
            for (JobInfo pending : scheduler.getAllPendingJobs()) {
                if (pending.getId() == id) return;
            }
        }

        JobInfo.Builder info = new JobInfo.Builder(id, new ComponentName(context, job.service));
        info.setExtras(toPersistable(job));
        Trigger trigger = job.trigger;
        if (job.recurring) {
            info.setPeriodic(trigger.windowEnd * 1000L, (trigger.windowEnd - trigger.windowStart) * 1000L);
        } else {
            if (trigger.windowStart > 0) info.setMinimumLatency(trigger.windowStart * 1000L);
            // For NOW the deadline is 0: the job runs as soon as it can.
            info.setOverrideDeadline(trigger.windowEnd * 1000L);
        }
        if (job.lifetime == Lifetime.FOREVER && mayPersist()) {
            info.setPersisted(true);
        }
        scheduler.schedule(info.build());
    }

    private static PersistableBundle toPersistable(Job job) {
        PersistableBundle out = new PersistableBundle();
        if (job.extras != null) {
            for (String key : job.extras.keySet()) {
                Object value = job.extras.get(key);
                if (value == null || value instanceof String) {
                    out.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    out.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    out.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    out.putDouble(key, (Double) value);
                } else if (value instanceof Boolean) {
                    out.putBoolean(key, (Boolean) value);
                } else {
                    throw new IllegalArgumentException("Job extra " + key + " of type "
                            + value.getClass().getName() + " cannot be kept with a job");
                }
            }
        }
        out.putString(TAG_KEY, job.tag);
        return out;
    }

    /** A persisted job needs RECEIVE_BOOT_COMPLETED; without it JobScheduler refuses the job. */
    private boolean mayPersist() {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (Manifest.permission.RECEIVE_BOOT_COMPLETED.equals(permission)) return true;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }
}
