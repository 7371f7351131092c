/*
 * Shows a list of LanguageDTO rows. A row click reaches the Listener through the row's holder.
 * onLanguageSelected then moves the check mark to the chosen language and redraws only the rows it
 * touches.
 */
package ru.fenranor.lingo.on_boarding_dictionary.adapter

import android.content.Context
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.adapter.BaseAdapter
import ru.fenranor.lingo.select_language.model.LanguageDTO

class OnBoardingDictionaryAdapter(context: Context) : BaseAdapter<LanguageDTO, OnBoardingDictionaryHolder>(context) {

    interface Listener {
        fun updateDictionary(dictId: Int, dictCode: String)
    }

    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingDictionaryHolder {
        val view = inflater.inflate(R.layout.item_on_boarding_list, parent, false)
        return OnBoardingDictionaryHolder(view)
    }

    override fun onBindViewHolder(holder: OnBoardingDictionaryHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    /**
     * Checks every item whose langId matches and unchecks any other checked item. For example,
     * with langIds 1, 2 and 3 and row 0 checked, passing 3 redraws rows 0 and 2 only. An id that
     * matches no item clears every mark.
     */
    fun onLanguageSelected(langId: Int) {
        var i = 0
        items.forEach {
            if (it.langId == langId) {
                it.checked = true
                notifyItemChanged(i)
            } else if (it.checked) {
                it.checked = false
                notifyItemChanged(i)
            }
            i++
        }
    }
}
