/*
 * Binds one language row: the title text, a selected or unselected icon chosen from item.checked,
 * and a click that sends the row's langId and code to the adapter's listener.
 */
package ru.fenranor.lingo.on_boarding_dictionary.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.select_language.model.LanguageDTO

class OnBoardingDictionaryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.item_on_boarding_list_title) as TextView
    private val selected: ImageView = itemView.findViewById(R.id.item_on_boarding_list_selected) as ImageView

    fun bind(item: LanguageDTO, listener: OnBoardingDictionaryAdapter.Listener?) {
        title.text = item.title
        selected.setImageResource(if (item.checked)
            R.drawable.on_boarding_dictionary_selected else R.drawable.on_boarding_dictionary_unselected)
        // The listener is captured when the row is bound, so rows bound before the adapter's
        // listener is set do nothing on click until they are rebound. The click never changes
        // checked itself.
        itemView.setOnClickListener {
            listener?.updateDictionary(item.langId, item.code)
        }
    }
}
