package com.ixrerex.android.etihad.presentation.viewmodel.trips

import android.os.Looper
import com.ey.di.storage.db.repository.BaggageStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.FlightStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.TripCacheRepositoryImpl
import com.ey.model.api.Resource
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.domain.repository.trips.TripStoreManager
import com.ixrerex.android.etihad.testing.StandInApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The trip list screen's refresh: the trip store's list is cached, then split into upcoming and past. */
@RunWith(RobolectricTestRunner::class)
class TripStoreViewModelTest {
    private lateinit var app: StandInApp

    @Before
    fun setUp() {
        app = StandInApp()
    }

    @After
    fun tearDown() = app.close()

    private fun viewModel(): TripStoreViewModel {
        val pageTracker = AdobePageTracker()
        val tracker = AdobeEventTracker(AdobeGlobalDataProvider(app.preferences) { pageTracker })
        return TripStoreViewModel(
            app.resourceKit,
            app.tripRepository,
            app.preferences,
            TripCacheRepositoryImpl(app.db.getTripEntityDao()),
            TripStoreManager(
                app.resourceKit,
                FlightStatusCacheRepositoryImpl(app.db.getFlightStatusEntityDao()),
                BaggageStatusCacheRepositoryImpl(app.db.getBaggageStatusEntityDao()),
            ),
            tracker,
            pageTracker,
            null,
        )
    }

    /** Runs the main looper until [done] holds (the view model works on Main and IO). */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun Resource<Map<String, List<com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel>>>.pnrs() =
        data.orEmpty().values.flatten().map { it.pnr }

    @Test
    fun hardRefreshFillsUpcomingAndPastFromTheTripStore() {
        runBlocking { app.addTrips("P9LDZC" to "Smith", "R4TNWB" to "Meyer", "K7QX2M" to "Haddad") }
        val viewModel = viewModel()

        viewModel.refreshTrips("hard")
        awaitMain { viewModel.upcomingState.value.pnrs().size == 2 && viewModel.pastState.value is Resource.Success }

        assertEquals(listOf("K7QX2M", "R4TNWB"), viewModel.upcomingState.value.pnrs())
        assertEquals(listOf("P9LDZC"), viewModel.pastState.value.pnrs())
        // the refreshed trips are kept for the next start
        assertEquals(3, app.db.getTripEntityDao().getAll().size)
    }
}
