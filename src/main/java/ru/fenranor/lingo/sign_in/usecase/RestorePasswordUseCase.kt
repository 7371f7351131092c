/*
 * Requests a password reset for an email and turns each response into a SignInResultDTO. Errors
 * from the source pass through unchanged.
 */
package ru.fenranor.lingo.sign_in.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.source.RestorePasswordSource
import rx.Observable

@ViewScope
class RestorePasswordUseCase @Inject constructor(
        private val restorePasswordSource: RestorePasswordSource
) {

    fun restorePassword(email: String): Observable<SignInResultDTO> {
        return restorePasswordSource.restorePassword(email)
                .map({
                    // Status 1 gives an OK result with the server's message. Status 0 gives an
                    // error result with the server's error text. Any other status, including a
                    // missing response, gives an error with fixed text.
                    when (it?.response?.status) {
                        1 -> {
                            SignInResultDTO(SignInResultDTO.STATUS_OK, it.response?.message)
                        }
                        0 -> {
                            SignInResultDTO(SignInResultDTO.STATUS_ERROR, it.response?.error)
                        }
                        else -> {
                            SignInResultDTO(SignInResultDTO.STATUS_ERROR, "response is null!")
                        }
                    }
                })
    }

}
