/*
 * Runs three background lookups for the lesson-types screen and reports each result to the
 * attached view. Each public method follows the same pattern. It returns early if its own earlier
 * subscription is still active, runs the use case on the io scheduler, delivers onNext on the main
 * thread and adds the subscription to the presenter's shared subscription. Delivery reads the view
 * with a safe call, so results arriving while it is null are dropped. Each observer reports its
 * own request code from the companion object.
 */
package ru.fenranor.lingo.lesson_types

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.helpers.Helper
import ru.fenranor.lingo.lesson_types.model.PlaylistInfoDTO
import ru.fenranor.lingo.lesson_types.usecase.GetDictIdUseCase
import ru.fenranor.lingo.lesson_types.usecase.PlaylistInfoUseCase
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonTypesPresenter @Inject constructor(private val playlistInfoUseCase: PlaylistInfoUseCase,
											   private val testTimestampUseCase: TestTimestampUseCase,
											   private val getDictIdUseCase: GetDictIdUseCase) : PresenterImpl<LessonTypesPresenter.View>() {

	private var getDataSub: Subscription? = null
	private var tryShowTestSub: Subscription? = null
	private var getCurDictSub: Subscription? = null

	fun getPlaylistInfo(content: LearnContent, playlistId: Long) {
		// A second call while a load is running is ignored instead of starting a duplicate
		// request; once that subscription is finished or unsubscribed, a new call starts again.
		if (getDataSub != null && !getDataSub!!.isUnsubscribed)
			return
		// Sent before the request is made, so the view hears of the load before any result.
		view?.onGetLessonTypesDataRequested()
		getDataSub = playlistInfoUseCase.getPlayListInfo(content, playlistId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : ObserverImpl<PlaylistInfoDTO>(CrashlyticsBehavior(view)) {
					override fun onNext(dto: PlaylistInfoDTO) {
						view?.onGetLessonTypesDataSuccess(dto)
					}

					override fun getRequestCode(): Int {
						return GET_DATA_REQUEST_CODE
					}
				})

		// The field is kept only for the re-entry check above, while the shared subscription also
		// holds the request.
		subscription.add(getDataSub)
	}

	fun tryShowTestLesson(content: LearnContent, playlistId: Long) {
		if (tryShowTestSub != null && !tryShowTestSub!!.isUnsubscribed)
			return
		tryShowTestSub = testTimestampUseCase.getTestTimestamp(content, playlistId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : ObserverImpl<Int>(CrashlyticsBehavior(view)) {
					override fun onNext(timestamp: Int) {
						// the test is available once a day (86400 seconds) has passed
						if (Helper.timestamp() - timestamp > 86400) {
							view?.startLessonActivity(Scenarios.TEST, 0)
						} else {
							// The dialog receives the stored timestamp, not the time remaining.
							view?.showDelayDialog(timestamp)
						}
					}

					override fun getRequestCode(): Int {
						return TRY_SHOW_TEST_REQUEST_CODE
					}
				})

		subscription.add(tryShowTestSub)
	}

	fun getCurDict() {
		if (getCurDictSub != null && !getCurDictSub!!.isUnsubscribed)
			return
		getCurDictSub = getDictIdUseCase.getDictId()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : ObserverImpl<Int>(CrashlyticsBehavior(view)) {
					override fun onNext(dictId: Int) {
						view?.onGetCurDict(dictId)
					}

					override fun getRequestCode(): Int {
						return GET_CUR_DICT_REQUEST_CODE
					}

				})

		subscription.add(getCurDictSub)
	}

	/**
	 * Every callback here is invoked on the main thread because each chain uses observeOn.
	 */
	interface View : MvpView {
		fun onGetLessonTypesDataRequested()
		fun onGetLessonTypesDataSuccess(dto: PlaylistInfoDTO)
		fun startLessonActivity(scenario: Scenarios, module: Int)
		fun showDelayDialog(timestamp: Int)
		fun onGetCurDict(dictId: Int)
	}

	companion object {
		const val GET_DATA_REQUEST_CODE = 1
		const val TRY_SHOW_TEST_REQUEST_CODE = 2
		const val GET_CUR_DICT_REQUEST_CODE = 4
	}
}
