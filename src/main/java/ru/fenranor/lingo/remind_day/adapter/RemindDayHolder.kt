/*
 * Holds one day row. bind copies the DTO's title and checked flag into the views, then sets a
 * click handler that asks the listener to remove the day if it is checked, or to add it if not.
 */
package ru.fenranor.lingo.remind_day.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.remind_day.model.RemindDaysDTO

class RemindDayHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title = itemView.findViewById<TextView>(R.id.item_remind_day_title)
    private val checked = itemView.findViewById<CheckBox>(R.id.item_remind_day_checkbox)

    fun bind(item: RemindDaysDTO, listener: RemindDayAdapter.Listener?) {

        title.text = item.title
        checked.isChecked = item.checked

        // The holder never flips item.checked itself, so the checkbox changes only after
        // updateRemindDays rebinds the row. With a null listener, clicks do nothing.
        itemView.setOnClickListener {
            if (item.checked) {
                listener?.removeDay(item.day)
            } else {
                listener?.addDay(item.day)
            }
        }
    }
}
