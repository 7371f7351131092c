/*
 * Reports whether the stored database user has a real id, emitting true unless that id, converted
 * to Int, equals -1.
 */
package ru.fenranor.lingo.common.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable

@ViewScope
class IsAuthorizedUseCase @Inject constructor(private val getDBUserUseCase: GetDBUserUseCase) {

    fun isAuthorized(): Observable<Boolean> {
        return getDBUserUseCase.getUser().map {
            // -1 marks an unassigned user
            it.id.toInt() != -1
        }
    }
}
