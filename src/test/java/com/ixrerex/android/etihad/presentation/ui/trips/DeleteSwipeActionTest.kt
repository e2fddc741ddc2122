/*
 * Seeds two trips straight into the trip store behind my trips and pulls the empty list to load
 * them. It then swipes one row open, confirms the delete dialog, and checks both the screen and
 * the store. At construction the class installs an uncaught-exception handler that records each
 * crash before passing it to the previous handler. That handler is restored after each test. The
 * final assertion that nothing was recorded makes a background failure during the delete fail the
 * test.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.model.feature.trips.request.AddTripRequest
import com.ey.model.feature.trips.request.ListTripRequest
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.drag
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import com.ixrerex.android.etihad.presentation.ui.tapNode
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Deleting a trip from my trips: a swipe uncovers its delete button, the dialog confirms, the trip store drops it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone tall enough to show both upcoming trips above the tab bar
@Config(qualifiers = "h640dp")
class DeleteSwipeActionTest {
    // A crash off the main thread ends the app on a device; the host only prints it.
    private val crashes = mutableListOf<Throwable>()
    /**
     * JUnit builds a new instance for each test method, so the handler saved here is the one in
     * place before this test; it is still called so its own reporting keeps working.
     */
    private val hostHandler = Thread.getDefaultUncaughtExceptionHandler()
        .also { h -> Thread.setDefaultUncaughtExceptionHandler { t, e -> crashes += e; h?.uncaughtException(t, e) } }

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(hostHandler)

    @Test
    fun aSwipedTripsDeleteTakesItOffTheList() {
        StartHost().use { host ->
            val home = host.openHome()
            assertTrue(host.tap(home, "Trips"))
            assertNotNull(host.await("You have no upcoming trips"))
            val store = tripStore(home)
            // last() collects each add flow to completion, so both trips are stored before the
            // pull.
            runBlocking { listOf("Haddad" to "K7QX2M", "Meyer" to "R4TNWB").forEach { (n, pnr) -> store.addTrip(AddTripRequest(n, pnr)).last() } }
            host.drag("You have no upcoming trips", 0f, 360f)
            assertNotNull(host.await("R4TNWB"))

            host.drag("K7QX2M", -240f, 0f)
            host.tapNode("delete_button_row")
            host.awaitTexts(home) { ShadowDialog.getLatestDialog()?.isShowing == true }
            host.tapLastNode("Delete")
            host.awaitTexts(home) { "K7QX2M" !in shownTexts() }
            assertTrue("K7QX2M gone from ${shownTexts()}", "K7QX2M" !in shownTexts() && "R4TNWB" in shownTexts())
            assertEquals(listOf("R4TNWB"), runBlocking { store.listTripApi(ListTripRequest()).last() }.data?.data?.trips?.map { it.recordLocator })
            assertEquals(emptyList<Throwable>(), crashes)
        }
    }
}
