package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.mutableStateOf
import com.ey.base.CalendarHelper
import com.ey.model.routemap.AirportTag
import com.ey.model.routemap.Destination
import com.ey.network.apiservice.CheckInApiService
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.checkin.CheckInRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.search.PaxClassRepository
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.testing.StandInApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * The route filtering of the airport search, on the bundled route map (the stand-in's: AUH to nine
 * airports, and each of them to AUH and through it to the others): only the origin's routes are offered, popular destinations are the routes the
 * global configuration names (in its order), and new destinations are tagged as such.
 */
@RunWith(RobolectricTestRunner::class)
class FetchAllDestinationsTest {
    private val app = StandInApp()

    @After
    fun close() = app.close()

    private fun viewModel(): OnDSearchViewModel {
        val pageTracker = AdobePageTracker()
        return OnDSearchViewModel(
            app.resourceKit,
            // the pax types are not read on this path
            object : PaxClassRepository {
                override suspend fun loadPaxData() = error("not used")
            },
            CalendarHelper(app.resourceKit),
            // no call reaches the back end on this path
            CheckInRepositoryImpl(Retrofit.Builder().baseUrl(app.apiBase).build().create(CheckInApiService::class.java)),
            AdobeEventTracker(AdobeGlobalDataProvider(app.preferences) { pageTracker }),
        )
    }

    @Test
    fun destinationsFollowTheOriginsRoutes() = runBlocking {
        val viewModel = viewModel()
        val routes = app.resourceKit.airportRouteMapProvider
        viewModel.setOriginAirport(routes.getOriginAirportList()!!.first { it.airportCode == "AUH" })
        viewModel.airportSearchResults = listOf("CDG")
        viewModel.originAirportOptions = listOf("LHR")
        val all = mutableStateOf<List<Destination>>(emptyList())
        val popular = mutableStateOf<List<Destination>>(emptyList())
        val new = mutableStateOf<List<Destination>>(emptyList())

        fetchAllDestinations(viewModel, all, popular, new)

        assertEquals(listOf("BKK", "CAI", "FRA", "LHR", "BOM", "JFK", "CDG", "SIN", "SYD"), all.value.map { it.code })
        assertEquals(listOf("LHR"), all.value.filter { it.tag == AirportTag.NEW_AIRPORT }.map { it.code })
        assertEquals(listOf("CDG"), popular.value.map { it.code })
        assertEquals(listOf("LHR"), new.value.map { it.code })

        viewModel.setOriginAirport(routes.getOriginAirportList()!!.first { it.airportCode == "LHR" })
        fetchAllDestinations(viewModel, all, popular, new)
        assertEquals(listOf("AUH", "BKK", "CAI", "FRA", "BOM", "JFK", "CDG", "SIN", "SYD"), all.value.map { it.code })
        assertEquals(emptyList<String>(), new.value.map { it.code })
    }
}
