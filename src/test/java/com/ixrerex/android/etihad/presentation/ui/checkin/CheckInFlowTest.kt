package com.ixrerex.android.etihad.presentation.ui.checkin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ey.resources.ui.FormTextField
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.home.fragment.HomeFragment
import com.ixrerex.android.etihad.presentation.ui.trips.AddTripFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The forward check-in from the app's start, on the stand-in back end: a guest adds K7QX2M / Haddad (open for
 * check-in) with the add-trip sheet, the home dashboard holds the trip, and the check-in goes on from there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckInFlowTest {
    private fun HomeActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

    /**
     * Home on an online device with the trip added the app's way; then passenger selection opened with what
     * HomeFragment hands it for a trip of several travellers (its card's check-in button opens the web check-in).
     */
    private fun passengerSelection(host: StartHost): Pair<HomeActivity, NavController> {
        val home = host.openHome()
        val nav = home.navHost().navController
        nav.navigate(R.id.addTripButton)
        host.settle()
        val sheet = home.navHost().childFragmentManager.fragments.filterIsInstance<AddTripFragment>().first().requireDialog().window!!.decorView
        sheet.findViewById<FormTextField>(R.id.etBookingReference)!!.textInput.setText("K7QX2M")
        sheet.findViewById<FormTextField>(R.id.etLastName)!!.textInput.setText("Haddad")
        sheet.findViewById<Button>(R.id.btnAddTrip)!!.performClick()
        val dashboard = home.navHost().childFragmentManager.fragments.filterIsInstance<HomeFragment>().first().homeViewModel
        host.awaitTexts(home, 3000) { false }
        dashboard.getDayOfTravelTrips(true)
        host.awaitTexts(home) { dashboard.viewState.value.dayOfTravelList?.isNotEmpty() == true }
        val trip = dashboard.viewState.value.dayOfTravelList!!.first()
        assertTrue(trip.checkInStatusResponse?.buttonToDisplay?.checkIn == true)
        nav.navigate(R.id.checkinFragment, Bundle().apply {
            putString("record_locator", trip.pnr)
            putString("last_name", trip.lastName)
            putString("flightId", trip.flightId)
        })
        return home to nav
    }

    /** The texts [home] shows once drawn (Compose lays lazy lists out for the semantics tree as it draws them). */
    private fun shown(host: StartHost, home: HomeActivity, ms: Long = 20000, until: (List<String>) -> Boolean): List<String> =
        host.awaitTexts(home, ms) { _ ->
            val root = home.window.decorView
            root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            until(host.textsOf(home))
        }.let { host.textsOf(home) }

    /** A user's tap on the [index]th Compose node tagged [tag]. */
    private fun tapTag(host: StartHost, home: HomeActivity, tag: String, index: Int = 0): Boolean {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) nodes += node
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(home.window.decorView)
        var target: SemanticsNode? = nodes.getOrNull(index)
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        return (target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true).also { host.settle() }
    }

    @Test
    fun passengersChosenFromTheHomeTripGoOnToTheirTravelDocuments() {
        StartHost().use { host ->
            val (home, nav) = passengerSelection(host)
            // passenger selection: the booking's two travellers, not checked in; nothing goes on until one is chosen
            val travellers = shown(host, home) { it.contains("Layla Haddad") }
            listOf("Select passengers", "Not checked in", "Omar Haddad", "Layla Haddad", "Confirm").forEach { assertTrue("$it in $travellers", travellers.contains(it)) }
            assertTrue(tapTag(host, home, "ConfirmButton"))
            assertEquals(R.id.checkinFragment, nav.currentDestination?.id)
            assertTrue(tapTag(host, home, "switchButton", 1))
            shown(host, home, 2000) { false }
            assertTrue(tapTag(host, home, "ConfirmButton"))
            assertEquals(R.id.checkInFragment, nav.currentDestination?.id)

            // passenger information: the chosen traveller's travel document, entered by hand (no scanner module here)
            val document = shown(host, home) { it.contains("Enter manually") }
            assertTrue("$document", document.contains("Layla Haddad") && !document.contains("Omar Haddad"))
            assertTrue(host.tap(home, "Enter manually"))
            val form = shown(host, home, 5000) { it.contains("Passport number") }
            listOf("Nationality", "Passport number", "Date of birth", "Expiry date", "Gender", "Issuing country").forEach { assertTrue("$it in $form", form.contains(it)) }
        }
    }
}
