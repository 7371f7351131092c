/*
 * Declares the store for a memorize game in progress. It creates the game from a user and learning
 * content, updates its card modes, score, percentage, Int start and end timestamps and loser, and
 * reads it back as Game. Every operation is exposed as an Observable.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

interface MemorizeLocalGameSource {

    fun initGame(user: User, content: LearnContent): Observable<Unit>

    fun updateCardModes(cardModes: String): Observable<Unit>

    fun updateScores(score: Int): Observable<Unit>

    fun updatePercents(percents: Int): Observable<Unit>

    fun updateStartTime(timestamp: Int): Observable<Unit>

    fun updateEndTime(timestamp: Int): Observable<Unit>

    fun updateLooser(looser: String): Observable<Unit>

    fun getGame(): Observable<Game>

}
