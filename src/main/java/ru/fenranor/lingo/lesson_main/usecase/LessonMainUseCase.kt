/*
 * LessonMainUseCase loads the playlist for a lesson and later builds the end-of-lesson statistic
 * from it. getData reads the dictionary and UI language ids together, loads the playlist data with
 * them, stores the start time in epoch seconds, and pairs the data with the saved slides order.
 * endLesson reads that start time back to get the lesson duration. So it depends on getData having
 * stored a start time earlier. It also takes the progress percentage from LessonProgressUseCase.
 */
package ru.fenranor.lingo.lesson_main.usecase

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_main.model.LessonEndDTO
import ru.fenranor.lingo.lesson_main.model.LessonResult
import ru.fenranor.lingo.lesson_main.model.Statistic
import ru.fenranor.lingo.lesson_main.source.DBSlidesSource
import ru.fenranor.lingo.lesson_main.source.LessonTimeSource
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource

import rx.Observable
import rx.functions.Func2
import rx.functions.Func3

@ViewScope
class LessonMainUseCase @Inject constructor(
		private val lessonProgressUseCase: LessonProgressUseCase,
		private val dbSlidesSource: DBSlidesSource,
		private val lessonTimeSource: LessonTimeSource,
		private val preferencesUILanguageSource: PreferencesUILanguageSource,
		private val preferencesSlidesOrderSource: PreferencesSlidesOrderSource,
		private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource) {

	fun getData(content: LearnContent, playlistId: Long): Observable<Pair<DBIO.PlaylistData, Int>> {
		// zip waits for both preference ids and passes them on as a pair (dictionary id, UI
		// language id), both widened to Long for the database query.
		return Observable.zip(preferencesDictionaryLanguageSource.getDictionaryId(), preferencesUILanguageSource.getLanguageId(),
				Func2<Int, Int, Pair<Int, Int>> { id1, id2 -> id1 to id2 })
				.concatMap { dbSlidesSource.getPlaylistData(content, playlistId, it.first.toLong(), it.second.toLong()) }.concatMap {
					// The result of setStartTime is dropped and mapped back to the playlist data,
					// so the chain keeps carrying the data. The time is the current epoch seconds
					// truncated to Int.
					lessonTimeSource.setStartTime((System.currentTimeMillis() / 1000).toInt()).map { _ -> it }
				}
				.concatMap { playlistData -> preferencesSlidesOrderSource.order.map { order -> playlistData to order } }
				.delay(200, TimeUnit.MILLISECONDS)

	}

	fun endLesson(content: LearnContent, playlistData: DBIO.PlaylistData, scenario: Scenarios, brainstormModule: Int, playlistId: Long, lessonResult: LessonResult): Observable<LessonEndDTO> {
		val dictLanguage = playlistData.dict_language
		// zip emits only when the slide count, the stored start time and the progress have all
		// arrived, and it combines one value from each.
		return Observable.zip(dbSlidesSource.getSlidesCount(content, dictLanguage), lessonTimeSource.getStartTime(), lessonProgressUseCase.getProgress(), Func3 { slides, startTime, progress ->


			var slideCount = playlistData.slides.size
			// Four slides are subtracted only for the BRAINSTORM scenario, and only when the
			// source does not report zero slides. For example, 20 playlist slides in BRAINSTORM
			// with a count of 5 gives 16.
			if (slides == null || slides != 0) if (scenario == Scenarios.BRAINSTORM) slideCount = slideCount - 4

			// The duration is the current epoch seconds minus the stored start. A start of 1000
			// and a current time of 1090 gives 90. Both the adjusted count and the full slide
			// count are passed.
			LessonEndDTO(Statistic(content, scenario, brainstormModule, playlistId, lessonResult,
					slideCount, playlistData.slides.size, progress, ((System.currentTimeMillis() / 1000).toInt()) - startTime))

		})
	}
}
