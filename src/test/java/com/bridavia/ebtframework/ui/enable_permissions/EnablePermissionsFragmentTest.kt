/*
 * Drives EnablePermissionsFragment inside a bare FragmentActivity. A NavHostController whose
 * destinations belong to a navigator that opens nothing is attached to the fragment's view. The
 * test switches location off, clicks the button, grants the permissions and feeds the permission
 * result back. It then checks which destination the controller moved to.
 */
package com.bridavia.ebtframework.ui.enable_permissions

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.ixrerex.android.etihad.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bag-tag permission screen, on a graph of the flow's destinations that only records where it goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnablePermissionsFragmentTest {
    /**
     * addNavigator reads the navigator's name from this annotation, so the class must carry it.
     */
    @Navigator.Name("recorded")
    private class RecordedNavigator : Navigator<NavDestination>() {
        /**
         * Gives plain destinations. Navigating to one changes the controller's current destination
         * but shows no screen.
         */
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun permissionsGrantedWithTheLocationServiceOffLeadToTheLocationDisabledScreen() {
        // setup() drives the activity to the resumed state, so the fragment added next gets its
        // view at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = EnablePermissionsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The controller already has the graph navigator. This step registers the recording
        // navigator beside it.
        val nav = NavHostController(activity).apply { navigatorProvider.addNavigator(RecordedNavigator()) }
        val navigator = nav.navigatorProvider.getNavigator(RecordedNavigator::class.java)
        nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            listOf(R.id.register_fragment, R.id.location_disabled_fragment, R.id.permissions_completed)
                .forEach { id -> addDestination(navigator.createDestination().also { it.id = id }) }
            // Setting the graph moves the controller to this start destination. A later change of
            // currentDestination therefore shows that the fragment navigated.
            setStartDestination(R.id.register_fragment)
        }
        // Lets findNavController() from the fragment's view resolve to this controller.
        Navigation.setViewNavController(fragment.requireView(), nav)
        // With location off, only the location service check can stop the flow.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(false)

        // The click must make the fragment request permissions, because the last requested
        // permission is read below.
        fragment.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        // The user allows the location permissions (Bluetooth ones are held already).
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Grants the Bluetooth permissions as well, so a Bluetooth check on API 31 and above also
        // passes.
        shadowOf(activity.application).grantPermissions(*permissions, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // The !! fails the test if the click made no permission request.
        val request = shadowOf(activity).lastRequestedPermission!!
        // Returns the result under the fragment's own request code, the way a granted system
        // dialog would.
        activity.onRequestPermissionsResult(request.requestCode, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))

        // Permissions granted with location off should lead to location_disabled_fragment, not
        // permissions_completed.
        assertEquals(R.id.location_disabled_fragment, nav.currentDestination?.id)
    }
}
