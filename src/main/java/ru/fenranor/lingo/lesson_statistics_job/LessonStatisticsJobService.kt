/*
 * Uploads one lesson's score, learn content and playlist id, read from the job extras, as a
 * background job. The use case is injected from the app graph and the upload runs on IO threads.
 * The outcome goes back to the dispatcher: completion posts a UserUpdateEvent and ends the job,
 * while failure asks for a reschedule.
 */
package ru.fenranor.lingo.lesson_statistics_job

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.game_profile.UserUpdateEvent
import ru.fenranor.lingo.lesson_statistics_job.injection.DaggerLessonStatisticsJobComponent
import ru.fenranor.lingo.lesson_statistics_job.model.SaveLessonDTO

import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers

class LessonStatisticsJobService: JobService() {

    @Inject
    lateinit var lessonStatisticsJobUseCase: LessonStatisticsJobUseCase
    
    var sub: Subscription? = null

    override fun onStartJob(job: JobParameters): Boolean {
        // Extras must be present, because the !! throws otherwise. The keys are the constants
        // below and must match what was put in when the job was scheduled.
        val learnContent = job.extras!!.getInt(LEARN_CONTENT_SAVE_KEY)
        val playlistId = job.extras!!.getLong(PLAYLIST_ID_SAVE_KEY)
        val score = job.extras!!.getInt(SCORE_SAVE_KEY)
        val saveLessonDTO = SaveLessonDTO(score, learnContent, playlistId)
        // Injection happens here rather than at creation, so lessonStatisticsJobUseCase can only
        // be used after this point.
        DaggerLessonStatisticsJobComponent
                .builder()
                .appComponent((@Suppress("DEPRECATION") (application as LingoApp).graph))
                .build().inject(this)

        sub = lessonStatisticsJobUseCase.uploadData(saveLessonDTO)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<Unit> {
                    override fun onError(e: Throwable?) {
                        jobFinished(job, true)
                    }

                    override fun onCompleted() {
                        EventBus.getDefault().post(UserUpdateEvent())
                        jobFinished(job, false)
                    }

                    override fun onNext(unit: Unit) {}
                })


        // Returning true tells the dispatcher that work continues asynchronously until jobFinished
        // is called.
        return true
    }

    override fun onStopJob(job: JobParameters): Boolean {
        sub?.unsubscribe()
        // Returning true asks the dispatcher to retry the interrupted job.
        return true
    }

    override fun onDestroy() {
        sub?.unsubscribe()
    }

    companion object {
        const val TAG = "LessonStatisticsJobService"
        const val LEARN_CONTENT_SAVE_KEY = "LEARN_CONTENT_SAVE_KEY"
        const val PLAYLIST_ID_SAVE_KEY = "PLAYLIST_ID_SAVE_KEY"
        const val SCORE_SAVE_KEY = "SCORE_SAVE_KEY"
    }
}
