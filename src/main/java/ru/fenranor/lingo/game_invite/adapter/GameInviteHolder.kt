/*
 * Binds one invite-list row to a User: it shows the name (or a fallback string when the name is
 * null) and the level, loads the avatar through the given image handler, and sends the row
 * button's clicks to the listener with that user's game token.
 */
package ru.fenranor.lingo.game_invite.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.game.game.model.User

class GameInviteHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val btn = itemView.findViewById<View>(R.id.item_game_invite_btn)
    private val avatar = itemView.findViewById<ImageView>(R.id.item_game_invite_avatar)
    private val name = itemView.findViewById<TextView>(R.id.item_game_invite_name)
    private val level = itemView.findViewById<TextView>(R.id.item_game_invite_level)

    fun bind(dto: User, imageHandler: ImageHandler, listener: GameInviteAdapter.Listener?) {
        val context = itemView.context
        name.text = dto.user_name ?: context.getString(R.string.profile_no_name)
        level.text = context.getString(R.string.level_n, dto.level)

        imageHandler.loadInviteListUserAvatar(dto.user_pick, dto.user_id, avatar)
        // The lambda captures this dto, so when a recycled row is rebound its click handler is
        // replaced; with a null listener the click does nothing.
        btn.setOnClickListener { listener?.showInviteFriend(dto.game_token) }
    }
}
