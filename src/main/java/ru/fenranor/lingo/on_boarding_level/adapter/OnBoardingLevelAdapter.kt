/*
 * Lists levels in a RecyclerView and keeps the items' selected flags in step with the chosen id. A
 * row click reaches listener.selectLevel with the item's id. onLevelSelected then rewrites the
 * flags and redraws only the rows whose flag changed.
 */
package ru.fenranor.lingo.on_boarding_level.adapter

import android.content.Context
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.adapter.BaseAdapter
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO

class OnBoardingLevelAdapter(context: Context) : BaseAdapter<LevelDTO, OnBoardingLevelHolder>(context) {
    /**
     * Handed to each holder at bind time, so rows bound earlier keep the old value until they are
     * rebound.
     */
    var listener: OnBoardingLevelAdapter.Listener? = null

    interface Listener {
        fun selectLevel(id: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingLevelHolder {
        return OnBoardingLevelHolder(inflater.inflate(R.layout.item_on_boarding_list, parent, false))
    }

    override fun onBindViewHolder(holder: OnBoardingLevelHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    /**
     * A matching id sets its item selected. Items that were selected and don't match are cleared.
     * Items already unselected are skipped and not redrawn. If several items share an id, all of
     * them end up selected.
     */
    fun onLevelSelected(id: String) {
        items.forEachIndexed { index, levelDTO ->
            if (levelDTO.id == id) {
                levelDTO.selected = true
                notifyItemChanged(index)
            } else if (levelDTO.selected) {
                levelDTO.selected = false
                notifyItemChanged(index)
            }
        }
    }
}
