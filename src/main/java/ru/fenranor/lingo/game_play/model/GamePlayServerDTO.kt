/*
 * Carries one server message: an event string plus optional payloads, each defaulting to null, so
 * a message fills only the fields its event needs.
 */
package ru.fenranor.lingo.game_play.model

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.game.game.model.Answer
import ru.fenranor.lingo.game.game.model.Game

class GamePlayServerDTO(val event: String, val smallGame: Game.Small? = null, val readyGame: Game? = null, val realGame: Game? = null, val playlistData: DBIO.PlaylistData? = null,
                        val answer: Answer? = null, val finishGame: Game? = null, val userToken: String? = null)
