package ru.fenranor.lingo.certificate.source

import ru.fenranor.lingo.app.api.models.Response
import ru.fenranor.lingo.certificate.model.SendToMailDTO
import rx.Observable

/**
 * Этот класс получает ответ от сервера
 */
interface CertificateSendSource {

    /**
     * Emits the server's Response to a certificate request built from dto.
     */
    fun sendToMail(dto: SendToMailDTO):
            Observable<Response>
}
