/*
 * Presenter for the splash screen. It runs the splash use case off the main thread and sends the
 * view to a screen chosen by the result's action code. Separately, it ends the premium connection.
 * Each operation keeps its own Subscription so that a repeat call is ignored while the previous
 * one is still active. Both subscriptions are also added to the inherited subscription container.
 * Each observer reports its own request code, and errors go through the nested behavior wrappers
 * to the view.
 */
package ru.fenranor.lingo.splash

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.splash.model.SplashChainDTO
import ru.fenranor.lingo.splash.usecase.SplashUseCase
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class SplashPresenter @Inject constructor(
        private val splashUseCase: SplashUseCase,
        private val premiumEndConnectionUseCase: PremiumEndConnectionUseCase
) : PresenterImpl<SplashPresenter.View>() {

    /**
     * Null until the first run. It is kept after completion, but RxJava 1 marks it unsubscribed
     * once the stream ends, so a later call can start a new run.
     */
    private var splashChainSub: Subscription? = null
    private var endConnectionSub: Subscription? = null

    companion object {
        /**
         * Distinguish the two requests in the observers' getRequestCode.
         */
        const val RUN_SPLASH_CHAIN_REQUESTED_CODE = 1
        const val END_CONNECTION_REQUEST_CODE = 2
    }

    fun runSplashChain() {
        // Example: two quick calls give only one chain and one onRunSplashChainRequested, because
        // the second call returns here.
        if(splashChainSub != null && splashChainSub?.isUnsubscribed == false) return
        // The view is told before subscribing, so it can react before any emission arrives.
        view?.onRunSplashChainRequested()
        splashChainSub = splashUseCase.runSplashChain()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<SplashChainDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun getRequestCode(): Int =
                        RUN_SPLASH_CHAIN_REQUESTED_CODE

                    override fun onNext(dto: SplashChainDTO) {
                        // Action 1 sends the first-launch event and then onboarding. Action 2 sets
                        // the locale and then shows onboarding. Action 3 sets the locale and then
                        // shows the game profile. Any other value navigates nowhere.
                        when (dto.action) {
                            1 -> {
                                view?.sendFirstLaunchEvent(dto);
                                view?.showOnboarding()
                            }
                            2 -> {
                                view?.setLocale()
                                view?.showOnboarding()
                            }
                            3 -> {
                                view?.setLocale()
                                view?.showGameProfileActivity()
                            }
                        }
                        // Runs for every emitted dto, whatever its action.
                        view?.scheduleRemindTask(dto)
                    }
                })
        subscription.add(splashChainSub)
    }

    fun endConnection() {
        if(endConnectionSub != null && endConnectionSub?.isUnsubscribed == false) return
        // No subscribeOn or observeOn is applied, so the work runs on whatever thread the use
        // case's Observable uses. Without one, it runs on the calling thread.
        endConnectionSub = premiumEndConnectionUseCase.endConnection()
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int =
                        END_CONNECTION_REQUEST_CODE
                    // The emitted value is ignored. Only completion or an error matters.
                    override fun onNext(unit: Unit) {

                    }
                })
        subscription.add(this.endConnectionSub)
    }


    /**
     * Callbacks the presenter calls on the main thread after the splash chain emits.
     */
    interface View : NetworkMvpView {

        fun showOnboarding()

        fun onRunSplashChainRequested()

        fun sendFirstLaunchEvent(dto: SplashChainDTO)

        fun scheduleRemindTask(dto: SplashChainDTO)

        fun setLocale()

        fun showGameProfileActivity()
    }

}
