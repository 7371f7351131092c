/*
 * Provides a preferences-backed token source. token and setToken both use the literal key
 * GAME_NO_LOGIN_TOKEN, so changing one string without the other would split reads from writes.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class PreferencesNoLoginGameTokenSourceImpl {

    @Provides
    @ViewScope
    fun provide(preferencesClient: PreferencesClient): PreferencesNoLoginGameTokenSource {
        return object : PreferencesNoLoginGameTokenSource {
            /**
             * The getter issues a fresh read on each access and passes DEFAULT_TOKEN as the
             * default value.
             */
            override val token: Observable<String>
                get() = preferencesClient.get(
                    "GAME_NO_LOGIN_TOKEN",
                    PreferencesNoLoginGameTokenSource.DEFAULT_TOKEN
                )

            override fun setToken(token: String): Observable<Unit> {
                return preferencesClient.put("GAME_NO_LOGIN_TOKEN", token)
            }
        }
    }
}
