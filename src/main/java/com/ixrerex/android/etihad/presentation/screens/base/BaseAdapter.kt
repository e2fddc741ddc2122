/*
 * Base RecyclerView adapter that keeps its rows in a mutable list and gives subclasses shared
 * count, view-type and bulk-update logic. Each item's itemType becomes its view type. addItems and
 * clearItems send matching adapter notifications, while setItems only swaps the list contents.
 * onItemClickListener is held here but is not called in this class.
 */
package com.ixrerex.android.etihad.presentation.screens.base

import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

abstract class BaseAdapter<ModelT : RvModelBase, ViewHolderT : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<ViewHolderT>() {

    val items: MutableList<ModelT> = mutableListOf()

    var onItemClickListener: ((ModelT) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(pos: Int): Int {
        // Positions outside the list throw IllegalArgumentException rather than returning a
        // default type.
        val item = items.getOrNull(pos) ?: throw IllegalArgumentException()

        return item.itemType
    }

    fun getItem(pos: Int): ModelT? {
        return items.getOrNull(pos)
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    /**
     * Replaces the contents without any notify call, unlike replaceItems, which notifies both the
     * removal and the insertion.
     */
    fun <T : ModelT> setItems(newItems: List<T>) {
        items.clear()

        items.addAll(newItems)
    }

    fun <T : ModelT> replaceItems(newItems: List<T>) {
        clearItems()

        addItems(newItems)
    }

    /**
     * Appends at the end. With 3 items and 2 new ones, the insert position is 3 and
     * notifyItemRangeInserted(3, 2) runs. If the list was empty, notifyDataSetChanged runs
     * instead. An empty input changes nothing.
     */
    fun <T : ModelT> addItems(newItems: List<T>) {
        val size = itemCount
        when {
            newItems.isEmpty() -> return
            else -> {
                val insertPosition1 = itemCount
                var insertPosition = itemCount

                if (insertPosition > size) {
                    insertPosition = size
                }

                items.addAll(insertPosition, newItems)

                if (insertPosition1 == 0) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeInserted(insertPosition, newItems.size)
                }
            }
        }
    }

    fun clearItems() {
        // The count is taken before clearing, because afterwards itemCount would be 0 and the
        // removal notice would cover no rows.
        val itemCount = itemCount

        items.clear()

        notifyItemRangeRemoved(0, itemCount)
    }

    interface Bindable<T : RvModelBase> {
        fun bind(item: T)
    }

    companion object

}
