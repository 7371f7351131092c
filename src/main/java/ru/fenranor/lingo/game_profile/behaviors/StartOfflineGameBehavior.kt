/*
 * Opens the memorize game with only the content; the invite, playlist and tournament arguments are
 * ignored.
 */
package ru.fenranor.lingo.game_profile.behaviors

import android.content.Intent
import android.os.Bundle
import ru.fenranor.lingo.app.activity.BaseActivity
import ru.fenranor.lingo.game_memorize.GameMemorizeActivity
import ru.fenranor.lingo.model.LearnContent

class StartOfflineGameBehavior: StartGameBehavior {
    override fun startGame(activity: BaseActivity, accept: Boolean, inviteToken: String?, content: LearnContent,
                           playlistId: Int,
                           tournament: Boolean, fromFragment: Boolean) {

        // When called from a fragment, the back press runs first to leave that fragment before the
        // new activity starts.
        if (fromFragment) {
            activity.onBackPressed()
        }
        val intent = Intent(activity, GameMemorizeActivity::class.java)
        Bundle().apply {
            // The content travels as a Serializable under CONTENT_ID, the same key the online
            // start uses.
            putSerializable("CONTENT_ID", content)
            intent.putExtras(this)
        }
        activity.startActivity(intent)
    }
}
