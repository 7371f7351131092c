/*
 * Runs the daily reminder check. Each start injects dependencies, turns today's Calendar weekday
 * into an index, asks RemindJobUseCase whether that day was chosen, and shows a notification if it
 * was. The check runs on the io scheduler and reports back through jobFinished. sub holds the
 * subscription so that stopping or destroying the service can cancel it.
 */
package ru.fenranor.lingo.remind_job

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

import java.util.Calendar

import javax.inject.Inject

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.remind_job.behaviors.NotificationBehavior
import ru.fenranor.lingo.remind_job.injection.DaggerRemindJobComponent

import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers

class RemindJobService : JobService() {

    companion object {
        const val TAG = "RemindJobService"
    }

    @Inject
    lateinit var remindJobUseCase: RemindJobUseCase
    @Inject
    lateinit var notificationBehavior: NotificationBehavior

    var sub: Subscription? = null

    override fun onStartJob(job: JobParameters): Boolean {

        DaggerRemindJobComponent.builder()
                .appComponent((application as LingoApp).graph)
                .build()
                .inject(this)

        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar counts Sunday as 1 through Saturday as 7, so this gives a Monday-first index:
        // Monday (2) gives 7 % 7 = 0, Saturday (7) gives 5, and Sunday (1) gives 6.
        val i = (dayOfWeek + 5) % 7

        sub = remindJobUseCase.isDayAdded(i)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<Boolean> {

                    override fun onNext(added: Boolean) {
                        if (added) notificationBehavior.createNotification(this@RemindJobService)
                    }

                    // Passing true asks the dispatcher to retry after a failed lookup; onCompleted
                    // passes false because no retry is needed.
                    override fun onError(e: Throwable?) {
                        jobFinished(job, true)
                    }

                    override fun onCompleted() {
                        jobFinished(job, false)
                    }
                })

        // True tells the dispatcher that work goes on asynchronously until jobFinished is called.
        return true
    }

    override fun onStopJob(job: JobParameters): Boolean {
        sub?.unsubscribe()
        return true
    }

    override fun onDestroy() {
        sub?.unsubscribe()
    }
}
