/*
 * Strategy for launching a game from an activity; each implementation decides which screen opens
 * and which extras it receives.
 */
package ru.fenranor.lingo.game_profile.behaviors

import ru.fenranor.lingo.app.activity.BaseActivity
import ru.fenranor.lingo.model.LearnContent

interface StartGameBehavior {
    fun startGame(activity: BaseActivity, accept: Boolean, inviteToken: String?, content: LearnContent, playlistId: Int,
                  tournament: Boolean, fromFragment: Boolean)
}
