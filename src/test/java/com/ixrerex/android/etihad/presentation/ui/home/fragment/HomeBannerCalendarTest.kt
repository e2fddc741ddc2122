package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.homeFragment
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's first start (its own JVM, nothing cached yet): the Summer sale banner, priced by the hero fares, opens the
 * fare calendar of its route, not its page, with its round trip's fares on the days.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeBannerCalendarTest {
    @Test
    fun aFirstStartsPricedBannerOpensItsFareCalendar() {
        StartHost().use { host ->
            val home = host.openHome()
            val homeFragment = home.homeFragment
            // the banners show, then the hero fares reach them
            host.awaitShown { "Summer sale" in it }
            host.awaitTexts(home) { homeFragment.homeViewModel.viewState.value.homePageGlobalBannerList.orEmpty().any { it.isCalendarOpen } }
            host.tapNode("Summer sale")
            host.awaitShown { "London · 1 Passenger" in it }.let { assertTrue("$it", "London · 1 Passenger" in it) }
            // departure and return set: the round trip's fares show on the days, not the loading dots
            val fare = host.await("flightTicketPrice")?.config?.getOrNull(SemanticsProperties.Text)?.joinToString()
            assertTrue("$fare", fare.orEmpty().any { it.isDigit() })
        }
    }
}
