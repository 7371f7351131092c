/*
 * Contract for loading money configs into the money engine and reading the active game config.
 */
package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.MoneyConfig
import rx.Observable

interface MoneyEngineSource {
    fun setConfig(configs: List<MoneyConfig>): Observable<Unit>
    fun getMoneyConfig(): Observable<MoneyConfig>
}
