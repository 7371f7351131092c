/*
 * Downloads an image pack as a scheduled background job and reports its progress over EventBus.
 * Each start injects the use case through a new Dagger component and posts a start event. It then
 * subscribes to the download on the IO scheduler, with callbacks on the main thread. The
 * subscription is kept in a field so that a second start can be refused and stop or destroy can
 * cancel it.
 */
package ru.fenranor.lingo.content_download_job;

import android.support.annotation.NonNull;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.content_download_job.injection.ContentDownloadJobModule;
import ru.fenranor.lingo.content_download_job.injection.DaggerContentDownloadJobComponent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContentDownloadJobService extends JobService {

    public final static String TAG = "ContentDownloadJobService";

    @Inject
    ContentDownloadJobUseCase contentDownloadJobUseCase;

    private Subscription downloadSub;

    @Override
    public boolean onStartJob(@NonNull JobParameters jobParameters) {
        DaggerContentDownloadJobComponent.builder()
                .appComponent(((LingoApp)getApplication()).getGraph())
                .contentDownloadJobModule(new ContentDownloadJobModule(this))
                .build()
                .inject(this);

        // An active subscription means a download from an earlier start is still running, so this
        // start reports no new work by returning false.
        if (downloadSub != null && !downloadSub.isUnsubscribed()) return false;
        EventBus.getDefault().post(new OnDownloadUpdateStart());
        downloadSub = contentDownloadJobUseCase
                .downloadImagePack()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // Negative values are dropped, so only values of zero or more become progress
                    // events.
                    if (integer >= 0)
                        EventBus.getDefault().post(new OnDownloadUpdateProgress(integer));
                }, e -> jobFinished(jobParameters, true),
                        () -> jobFinished(jobParameters, false));
        // True keeps the job open; it ends later through jobFinished, which asks for a reschedule
        // on error and none on completion.
        return true;
    }

    @Override
    public boolean onStopJob(@NonNull JobParameters jobParameters) {
        if (downloadSub != null) downloadSub.unsubscribe();
        // Cancels any running download and returns true so the dispatcher reschedules the job.
        return true;
    }

    @Override
    public void onDestroy() {
        if (downloadSub != null) downloadSub.unsubscribe();
        super.onDestroy();
    }
}
