/*
 * Shows a horizontal, scrollable row of tabs inside an inflated layout. setupTabs sets a
 * horizontal LinearLayoutManager and fires the callback once for the default tab. It then attaches
 * a TabListAdapter that holds its own copy of the list and forwards later selections to the same
 * callback. refresh works only on that adapter, so setupTabs has to run first.
 */
package com.dalrotia.mdp.uikit.tabselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import q4.TabSelectorBinding
import zc.TabItem
import zc.TabListAdapter

class TabSelector(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
    var binding: TabSelectorBinding = TabSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    var tabListView: RecyclerView = binding.tabListView

    /**
     * Before setupTabs the adapter is null, so this cast fails.
     */
    fun refresh() {
        (tabListView.adapter as TabListAdapter).refresh()
    }

    fun setupTabs(list: ArrayList<TabItem>, defaultSelection: Int, onTabSelected: ((TabItem, Int) -> Unit)?) {
        tabListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Example: with 3 tabs and defaultSelection 3, no initial callback fires, but the adapter
        // still receives index 3.
        if (list.isNotEmpty() && list.size > defaultSelection && onTabSelected != null) {
            onTabSelected(list[defaultSelection], defaultSelection)
        }
        // The adapter gets its own copy of the tab list
        tabListView.adapter =
            TabListAdapter(context, list.toCollection(ArrayList()), defaultSelection, onTabSelected = { tabItem, position ->
                onTabSelected?.invoke(tabItem, position)
            })
    }
}
