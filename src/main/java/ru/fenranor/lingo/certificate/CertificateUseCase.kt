/*
 * Builds the observables the certificate presenter subscribes to: a grades summary and a mail-send
 * result. Both zip stored preferences with source data.
 */
package ru.fenranor.lingo.certificate

import javax.inject.Inject
import ru.fenranor.lingo.certificate.model.SendToMailDTO
import ru.fenranor.lingo.certificate.model.TestGradesDTO
import ru.fenranor.lingo.certificate.source.CertificateSendSource
import ru.fenranor.lingo.certificate.source.TestGradesSource
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import rx.Observable
import rx.functions.Func3

@ViewScope
class CertificateUseCase @Inject constructor(private val testGradesSource: TestGradesSource,
                                             private val certificateSendSource: CertificateSendSource,
                                             private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
                                             private val preferencesUILanguageSource: PreferencesUILanguageSource,
                                             private val preferencesUserSource: PreferencesUserSource) {

    /**
     * For each grades list, zips three values into one TestGradesDTO: the average grade, the count
     * of grades mapping to A_PLUS or A, and the dictionary id. concatMap keeps the results in the
     * order the lists arrive.
     */
    fun getTestGrades (): Observable<TestGradesDTO> {
        return testGradesSource.getGrades()
                .concatMap { grades ->
                    Observable.zip(
                            Observable.from(grades)
                                    .reduce(0, { sum, grade -> sum + grade.grade })
                                    .map { GradesEnum.fromInt(Math.max(it / grades.size, 0)) },
                            Observable.from(grades)
                                    .map { GradesEnum.fromInt(it.grade) }
                                    .filter { it == GradesEnum.A_PLUS || it == GradesEnum.A }
                                    .toList()
                                    .map { it.size },
                            preferencesDictionaryLanguageSource.getDictionaryId(),
                            Func3 { grade, confirmed, dictionaryId ->
                                return@Func3 TestGradesDTO(confirmed, grade, dictionaryId)
                            }
                    )
                }
    }

    /**
     * Fills the caller's dto in place with the UI language, dictionary and user ids, then sends
     * it. A response status of 1 maps to true and any other status maps to false.
     */
    fun sendToMail (dto: SendToMailDTO): Observable<Boolean> {
        return Observable.zip(
                preferencesUILanguageSource.getLanguageId(),
                preferencesDictionaryLanguageSource.getDictionaryId(),
                preferencesUserSource.getUserId(),
                Func3 { langId, dictId, userId ->
                    dto.apply {
                        this.langId = langId
                        this.dictId = dictId
                        this.userId = userId
                    }
                })
                .concatMap { certificateSendSource.sendToMail(dto) }
                .map { it.status == 1 }
    }
}
