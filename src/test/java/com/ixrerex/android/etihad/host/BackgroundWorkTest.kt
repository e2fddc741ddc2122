package com.ixrerex.android.etihad.host

import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.type
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The work the app enqueues at each start, run by the host as a device's system runs it once its network constraint
 * holds: after the route map download, the airport search from the hub finds an airport of the stand-in's route map
 * (the bundled one holds the same airports).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundWorkTest {
    @Test
    fun theAirportSearchFindsAnAirportOfTheDownloadedRouteMap() {
        StartHost().use { host ->
            host.openHome()
            host.awaitWork("RouteMapDownloadWork")
            host.tapNode("Where to?")
            host.type("flyingTo", "Bang")
            assertNotNull(host.await("BKK"))
        }
    }
}
