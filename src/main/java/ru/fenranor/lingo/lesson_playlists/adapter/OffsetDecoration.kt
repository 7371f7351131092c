package ru.fenranor.lingo.lesson_playlists.adapter

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Even spacing of [offset] pixels around and between the items of a grid: the outer edges get the
 * full offset and each gap between two columns or rows is one offset wide. Any other layout
 * manager is treated as a single column.
 */
class OffsetDecoration(context: Context, private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val layoutManager = parent.layoutManager
        var spanCount = 1
        var column = 0
        var row = position
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
            column = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            row = layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
        }
        // Each item gives up part of the gap so that all columns stay the same width: with two
        // columns and a 20 px offset, the left item takes 20 | 10 and the right one 10 | 20.
        outRect.left = offset - column * offset / spanCount
        outRect.right = (column + 1) * offset / spanCount
        outRect.top = if (row == 0) offset else 0
        outRect.bottom = offset
    }
}
