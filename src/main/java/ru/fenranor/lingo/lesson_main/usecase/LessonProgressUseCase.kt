/*
 * LessonProgressUseCase computes the user's progress percentage for the current dictionary. It
 * first zips the dictionary id with the database user. It then zips the number of graded lesson
 * types for that user and dictionary with the total number of types for the dictionary.
 */
package ru.fenranor.lingo.lesson_main.usecase

import javax.inject.Inject

import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable
import rx.functions.Func2

@ViewScope
class LessonProgressUseCase @Inject constructor(
		private val dbUserUseCase: GetDBUserUseCase,
		private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
		private val lessonTypesCountSource: LessonTypesCountSource) {
	
	fun getProgress(): Observable<Float> {
		return Observable.zip(preferencesDictionaryLanguageSource.getDictionaryId(), dbUserUseCase.getUser(),
				Func2<Int, Users, Pair<Long, Long>> { dictionaryId, user -> dictionaryId.toLong() to user.id })
				.concatMap { idsPair ->
					Observable.zip(lessonTypesCountSource.getGradedTypesCount(idsPair.second, idsPair.first),
							lessonTypesCountSource.getTypesCount(idsPair.first), Func2<Int, Int, Float> {
						// This is float division, so 3 graded of 12 available gives 25.0. An
						// available count of 0 yields Infinity or NaN instead of throwing.
						gradedCount, availableCount -> gradedCount * 100f / availableCount })
				}
	}
	
}
