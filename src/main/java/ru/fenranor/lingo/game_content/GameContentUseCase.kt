/*
 * Exposes the flag from PreferencesIsUpdatedSource unchanged as an Observable, with one instance
 * per view-scoped component.
 */
package ru.fenranor.lingo.game_content

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource
import rx.Observable

@ViewScope
class GameContentUseCase @Inject constructor(
        private val preferencesIsUpdatedSource: PreferencesIsUpdatedSource
) {

    fun isUpdated(): Observable<Boolean> {
        return preferencesIsUpdatedSource.isUpdated()
    }

}
