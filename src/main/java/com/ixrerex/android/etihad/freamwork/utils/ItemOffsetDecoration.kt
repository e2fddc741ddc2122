package com.ixrerex.android.etihad.freamwork.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a linear list by the dimension [itemOffsetId]: neighbours are that far apart,
 * and with [includeEdge] the first and last items keep the same space to the list's edges.
 */
class ItemOffsetDecoration(
    context: Context,
    @DimenRes itemOffsetId: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val itemOffset = context.resources.getDimensionPixelSize(itemOffsetId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = state.itemCount - 1
        val edge = if (includeEdge) itemOffset else 0
        val start = if (position == 0) edge else itemOffset / 2
        val end = if (position == lastPosition) edge else itemOffset - itemOffset / 2
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.set(start, 0, end, 0)
        } else {
            outRect.set(0, start, 0, end)
        }
    }
}
