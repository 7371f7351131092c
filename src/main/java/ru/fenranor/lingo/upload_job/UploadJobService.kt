/*
 * Runs avatar uploads as dispatcher jobs. Each started job builds a fresh injection graph, reads a
 * file path from its extras, and subscribes to UploadJobUseCase.upload on the io scheduler. Each
 * outcome is mapped to jobFinished with a reschedule flag. Each live subscription is stored in
 * subs under the job tag, so onStopJob and onDestroy can cancel it.
 */
package ru.fenranor.lingo.upload_job

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

import javax.inject.Inject

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.upload_job.injection.DaggerUploadJobComponent

import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers

class UploadJobService : JobService() {

    companion object {
        const val FILE_PATH_KEY = "FILE_PATH_KEY"
        const val TAG = "UploadJobService"
    }

    var sub: Subscription? = null

    /**
     * Keyed by job.tag, so onStopJob cancels only the upload that belongs to the stopped job.
     */
    private val subs = HashMap<String, Subscription>()

    @Inject
    lateinit var uploadJobUseCase: UploadJobUseCase

    override fun onStartJob(job: JobParameters): Boolean {
        DaggerUploadJobComponent.builder()
                .appComponent((applicationContext as LingoApp).graph)
                .build()
                .inject(this)
        val path = job.extras?.getString(FILE_PATH_KEY)
        if (path == null) {
            jobFinished(job, false)
            // Returning false tells the dispatcher that no work is pending, and jobFinished has
            // already closed the job without a reschedule.
            return false
        }
        sub = uploadJobUseCase.upload(path)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<Boolean> {
                    override fun onError(e: Throwable?) {
                        jobFinished(job, true)
                    }

                    override fun onCompleted() {
                        jobFinished(job, false)
                    }

                    override fun onNext(uploaded: Boolean) {
                        // An upload reported as unsuccessful (false) asks the dispatcher for a
                        // reschedule, while true ends the job.
                        jobFinished(job, !uploaded)
                    }
                })
        sub?.let { subs.put(job.tag, it) }
        // Returning true signals that work continues on the io thread and that jobFinished will be
        // called later by the observer.
        return true
    }

    override fun onStopJob(job: JobParameters): Boolean {
        subs.remove(job.tag)?.unsubscribe()
        // Returning true asks the dispatcher to retry the stopped job later.
        return true
    }

    override fun onDestroy() {
        subs.values.forEach { it.unsubscribe() }
        subs.clear()
    }

}
