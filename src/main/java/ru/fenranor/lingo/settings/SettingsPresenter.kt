/*
 * Loads the settings for the screen: getSettings tells the view that loading started, runs
 * SettingsUseCase on an IO thread and delivers the result on the main thread. It keeps the running
 * subscription in getSettingsSub and also adds it to the presenter's shared subscription.
 */
package ru.fenranor.lingo.settings

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.settings.model.SettingsDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class SettingsPresenter @Inject constructor(private val settingsUseCase: SettingsUseCase) : PresenterImpl<SettingsPresenter.View>() {

    companion object {
        const val GET_SETTINGS_REQUESTED_CODE = 1
    }

    private var getSettingsSub: Subscription? = null
    fun getSettings() {
        // A call made while an earlier load is still subscribed returns at once, so only one
        // request runs at a time. After that load ends or is unsubscribed, a new call starts a new
        // load.
        if (getSettingsSub != null && !getSettingsSub!!.isUnsubscribed) return

        // view is nullable, so when no view is attached the callbacks are skipped without error.
        view?.onGetSettingsRequested()
        getSettingsSub = settingsUseCase.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<SettingsDTO>(CrashlyticsBehavior(view)) {
                    override fun onNext(dto: SettingsDTO) {
                        view?.onGetSettingsSuccess(dto)
                    }

                    override fun getRequestCode() = GET_SETTINGS_REQUESTED_CODE
                })
        subscription.add(getSettingsSub)
    }

    interface View : MvpView {
        fun onGetSettingsRequested()
        fun onGetSettingsSuccess(dto: SettingsDTO)
    }
}
