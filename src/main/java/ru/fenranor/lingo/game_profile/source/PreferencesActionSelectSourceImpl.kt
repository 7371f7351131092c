/*
 * Provides the preferences-backed selected-item source. Both the read and the write go through the
 * injected PreferencesClient under the shared companion key.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class PreferencesActionSelectSourceImpl {

    @Provides
    @ViewScope
    fun provide(preferencesClient: PreferencesClient): PreferencesActionSelectSource {

        return object : PreferencesActionSelectSource {
            /**
             * The getter builds a new Observable on every access and passes 2 as the default value
             * for this key.
             */
            override val selectedItem: Observable<Int>
                get() = preferencesClient.get(
                    PreferencesActionSelectSource.GAME_PROFILE_SELECTED_ITEM_KEY,
                    2
                )

            override fun updateSelectedItem(id: Int): Observable<Unit> {
                return preferencesClient.put(PreferencesActionSelectSource.GAME_PROFILE_SELECTED_ITEM_KEY, id)
            }
        }
    }
}
