package com.ixrerex.android.etihad.presentation.ui.search.web

import android.accounts.Account
import android.content.Intent
import android.provider.CalendarContract
import android.webkit.WebView
import com.ey.base.webview.NativeBridge
import com.ey.common.EYDateUtils
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.host.allowPermissions
import com.ixrerex.android.etihad.host.chooseAccount
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.type
import com.ixrerex.android.etihad.presentation.ui.webPage
import com.ixrerex.android.etihad.presentation.viewmodel.search.web.EYBookingActivityViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate

/**
 * The web booking from the app's start: a guest's search on the Book tab (AUH to LHR, business, a departure) hands
 * over to the booking page as a POST of the route; the page's bridge reports the new booking, the booking joins the
 * device's trips and, the user allowing calendar access and picking an account, the device's calendar under the
 * app's title and the flight's times; "back to the app" returns to the home shell.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EYBookingActivityTest {

    @Test
    fun aSearchOnTheBookTabIsBookedOnTheWebPageAndJoinsTheTrips() {
        StartHost().use { host ->
            val home = host.openHome()
            assertTrue(host.tap(home, "Book"))
            host.tapNode("To")
            host.type("onD_field", "Lon")
            host.tapNode("LHR")
            host.tapNode("1 passenger・Economy")
            assertNotNull(host.await("Business"))
            host.tapNode("Business")
            host.tapNode("Continue")
            assertNotNull(host.await("1 passenger・Business"))
            host.tapNode("Dates")
            val departure = LocalDate.now().plusDays(1).takeIf { it.month == LocalDate.now().month } ?: LocalDate.now()
            host.tapNode(departure.dayOfMonth.toString())
            host.tapNode("Done")
            assertNotNull(host.await("Search flights"))
            assertTrue(host.tapAndFollow(home, "Search flights", maxScreens = host.reached.size + 1, quietMs = 10000))
            val activity = host.reached.last() as EYBookingActivity

            // the page: the posted search (the chosen route, cabin and day) offers its flights; the traveller books one
            val form = activity.intent.getStringExtra("WV_REQ_PARAMS")!!
            assertTrue(form, listOf("B_LOCATION=AUH", "E_LOCATION=LHR", "CABIN=B", "DATE_1=${departure.toString().replace("-", "")}").all { it in form })
            val offer = webPage(URL(activity.intent.getStringExtra("WV_REQ_URL")!!), form)
            val flight = Regex("name=\"LEG_1\" value=\"([^\"]+)\" checked").find(offer)!!.groupValues[1]
            val root = URL(activity.intent.getStringExtra("WV_REQ_URL")).let { "${it.protocol}://${it.authority}" }
            val confirmed = webPage(URL("$root/web/booking/confirm"),
                "CABIN=B&LEG_1=${URLEncoder.encode(flight, "UTF-8")}&TYPE_1=ADT&FIRST_1=Lea&LAST_1=Novak&EMAIL=lea%40example.com")
            val trip = Regex("data-payload=\"([^\"]+)\"").find(confirmed)!!.groupValues[1].replace("&quot;", "\"")
            val pnr = Regex("id=\"pnr\">(\\w+)<").find(confirmed)!!.groupValues[1]

            // the page's script reports the booking to the app, then sends the traveller back to the app
            val bridge = shadowOf(activity.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("NativeBridge") as NativeBridge
            bridge.sendTripData(trip)
            val viewModel = ViewModelProvider(activity)[EYBookingActivityViewModel::class.java]
            val end = System.currentTimeMillis() + 10000
            while (viewModel.trip == null && System.currentTimeMillis() < end) { host.settle(); Thread.sleep(20) }
            assertEquals(pnr, viewModel.trip?.recordLocator)

            // the upcoming trip goes to the device's calendar: the user allows calendar access and picks an account
            assertTrue(host.allowPermissions(activity))
            assertTrue(host.chooseAccount(activity, Account("lea@example.com", "com.google")))
            val leg = viewModel.trip!!.segments!!.first().legs!!.first()
            fun events() = host.app.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND), null, null, null)!!
            val written = System.currentTimeMillis() + 10000
            while (events().use { it.count } == 0 && System.currentTimeMillis() < written) { host.settle(); Thread.sleep(20) }
            events().use { event ->
                assertTrue(event.moveToFirst())
                assertEquals("Trip calendar title", event.getString(0))
                assertEquals(EYDateUtils.parseOffsetDateTime(leg.departureDate, leg.departureTime)!!.toInstant().toEpochMilli(), event.getLong(1))
                assertEquals(EYDateUtils.parseOffsetDateTime(leg.arrivalDate, leg.arrivalTime)!!.toInstant().toEpochMilli(), event.getLong(2))
            }
            bridge.navigateToHome()
            val back = shadowOf(activity).nextStartedActivity
            assertEquals(HomeActivity::class.java.name, back.component?.className)
            assertTrue(back.getBooleanExtra("navigate_to_home_fragment", false) && back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
            assertTrue(activity.isFinishing)
        }
    }
}
