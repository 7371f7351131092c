/*
 * Handles a profile screen's logout and statistics. logout resets stored user state one step at a
 * time and then logs in again. getStatistics first resolves the dictionary id and current user id,
 * then runs several queries with those ids and the timestamp. It zips their results into one
 * StatisticsDTO, with points derived from the known-slide count.
 */
package ru.fenranor.lingo.user_profile

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSource
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import ru.fenranor.lingo.user_profile.model.StatisticsDTO
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSource
import ru.fenranor.lingo.user_profile.source.DBStatisticsSource

import rx.Observable

@ViewScope
class UserProfileUseCase @Inject constructor(
    val getDBUserUseCase: GetDBUserUseCase,
    val lessonProgressUseCase: LessonProgressUseCase,
    private val loginUseCase: ControllerLoginUseCase,
    private val clearAvatarUseCase: ClearAvatarUseCase,
    private val preferencesUserSource: PreferencesUserSource,
    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
    private val preferencesSocialNetworkSource: PreferencesSocialNetworkSource,
    val dBStatisticsSource: DBStatisticsSource,
    val dbSlidesCountSource: DBSlidesCountSource,
    private val preferencesNoLoginGameTokenSource: PreferencesNoLoginGameTokenSource,
    private val premiumLocalSource: PremiumLocalSource,
) {
    companion object {
        /**
         * Points per known slide, so 7 known slides give 70 points.
         */
        const val POINTS_PER_KNOWN_SLIDE = 10
    }

    /**
     * Each concatMap step starts only after the previous one emits, so login() runs last, after
     * every stored value has been overwritten. If any step completes without emitting, the
     * remaining steps and the login are skipped.
     */
    fun logout(): Observable<Unit> = preferencesUserSource.setUserId(-1)
        .concatMap { preferencesSocialNetworkSource.setSocialNetworkId(-1) }
        .concatMap { preferencesNoLoginGameTokenSource.setToken("") }
        .concatMap { clearAvatarUseCase.clearAvatar() }
        .concatMap { premiumLocalSource.setPremium(false) }
        .concatMap { loginUseCase.login() }

    /**
     * The first zip gets its inputs as (dicId, userId) but builds Pair(userId, dicId), which
     * matches the destructuring below. The user is fetched twice, once for its id and once for the
     * DTO. The inner zip emits only as many DTOs as its shortest source, so a source that emits
     * nothing means no result. The graded-playlist sum starts at 0, so an empty map yields 0
     * overall slides. For example, {5: a, 9: b} gives getSlidesCount(5, a) + getSlidesCount(9, b).
     */
    fun getStatistics(timestamp: Int): Observable<StatisticsDTO> = Observable.zip(
        preferencesDictionaryLanguageSource.getDictionaryId(),
        getDBUserUseCase.getUser().map { it.id.toInt() },
        { dicId, userId -> Pair(userId.toLong(), dicId.toLong()) }
    ).concatMap { (userId, dicId) ->
        Observable.zip(
            getDBUserUseCase.getUser(),
            dBStatisticsSource.getLessons(userId, dicId, timestamp),
            dBStatisticsSource.getTests(userId, dicId, timestamp),
            dBStatisticsSource.getAverageGrade(userId, dicId, timestamp),
            lessonProgressUseCase.getProgress(),
            dbSlidesCountSource.getMarkedSlidesCount(
                userId,
                dicId,
                1,
                timestamp,
            ),
            dbSlidesCountSource.getGradedPlaylists(userId, dicId, timestamp)
                .concatMap { map ->
                    // Sums the slide counts of all graded playlists in each emitted map
                    Observable.from(map.keys)
                        .concatMap { playlistId ->
                            dbSlidesCountSource.getSlidesCount(
                                playlistId,
                                map[playlistId]!!
                            )
                        }.reduce(0L) { acc, count -> acc + count }
                },
            { user, lessons, tests, averageGrade, lessonProgress, slidesKnowCount, slidesOverallCount ->
                StatisticsDTO(
                    points = slidesKnowCount * POINTS_PER_KNOWN_SLIDE,
                    lessonsDone = lessons,
                    testsDone = tests,
                    lessonProgress = lessonProgress,
                    slidesKnowCount = slidesKnowCount,
                    slidesOverallCount = slidesOverallCount,
                    averageGrade = averageGrade,
                    user = user
                )
            }
        )
    }
}
