/*
 * Draws a four-tab bottom bar that follows a NavController and switches between the home, book,
 * trips and profile destinations. Tab labels come from the ResourceKit once, on first composition.
 * The current back stack entry decides which tab shows its selected icon and blue label. A tap on
 * a tab that is not already current stores an analytics site section, hands a link name to
 * onNavigate, and then navigates.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.ey.adobe.model.AdobeLinkName
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import java.util.Locale

/**
 * kit and utils may be null: a null kit gives empty label strings, and a null utils skips the
 * site-section write and does not throw.
 */
@Composable
fun BottomNavigationBar(
    controller: NavController,
    kit: ResourceKit?,
    utils: SharedPreferencesUtils?,
    onNavigate: (String) -> Unit
) {
    // Starts as null, so the bar's content draws nothing until the effect below fills it in. The
    // first frame can show an empty container.
    val labelsState = remember { mutableStateOf<Map<String, String>?>(null) }
    // Keyed on Unit, so the labels are read once per entry into composition and are not read again
    // if a different kit is passed later.
    LaunchedEffect(Unit) {
        labelsState.value = mapOf(
            "home" to (kit?.getLabel("home") ?: ""),
            "book" to (kit?.getLabel("book") ?: ""),
            "trips" to (kit?.getLabel("trips") ?: ""),
            "profile" to (kit?.getLabel("profile") ?: ""),
        )
    }
    // The initial null means no tab is selected until the flow emits its first back stack entry.
    val navBackStackEntry by controller.currentBackStackEntryFlow.collectAsState(initial = null)
    // This is the destination's integer id, not a route string, so it is compared directly with
    // the fragment ids in the items list.
    val currentRoute = navBackStackEntry?.destination?.id
    
    NavigationBar(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // Drop shadow behind the bar
                val shadowHeight = 6f
                val shadowBlur = 24f
                // Offset and blur are raw canvas pixels, not dp, so the shadow looks different
                // across screen densities.
                val shadowColor = Color(0x14000000).toArgb()

                drawIntoCanvas { canvas ->
                    val paint = Paint().apply {
                        // The fill is transparent, so only the shadow from setShadowLayer is
                        // visible around the rectangle drawn at the bar's full size.
                        this.color = Color.Transparent.toArgb()
                        setShadowLayer(shadowBlur, 0f, shadowHeight, shadowColor)
                    }
                    canvas.nativeCanvas.drawRect(
                        RectF(0f, 0f, size.width, size.height),
                        paint
                    )
                }
            }
            .testTag("bottom_navigation_bar"),
        containerColor = colorResource(R.color.splash_color_background),
        contentColor = Color.Transparent,
        tonalElevation = 0.dp
    ) {
        // Returns from the content lambda while the labels are still loading, which leaves the bar
        // empty rather than showing blank items.
        val labels = labelsState.value ?: return@NavigationBar
        // Each Triple holds the label key, the destination id it navigates to, and the unselected
        // icon. The order here is the left-to-right order of the tabs.
        val items = listOf(
            Triple("home", R.id.homeFragment, R.drawable.ic_home_deselect),
            Triple("book", R.id.journeyHomeHostFragment, R.drawable.ic_book_deselect),
            Triple("trips", R.id.tripManagementFragment, R.drawable.ic_trips_deselect),
            Triple("profile", R.id.profileFragment, R.drawable.ic_profile_deselect),
        )
        
        items.forEach { (label, itemId, iconRes) ->
            val isSelected = currentRoute == itemId
            // Selected tabs show the filled variant of their icon
            val displayIcon = if (isSelected) {
                // Swaps each unselected drawable for its selected twin. The else branch keeps any
                // icon that has no mapping.
                when (iconRes) {
                    R.drawable.ic_home_deselect -> R.drawable.ic_home_select
                    R.drawable.ic_book_deselect -> R.drawable.ic_book_select
                    R.drawable.ic_trips_deselect -> R.drawable.ic_trips_select
                    R.drawable.ic_profile_deselect -> R.drawable.ic_profile_select
                    else -> iconRes
                }
            } else {
                iconRes
            }
            
            // The click is ignored when the tab's destination is already current, so no analytics
            // or navigation fires. The content description is the capitalised key, for example
            // "trips" becomes "Trips", not the localized label. The label is one line with
            // ellipsis, and its colour is set here because the item colours are left unspecified.
            NavigationBarItem(
                selected = isSelected,
                onClick = {
                    if (controller.currentDestination?.id != itemId) {
                        // Each branch writes the matching site section to shared preferences and
                        // yields that tab's analytics link name.
                        val linkName = when (itemId) {
                            R.id.homeFragment -> {
                                utils?.putString("ADOBE_SITE_SECTION", "home")
                                AdobeLinkName.HOME_TAB.value
                            }
                            R.id.journeyHomeHostFragment -> {
                                utils?.putString("ADOBE_SITE_SECTION", "book")
                                AdobeLinkName.BOOK_TAB.value
                            }
                            R.id.tripManagementFragment -> {
                                utils?.putString("ADOBE_SITE_SECTION", "trips")
                                AdobeLinkName.TRIPS_TAB.value
                            }
                            R.id.profileFragment, R.id.accountFragment -> {
                                utils?.putString("ADOBE_SITE_SECTION", "profile")
                                AdobeLinkName.PROFILE_TAB.value
                            }
                            else -> ""
                        }
                        // Runs before controller.navigate, so the callback sees the link name
                        // while the old destination is still current.
                        onNavigate(linkName)
                        controller.navigate(itemId, null, navOptions {
                            // Pops everything above the graph's start destination (home), so
                            // switching tabs never stacks screens behind the new one, and Back
                            // from a tab (its own back handler's pop or up) returns home.
                            popUpTo(controller.graph.startDestinationId) { 
                                inclusive = false
                            }
                            // Keeps a second copy of the same destination from being pushed when
                            // it is already on top.
                            launchSingleTop = true
                            // Brings back any saved state for the destination being opened, if
                            // there is some.
                            restoreState = true
                        })
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(displayIcon),
                        contentDescription = label.replaceFirstChar { it.uppercase(Locale.ROOT) },
                        modifier = Modifier.testTag("${label}_navigation_icon"),
                        tint = Color.Unspecified
                    )
                },
                label = {
                    val labelText = labels[label] ?: ""
                    val textColor = if (isSelected) colorResource(R.color.app_pri_blue) else colorResource(id = R.color.cool_grey3)
                    Text(
                        text = labelText,
                        modifier = Modifier.testTag(label),
                        color = textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = Color.Unspecified,
                    selectedTextColor = Color.Unspecified,
                    indicatorColor = Color.Transparent
                )
            )
        }
    }
}
