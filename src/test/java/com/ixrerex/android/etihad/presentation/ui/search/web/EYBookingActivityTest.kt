package com.ixrerex.android.etihad.presentation.ui.search.web

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.ey.base.webview.NativeBridge
import com.ey.model.feature.search.SearchData
import com.ey.model.feature.search.enums.PaxType
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.EyApplication
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.search.utils.SearchUtils
import com.ixrerex.android.etihad.standin.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The web booking: a search hands over to the booking page, the page's bridge reports the new
 * booking, the booking joins the device's trips and "back to the app" returns to the home shell.
 */
@RunWith(RobolectricTestRunner::class)
class EYBookingActivityTest {
    private val app: EyApplication = ApplicationProvider.getApplicationContext()
    private val backend: StandInBackend = StandInBackend.start(URL(BuildConfig.AEM_BASE_URL).port)

    @After
    fun stop() = backend.stop()

    /** What the web view does with the page: a form POST to the stand-in, the page's HTML back. */
    private fun post(url: String, form: String): String =
        (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(form.toByteArray()) }
            inputStream.bufferedReader().readText()
        }

    private fun idle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
    }


    @Test
    fun aBookingMadeOnThePageJoinsTheTripsAndLeadsBackHome() {
        val search = SearchData(
            paxData = mapOf(PaxType.ADT to 1),
            originAirport = Airport(airportCode = "AUH"),
            destinationAirport = Destination(code = "LHR"),
            departureDate = LocalDate.of(2027, 1, 12),
        )
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intent = SearchUtils.createBookingIntent(from, search, app.resourceKit, app.sharedPreferencesUtils)
        val activity = Robolectric.buildActivity(EYBookingActivity::class.java, intent).setup().get()
        val bridge = shadowOf(activity.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("NativeBridge") as NativeBridge

        // the page: the posted search offers its flights; the traveller books the first one
        val offer = post(intent.getStringExtra("WV_REQ_URL")!!, intent.getStringExtra("WV_REQ_PARAMS")!!)
        val flight = Regex("name=\"LEG_1\" value=\"([^\"]+)\" checked").find(offer)!!.groupValues[1]
        val confirmed = post("${backend.baseUrl()}/web/booking/confirm",
            "CABIN=Y&LEG_1=${URLEncoder.encode(flight, "UTF-8")}&TYPE_1=ADT&FIRST_1=Lea&LAST_1=Novak&EMAIL=lea%40example.com")
        val trip = Regex("data-payload=\"([^\"]+)\"").find(confirmed)!!.groupValues[1].replace("&quot;", "\"")
        val pnr = Regex("id=\"pnr\">(\\w+)<").find(confirmed)!!.groupValues[1]

        // the page's script reports the booking to the app
        bridge.sendTripData(trip)
        idle { activity.bookingViewModelTrip() != null }
        assertEquals(pnr, activity.bookingViewModelTrip()?.recordLocator)

        bridge.navigateToHome()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("navigate_to_home_fragment", false))
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(activity.isFinishing)
    }

    private fun EYBookingActivity.bookingViewModelTrip() =
        androidx.lifecycle.ViewModelProvider(this)[com.ixrerex.android.etihad.presentation.viewmodel.search.web.EYBookingActivityViewModel::class.java].trip
}
