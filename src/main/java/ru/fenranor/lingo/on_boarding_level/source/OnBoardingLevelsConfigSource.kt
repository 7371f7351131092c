/*
 * Contract for reading a per-level string from remote config under CONFIG_KEY.
 */
package ru.fenranor.lingo.on_boarding_level.source

import rx.Observable

interface OnBoardingLevelsConfigSource {

    companion object {
        const val CONFIG_KEY = "level_to_main_screen"
    }

    fun getGameProfileItem(levelId: String): Observable<String>

}
