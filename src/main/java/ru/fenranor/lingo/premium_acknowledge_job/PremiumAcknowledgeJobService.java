/*
 * Runs one step of a purchase flow as a background job: it acknowledges a purchase token and then
 * schedules the next job, which carries the same purchase data. Each start builds a fresh
 * injection graph and reads the time, product id and token from the job extras. The acknowledge
 * request runs on the io scheduler and reports back on the main thread. Each emitted value
 * schedules the follow-up job; an error or completion ends the job through jobFinished. Stopping
 * the job cancels the request, and destroying the service also subscribes to an end-connection
 * call.
 */
package ru.fenranor.lingo.premium_acknowledge_job;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;

import javax.inject.Inject;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;
import ru.fenranor.lingo.premium_acknowledge_job.injection.DaggerPremiumAcknowledgeJobComponent;
import ru.fenranor.lingo.premium_acknowledge_job.injection.PremiumAcknowledgeJobModule;
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PremiumAcknowledgeJobService extends JobService {

    /**
     * These extras keys are reused for the follow-up job, so the next service can read the
     * purchase data under the same names.
     */
    public static final String PURCHASE_TIME_KEY = "PURCHASE_TIME_KEY";
    public static final String PURCHASE_PRODUCT_ID_KEY = "PURCHASE_PRODUCT_ID_KEY";
    public static final String PURCHASE_TOKEN_KEY = "PURCHASE_TOKEN_KEY";
    public static final String TAG = "PremiumAcknowledgeJobService";

    @Inject
    FirebaseJobDispatcher dispatcher;
    @Inject
    PremiumAcknowledgeJobUseCase premiumAcknowledgeJobUseCase;
    @Inject
    PremiumEndConnectionUseCase premiumEndConnectionUseCase;

    /**
     * Holds the running acknowledge request; a live subscription here blocks a second request on
     * this instance.
     */
    private Subscription acknowledgeSub;
    private Subscription endConnectionSub;

    @Override
    public boolean onStartJob(@NonNull JobParameters jobParameters) {
        // Injection has to happen before any injected field is read below, and it runs again on
        // every start.
        DaggerPremiumAcknowledgeJobComponent.builder()
                .appComponent(((LingoApp) getApplication()).getGraph())
                .premiumAcknowledgeJobModule(new PremiumAcknowledgeJobModule(this))
                .build()
                .inject(this);

        // Bundle.getLong returns 0 when the key is absent, so a job without a time still proceeds
        // with purchaseTime 0.
        long purchaseTime = jobParameters.getExtras().getLong(PURCHASE_TIME_KEY);
        String productId = jobParameters.getExtras().getString(PURCHASE_PRODUCT_ID_KEY);
        String purchaseToken = jobParameters.getExtras().getString(PURCHASE_TOKEN_KEY);

        // Without a token there is nothing to acknowledge; returning false tells the dispatcher
        // the job has no pending work.
        if (purchaseToken == null) return false;

        // If an earlier request on this instance is still subscribed, this start returns false and
        // does not issue a second request.
        if (acknowledgeSub != null && !acknowledgeSub.isUnsubscribed()) return false;
        // The success handler schedules the follow-up job, the error handler calls jobFinished
        // with true to request a retry, and completion calls jobFinished with false.
        acknowledgeSub = premiumAcknowledgeJobUseCase.acknowledge(purchaseToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // The three received values are copied into a new Bundle for the follow-up
                    // job.
                    Bundle extras = new Bundle();
                    extras.putLong(PURCHASE_TIME_KEY, purchaseTime);
                    extras.putString(PURCHASE_PRODUCT_ID_KEY, productId);
                    extras.putString(PURCHASE_TOKEN_KEY, purchaseToken);

                    // The job is one-shot, and Lifetime.FOREVER keeps it across device reboots;
                    // replaceCurrent with a fixed tag means a pending job under that tag is
                    // replaced, not duplicated.
                    Job remoteJob = dispatcher.newJobBuilder()
                            .setService(PremiumRemoteJobService.class)
                            .setTag("PremiumRemoteJobService")
                            .setRecurring(false)
                            .setLifetime(Lifetime.FOREVER)
                            .setReplaceCurrent(true)
                            .setExtras(extras)
                            .build();

                    dispatcher.schedule(remoteJob);
                }, throwable -> jobFinished(jobParameters, true), () -> jobFinished(jobParameters, false));
        // Returning true keeps the job open until one of the jobFinished calls above runs.
        return true;
    }

    @Override
    public boolean onStopJob(@NonNull JobParameters jobParameters) {
        // Unsubscribing also drops the handlers, so jobFinished is not called for this run;
        // returning true asks the dispatcher to reschedule.
        if (acknowledgeSub != null) acknowledgeSub.unsubscribe();
        return true;
    }

    @Override
    public void onDestroy() {
        // All three handlers are empty, so the result and any error of endConnection are dropped;
        // no subscribeOn is applied here.
        endConnectionSub = premiumEndConnectionUseCase.endConnection().subscribe(aBoolean -> { }, throwable -> { }, () -> { });
        if (acknowledgeSub != null) acknowledgeSub.unsubscribe();
        super.onDestroy();
    }
}
