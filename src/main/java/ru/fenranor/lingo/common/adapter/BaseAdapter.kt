package ru.fenranor.lingo.common.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater

/**
 * Base RecyclerView adapter over a private item list. Each add, replace and clear method changes
 * the list and then sends the matching notify call, so shown rows stay in step with the data.
 * Subclasses read items as a read-only view and use inflater to build views.
 */
abstract class BaseAdapter<D, V : RecyclerView.ViewHolder>(context: Context) :
        RecyclerView.Adapter<V>() {

    private val mutableItems: MutableList<D> = ArrayList()

    protected val items: List<D>
        get() = mutableItems

    override fun getItemCount(): Int = mutableItems.size

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    fun getItem(position: Int): D = mutableItems[position]

    /**
     * The new item is appended, so lastIndex after adding is its position.
     */
    fun addItem(item: D) {
        mutableItems.add(item)
        notifyItemInserted(mutableItems.lastIndex)
    }

    fun addItems(items: Collection<D>) {
        val start = mutableItems.size
        mutableItems.addAll(items)
        // start is the size before adding. For example, 3 existing items plus 2 new ones notifies
        // positions 3 and 4.
        notifyItemRangeInserted(start, items.size)
    }

    fun replaceItems(items: Collection<D>) {
        mutableItems.clear()
        mutableItems.addAll(items)
        notifyDataSetChanged()
    }

    fun clearItems() {
        val start = mutableItems.size
        mutableItems.clear()
        // start is captured before clear, so every former row is reported as removed.
        notifyItemRangeRemoved(0, start)
    }


    /**
     * Always lets the view be recycled, even with transient state.
     */
    override fun onFailedToRecycleView(holder: V): Boolean = true

}
