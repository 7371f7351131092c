/*
 * Binds one radio list row: the item's name and format fill the two text views, taps on the play
 * area go to the adapter listener with the item's link, and an integer state picks the play
 * control's look. bind sets up a whole row, while updatePlayBtn is public and can refresh only the
 * button when the state changes, leaving the text as it is.
 */
package ru.fenranor.lingo.radio_dialog.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.fenranor.lingo.R
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO

class RadioHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val title: TextView = itemView.findViewById(R.id.item_radio_title)
    private val description: TextView = itemView.findViewById(R.id.item_radio_description)
    private val playBtnContainer: View = itemView.findViewById(R.id.play_button_container)
    private val playBtn: ImageView = itemView.findViewById(R.id.play_button)
    private val playProgress: View = itemView.findViewById(R.id.play_progress)

    fun bind(item: RadioVideoDTO, listener: RadioAdapter.Listener?) {
        title.text = item.name
        description.text = item.format
        // The lambda captures this item, so a reused holder must be bound again to play the right
        // link; if the listener is null, taps do nothing.
        playBtnContainer.setOnClickListener { listener?.play(item.link) }
        updatePlayBtn(item.state)
    }

    fun updatePlayBtn(state: Int) {
        val context = itemView.context

        // State 0 shows the idle play image and 1 shows the playing image; INVISIBLE in the else
        // branch keeps the button's space so the row does not shift while loading.
        when (state) {
            0 -> {
                playBtn.visibility = View.VISIBLE
                playBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_play_button))
                playProgress.visibility = View.GONE
            }
            1 -> {
                playBtn.visibility = View.VISIBLE
                playBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_play_button_plays))
                playProgress.visibility = View.GONE
            }
            else -> {
                // Any other state shows the loading progress instead of the button
                playBtn.visibility = View.INVISIBLE
                playProgress.visibility = View.VISIBLE
            }
        }
    }
}
