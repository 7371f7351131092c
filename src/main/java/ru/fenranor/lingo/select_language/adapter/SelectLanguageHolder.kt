/*
 * Holds one language row: bind shows its title, shows the checkmark only when the item is checked,
 * and wires the row click to the listener.
 */
package ru.fenranor.lingo.select_language.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.select_language.model.LanguageDTO

class SelectLanguageHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.item_select_language_title)
    private val selected: ImageView = itemView.findViewById(R.id.item_select_language_selected)

    fun bind(item: LanguageDTO, listener: SelectLanguageAdapter.Listener?) {
        title.text = item.title

        selected.visibility = if (item.checked) View.VISIBLE else View.GONE

        // Replaced on each bind, so a recycled row reports the item it shows now. A null listener
        // makes the click do nothing.
        itemView.setOnClickListener {
            listener?.selectLanguage(item.langId, item.code)
        }
    }

}
