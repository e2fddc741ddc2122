package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.ey.adobe.model.AdobeLinkName
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.testing.StandInCompose
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home shell's tab bar: its tabs carry the labels of the back end, a tap moves the shell to
 * the tab's destination as the only screen on the start destination (and records the site section and the tab
 * for analytics), a tap on the tab already shown does nothing.
 */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationBarTest {
    @get:Rule
    val standIn = StandInCompose()
    private val compose get() = standIn.compose
    private val app get() = standIn.app

    /** Destinations that only record where the controller is. */
    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private fun controller(): NavHostController = NavHostController(compose.activity).apply {
        navigatorProvider.addNavigator(ScreenNavigator())
        val screens = navigatorProvider.getNavigator(ScreenNavigator::class.java)
        graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = R.id.nav_main
            listOf(R.id.homeFragment, R.id.journeyHomeHostFragment, R.id.tripManagementFragment, R.id.profileFragment)
                .forEach { tab -> addDestination(screens.createDestination().apply { id = tab }) }
            setStartDestination(R.id.homeFragment)
        }
    }

    @Test
    fun aTabTapShowsThatTabAlone() {
        val nav = compose.runOnUiThread { controller() }
        val tapped = mutableListOf<String>()
        compose.setContent {
            BottomNavigationBar(controller = nav, kit = app.resourceKit, utils = app.preferences) { tapped += it }
        }
        // the tabs come once the labels are read, which may first load them off the main thread
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Trips")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Trips").performClick()
        compose.waitForIdle()
        assertEquals(R.id.tripManagementFragment, nav.currentDestination?.id)
        // the tab stands on the start destination alone
        assertEquals(listOf(R.id.homeFragment, R.id.tripManagementFragment), nav.currentBackStack.value.map { it.destination.id }.filter { it != R.id.nav_main })
        assertEquals("trips", app.preferences.getString("ADOBE_SITE_SECTION", null))
        assertEquals(listOf(AdobeLinkName.TRIPS_TAB.value), tapped)
        compose.onNodeWithTag("trips_navigation_icon", useUnmergedTree = true).assertExists()

        // the tab already shown: no navigation, nothing tracked
        compose.onNodeWithText("Trips").performClick()
        compose.waitForIdle()
        assertEquals(1, tapped.size)

        compose.onNodeWithText("Profile").performClick()
        compose.waitForIdle()
        assertEquals(R.id.profileFragment, nav.currentDestination?.id)
        assertEquals("profile", app.preferences.getString("ADOBE_SITE_SECTION", null))
        assertEquals(listOf(AdobeLinkName.TRIPS_TAB.value, AdobeLinkName.PROFILE_TAB.value), tapped)
    }
}
