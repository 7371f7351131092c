/*
 * Reactive access to game config: read one integer by key, or replace the config.
 */
package ru.fenranor.lingo.game_play.source

import ru.fenranor.lingo.game.model.Config
import rx.Observable

interface GameConfigLocalSource {
    fun getInt(key: String, default: Int): Observable<Int>
    fun setConfig(config: Config): Observable<Unit>
}
