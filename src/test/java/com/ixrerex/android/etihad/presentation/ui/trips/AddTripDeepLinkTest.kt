/*
 * Delivers a trip-summary deep link to the running home activity as a new intent, then uses the
 * add-trip sheet it brings up to add a trip by booking reference and last name. The payload is
 * serialized with Gson into the extra the home shell reads. The sheet is found by its fragment
 * tag, filled through its view binding and submitted. The test then expects the sheet to be
 * removed once the trip shows.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ixrerex.android.etihad.presentation.ui.tapView
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import com.ey.common.DeepLinkUtils
import com.google.gson.Gson
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The trip-summary deep link the home shell takes: my trips with the add-trip sheet over it, the booking, the trip listed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddTripDeepLinkTest {
    @Test
    fun aTripAddedFromTheDeepLinkIsListedInMyTrips() {
        StartHost().use { host ->
            val home = host.openHome()
            val payload = DeepLinkUtils.DeepLinkPayload(DeepLinkUtils.Action.TRIP_SUMMARY, DeepLinkUtils.Source.SHORTCUT)
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Intent().putExtra("deep_link_payload", Gson().toJson(payload)))
            var sheet: AddTripFragment? = null
            // Polls because the sheet is attached after the intent is handled; the lambda also
            // captures the fragment for the steps below.
            host.awaitTexts(home) { sheet = home.supportFragmentManager.findFragmentByTag("BottomSheet") as AddTripFragment?; sheet?.isResumed == true }
            sheet!!.binding.etBookingReference.textInput.setText("K7QX2M")
            sheet!!.binding.etLastName.textInput.setText("Haddad")
            host.tapView(sheet!!.binding.btnAddTrip)
            assertNotNull(host.await("K7QX2M"))
            assertFalse(sheet!!.isAdded)
        }
    }
}
