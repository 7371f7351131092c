package ru.fenranor.lingo.game_invite.adapter

import android.content.Context
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.adapter.BaseAdapter
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.game.game.model.User

/**
 * The users who can be invited to a game, one row each with an invite button.
 */
class GameInviteAdapter(context: Context, private val imageHandler: ImageHandler) :
        BaseAdapter<User, GameInviteHolder>(context) {

    private var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInviteHolder {
        return GameInviteHolder(inflater.inflate(R.layout.item_game_invite, parent, false))
    }

    override fun onBindViewHolder(holder: GameInviteHolder, position: Int) {
        holder.bind(getItem(position), imageHandler, listener)
    }

    /**
     * Rows bind the listener they see at bind time, so attach before the items arrive.
     */
    fun attach(listener: Listener) {
        this.listener = listener
    }

    fun detach() {
        this.listener = null
    }

    interface Listener {
        fun showInviteFriend(token: String)
    }
}
