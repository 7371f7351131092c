/*
 * Launches the networked game screen. Ordinary games start at once. A tournament game first needs
 * a user with a nonzero user id; without one, a dialog offers sign-in. For a signed-in user, it
 * fetches tournament info off the main thread, caches any data returned, and then, on the main
 * thread, checks the games left in GameController's tournament response before either starting the
 * game or showing a no-more-games message. One dialog builder serves both the sign-in and the
 * no-games paths.
 */
package ru.fenranor.lingo.game_profile.behaviors

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.Controller
import ru.fenranor.lingo.app.activity.BaseActivity
import ru.fenranor.lingo.game.GameController
import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSourceImpl
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSourceImpl
import ru.fenranor.lingo.game_play.GamePlayActivity
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.sign_in.SignInActivity
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StartOnlineGameBehavior: StartGameBehavior {
    override fun startGame(activity: BaseActivity, accept: Boolean, inviteToken: String?, content: LearnContent,
                           playlistId: Int,
                           tournament: Boolean, fromFragment: Boolean) {

        if (fromFragment) {
            activity.onBackPressed()
        }
        if (tournament) {
            val builder = AlertDialog.Builder(activity)
            builder.setPositiveButton(R.string.ok, { dialog, which -> dialog.dismiss() })
            // A missing user, or a user id of 0, counts as not signed in.
            if (GameController.getInstance().user == null || GameController.getInstance().user!!.user_id == 0) {
                builder.setMessage(R.string.auth_req)
                builder.setNeutralButton(R.string.log_in, { dialog, which ->
                    val intent = Intent(activity, SignInActivity::class.java)
                    // Sign-in opens through startActivity, so no result comes back to this screen.
                    intent.putExtra("REQUEST_CODE", 0)
                    activity.startActivity(intent)
                })
                builder.show()
                return
            } else {
                // The update dialog only appears on top; the tournament check below still runs.
                if (!Controller.getInstance().settings.isUpdated) {
                    UpdateDialogFragment.newInstance().show(activity.supportFragmentManager, "UpdateDialogFragment")
                }
                // The games left are the server's: asked for and kept before the check, as the
                // tournament page does, since the hub's banners open no such page.
                // A failed request leaves the games kept before to decide.
                val decide = { startIfGamesLeft(activity, builder, accept, inviteToken, content, playlistId) }
                val user = GameController.getInstance().user!!
                // An empty game token is sent when the user has none. concatMap caches only when
                // data is present and otherwise emits a single Unit. decide runs on completion or
                // on error, never per item, so it runs once either way.
                TournamentInfoRemoteSourceImpl().provide().getInfo(user.dict_language, user.game_token.orEmpty())
                        .concatMap { result -> result.data?.let { TournamentInfoLocalSourceImpl().provide().cache(it) } ?: Observable.just(Unit) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { decide() }, decide)
                // Returns before the server answers; the game starts later from decide, if at all.
                return
            }
        }
        start(activity, accept, inviteToken, content, playlistId, tournament)
    }

    private fun startIfGamesLeft(activity: BaseActivity, builder: AlertDialog.Builder, accept: Boolean, inviteToken: String?,
                                 content: LearnContent, playlistId: Int) {
        // Zero or negative games left block the start; for example, 1 game left starts the game.
        if (GameController.getInstance().tournamentResponse.games_allowed <= 0) {
            builder.setMessage(R.string.no_more_games)
            // The asking screen may have closed while the server answered (play again closes it).
            if (!activity.isFinishing) builder.show()
            return
        }
        // Tournament is always true here, since only the tournament path reaches this method.
        start(activity, accept, inviteToken, content, playlistId, true)
    }

    private fun start(activity: BaseActivity, accept: Boolean, inviteToken: String?, content: LearnContent, playlistId: Int,
                      tournament: Boolean) {
        val intent = Intent(activity, GamePlayActivity::class.java)
        Bundle().apply {
            if (inviteToken != null) {
                // accept picks the key: accept_token for an accepted invite, invite_token
                // otherwise; with no token, neither key is set.
                putString(if (accept) "accept_token" else "invite_token", inviteToken)
            }
            putBoolean("TOURNAMENT", tournament)
            putSerializable("CONTENT_ID", content)
            putInt("PLAYLIST_ID", playlistId)
            intent.putExtras(this)
        }
        activity.startActivity(intent)
    }
}
