/*
 * Runs one memorize game session as Rx chains in which every step is joined with concatMap, so
 * each step starts only after the previous one emits. startGame clears the old result, loads the
 * game user and sets up the local game, then counts down and builds the playlist, card modes and
 * slides. Answers recorded through addAnswer are later read back by endGame. finishGame and
 * resetGame both go through endGame, which stamps the end time, totals wrongs, score and percents,
 * stores them on the local game and as the game result, then queues and uploads the score.
 */
package ru.fenranor.lingo.game_memorize

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Answer
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game.helpers.Helper
import ru.fenranor.lingo.game_memorize.model.MemorizeEndDTO
import ru.fenranor.lingo.game_memorize.model.MemorizeEventDTO
import ru.fenranor.lingo.game_memorize.source.MemorizeAnswersSource
import ru.fenranor.lingo.game_memorize.source.MemorizeCardModesSource
import ru.fenranor.lingo.game_memorize.source.MemorizeLocalGameSource
import ru.fenranor.lingo.game_memorize.source.MemorizePlaylistSource
import ru.fenranor.lingo.game_memorize.source.MemorizeScenariosSequenceSource
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreRemoteSource
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreSource
import ru.fenranor.lingo.game_memorize.source.MemorizeSlidesSource
import ru.fenranor.lingo.game_memorize.source.MemorizeTimerSource
import ru.fenranor.lingo.game_play.source.GameResultSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable
import rx.functions.Func2

@ViewScope
class GameMemorizeUseCase @Inject constructor(
	private val getDBUserUseCase: GetDBUserUseCase,
	private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
	private val preferencesUILanguageSource: PreferencesUILanguageSource,
	private val memorizeScoreRemoteSource: MemorizeScoreRemoteSource,
	private val memorizeScoreSource: MemorizeScoreSource,
	private val gameUserSource: GameUserSource,
	private val gameResultSource: GameResultSource,
	private val memorizeLocalGameSource: MemorizeLocalGameSource,
	private val memorizeAnswersSource: MemorizeAnswersSource,
	private val memorizeTimerSource: MemorizeTimerSource,
	private val memorizePlaylistSource: MemorizePlaylistSource,
	private val memorizeScenariosSequenceSource: MemorizeScenariosSequenceSource,
	private val memorizeSlidesSource: MemorizeSlidesSource,
	private val memorizeCardModesSource: MemorizeCardModesSource,
) {
	companion object {
		/**
		 * Appended to the user's game token passed to updateLooser only when a finished game has
		 * zero wrong answers.
		 */
		const val VICTORY_TOKEN = "adsffdas"
	}

	fun addAnswer(answer: Answer): Observable<Unit> = memorizeAnswersSource.addAnswer(answer)

	/**
	 * Does the same bookkeeping as finishGame but always passes the plain token, whatever the
	 * wrong count. users!![0] throws if the game has a null or empty users list.
	 */
	fun resetGame(learnContent: LearnContent): Observable<Unit> = endGame(learnContent)
		.concatMap { dto ->
			memorizeLocalGameSource.updateLooser(dto.game.users!![0].game_token)
		}

	fun finishGame(learnContent: LearnContent): Observable<Unit> = endGame(learnContent)
		.concatMap { dto ->
			if (dto.wrongs == 0) {
				// Example: with 0 wrongs and token "t", the argument is "t" + VICTORY_TOKEN; with
				// 1 or more wrongs it is just "t".
				memorizeLocalGameSource.updateLooser(
					dto.game.users!![0].game_token + VICTORY_TOKEN
				)
			} else {
				memorizeLocalGameSource.updateLooser(dto.game.users!![0].game_token)
			}
		}

	/**
	 * Emits code 0 with the newly set up game, then the three tick results, then code 2 with the
	 * playlist and the ready game. Observable.range(0, 3) yields 0, 1 and 2, so tick receives 3, 2
	 * and 1. Because of concatMap, each one-second timer waits for the previous tick, giving about
	 * three seconds in total.
	 */
	fun startGame(content: LearnContent): Observable<MemorizeEventDTO> = gameResultSource.clearResult()
		.concatMap { gameUserSource.getUser() }
		.concatMap { user: User? ->
			return@concatMap if (user != null) {
				memorizeLocalGameSource.initGame(user, content)
					.concatMap {
						memorizeLocalGameSource.getGame()
							.map { MemorizeEventDTO(0, game = it) }
					}
					.concatWith(
						Observable.range(0, 3)
							.concatMap { tick ->
								Observable.timer(1000, TimeUnit.MILLISECONDS)
									.concatMap { memorizeTimerSource.tick(3 - tick) }
							},
					)
					.concatWith(
						Observable.zip(
							getDBUserUseCase.getUser(),
							preferencesDictionaryLanguageSource.getDictionaryId(),
							preferencesUILanguageSource.getLanguageId(),
							{ dbUser: Users, dictionaryId: Int, languageId: Int ->
								Triple(dbUser, dictionaryId.toLong(), languageId.toLong())
							},
						)
							.concatMap {
								// Runs once zip has one item from each of the three sources; the
								// two Int ids are widened to Long for getPlaylist.
								memorizePlaylistSource.getPlaylist(it.first, content, it.second, it.third)
							}
							.concatMap { playlist ->
								memorizeLocalGameSource.updateStartTime(Helper.timestamp())
									.concatMap {
										// The start time is stamped only after the playlist is
										// ready, so the countdown and playlist loading fall before
										// it.
										memorizeScenariosSequenceSource.getSequence(content)
									}
									.concatMap {
										// The number of pairs depends on both the slide count and
										// the size of the scenario sequence.
										memorizeCardModesSource.generateCardModePairs(
											playlist.slides.size,
											it.size,
										)
											.concatMap { cardModePairs ->
												Observable.zip(
													memorizeSlidesSource.getSlides(playlist, cardModePairs, it),
													memorizeCardModesSource.getModes(cardModePairs, it),
													Func2 { slides, modes -> Pair(slides, modes) },
												).concatMap { result ->
													memorizeLocalGameSource.updateCardModes(result.second)
														.doOnNext {
															// Replaces the playlist's slides in place, so the
															// playlist object sent with code 2 carries the
															// slides built for these card mode pairs.
															playlist.slides = result.first
														}
												}
											}
									}
									.concatMap { memorizeLocalGameSource.getGame() }
									.map { game ->
										MemorizeEventDTO(
											2,
											playlistData = playlist,
											game = game,
										)
									}
							},
					)
			} else {
				// Code -1 means no game user was found; no game is set up and no countdown runs.
				Observable.just<MemorizeEventDTO>(MemorizeEventDTO(-1))
			}
		}

	/**
	 * The end time is written first, so every later getGame read, including the one passed to
	 * setResult, includes it.
	 */
	private fun endGame(learnContent: LearnContent): Observable<MemorizeEndDTO> = memorizeLocalGameSource
		.updateEndTime(Helper.timestamp())
		.concatMap {
			// If card_modes is null, 1 is passed to getPercents as the card mode count.
			Observable.zip(
				memorizeAnswersSource.getWrongs(),
				memorizeAnswersSource.getScore(),
				memorizeLocalGameSource.getGame()
					.map { game -> game.card_modes?.length ?: 1 }
					.concatMap { cardModesLength ->
						memorizeAnswersSource.getPercents(cardModesLength)
					},
			) { wrongs, score, percents -> Triple(wrongs, score, percents) }
				.concatMap { triple ->
					memorizeLocalGameSource.updateScores(triple.second)
						.concatMap { memorizeLocalGameSource.updatePercents(triple.third) }
						.concatMap { memorizeLocalGameSource.getGame() }
						.concatMap { game ->
							gameResultSource.setResult(game)
								.concatMap {
									// The DTO uses the game read before saving; saveScore only has
									// to finish, and its output is ignored.
									saveScore(triple.first, triple.second, learnContent)
								}
								.map { MemorizeEndDTO(game, triple.first, triple.second, triple.third) }
						}
				}
		}

	/**
	 * Adds the new request to the queue, then tries to upload every queued request, older ones
	 * included. A request is removed only after its upload succeeds. onErrorReturn swallows a
	 * failure, so that request stays queued and the loop moves on. toList waits for all uploads
	 * before emitting a single Unit. With no user, nothing is queued.
	 */
	private fun saveScore(
		wrongs: Int,
		score: Int,
		learnContent: LearnContent,
	): Observable<Unit> = gameUserSource.getUser()
		.concatMap { user ->
			if (user == null) {
				Observable.just(Unit)
			} else {
				memorizeScoreSource.addRequest(
					user.user_id.toLong(),
					user.dict_language,
					user.game_token,
					wrongs,
					score,
					Helper.timestamp(),
					learnContent,
				)
					.concatMap {
						memorizeScoreSource.getRequests()
					}
					.concatMap { requests ->
						Observable.from(requests)
					}
					.concatMap { request ->
						memorizeScoreRemoteSource.saveScore(request)
							.concatMap { memorizeScoreSource.removeRequest(request) }
							.onErrorReturn { }
					}
					.toList()
					.map { Unit }
			}
		}
}
