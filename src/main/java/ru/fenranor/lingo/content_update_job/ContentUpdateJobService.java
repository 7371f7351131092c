/*
 * Runs a background job that applies a content update from a file URI passed in the job extras,
 * announcing start, completion and failure as EventBus events. onStartJob injects the use case and
 * then runs updateContent on the IO scheduler, handling the result on the main thread. The
 * handlers call jobFinished themselves, and returning true tells the dispatcher that work
 * continues asynchronously. onStopJob and onDestroy both unsubscribe the shared applySub
 * subscription.
 */
package ru.fenranor.lingo.content_update_job;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.content_update_job.injection.ContentUpdateModule;
import ru.fenranor.lingo.content_update_job.injection.DaggerContentUpdateComponent;
import ru.fenranor.lingo.content_update_job.usecase.ContentUpdateUseCase;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContentUpdateJobService extends JobService {

    public static final String TAG = "ContentUpdateJobService";

    public static final String CONTENT_UPDATE_FILE_URI_KEY = "CONTENT_UPDATE_FILE_URI_KEY";

    private Subscription applySub;

    @Inject
    ContentUpdateUseCase contentUpdateUseCase;

    @Override
    public boolean onStartJob(@NonNull final JobParameters firebaseJobParameters) {
        // Injection runs on each start, before contentUpdateUseCase is used, and the module
        // receives this service.
        DaggerContentUpdateComponent.builder()
                .appComponent(((LingoApp) getApplication()).getGraph())
                .contentUpdateModule(new ContentUpdateModule(this))
                .build()
                .inject(this);

        final String contentFilePathStr = firebaseJobParameters.getExtras().getString(CONTENT_UPDATE_FILE_URI_KEY);

        if (contentFilePathStr != null) {
            final Uri filePath = Uri.parse(contentFilePathStr);
            // A new update starts only when no subscription exists or the earlier one has ended;
            // otherwise the job returns false to report no pending work.
            if (applySub == null || applySub.isUnsubscribed()) {
                EventBus.getDefault().post(new OnInstallUpdateStart());
                applySub = contentUpdateUseCase.updateContent(filePath)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contentUpdateDTO -> {
                            // Completion is posted as sticky so that subscribers registering later
                            // still receive it, while failure is a plain event; either outcome
                            // finishes the job without asking for a reschedule.
                            if (contentUpdateDTO.getUnpackImagesResult())
                                EventBus.getDefault().postSticky(new OnInstallUpdateCompleted());
                            else
                                EventBus.getDefault().post(new OnInstallUpdateError());

                            jobFinished(firebaseJobParameters, false);
                        }, throwable -> {
                            EventBus.getDefault().post(new OnInstallUpdateError());
                            // An error passes true, asking the dispatcher to reschedule the job.
                            jobFinished(firebaseJobParameters, true);
                        });
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    public boolean onStopJob(@NonNull final JobParameters firebaseJobParameters) {
        if (applySub != null) {
            applySub.unsubscribe();
        }

        // Returning true asks the dispatcher to retry the job after it was stopped.
        return true;
    }

    @Override
    public void onDestroy() {
        if (applySub != null) {
            applySub.unsubscribe();
        }
        super.onDestroy();
    }
}
