/*
 * Binds one action row of the profile list. The item's id picks both the icon and the title, the
 * selected flag shows the check mark, and a click hands the id to the adapter's listener.
 */
package ru.fenranor.lingo.game_profile.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.fenranor.lingo.R
import ru.fenranor.lingo.game_profile.model.ActionDTO

class ActionHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val icon: ImageView = view.findViewById(R.id.item_game_profile_action_icon)
    private val title: TextView = view.findViewById(R.id.item_game_profile_action_title)
    private val selected: ImageView = view.findViewById(R.id.item_game_profile_action_selected)

    fun bind(item: ActionDTO, listener: ActionsAdapter.Listener?) {
        val context = itemView.context
        // Ids 0 to 7 each have their own icon; any other id, negatives included, falls back to the
        // invite icon.
        icon.setImageDrawable(ContextCompat.getDrawable(context, when(item.id) {
            0 -> R.drawable.game_icon_rating
            1 -> R.drawable.game_icon_tournament
            2 -> R.drawable.game_icon_game
            3 -> R.drawable.game_icon_history
            4 -> R.drawable.game_icon_certificate_expanded_h
            5 -> R.drawable.game_icon_radio
            6 -> R.drawable.game_icon_tv_expanded_hw
            7 -> R.drawable.game_icon_profile
            else -> R.drawable.game_icon_invite
        }))
        // Uses the same id table as the icon above, so both tables must change together; for
        // example, id 3 gets the history icon and the lessons title.
        title.text = context.getString(when(item.id) {
            0 -> R.string.infinity_scroll_rating
            1 -> R.string.infinity_scroll_tournament
            2 -> R.string.infinity_scroll_game
            3 -> R.string.infinity_scroll_lessons
            4 -> R.string.infinity_scroll_certificate
            5 -> R.string.infinity_scroll_radio
            6 -> R.string.infinity_scroll_tv
            7 -> R.string.infinity_scroll_profile
            else -> R.string.infinity_scroll_invite
        })
        // INVISIBLE rather than GONE keeps the mark's space in the row, so the layout does not
        // shift when the selection changes.
        selected.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        // Each bind replaces the click listener, so a recycled view reports the id of its latest
        // item; with a null listener a click does nothing.
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.performAction(item.id)
            }
        })
    }
}
