package com.ixrerex.android.etihad.presentation.ui.home.fragment

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's first start (its own JVM) with the route map download held back: the app takes its stored version for the
 * stand-in's current one, so it reads its bundled route map. A deal card to Mumbai opens the fare calendar of its city.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DealCardFirstStartTest {
    @Test
    fun aDealCardOpensTheFareCalendarOfItsCityBeforeTheRouteMapIsDownloaded() {
        StartHost().use { host ->
            val version = URL(BuildConfig.AEM_BASE_URL + "ada-services/coredata/service/v1/onds/versioning").readText()
            host.app.getSharedPreferences(host.app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putInt("ROUTES_API_CURRENT_VERSION", Regex("\"currentVersion\":(\\d+)").find(version)!!.groupValues[1].toInt()).commit()
            val home = host.openHome()
            host.awaitWork("calenderPricingDownloadWork")
            host.awaitShown { "Mumbai" in it }
            host.tapDeal(home, "Mumbai")
            host.awaitShown { "Mumbai · 1 Passenger" in it }.let { assertTrue("$it", "Mumbai · 1 Passenger" in it) }
            val fare = host.await("flightTicketPrice")?.config?.getOrNull(SemanticsProperties.Text)?.joinToString()
            assertTrue("$fare", fare.orEmpty().any { it.isDigit() })
        }
    }
}
