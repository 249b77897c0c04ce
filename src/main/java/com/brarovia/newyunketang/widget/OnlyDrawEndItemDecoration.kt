/*
 * Item decoration that the RecyclerView asks for each child's offsets. It derives them from the
 * child's adapter position and, for a grid, from that position's span index.
 */
package com.brarovia.newyunketang.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] px between items and none at the outer edges: between the columns of a grid and
 * between its rows. Any other layout manager counts as a single column.
 */
class OnlyDrawEndItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A child without an adapter position, for example one being removed, gets no offsets from
        // here.
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager
        var spanCount = 1
        var column = 0
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
            // Column comes from the grid's span lookup; with the default lookup it is position %
            // spanCount.
            column = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
        }
        // Each item gives up the same width, e.g. two columns: column 0 right = space / 2 and
        // column 1 left = space / 2.
        outRect.left = column * space / spanCount
        // Three columns with space 30: column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // column 2 gets 20 and 0, so each gives up 20 px.
        outRect.right = space - (column + 1) * space / spanCount
        // The first spanCount positions are taken as the first row and get no top gap.
        if (position >= spanCount) outRect.top = space
    }
}
