/*
 * Fills one level row with its title and shows the selected or unselected icon according to the
 * item's flag. A tap on the row reports the item's id to the adapter's listener.
 */
package ru.fenranor.lingo.on_boarding_level.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import org.jetbrains.anko.imageResource

import ru.fenranor.lingo.R
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO

class OnBoardingLevelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val selected: ImageView = itemView.findViewById(R.id.item_on_boarding_list_selected)
    private val title: TextView = itemView.findViewById(R.id.item_on_boarding_list_title)

    fun bind(item: LevelDTO, listener: OnBoardingLevelAdapter.Listener?) {
        title.text = item.title
        selected.imageResource = if (item.selected) R.drawable.on_boarding_dictionary_selected else R.drawable.on_boarding_dictionary_unselected
        // The click handler is replaced on every bind, so a recycled row reports its current
        // item's id. With a null listener, taps do nothing.
        itemView.setOnClickListener {
            listener?.selectLevel(item.id)
        }
    }
}
