/*
 * Tests OnDSearchViewModel against StandInApp's route map and backend, with a new app and view
 * model for each test. airport and destination look entries up by code and throw
 * NoSuchElementException when one is absent. The tests cover clearing a destination the new origin
 * does not serve and per-leg validation of multi-city trips. They also cover the fare calendar,
 * which is filled only after CalendarPricingDownloadTask has fetched the pricing routes.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search

import android.os.Looper
import android.util.LruCache
import com.ey.base.CalendarHelper
import com.ey.common.files.FileManager
import com.ey.model.api.Resource
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.network.RetrofitClient
import com.ey.network.apiservice.AemContentService
import com.ey.network.syncmanager.calender.CalendarPricingDownloadTask
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.domain.repository.search.PaxClassRepository
import com.ixrerex.android.etihad.testing.StandInApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The route rules of the flight search, on the bundled route map (the stand-in's: AUH to nine airports, and each of them to AUH and through it to the others), and the fare calendar of a route. */
@RunWith(RobolectricTestRunner::class)
class OnDSearchViewModelTest {
    private lateinit var app: StandInApp
    private lateinit var viewModel: OnDSearchViewModel

    @Before
    fun setUp() {
        app = StandInApp()
        val pageTracker = AdobePageTracker()
        viewModel = OnDSearchViewModel(
            app.resourceKit,
            // the pax types are not read on these paths
            object : PaxClassRepository {
                // error throws IllegalStateException, so any unexpected use of pax data fails the
                // test.
                override suspend fun loadPaxData() = error("not used")
            },
            CalendarHelper(app.resourceKit),
            app.checkInRepository,
            AdobeEventTracker(AdobeGlobalDataProvider(app.preferences) { pageTracker }),
        )
    }

    @After
    fun tearDown() = app.close()

    private suspend fun airport(code: String) =
        app.resourceKit.airportRouteMapProvider.getOriginAirportList()!!.first { it.airportCode == code }

    private suspend fun destination(from: String, code: String) =
        app.resourceKit.airportRouteMapProvider.getDestinationListByAirportCode(from)!!.first { it.code == code }

    @Test
    fun destinationNotFlownFromTheNewOriginIsCleared() = runBlocking {
        // AUH to LHR is on the map, so validation keeps the destination.
        viewModel.setSearchData(viewModel.getSearchData().copy(originAirport = airport("AUH"), destinationAirport = destination("AUH", "LHR")))
        viewModel.validateDestinationAirport()
        assertEquals("LHR", viewModel.getSearchData().destinationAirport?.code)

        // The destination is left as LHR while the origin becomes LHR; LHR is not in LHR's
        // destination list, so validation clears it to null.
        viewModel.setSearchData(viewModel.getSearchData().copy(originAirport = airport("LHR")))
        viewModel.validateDestinationAirport()
        assertNull(viewModel.getSearchData().destinationAirport)
    }

    @Test
    fun multiCityLegsNeedOriginDestinationAndDate() = runBlocking {
        // The first leg is complete, while the second has only an origin.
        viewModel.multiCityTrips[0] = MultiCityTripData(origin = airport("AUH"), destination = destination("AUH", "LHR"), date = "2027-01-10")
        viewModel.multiCityTrips[1] = MultiCityTripData(origin = airport("LHR"))

        // The call returns false and sets error flags that are read back from multiCityTrips
        // afterwards.
        val valid = viewModel.validateMultiCityTrips(viewModel.multiCityTrips)

        assertFalse(valid)
        val first = viewModel.multiCityTrips[0]
        val second = viewModel.multiCityTrips[1]
        assertFalse(first.isFromError || first.isToError || first.isDateError)
        assertFalse(second.isFromError)
        // The second leg is flagged for its missing destination and date but not for its origin.
        assertTrue(second.isToError && second.isDateError)
    }

    @Test
    fun theFareCalendarOfAPricedRouteIsFilledFromTheFetchPricesCall() = runBlocking {
        // the calendar-pricing routes as the app downloads them
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // The AEM services point at the app backend's /aem/ path on its port.
        val aem = RetrofitClient("http://localhost:${app.backend.port()}/aem/", OkHttpClient(), moshi).buildRetrofit()
        // Runs before the route is chosen, so the pricing routes are in place when
        // updateCalendarConfig checks the route.
        CalendarPricingDownloadTask(aem.create(AemContentService::class.java), LruCache(10), app.preferences,
            FileManager(app.context, moshi)).downloadAndUpdate()
        viewModel.setSearchData(viewModel.getSearchData().copy(originAirport = airport("AUH"), destinationAirport = destination("AUH", "LHR")))

        // Decides from the current origin and destination whether the fare calendar applies.
        viewModel.updateCalendarConfig()
        assertTrue(viewModel.isCalendarPricingEnabled())
        viewModel.fetchCalendarPrices()
        // Polls for up to ten seconds while the state is Loading, idling the main looper each
        // round. On timeout the data access below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.calendarPricesResourceFlow.value is Resource.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }

        val prices = viewModel.calendarPricesResourceFlow.value.data!!
        // Over 300 priced days, none of them before today.
        assertTrue(prices.size > 300)
        assertFalse(prices.keys.any { it.isBefore(LocalDate.now()) })
        // each day carries the answer's currency and an amount short enough for the day cell
        assertTrue(prices.values.all { it.currency == "AED" && it.formattedPrice == CalendarHelper.formatPrice(it.price) })

        // a route the content does not price has no fare calendar
        viewModel.setSearchData(viewModel.getSearchData().copy(originAirport = Airport(airportCode = "BKK"), destinationAirport = Destination(code = "AUH")))
        // BKK to AUH is built directly instead of from the map and has no pricing route, so the
        // calendar is disabled.
        viewModel.updateCalendarConfig()
        assertFalse(viewModel.isCalendarPricingEnabled())
    }
}
