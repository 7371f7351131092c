/*
 * Bootstraps the recurring reminder. When this job runs, it injects a FirebaseJobDispatcher and
 * schedules RemindJobService as a repeating Lifetime.FOREVER job, which persists across reboots,
 * under that service's TAG. Because setReplaceCurrent is true, running the starter again replaces
 * the existing schedule instead of adding a second one.
 */
package ru.fenranor.lingo.remind_job

import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.firebase.jobdispatcher.Lifetime
import com.firebase.jobdispatcher.Trigger

import javax.inject.Inject

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.remind_job.behaviors.NotificationBehavior
import ru.fenranor.lingo.remind_job.injection.DaggerRemindStarterJobComponent
import ru.fenranor.lingo.remind_job.injection.RemindStarterJobModule

class RemindStarterJobService : JobService() {

    companion object {
        const val TAG = "RemindStarterJobService"
        /**
         * Both values are seconds: PERIOD is one day (86400) and DIFF is half an hour (1800). The
         * window below therefore runs from 84600 s to 86400 s, so each run falls in the last 30
         * minutes of every 24-hour cycle.
         */
        const val PERIOD = 24 * 60 * 60
        const val DIFF = 30 * 60
    }

    @Inject
    lateinit var dispatcher: FirebaseJobDispatcher
    @Inject
    lateinit var notificationBehavior: NotificationBehavior

    override fun onStartJob(job: JobParameters): Boolean {

        DaggerRemindStarterJobComponent.builder()
                .appComponent((application as LingoApp).graph)
                .remindStarterJobModule(RemindStarterJobModule(this))
                .build()
                .inject(this)

        //start 'every day'-repeat job
        val myJob = dispatcher.newJobBuilder()
                .setService(RemindJobService::class.java)
                .setTag(RemindJobService.TAG)
                .setRecurring(true)
                .setLifetime(Lifetime.FOREVER)
                .setReplaceCurrent(true)
                .setTrigger(Trigger.executionWindow(PERIOD - DIFF, PERIOD))
                .build()
        dispatcher.schedule(myJob)

        // False marks the starter's work as done, since scheduling completes before this returns.
        return false
    }

    /**
     * True asks the dispatcher to retry the starter if the system stops it early.
     */
    override fun onStopJob(job: JobParameters): Boolean {
        return true
    }
}
