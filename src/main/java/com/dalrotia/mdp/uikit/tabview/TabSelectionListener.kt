/*
 * Maps a tab selection back to its data by comparing the tab's title text with each item's title.
 * The first match that is not already selected goes to the TabView's onTabSelected callback.
 * Unselect and reselect events do nothing.
 */
package com.dalrotia.mdp.uikit.tabview

import android.widget.TextView
import com.dalrotia.mdp.uikit.tabview.tablayout.CustomTabLayout
import p4.ResourceIds
import q9.TabViewObject

class TabSelectionListener(val tabs: ArrayList<TabViewObject>, val tabView: TabView) : CustomTabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: CustomTabLayout.Tab) {
        val tabTextView: TextView? = tab.customView?.findViewById(ResourceIds.tabTitle)
        // If the text view is missing, Kotlin's toString on null yields "null".
        val text = tabTextView?.text.toString()
        tabs.forEach { tabViewObject: TabViewObject ->
            if ((text == tabViewObject.title) && !tabViewObject.isSelected) {
                tabView.onTabSelected?.invoke(tabViewObject)
                return
            }
        }
    }

    override fun onTabUnselected(tab: CustomTabLayout.Tab) {
    }

    override fun onTabReselected(tab: CustomTabLayout.Tab) {
    }
}
