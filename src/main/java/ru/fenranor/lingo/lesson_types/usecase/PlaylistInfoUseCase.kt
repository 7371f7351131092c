/*
 * Builds the data a playlist view needs for the current user: the playlist itself, one grade per
 * brainstorm block and one grade for each of seven other scenarios. getPlayListInfo first collects
 * the UI language id, dictionary id and user, then loads the playlist with them. Only after that
 * does it request grades, because the number of brainstorm blocks depends on the playlist's slide
 * count. Both grade helpers query GradeSource with the same content, user and playlist, and their
 * results are paired into one PlaylistInfoDTO.
 */
package ru.fenranor.lingo.lesson_types.usecase

import java.util.HashMap

import javax.inject.Inject

import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_types.model.PlaylistInfoDTO
import ru.fenranor.lingo.lesson_types.source.GradeSource
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSource
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable

@ViewScope
class PlaylistInfoUseCase
    @Inject constructor(private val getDBUserUseCase: GetDBUserUseCase,
                        private val preferencesUILanguageSource: PreferencesUILanguageSource,
                        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
                        private val playlistInfoSource: PlaylistInfoSource,
                        private val gradeSource: GradeSource) {

    // Zip pairs the three streams by position, so each result needs one emission from every
    // source; if any emits nothing, no playlist is loaded. In the Triple, first is the language
    // id, second the dictionary id and value the user, and the source takes the dictionary id
    // first. For example, 9 slides give 9 / 4 = 2 plus 1 for the remainder, so 3 blocks, while 8
    // slides give exactly 2.
    fun getPlayListInfo(content: LearnContent, playlistId: Long): Observable<PlaylistInfoDTO> {
        return Observable.zip(preferencesUILanguageSource.getLanguageId(),
                preferencesDictionaryLanguageSource.getDictionaryId(),
                getDBUserUseCase.getUser(),
                { languageId, dictionaryId, user -> Triple(languageId, dictionaryId, user) })
                .concatMap { (first, second, value) ->
                    playlistInfoSource.getPlayListInfo(content, playlistId, second, first)
                            // one brainstorm block per four slides, rounded up
                            .concatMap { a -> getBrainstormGrades(content, value, (a.slides.size / 4) + (if (a.slides.size % 4 == 0) 0 else 1), playlistId)
                                    .zipWith(getMainGrades(content, value, playlistId), { first1, second1 -> PlaylistInfoDTO(a, first1, second1) }) }
                }

    }



    // Requests blocks numbered 1 through count, one after another in order, and emits them as a
    // single list once all complete; a count of 0 yields an empty list.
    private fun getBrainstormGrades(content: LearnContent, user: Users, count : Int, playlistId: Long) : Observable<List<GradesEnum>> {
        return Observable.range(0, count)
                .concatMap { i ->
                    gradeSource.getGrade(content, Scenarios.BRAINSTORM, i + 1, user, playlistId)
                }.toList()
    }

    // Brainstorm blocks are numbered from 1, but these scenarios are queried with block 0; the map
    // is built only once each of the seven calls has emitted a grade.
    private fun getMainGrades(content: LearnContent, user: Users, playlistId: Long) : Observable<Map<Scenarios, GradesEnum>> {
        return Observable.zip(
                gradeSource.getGrade(content, Scenarios.TRUE_FALSE, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.SELECT_CARD_4_OTHER_LANG, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.SELECT_TRANSLATION_YOU_LANG, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.WRITING, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.LISTENING_CHOOSE, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.LISTENING_WRITE_THE_WORD, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.TEST, 0, user, playlistId)) { t1: GradesEnum, t2: GradesEnum, t3: GradesEnum, t4: GradesEnum, t5: GradesEnum, t6: GradesEnum, t7: GradesEnum ->
            val map = HashMap<Scenarios, GradesEnum>()
            map[Scenarios.TRUE_FALSE] = t1
            map[Scenarios.SELECT_CARD_4_OTHER_LANG] = t2
            map[Scenarios.SELECT_TRANSLATION_YOU_LANG] = t3
            map[Scenarios.WRITING] = t4
            map[Scenarios.LISTENING_CHOOSE] = t5
            map[Scenarios.LISTENING_WRITE_THE_WORD] = t6
            map[Scenarios.TEST] = t7
            map
        }
    }
}
