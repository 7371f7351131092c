/*
 * Runs the app's startup sequence behind the splash screen as one RxJava chain and reduces its
 * outcome to a SplashChainDTO. It clears the image cache, marks a first run when the slide counter
 * is zero, waits two seconds, reads the first-run flag and reminder time, and unpacks a zip if the
 * status source asks for it. It then takes either the first-run branch (reset user ids, init the
 * database, pick the UI language matching the device locale) or the returning branch (onboarding
 * state). Both branches pass through initialChecks and then a lesson config refresh. Every step is
 * joined with concatMap, so each starts only after the previous one emits.
 */
package ru.fenranor.lingo.splash.usecase

import android.util.Log
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSource
import ru.fenranor.lingo.remind.source.PreferencesRemindSource
import ru.fenranor.lingo.splash.model.SplashChainDTO
import ru.fenranor.lingo.splash.source.ClearImageCacheSource
import ru.fenranor.lingo.splash.source.DBLanguagesSource
import ru.fenranor.lingo.splash.source.FirstRunSource
import ru.fenranor.lingo.splash.source.InitDBSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import ru.fenranor.lingo.splash.source.SlidesCountSource
import ru.fenranor.lingo.splash.source.UnpackZipSource
import ru.fenranor.lingo.splash.source.UnpackZipStatusSource
import rx.Observable
import rx.functions.Func3
import rx.schedulers.Schedulers

/**
 * All collaborators come from injection; curLanguage is compared directly with the results of
 * DBLanguagesSource.toISO3, so it must be in that same code form to match.
 */
@ViewScope
class SplashUseCase @Inject constructor(
        private val lessonConfigUseCase: LessonConfigUseCase,
        private val controllerLoginUseCase: ControllerLoginUseCase,
        private val premiumUseCase: PremiumUseCase,
        private val updateStatisticsUseCase: UpdateStatisticsUseCase,
        private val firstRunSource: FirstRunSource,
        private val slidesCountSource: SlidesCountSource,
        private val preferencesUpdatedSource: PreferencesUpdatedSource,
        private val preferencesUserSource: PreferencesUserSource,
        private val unpackZipSource: UnpackZipSource,
        private val unpackZipStatusSource: UnpackZipStatusSource,
        private val initDBSource: InitDBSource,
        private val DBLanguagesSource: DBLanguagesSource,
        private val preferencesUiLanguageSource: PreferencesUILanguageSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val preferencesRemindSource: PreferencesRemindSource,
        private val onBoardingPassedSource: OnBoardingPassedSource,
        private val clearImageCacheSource: ClearImageCacheSource,
        @Named("current_locale_language") private val curLanguage: String
) {

    /**
     * Nothing runs until subscribed. The first DTO field is 1 after the first-run branch, 2 when
     * onboarding is not passed and 3 when it is. After observeOn(io), each result waits for
     * refreshLessonConfig and is passed on unchanged.
     */
    fun runSplashChain(): Observable<SplashChainDTO> {
        // A null or nonzero count passes Unit through untouched; only a count of exactly 0 also
        // sets the first-run flag to true before the updated flag is reset.
        return clearImageCacheSource.clearImageCache()
                .concatMap { slidesCountSource.getSlidesCount() } // если счетчик для показов = 0, то сбрасываем preferencesUpdatedSource
                .concatMap { count -> if (count == null || count != 0L) Observable.just(Unit) else firstRunSource.setFirstRun(true).concatMap { preferencesUpdatedSource.setUpdated(false) } }
                .concatMap { Observable.timer(2, TimeUnit.SECONDS) }
                .concatMap {
                    // zip takes one value from each source and pairs them by position, so
                    // splash_data.first is the first-run flag, second the hours and third the
                    // minutes. The flag is read after the reset step, so a zero counter makes it
                    // true here.
                    Observable.zip(firstRunSource.isFirstRun(),
                            preferencesRemindSource.getRemindHours(),
                            preferencesRemindSource.getRemindMinutes(),
                            Func3 { is_first_run: Boolean, hours: Int, minutes: Int -> Triple(is_first_run, hours, minutes) }
                    )
                }
                .concatMap { splash_data ->
                    unpackZipStatusSource.isUnpackNeeded()
                            .concatMap { is_required -> if (is_required) unpackZipSource.unpackZip().concatMap { unpackZipStatusSource.setUnpackDone() } else Observable.just(Unit) }
                            .subscribeOn(Schedulers.io())
                            .concatMap {
                                // The unpack step above runs before either branch, and the
                                // subscribeOn before it moves the unpack status check onto the io
                                // scheduler.
                                if (splash_data.first) {

                                    // Both user ids are set to -1 and the database is built; zip
                                    // waits for one emission from each of the three and discards
                                    // their values.
                                    return@concatMap Observable.zip(
                                            preferencesUserSource.setUserId(-1),
                                            preferencesUserSource.setDefaultUserId(-1),
                                            initDBSource.initDB().subscribeOn(Schedulers.io()),
                                            Func3<Any, Any, Any, Unit> { _, _, _ -> }
                                    )
                                            .concatMap {
                                                // The flag is cleared only after setup succeeds, so
                                                // an error before this point leaves first run true
                                                // for the next launch.
                                                firstRunSource.setFirstRun(false)
                                            }
                                            .concatMap {
                                                DBLanguagesSource.getAllLanguages()
                                            }
                                            .concatMap {
                                                // Languages are checked one by one in list order;
                                                // takeFirst keeps the first whose ISO3 code equals
                                                // curLanguage and saves its _id as an Int. If none
                                                // match, the stream ends empty and switchIfEmpty
                                                // emits a DTO with a null language code.
                                                Observable.from(it)
                                            }
                                            .concatMap { language ->
                                                DBLanguagesSource.toISO3(language).map { Pair(language, it) }
                                            }
                                            .takeFirst { curLanguage == it.second }
                                            .concatMap { preferencesUiLanguageSource.setLanguage(it.first._id.toInt()) }
                                            .concatMap {
                                                // Both codes are read back after the UI language has
                                                // been saved, so languageCode reflects the language
                                                // just chosen.
                                                Observable.zip(
                                                        preferencesUiLanguageSource.getLanguageCode(),
                                                        preferencesDictionaryLanguageSource.getDictionaryCode()
                                                ) { languageCode, dictCode ->
                                                    return@zip SplashChainDTO(1, splash_data.second, splash_data.third, languageCode, dictCode)
                                                }
                                            }
                                            .switchIfEmpty(
                                                    preferencesDictionaryLanguageSource.getDictionaryCode().map { dictCode ->
                                                        SplashChainDTO(1, splash_data.second, splash_data.third, null, dictCode)
                                                    })
                                            .concatMap { data -> initialChecks().map {data} }

                                } else {
                                    // Returning runs skip database setup; the onboarding flag maps
                                    // true to type 3 and false to type 2, keeping the reminder
                                    // time from splash_data.
                                    return@concatMap initialChecks()
                                            .concatMap {
                                                onBoardingPassedSource.getPassed()
                                            }
                                            .concatMap { result ->
                                                if (result) Observable.just(SplashChainDTO(3, splash_data.second, splash_data.third))
                                                else Observable.just(SplashChainDTO(2, splash_data.second, splash_data.third))
                                            }
                                }
                            }
                }
                .observeOn(Schedulers.io())
                .concatMap { data ->
                    lessonConfigUseCase.refreshLessonConfig().map {data}
                }

    }

    /**
     * Login, statistics update and premium check run strictly in turn; an error in any one stops
     * the rest and reaches the subscriber of runSplashChain. Callers discard the emitted value.
     */
    private fun initialChecks(): Observable<Unit> {
        // Each log line records milliseconds, so the gap between two lines gives the duration of
        // the step between them.
        Log.d("splash", "time - ${System.currentTimeMillis()}")
        return controllerLoginUseCase.login()
                .doOnNext {
                    Log.d("splash", "after login, time - ${System.currentTimeMillis()}")
                }
                .concatMap { updateStatisticsUseCase.updateStatistics() }
                .doOnNext {
                    Log.d("splash", "after updateStatistics, time - ${System.currentTimeMillis()}")
                }
                .concatMap { premiumUseCase.checkPremium() }
                .doOnNext {
                    Log.d("splash", "after checkPremium, time - ${System.currentTimeMillis()}")
                }
    }
}
