/*
 * Provides, at view scope, a level source that reads the levels kept in OnboardingLevelsStorage.
 * It wraps each in a LevelDTO whose title is a localized string resource chosen by the level's id.
 * The result is emitted once as a single List. It keeps storage order because concatMap handles
 * one item at a time.
 */
package ru.fenranor.lingo.on_boarding_level.source

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO
import rx.Observable

@Module
class OnBoardingLevelsGetSourceImpl {

    @Provides
    @ViewScope
    fun provide(
        onboardingLevelsStorage: OnboardingLevelsStorage,
        context: Context
    ): OnBoardingLevelsGetSource =
        object : OnBoardingLevelsGetSource {

            override fun getLevels(): Observable<List<LevelDTO>> =
                Observable.from(onboardingLevelsStorage.levels)
                    .concatMap {
                        // Ids "1" to "6" map to the named level strings; any other id gets the
                        // linguist string, so unknown ids still receive a title.
                        Observable.just(
                            when (it.id) {
                                "1" -> context.getString(R.string.novice)
                                "2" -> context.getString(R.string.beginner)
                                "3" -> context.getString(R.string.intermediate)
                                "4" -> context.getString(R.string.confident)
                                "5" -> context.getString(R.string.advanced)
                                "6" -> context.getString(R.string.expert)
                                else -> context.getString(R.string.linguist)
                            }
                        ).map { levelString ->
                            LevelDTO(
                                title = levelString,
                                entity = it
                            )
                        }
                    }.toList()
        }
}
