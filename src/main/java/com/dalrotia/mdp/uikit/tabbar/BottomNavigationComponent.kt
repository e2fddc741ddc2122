/*
 * Wraps a Material bottom navigation bar whose tabs are built from CustomButton entries, with
 * themed icons, label styles and text colors. setButtons rebuilds the menu, caps it at five tabs
 * by adding a More tab, adds state-based icons, marks the active tab and then applies colors.
 * styleTabLabels walks the bar's inner views to restyle the labels whenever the checked tab
 * changes. customButtons holds the current tabs, and both user taps and setChecked(CustomButton)
 * look entries up there, so setButtons must run first.
 */
package com.dalrotia.mdp.uikit.tabbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout
import org.json.JSONObject
import q4.BottomNavigationBinding
import g4.LocalizedStrings
import l4.ThemeColors
import l4.ViewStyler
import pr.AppLogger
import x3.FlagUtils
import x8.CustomButton
import y3.toJson

class BottomNavigationComponent(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    lateinit var binding: BottomNavigationBinding
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Index 0 (checked) and index 1 (not selected) are shared by the text ColorStateList and by
     * each icon StateListDrawable. The first matching state wins, so their order matters.
     */
    private var stateSets = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_selected)
    )

    /**
     * Default colors, paired by position with stateSets, which stay in use until applyTabColors
     * parses the theme colors successfully.
     */
    private var tabColors = intArrayOf(
        Color.RED,
        Color.GREEN
    )

    private var colorStates: ColorStateList = ColorStateList(stateSets, tabColors)
    /**
     * Serves both as the number of buttons kept when the list is truncated and as the position of
     * the More tab; selectMoreTab needs at least five menu items.
     */
    val moreIndex = 4
    private var customButtons = mutableListOf<CustomButton>()

    init {
        val inflater = LayoutInflater.from(context)
        binding = BottomNavigationBinding.inflate(inflater, this, true)
        bottomNavigationView = binding.bottomNavigation
        applyBarBackground()
    }

    /**
     * Each button whose label equals the tapped item's title restyles the labels and is passed to
     * listener. A styling failure is logged, and the listener still runs. Returning true lets the
     * bar show the item as selected.
     */
    private fun onTabSelected(listener: (CustomButton) -> Unit, item: MenuItem): Boolean {
        val active = item.title
        customButtons.forEach {
            if (it.label == active){
                try {
                    val view = (bottomNavigationView.getChildAt(0) as ViewGroup)
                    styleTabLabels(view, active as String)
                } catch (e: Exception){
                    AppLogger.error(e.toString())
                }
                listener(it)
            }
        }
        return true
    }

    /**
     * Styles a single Bottom Navigation item.
     * Applies text style, truncation, padding, and conditional styling based on tab state.
     * With an empty active label the first item is styled as active.
     *
     * @param item The view representing the Bottom Navigation item.
     * @param activeLabel The currently active tab label.
     * @param index The position of the item in the navigation bar.
     */

    private fun styleTab(item: View, activeLabel: String, index: Int) {
           // Icon views are skipped; only the label TextViews get truncation and styles.
           if (item is TextView) {
                item.ellipsize = TextUtils.TruncateAt.END
                item.setPaddingRelative(0,0,0,0)
               if ((activeLabel.isEmpty() && index == 0) || item.text == activeLabel) {
                   ViewStyler.applyTextStyle(item, "tabBarTextActive",
                       context = context
                   )
               } else
                   ViewStyler.applyTextStyle(item, "tabBarTextNormal",
                       context = context
                   )
            }
    }
    /**
     * Applies active and normal tab text colors from the theme configuration.
     * Keeps the previous colors if reading or parsing them fails.
     */

    private fun applyTabColors() {
        try{
            val activeHex = ThemeColors.colors("tabBarTextActive")[0] as String
            val normalHex = ThemeColors.colors("tabBarTextNormal")[0] as String

            val selectedColor = Color.parseColor(activeHex)
            val unselectedColor = Color.parseColor(normalHex)

            tabColors = intArrayOf(
                selectedColor,
                unselectedColor
            )
            colorStates = ColorStateList(stateSets, tabColors)
        } catch (e: IndexOutOfBoundsException) {
            AppLogger.error("Illegal Colors passed")
        } catch (e: IllegalArgumentException){
            AppLogger.error("Illegal Colors passed")
        }
        // This runs even after a failure, so the bar gets either the new colorStates or the
        // previous one.
        bottomNavigationView.itemTextColor = colorStates
    }

    private fun applyBarBackground() {
        ViewStyler.applyBackground(bottomNavigationView, "tabBarBg")
    }

    /**
     * Styles all tab labels within the Bottom Navigation view.
     * Iterates through the view hierarchy to apply active and normal text styles.
     *
     * @param viewGroup The menu view inside the BottomNavigationView.
     * @param activeLabel The currently active tab label.
     */
    private fun styleTabLabels(viewGroup: ViewGroup, activeLabel: String){
        // x is the tab index passed to styleTab. Each child of the menu view is cast to ViewGroup,
        // and only its BaselineLayout children, which hold the label text, are visited.
        for(x in 0 until viewGroup.childCount) {
            val btmNavItem = viewGroup.getChildAt(x) as ViewGroup
            for(y in 0 until btmNavItem.childCount){
                val view = btmNavItem.getChildAt(y)
                if (view is BaselineLayout) {
                    val btmNavItemView =  view
                    for(z in 0 until btmNavItemView.childCount) {
                        val textOrIcon = btmNavItemView.getChildAt(z)
                        styleTab(textOrIcon, activeLabel, x)
                    }
                }
            }
        }
    }

    /**
     * If no stored button has the same id, i stays 0 and the first tab is checked.
     */
    fun setChecked(customButton: CustomButton) {
        var i = 0
        for (x in 0 until customButtons.size) {
            if (customButton.id == customButtons[x].id) {
                i = x
                break
            }
        }
        setChecked(i)
    }

    fun setChecked(position: Int) {
        // getItem throws for a position outside the menu, for example 4 when only three tabs
        // exist.
        if (!bottomNavigationView.menu.getItem(position).isChecked) {
            bottomNavigationView.menu.getItem(position).isChecked = true
        }
    }
    fun selectMoreTab() {
        val position = moreIndex
        setChecked(position)
        val view = (bottomNavigationView.getChildAt(0) as ViewGroup)
        styleTabLabels(view, bottomNavigationView.menu.getItem(position).title.toString())
    }

    fun setCheckedWithLabel(position: Int, label: String) {
        setChecked(position)
        val view = (bottomNavigationView.getChildAt(0) as ViewGroup)
        styleTabLabels(view, label)
    }

    fun setButtons(list: List<CustomButton>, active: CustomButton? = null) {
        bottomNavigationView.menu.clear()
        // For example, seven buttons keep the first four and then add a More button at index 4,
        // giving five tabs; five or fewer buttons are used as given.
        if(list.size <= 5){
            customButtons = list.toMutableList()
        } else {
            customButtons = list.subList(0, moreIndex).toMutableList()
            customButtons.add(
                CustomButton(
                    label = LocalizedStrings.get("tx_merciapps_more"),
                    id = "MORE-N",
                    actionData = JSONObject().put("image","img_tab_bar_more").toString()
                )
            )
        }

        customButtons.forEach {
            try{
                FlagUtils.loadDrawable(it.actionData.toJson().getString("image"), context )
            } catch (e: Exception){
                AppLogger.error(e.toString())
            }
            var stateDrawable: StateListDrawable? = null
            try{
                val drawable = FlagUtils.loadDrawable(it.actionData.toJson().getString("image"), context)
                // The active icon name is the image name plus _active, for example
                // img_tab_bar_more_active for the More button. If either load throws,
                // stateDrawable stays null and the tab gets no icon.
                val activeIconDrawable = FlagUtils.loadDrawable(it.actionData.toJson().getString("image") + "_active" , context)

                stateDrawable = StateListDrawable()
                stateDrawable.addState(stateSets[0], activeIconDrawable)
                stateDrawable.addState(stateSets[1], drawable)

            }catch (e: Exception){
                AppLogger.error(e.toString())
            }

            // we need to do this so our pre-defined colors don't get overridden
                bottomNavigationView.itemIconTintList = null
            bottomNavigationView.menu.add(it.label.toString())
                .setIcon(stateDrawable)
        }

        // Stays empty when no active button is given or its id is not found, which makes styleTab
        // style the first tab as active.
        var activeLabel = ""
        if (active != null) {
            setChecked(active)
            activeLabel = customButtons.firstOrNull { it.id == active.id }?.label?.toString() ?: ""
        }
        try{
            val view = (bottomNavigationView.getChildAt(0) as ViewGroup)
            styleTabLabels(view, activeLabel)
        } catch (e: Exception){
            AppLogger.error(e.toString())
        }
        // Tab text colors are assigned only here, after the menu has been rebuilt.
        applyTabColors()
    }

    fun setBottomTabListener(bottomTabClickListener: (CustomButton) -> Unit){
        // Replaces any earlier listener; onTabSelected matches taps to buttons by label.
        bottomNavigationView
                .setOnNavigationItemSelectedListener { item ->
                    onTabSelected(bottomTabClickListener, item)
                }
    }
}
