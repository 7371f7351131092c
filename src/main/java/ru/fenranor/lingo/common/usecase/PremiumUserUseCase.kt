/*
 * Maps the stored database user to a PremiumUserDTO built only from its id, so no other user field
 * is carried over.
 */
package ru.fenranor.lingo.common.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.PremiumUserDTO
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable

@ViewScope
class PremiumUserUseCase @Inject constructor(private val dbUserUseCase: GetDBUserUseCase) {

    fun getUser(): Observable<PremiumUserDTO> {
        return dbUserUseCase.getUser().map { PremiumUserDTO(it.id) }
    }
}
