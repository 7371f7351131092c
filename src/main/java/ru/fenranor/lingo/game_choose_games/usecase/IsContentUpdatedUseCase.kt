/*
 * Combines a preferences flag with the stored updating state into one Boolean that says whether
 * content counts as updated.
 */
package ru.fenranor.lingo.game_choose_games.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource

import rx.Observable
import rx.functions.Func2

@ViewScope
class IsContentUpdatedUseCase @Inject constructor(
    private val preferencesIsUpdatedSource: PreferencesIsUpdatedSource,
    private val preferencesUpdatingStateSource: PreferencesUpdatingStateSource
) {
    // Treated as updated unless the updating state is 1
    fun isUpdated(): Observable<Boolean> {
        // zip emits once for each pair and stops with the shorter source. Examples: false with
        // state 1 gives false, true with state 1 gives true, and a null state gives true.
        return Observable.zip(preferencesIsUpdatedSource.isUpdated(), preferencesUpdatingStateSource.getUpdatingState(),
                              Func2<Boolean, Int?, Boolean> { isUpdated, updatingState -> isUpdated || updatingState == null || updatingState != 1 })
    }
}
