/*
 * Looks up the stored timestamp of the TEST scenario for the current database user, a given
 * content and playlist.
 */
package ru.fenranor.lingo.lesson_types.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_types.source.TestTimestampSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable

@ViewScope
class TestTimestampUseCase
@Inject constructor(private val getDBUserUseCase: GetDBUserUseCase,
                    private val testTimestampSource: TestTimestampSource) {
    // The user is fetched first because the source needs its _dictionary and id; each emitted user
    // triggers one timestamp request, in order.
    fun getTestTimestamp(content: LearnContent, playlistId: Long): Observable<Int> {
        return getDBUserUseCase.getUser().concatMap { user ->
            testTimestampSource.getTimestamp(user._dictionary, user.id , content, playlistId, Scenarios.TEST)
        }
    }
}
