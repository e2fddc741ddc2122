package com.ixrerex.android.etihad.presentation.ui.multiCity

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.nodes
import com.ixrerex.android.etihad.presentation.ui.nodesIn
import com.ixrerex.android.etihad.presentation.ui.search.web.EYBookingActivity
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapNodeAt
import com.ixrerex.android.etihad.presentation.ui.type
import com.ixrerex.android.etihad.presentation.ui.windows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/**
 * The multi-city search from the app's start: the Book tab's "Multi-city" action, two legs filled (AUH to LHR,
 * LHR to AUH, a day each) after the second leg's origin was refused for leaving from the first leg's airport, and
 * the search handed to the booking page with both legs; a search with a leg left incomplete is refused, that leg's
 * border turning red.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MultiCityFragmentTest {

    /** From the start: the Book tab's "Multi-city" action. */
    private fun StartHost.openMultiCity(): HomeActivity {
        val home = openHome()
        assertTrue(tap(home, "Book"))
        tapNode("Multi-city")
        assertNotNull(await("originCityPickerLayout"))
        return home
    }

    private fun StartHost.pick(field: String, leg: Int, typed: String, airport: String) {
        tapNodeAt(field, leg)
        type("onD_field", typed)
        tapNode(airport)
    }

    private fun StartHost.pickDay(leg: Int, day: LocalDate) {
        tapNodeAt("multiCityDate", leg)
        tapNode(day.dayOfMonth.toString())
        tapNode("Done")
    }

    /** The pixels of the error border's red that the row of leg [leg] shows. */
    private fun redPixelsOfLeg(leg: Int): Int {
        val row = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "multiCityBox" }[leg]
        val window = windows().first { w -> nodesIn(w).any { it.id == row.id } }
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val red = window.context.getColor(R.color.colorBorderRed)
        val at = row.boundsInWindow
        return (at.left.toInt().coerceAtLeast(0) until at.right.toInt().coerceAtMost(image.width)).sumOf { x ->
            (at.top.toInt().coerceAtLeast(0) until at.bottom.toInt().coerceAtMost(image.height)).count { y -> image.getPixel(x, y) == red }
        }
    }

    @Test
    fun aSearchWithTheSecondLegsDestinationEmptyDrawsThatLegRed() {
        StartHost().use { host ->
            host.openMultiCity()
            host.pick("destinationCityPickerLayout", 0, "Lon", "LHR")
            host.pick("originCityPickerLayout", 1, "Lon", "LHR")
            host.pickDay(0, LocalDate.now().plusDays(1))
            assertEquals(0, redPixelsOfLeg(1))

            host.tapNode("Search flights")
            assertTrue(redPixelsOfLeg(1) > 0)
            assertEquals(0, redPixelsOfLeg(0))
            assertTrue(host.reached.none { it is EYBookingActivity })
        }
    }

    @Test
    fun twoLegsWithDifferentOriginsAreSearchedOnTheBookingPage() {
        StartHost().use { host ->
            val home = host.openMultiCity()
            // the first leg leaves from the Book tab's origin
            host.pick("destinationCityPickerLayout", 0, "Lon", "LHR")
            // the second leg may not leave from the first leg's airport
            host.pick("originCityPickerLayout", 1, "Abu", "AUH")
            assertNotNull(host.await("Origin destination same error"))
            host.tapNode("OK")
            host.pick("originCityPickerLayout", 1, "Lon", "LHR")
            host.pick("destinationCityPickerLayout", 1, "Abu", "AUH")
            val first = LocalDate.now().plusDays(1)
            host.pickDay(0, first)
            host.pickDay(1, first.plusDays(1).takeIf { it.month == first.month } ?: first)

            assertTrue(host.tapAndFollow(home, "Search flights", maxScreens = host.reached.size + 1, quietMs = 10000))
            val form = (host.reached.last() as EYBookingActivity).intent.getStringExtra("WV_REQ_PARAMS")!!
            assertTrue(form, listOf("B_LOCATION_1=AUH", "E_LOCATION_1=LHR", "B_LOCATION_2=LHR", "E_LOCATION_2=AUH").all { it in form })
        }
    }
}
