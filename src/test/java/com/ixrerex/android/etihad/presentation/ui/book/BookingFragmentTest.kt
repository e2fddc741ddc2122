package com.ixrerex.android.etihad.presentation.ui.book

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.search.Sheets
import org.junit.Assert.assertTrue
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The Book tab from the app's start: a guest picks the destination in the airport sheet, passengers and cabin,
 * and the dates on the fare calendar, which shows the route's prices.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingFragmentTest {
    @Test
    fun aGuestPicksTheRoutePassengersCabinAndDatesOnTheBookTab() {
        StartHost().use { host ->
            val home = host.openHome()
            assertTrue(host.tap(home, "Book"))
            val ui = Sheets(host, home)
            // the form: the origin defaults to the hub, one adult in economy
            var t = ui.await { "Search flights" in it && "Abu Dhabi AUH" in it }
            assertTrue("$t", t.containsAll(listOf("Abu Dhabi AUH", "To", "1 passenger・Economy", "Dates")))

            // the airport sheet lists the origin's destinations from the route map, narrowed by what is typed
            assertTrue(ui.tap("To"))
            t = ui.await { "CDG" in it }
            assertTrue(ui.type("Lon"))
            t = ui.await { "CDG" !in it }
            assertTrue("$t", "LHR" in t && "Heathrow" in t)
            assertTrue(ui.tap("LHR"))
            assertTrue(ui.await { "London LHR" in it }.let { "London LHR" in it })

            // passengers and cabin: one more adult, business
            assertTrue(ui.tap("1 passenger・Economy"))
            ui.await { "Adults" in it }
            assertTrue(ui.tapTag("PaxCabinPlusButton", 0))
            assertTrue(ui.tap("Business"))
            assertTrue(ui.tap("Continue"))
            t = ui.await { "2 passengers・Business" in it }
            assertTrue("$t", "2 passengers・Business" in t)

            // the fare calendar: the route's prices on the days (the stand-in's fetch-prices, in short notation), and a
            // departure chosen among them
            assertTrue(ui.tap("Dates"))
            val price = Regex("\\d+(\\.\\d)?K")
            t = ui.await { it.any(price::matches) }
            assertTrue("$t", t.any(price::matches))
            val today = LocalDate.now()
            val departure = today.plusDays(1).takeIf { it.month == today.month } ?: today
            assertTrue(ui.tap(departure.dayOfMonth.toString()))
            val shown = departure.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH))
            t = ui.await { shown in it }
            assertTrue("$t", shown in t)
        }
    }
}
