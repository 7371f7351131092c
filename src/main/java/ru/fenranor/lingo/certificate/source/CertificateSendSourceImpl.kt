/*
 * Dagger module that binds CertificateSendSource to an anonymous implementation. Its sendToMail
 * passes the DTO fields to the REST certificate call and returns that call's Observable unchanged.
 */
package ru.fenranor.lingo.certificate.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.REST
import ru.fenranor.lingo.app.api.models.Response
import ru.fenranor.lingo.certificate.model.SendToMailDTO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class CertificateSendSourceImpl {

    /**
     * Under ViewScope, one component reuses a single provided instance.
     */
    @ViewScope
    @Provides
    fun provide(): CertificateSendSource {
        return object : CertificateSendSource {
            override fun sendToMail(dto: SendToMailDTO): Observable<Response> {
                val rest = REST.getInstance()

                // The arguments run name, email, phone, userId, langId, dictId, so language comes
                // before dictionary here. The last two are fixed: 1 and the WORDS content code.
                return rest.certificate.getCertificate(
                    dto.name,
                    dto.email,
                    dto.phone,
                    dto.userId,
                    dto.langId,
                    dto.dictId,
                    1,
                    LearnContent.WORDS.i
                )
            }
        }
    }

}
