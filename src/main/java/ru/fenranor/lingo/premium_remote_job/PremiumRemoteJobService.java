/*
 * Runs a background job that reads a purchase time, product id and token from the job extras and
 * hands them to the use case's setPremium. It posts a PurchaseEvent on the default EventBus for
 * each emitted item. The work runs on the io scheduler and results arrive on the main thread. An
 * error finishes the job and asks for a reschedule, while completion finishes it without one. The
 * remoteSub field tracks the running call, so a start while it is still live is refused, and stop
 * or destroy unsubscribe it.
 */
package ru.fenranor.lingo.premium_remote_job;

import android.support.annotation.NonNull;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO;
import ru.fenranor.lingo.premium_remote_job.eventbus.PurchaseEvent;
import ru.fenranor.lingo.premium_remote_job.injection.DaggerPremiumRemoteJobComponent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PremiumRemoteJobService extends JobService {

    public static final String TAG = "PremiumRemoteJobService";

    @Inject
    PremiumRemoteJobUseCase premiumRemoteJobUseCase;

    private Subscription remoteSub;

    @Override
    public boolean onStartJob(@NonNull final JobParameters params) {
        // Injection runs on every start, and each time it builds a new component and replaces the
        // use case field. It has to come before setPremium is called below.
        DaggerPremiumRemoteJobComponent.builder()
                .appComponent(((LingoApp) getApplication()).getGraph())
                .build()
                .inject(this);
        long purchaseTime = params.getExtras().getLong("PURCHASE_TIME_KEY");
        String purchaseProductId = params.getExtras().getString("PURCHASE_PRODUCT_ID_KEY");
        String purchaseToken = params.getExtras().getString("PURCHASE_TOKEN_KEY");
        if (purchaseProductId != null && purchaseToken != null) {
            if (remoteSub == null || remoteSub.isUnsubscribed()) {
                remoteSub = premiumRemoteJobUseCase.setPremium(new PremiumPurchaseDTO(purchaseTime, purchaseProductId, purchaseToken))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                aVoid -> EventBus.getDefault().post(new PurchaseEvent()),
                                throwable -> jobFinished(params, true),
                                () -> jobFinished(params, false)
                        );
                // Returning true tells the dispatcher the work continues asynchronously until one
                // of the jobFinished calls above.
                return true;
            }
        }
        // Reached when the product id or token is missing, or when an earlier call is still
        // subscribed. False reports that no work is pending.
        return false;
    }

    @Override
    public boolean onStopJob(@NonNull JobParameters params) {
        if (remoteSub != null) remoteSub.unsubscribe();
        // Returning true asks the dispatcher to reschedule the job that was cut off.
        return true;
    }

    @Override
    public void onDestroy() {
        if (remoteSub != null) remoteSub.unsubscribe();
        super.onDestroy();
    }
}
