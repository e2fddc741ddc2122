package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ey.model.feature.trips.request.AddTripRequest
import com.ey.model.feature.trips.request.ListTripRequest
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.drag
import com.ixrerex.android.etihad.presentation.ui.nodes
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapNodeAt
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * My trips' edit mode: the toolbar's edit icon, both upcoming trips checked, the toolbar's delete and the dialog's,
 * the snackbar counting them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone tall enough to show both upcoming trips above the tab bar
@Config(qualifiers = "h640dp")
class TripEditModeTest {
    @Test
    fun tripsSelectedInEditModeAreDeleted() {
        StartHost().use { host ->
            val home = host.openHome()
            assertTrue(host.tap(home, "Trips"))
            assertNotNull(host.await("You have no upcoming trips"))
            val store = tripStore(home)
            runBlocking { listOf("Haddad" to "K7QX2M", "Meyer" to "R4TNWB", "Smith" to "P9LDZC").forEach { (n, pnr) -> store.addTrip(AddTripRequest(n, pnr)).last() } }
            host.drag("You have no upcoming trips", 0f, 360f)
            assertNotNull(host.await("R4TNWB"))
            // the toolbar's edit icon comes before its add icon once there are trips
            host.awaitShown { nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "toolBarIcon" } == 2 }

            host.tapNode("toolBarIcon") // edit
            host.tapNodeAt("row_trip", 0)
            host.tapNodeAt("row_trip", 1)
            Thread.sleep(700) // the user's next tap on the icon, past its guard against double taps (600 ms)
            host.tapNode("toolBarIcon") // delete the selected
            host.awaitTexts(home) { ShadowDialog.getLatestDialog()?.isShowing == true }
            host.tapLastNode("Delete")
            val shown = host.awaitShown { "You have no upcoming trips" in it && "2 trips deleted" in it }
            assertTrue(shown.toString(), "You have no upcoming trips" in shown && "2 trips deleted" in shown && "K7QX2M" !in shown)
            assertEquals(listOf("P9LDZC"), runBlocking { store.listTripApi(ListTripRequest()).last() }.data?.data?.trips?.map { it.recordLocator })
        }
    }
}
