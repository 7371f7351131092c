/*
 * Wraps the level sources used by the onboarding presenter. Listing and selecting levels pass
 * straight through to their sources. Reading the selected level also applies it: the level id is
 * looked up in the config source, the action-selection preference is updated from the profile
 * value, updatePassed is called, and then the original id is emitted.
 */
package ru.fenranor.lingo.on_boarding_level

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSource
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsConfigSource
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsGetSource
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsSelectSource
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSource

import rx.Observable

@ViewScope
class OnBoardingLevelUseCase @Inject constructor(
        private val onBoardingLevelsGetSource: OnBoardingLevelsGetSource,
        private val onBoardingLevelsSelectSource: OnBoardingLevelsSelectSource,
        internal val onBoardingLevelsConfigSource: OnBoardingLevelsConfigSource,
        internal val preferencesActionSelectSource: PreferencesActionSelectSource,
        internal val onBoardingPassedSource: OnBoardingPassedSource
) {

    companion object {
        const val GAME_VALUE = "game"
        const val LESSONS_VALUE = "lessons"
    }


    fun getLevels():Observable<List<LevelDTO>> {
        return onBoardingLevelsGetSource.getLevels()
    }

    fun selectLevel(id: String):Observable<Unit> {
        return onBoardingLevelsSelectSource.select(id)
    }

    /**
     * concatMap runs the steps one after another for each id that getSelected emits. Errors from
     * updateSelectedItem or updatePassed are not caught, so they end the stream before that id is
     * emitted.
     */
    fun getSelectedLevel(): Observable<String> =
        onBoardingLevelsSelectSource.getSelected()
                .concatMap { levelId ->
                       onBoardingLevelsConfigSource
                               .getGameProfileItem(levelId)
                               // A level without a profile item falls back to the game profile
                               .onErrorReturn { GAME_VALUE }
                               .concatMap {
                                   // Only the exact string "lessons" selects item 3. "game", the
                                   // fallback value and any other string select item 2.
                                   if (it == LESSONS_VALUE) {
                                       preferencesActionSelectSource.updateSelectedItem(3)
                                   } else {
                                       preferencesActionSelectSource.updateSelectedItem(2)
                                   }
                               }.concatMap {
                                   onBoardingPassedSource.updatePassed()
                               }.map {
                                   levelId
                               }
                }
}
