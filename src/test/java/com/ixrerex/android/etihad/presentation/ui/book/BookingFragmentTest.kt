package com.ixrerex.android.etihad.presentation.ui.book

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.type
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The Book tab from the app's start: a guest picks the destination in the airport sheet, the passengers (the cabin
 * stays the search's economy), and a departure on the fare calendar, which shows the route's prices; confirmed, the
 * date is back on the Book tab. The search goes to the booking page and, back on the Book tab, shows as previously
 * searched with both cities and the passengers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingFragmentTest {
    @Test
    fun aGuestPicksTheRoutePassengersAndDatesOnTheBookTab() {
        StartHost().use { host ->
            val home = host.openHome()
            assertTrue(host.tap(home, "Book"))
            // the form: the origin defaults to the hub, one adult in economy
            assertNotNull(host.await("Search flights"))
            assertTrue("${shownTexts()}", shownTexts().containsAll(listOf("Abu Dhabi AUH", "To", "1 passenger・Economy", "Dates")))

            // the airport sheet lists the origin's destinations from the route map, narrowed by what is typed
            host.tapNode("To")
            host.type("onD_field", "Par")
            assertNotNull(host.await("CDG"))
            host.type("onD_field", "Lon")
            assertNull(host.await("CDG", ms = 2000))
            assertTrue("${shownTexts()}", shownTexts().containsAll(listOf("LHR", "Heathrow Airport")))
            host.tapNode("LHR")
            assertNotNull(host.await("London LHR"))

            // passengers: one more adult; the cabin shown as chosen on the picker's first open is the search's economy
            host.tapNode("1 passenger・Economy")
            assertNotNull(host.await("Business"))
            host.tapNode("PaxCabinPlusButton")
            host.tapNode("Continue")
            assertNotNull("${shownTexts()}", host.await("2 passengers・Economy"))

            // the fare calendar: the route's prices on the days (the stand-in's fetch-prices, in short notation), a
            // departure chosen and confirmed, and the date on the Book tab
            host.tapNode("Dates")
            val price = Regex("\\d+(\\.\\d)?K")
            var t = host.awaitShown { it.any(price::matches) }
            assertTrue("$t", t.any(price::matches))
            val today = LocalDate.now()
            val departure = today.plusDays(1).takeIf { it.month == today.month } ?: today
            host.tapNode(departure.dayOfMonth.toString())
            host.tapNode("Done")
            val shown = departure.format(DateTimeFormatter.ofPattern("MMM dd", Locale.ENGLISH))
            t = host.awaitShown { t -> "Done" !in t && t.any { it.startsWith(shown) } }
            assertTrue("$t", "Done" !in t && t.any { it.startsWith(shown) })

            // the search goes to the booking page; closed, the Book tab shows it as the previously searched card
            assertTrue(host.tapAndFollow(home, "Search flights", maxScreens = host.reached.size + 1, quietMs = 10000))
            assertTrue(host.tap(host.reached.last(), "Close"))
            t = host.awaitShown { "Abu Dhabi - London" in it }
            assertTrue("$t", "Abu Dhabi - London" in t && t.any { it.endsWith("\u30fb2 passengers") })
        }
    }
}
