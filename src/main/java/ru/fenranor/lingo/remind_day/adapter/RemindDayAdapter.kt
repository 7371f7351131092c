/*
 * Shows RemindDaysDTO rows in a RecyclerView, inflating one item_remind_day view per entry and
 * passing the shared listener into each RemindDayHolder on bind. A row's checked flag changes only
 * through updateRemindDays.
 */
package ru.fenranor.lingo.remind_day.adapter

import android.content.Context
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.adapter.BaseAdapter
import ru.fenranor.lingo.remind_day.model.RemindDaysDTO

class RemindDayAdapter constructor(context: Context)
    : BaseAdapter<RemindDaysDTO, RemindDayHolder>(context) {

    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindDayHolder {
        val v = inflater.inflate(R.layout.item_remind_day, parent, false)
        return RemindDayHolder(v)
    }

    override fun onBindViewHolder(holder: RemindDayHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    /**
     * Scans every item rather than stopping at the first match, so all items with the same day get
     * the new flag. Only changed rows are redrawn, and a day that is not in the list changes
     * nothing.
     */
    fun updateRemindDays(day: Int, added: Boolean) {
        for ((i, dto) in items.withIndex()) {
            if (dto.day == day) {
                dto.checked = added
                notifyItemChanged(i)
            }
        }
    }

    interface Listener {
        fun removeDay(day: Int)
        fun addDay(day: Int)
    }
}
