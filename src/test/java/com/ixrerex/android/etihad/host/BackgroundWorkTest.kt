package com.ixrerex.android.etihad.host

import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.type
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The work the app enqueues at each start, run by the host as a device's system runs it once its network constraint
 * holds: the route map download stores the stand-in's route map in the app's files, and the airport search from the hub
 * finds an airport of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundWorkTest {
    @Test
    fun theAirportSearchFindsAnAirportOfTheDownloadedRouteMap() {
        StartHost().use { host ->
            host.openHome()
            host.awaitWork("RouteMapDownloadWork")
            assertTrue(host.app.filesDir.listFiles().orEmpty().any { it.name.endsWith("_AirportRouteMap.json") && "BKK" in it.readText() })
            host.tapNode("Where to?")
            host.type("flyingTo", "Bang")
            assertNotNull(host.await("BKK"))
        }
    }
}
