/*
 * Adapts two item lists to DiffUtil.Callback. Sizes come straight from the lists, and the identity
 * and content checks look up both items by position and defer to the subclass's compareItems and
 * compareContents.
 */
package com.ixrerex.android.etihad.presentation.screens.base

import androidx.recyclerview.widget.DiffUtil

abstract class BaseDiffUtilCallback<T>(private val oldItems: List<T>, private val newItems: List<T>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return compareItems(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return compareContents(oldItem, newItem)
    }

    /**
     * Returns the old and new item together as a Pair payload, so the receiver of a change gets
     * both versions.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return Pair<T, T>(oldItem, newItem)
    }

    abstract fun compareItems(oldItem: T, newItem: T): Boolean

    abstract fun compareContents(oldItem: T, newItem: T): Boolean
}
