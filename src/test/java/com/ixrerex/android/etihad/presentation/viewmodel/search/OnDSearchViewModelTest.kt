package com.ixrerex.android.etihad.presentation.viewmodel.search

import com.ey.base.CalendarHelper
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.network.apiservice.CheckInApiService
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.checkin.CheckInRepositoryImpl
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

/** The route rules of the flight search, on the bundled route map (AUH to LHR and CDG, each back to AUH). */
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
                override suspend fun loadPaxData() = error("not used")
            },
            CalendarHelper(app.resourceKit),
            CheckInRepositoryImpl(app.apiRetrofit.create(CheckInApiService::class.java)),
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
        viewModel.setSearchData(viewModel.getSearchData().copy(originAirport = airport("AUH"), destinationAirport = destination("AUH", "CDG")))
        viewModel.validateDestinationAirport()
        assertEquals("CDG", viewModel.getSearchData().destinationAirport?.code)

        viewModel.setSearchData(viewModel.getSearchData().copy(originAirport = airport("LHR")))
        viewModel.validateDestinationAirport()
        assertNull(viewModel.getSearchData().destinationAirport)
    }

    @Test
    fun multiCityLegsNeedOriginDestinationAndDate() = runBlocking {
        viewModel.multiCityTrips[0] = MultiCityTripData(origin = airport("AUH"), destination = destination("AUH", "LHR"), date = "2027-01-10")
        viewModel.multiCityTrips[1] = MultiCityTripData(origin = airport("LHR"))

        val valid = viewModel.validateMultiCityTrips(viewModel.multiCityTrips)

        assertFalse(valid)
        val first = viewModel.multiCityTrips[0]
        val second = viewModel.multiCityTrips[1]
        assertFalse(first.isFromError || first.isToError || first.isDateError)
        assertFalse(second.isFromError)
        assertTrue(second.isToError && second.isDateError)
    }
}
