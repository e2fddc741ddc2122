package com.ixrerex.android.etihad.presentation.ui.search

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.type
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The airport search from the app's start: the home "Where to?" card opens it from the hub; what the guest types narrows
 * the hub's destinations on the route map, and the destination chosen leads to the search summary with the route.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchFragmentTest {
    @Test
    fun theDestinationTypedIsFoundOnTheRouteMapAndLeadsToTheSummary() {
        StartHost().use { host ->
            host.openHome()
            host.tapNode("Where to?")
            assertNotNull(host.await("flyingTo"))
            host.type("flyingTo", "Par")
            assertNotNull(host.await("CDG"))
            assertNull(host.await("LHR", ms = 1000))
            host.type("flyingTo", "Lon")
            assertNull(host.await("CDG", ms = 1000))
            host.tapNode("LHR")
            val t = host.awaitShown { "Search summary" in it }
            assertTrue("$t", "Search summary" in t && t.any { "AUH" in it } && t.any { "LHR" in it })
        }
    }
}
