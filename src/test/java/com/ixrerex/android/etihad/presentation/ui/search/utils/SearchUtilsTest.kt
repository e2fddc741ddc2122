/*
 * Builds booking intents with SearchUtils.createBookingIntent, using a bare Robolectric
 * FragmentActivity and the app's resource kit and preferences, then decodes the form the intent
 * carries. paramsOf checks that each intent targets EYBookingActivity as a POST to the configured
 * BOOKING_URL, then splits the parameter string into a key map. The tests assert on these keys for
 * return, one-way and multi-city searches. One test posts the form over HTTP to the app's backend
 * and reads the returned page. The last test calls normalizePaxCounts directly.
 */
package com.ixrerex.android.etihad.presentation.ui.search.utils

import androidx.fragment.app.FragmentActivity
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.model.feature.search.SearchData
import com.ey.model.feature.search.enums.CabinType
import com.ey.model.feature.search.enums.PaxType
import com.ey.model.feature.search.enums.TripType
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ixrerex.android.etihad.presentation.ui.search.web.EYBookingActivity
import com.ixrerex.android.etihad.testing.StandInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import java.net.HttpURLConnection
import java.net.URL

/** The booking page request a search hands to the web booking, and the passenger counts it is built from. */
@RunWith(RobolectricTestRunner::class)
class SearchUtilsTest {
    /**
     * The app is closed after each test by close.
     */
    private val app = StandInApp()
    /**
     * setup() takes the activity through create, start and resume, so it is ready to serve as the
     * intent's context.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun close() = app.close()

    private fun paramsOf(search: SearchData): Map<String, String> {
        val intent = SearchUtils.createBookingIntent(activity, search, app.resourceKit, app.preferences)
        assertEquals(EYBookingActivity::class.java.name, intent.component?.className)
        assertEquals("POST", intent.getStringExtra("WV_REQ_METHOD"))
        assertEquals(app.resourceKit.getBuildConfigValue("BOOKING_URL"), intent.getStringExtra("WV_REQ_URL"))
        // The string is split on & and each pair at its first =, so a value keeps any later =.
        // Values are not URL-decoded, and for a repeated key associate keeps the last value.
        return intent.getStringExtra("WV_REQ_PARAMS")!!.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
    }

    @Test
    fun aReturnSearchIsPostedWithItsRouteDatesTravellersAndCabin() {
        val params = paramsOf(
            SearchData(
                paxData = mapOf(PaxType.ADT to 2, PaxType.CHD to 1, PaxType.INF to 0),
                tripType = TripType.ROUND_TRIP,
                cabinType = CabinType.BUSINESS,
                originAirport = Airport(airportCode = "AUH"),
                destinationAirport = Destination(code = "LHR"),
                departureDate = LocalDate.of(2027, 1, 10),
                returnDate = LocalDate.of(2027, 1, 17),
                promoCodeValue = "SPRING",
            )
        )
        assertEquals("AUH", params["B_LOCATION"])
        assertEquals("LHR", params["E_LOCATION"])
        // Dates are sent as year, month and day digits followed by four zeros for the time.
        assertEquals("202701100000", params["DATE_1"])
        assertEquals("202701170000", params["DATE_2"])
        // The travellers list holds one code per passenger, adults before children. The zero
        // infants add no entry.
        assertEquals("ADT,ADT,CHD", params["TRAVELERS"])
        // The BUSINESS cabin is sent as "B" and ROUND_TRIP as "R".
        assertEquals("B", params["CABIN"])
        assertEquals("R", params["TRIP_TYPE"])
        assertEquals("SPRING", params["WDS_PROMO_CODE"])
    }

    @Test
    fun theBookingPageOffersTheSearchedFlightsForEachTraveller() {
        // Because the departure is set relative to today, it stays in the future whenever the test
        // runs.
        val departure = LocalDate.now().plusDays(14)
        val search = SearchData(
            paxData = mapOf(PaxType.ADT to 2, PaxType.CHD to 1),
            tripType = TripType.ROUND_TRIP,
            originAirport = Airport(airportCode = "AUH"),
            destinationAirport = Destination(code = "LHR"),
            departureDate = departure,
            returnDate = departure.plusDays(7),
        )
        val intent = SearchUtils.createBookingIntent(activity, search, app.resourceKit, app.preferences)
        // the web view posts the parameters to the booking page (here on the test's own port)
        val page = URL(intent.getStringExtra("WV_REQ_URL")!!.replace(":8089", ":${app.backend.port()}")).openConnection().let { it as HttpURLConnection }
            .run {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // The parameter string is written raw as the body, matching the form-encoded
                // content type.
                outputStream.use { it.write(intent.getStringExtra("WV_REQ_PARAMS")!!.toByteArray()) }
                // Reading the input stream sends the request, and it throws for an error status,
                // so a failed post fails the test here.
                inputStream.bufferedReader().readText()
            }
        assertTrue(page, page.contains("Abu Dhabi to London on $departure"))
        assertTrue(page, page.contains("London to Abu Dhabi on ${departure.plusDays(7)}"))
        // Exactly two legs are pre-checked, one for each direction of the return trip.
        assertEquals(2, Regex("name=\"LEG_\\d\" value=\"[^\"]+\" checked").findAll(page).count())
        // One hidden type field is expected per traveller, in the same order as TRAVELERS.
        assertEquals(listOf("ADT", "ADT", "CHD"), Regex("name=\"TYPE_\\d\" type=\"hidden\" value=\"(\\w+)\"").findAll(page).map { it.groupValues[1] }.toList())
    }

    @Test
    fun aOneWaySearchHasNoReturnDateOrEmptyPromoCode() {
        val params = paramsOf(
            SearchData(
                paxData = mapOf(PaxType.ADT to 1),
                originAirport = Airport(airportCode = "AUH"),
                destinationAirport = Destination(code = "CDG"),
                departureDate = LocalDate.of(2027, 2, 1),
            )
        )
        assertEquals("202702010000", params["DATE_1"])
        // With no return date the DATE_2 key is left out. A null promo code is likewise omitted
        // rather than sent empty.
        assertFalse(params.containsKey("DATE_2"))
        assertFalse(params.containsKey("WDS_PROMO_CODE"))
    }

    @Test
    fun aMultiCitySearchSendsOneNumberedSegmentPerLeg() {
        val params = paramsOf(
            SearchData(
                paxData = mapOf(PaxType.ADT to 1),
                tripType = TripType.MULTICITY,
                multiCityList = listOf(
                    MultiCityTripData(origin = Airport(airportCode = "AUH"), destination = Destination(code = "LHR"), selectedDate = LocalDate.of(2027, 3, 1)),
                    MultiCityTripData(origin = Airport(airportCode = "LHR"), destination = Destination(code = "CDG"), selectedDate = LocalDate.of(2027, 3, 8)),
                ),
            )
        )
        // In a multi-city search each leg's locations carry a numbered suffix, and its date uses
        // the same DATE_n key as a return trip's legs.
        assertEquals(listOf("AUH", "LHR", "202703010000"), listOf(params["B_LOCATION_1"], params["E_LOCATION_1"], params["DATE_1"]))
        assertEquals(listOf("LHR", "CDG", "202703080000"), listOf(params["B_LOCATION_2"], params["E_LOCATION_2"], params["DATE_2"]))
        assertTrue(!params.containsKey("B_LOCATION"))
    }

    @Test
    fun bookingOver15TravellersStaysOnlyInEconomyAndNeverAlone() {
        // normalizePaxCounts returns the adjusted counts paired with the total as a string. In
        // business, two "b15" travellers alone become one adult with a total of "1".
        assertEquals(mapOf("lang_key_adt" to 1) to "1", SearchUtils.normalizePaxCounts("B", mutableMapOf("lang_key_b15" to 2)))
        // In economy the "b15" traveller stays alongside the adult, giving a total of "2".
        assertEquals("2", SearchUtils.normalizePaxCounts("E", mutableMapOf("lang_key_adt" to 1, "lang_key_b15" to 1)).second)
        // In first class the "b15" entry is dropped, leaving only the adult.
        assertEquals(mapOf("lang_key_adt" to 1), SearchUtils.normalizePaxCounts("F", mutableMapOf("lang_key_adt" to 1, "lang_key_b15" to 1)).first)
    }
}
