/*
 * Adds a trip from the trips tab through the toolbar's add icon, then checks that the booking
 * reference appears in the list and the add-trip sheet is removed. The sheet is looked up by its
 * fragment tag right after the tap, without waiting. Its text fields are set directly through the
 * view binding.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ixrerex.android.etihad.presentation.ui.tapView
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Adding a trip from my trips: the toolbar's add icon, the booking reference and last name, and the trip listed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddTripFragmentTest {
    @Test
    fun aTripAddedByBookingReferenceAndLastNameJoinsMyTrips() {
        StartHost().use { host ->
            val home = host.openHome()
            assertTrue(host.tap(home, "Trips"))
            assertNotNull(host.await("You have no upcoming trips"))
            host.tapLastNode("toolBarIcon")
            val sheet = home.supportFragmentManager.findFragmentByTag("BottomSheet") as AddTripFragment
            // The reference is entered in lower case, while the list is awaited in upper case.
            sheet.binding.etBookingReference.textInput.setText("k7qx2m")
            sheet.binding.etLastName.textInput.setText("Haddad")
            host.tapView(sheet.binding.btnAddTrip)
            assertNotNull(host.await("K7QX2M"))
            assertFalse(sheet.isAdded)
        }
    }
}
