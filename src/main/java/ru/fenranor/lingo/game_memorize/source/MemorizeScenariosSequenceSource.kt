/*
 * Declares how the memorize game gets its ordered array of scenarios for a content type.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import rx.Observable

interface MemorizeScenariosSequenceSource {

    fun getSequence(content: LearnContent): Observable<Array<Scenarios>>

}
