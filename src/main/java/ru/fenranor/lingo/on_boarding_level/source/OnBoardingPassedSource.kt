/*
 * Contract for recording and reading whether onboarding is done, under ONBOARDING_PASSED_KEY.
 */
package ru.fenranor.lingo.on_boarding_level.source

import rx.Observable

interface OnBoardingPassedSource {

    companion object {
        const val ONBOARDING_PASSED_KEY = "ONBOARDING_PASSED_KEY"
    }

    fun updatePassed(): Observable<Unit>

    fun getPassed(): Observable<Boolean>

}
