/*
 * A LinearLayout that inflates a custom tab layout and fills it with one custom view per
 * TabViewObject. onFinishInflate must run before setup, resetTabLayout or updateTabLayout, because
 * it assigns the lateinit tabLayout and sets the indicator height to zero. setup rebuilds every
 * tab, replaces its TabSelectionListener so only one stays attached, and applies the themed
 * background and indicator colour. Selections reach onTabSelected through that listener.
 */
package com.dalrotia.mdp.uikit.tabview

import ad.TabLayoutHost
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalrotia.mdp.uikit.tabview.tablayout.CustomTabLayout
import l4.ThemeColors
import l4.ViewStyler
import p4.LayoutRes
import p4.ResourceIds
import q4.TabViewBinding
import q9.TabViewObject

class TabView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs), TabLayoutHost {

    private val binding =
        TabViewBinding.inflate(LayoutInflater.from(context), this, true)

    override lateinit var tabLayout: CustomTabLayout

    override var tabList = ArrayList<TabViewObject>()

    /**
     * Inflates one tab item without attaching it to the layout, styles its title and subtitle, and
     * uses the title as its accessibility description.
     */
    private fun createTabView(tabLayout: CustomTabLayout, item: TabViewObject): View {
        val view = LayoutInflater.from(context).inflate(LayoutRes.tabViewItem, tabLayout, false) as View
        val title = view.findViewById<View>(ResourceIds.tabTitle) as TextView
        ViewStyler.styleText(title, "tabNormalText", context)
        val subTitle = view.findViewById<View>(ResourceIds.tabSubtitle) as TextView
        ViewStyler.styleText(subTitle,"tabNormalText", context)
        title.text = item.title
        title.contentDescription = item.title

        // The subtitle is shown and filled only when it is non-empty; otherwise it keeps the
        // visibility it was inflated with.
        if (item.subtitle.isNotEmpty()) {
            subTitle.visibility = VISIBLE
            subTitle.text = item.subtitle
        }

        return view
    }

    override var onTabSelected: ((TabViewObject) -> Unit)? = null

    private var tabSelectionListener: TabSelectionListener? = null

    fun resetTabLayout() {
        tabLayout.reset()
    }

    fun updateTabLayout() {
        tabLayout.update()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        tabLayout = binding.tabViewLayout
        tabLayout.setSelectedTabIndicatorHeight(0)
    }

    fun setup(tabList: ArrayList<TabViewObject>) {
        this.tabList = tabList

        // For an empty list, tabList is already replaced, but the old tabs and listener stay in
        // place.
        if (this.tabList.isEmpty()) {
            return
        } else {
            tabLayout.removeAllTabs()
            this.tabList.forEach { tabItem: TabViewObject ->
                val tab = binding.tabViewLayout.newTab().setCustomView(createTabView(binding.tabViewLayout, tabItem))
                tab.setSelected(false)

                if (tabItem.isSelected) {
                    tab.setSelected(true)
                }
                tabLayout.addTab(tab)
            }
            // The previous listener is removed first so that repeated setup calls do not dispatch
            // each selection more than once.
            tabSelectionListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            val listener = TabSelectionListener(tabList, this)
            tabSelectionListener = listener
            tabLayout.addOnTabSelectedListener(listener)
            ViewStyler.styleBackground(tabLayout, "tabBg")
            val activeBorderColors = ThemeColors.getColors("tabActiveBorder")
            // Only the first theme colour is used; an empty result leaves the indicator colour
            // unchanged.
            if (activeBorderColors.isNotEmpty()) {
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(activeBorderColors[0]))
            }
        }
    }
}
