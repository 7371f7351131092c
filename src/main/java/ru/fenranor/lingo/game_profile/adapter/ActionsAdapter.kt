/*
 * RecyclerView adapter for an endless, wrapping list of profile actions. It reports Int.MAX_VALUE
 * rows and maps each position onto the item list by remainder. Selection lives in the item objects
 * themselves, and every change redraws the list through a full data-set refresh.
 */
package ru.fenranor.lingo.game_profile.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.fenranor.lingo.R
import ru.fenranor.lingo.game_profile.model.ActionDTO

class ActionsAdapter(val context: Context): RecyclerView.Adapter<ActionHolder>() {
    interface Listener {
        fun performAction(id: Int)
    }

    var listener: Listener? = null
    val items: MutableList<ActionDTO> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ActionHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_game_profile_action, parent, false)
        return ActionHolder(view)
    }

    override fun onBindViewHolder(holder: ActionHolder, position: Int) {
        // With no items the holder is left unbound, which also keeps the remainder below from
        // dividing by zero.
        if (items.size == 0) {
            return
        }
        // Example: with 9 items, position 20 binds item 2.
        holder.bind(items[position % items.size], listener)
    }

    fun replaceItems(items: List<ActionDTO>) {
        // The passed objects are kept rather than copied, so the selection methods change them in
        // place.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun resetSelected() {
        // Id 2 is the default selection.
        items.forEach { item ->
            item.selected = item.id == 2
        }
        notifyDataSetChanged()
    }

    fun selectAction(id: Int) {
        // Only ids 2 and 3 can be selected; any other id leaves the selection as it was.
        if (id == 2 || id == 3) {
            items.forEach { item ->
                item.selected = item.id == id
            }
            notifyDataSetChanged()
        }
    }

    // Endless list: positions wrap around the items
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
