/*
 * Adapts a nullable (page, index) callback to the adapter's item-based signature, doing nothing
 * when it is null.
 */
package com.dalrotia.mdp.uikit.pagination

import uc.PaginationItem

internal class SelectionCallback(private val callback: ((Int, Int) -> Unit)?) : (PaginationItem, Int ) -> Unit {
    override fun invoke(item: PaginationItem, i: Int) {
        callback?.let { it(item.page, i ) }
    }
}
