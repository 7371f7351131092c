/*
 * Shows languages as RecyclerView rows, one per LanguageDTO from the base adapter. Row clicks go
 * out through listener, and the caller reports the choice back through onLanguageSelected, which
 * moves the checkmark.
 */
package ru.fenranor.lingo.select_language.adapter

import android.content.Context
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.adapter.BaseAdapter
import ru.fenranor.lingo.select_language.model.LanguageDTO

class SelectLanguageAdapter(context: Context): BaseAdapter<LanguageDTO, SelectLanguageHolder>(context) {

    /**
     * Read at each bind, so rows bound before it is set keep a null listener until they are bound
     * again.
     */
    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectLanguageHolder {
        return SelectLanguageHolder(
            inflater.inflate(R.layout.item_select_language, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SelectLanguageHolder, position: Int) =
        holder.bind(getItem(position), listener)

    /**
     * Every row with this id is checked and refreshed, while other rows are refreshed only if they
     * were checked. E.g. with ids 1,2,3 and 2 checked, selecting 3 refreshes only indices 1 and 2.
     */
    fun onLanguageSelected(langId: Int) {
        items.forEachIndexed { index, languageDTO ->
            if (languageDTO.langId == langId) {
                languageDTO.checked = true
                notifyItemChanged(index)
            } else {
                if (languageDTO.checked) {
                    languageDTO.checked = false
                    notifyItemChanged(index)
                }
            }
        }
    }

    interface Listener {
        fun selectLanguage(langId: Int, langCode: String)
    }

}
