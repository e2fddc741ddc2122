/*
 * Checks two multi-city helpers, validateUniqueOrigins and removeSelectedItems, against an
 * OnDSearchViewModel built by hand, with no screen composed. Each test fills the view model's
 * multiCityTrips list, calls a helper, and reads back each leg's origin airport code. After each
 * test the app object is closed, snapshot changes are sent and the main looper is idled.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import com.ey.base.CalendarHelper
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.model.routemap.Airport
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.domain.repository.search.PaxClassRepository
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.testing.StandInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The multi-city legs' rules: no two neighbouring legs leave from the same airport; deleted legs go in any order. */
@RunWith(RobolectricTestRunner::class)
class MultiCityScreenUITest {
    private val app = StandInApp()
    private val pageTracker = AdobePageTracker()
    /**
     * Built from the app object's resources, check-in repository and preferences, except the
     * passenger data repository, whose load throws, so any path here that loads passenger data
     * fails.
     */
    private val viewModel = OnDSearchViewModel(
        app.resourceKit,
        object : PaxClassRepository {
            override suspend fun loadPaxData() = error("not used")
        },
        CalendarHelper(app.resourceKit),
        app.checkInRepository,
        AdobeEventTracker(AdobeGlobalDataProvider(app.preferences) { pageTracker }),
    )

    @After
    fun close() {
        app.close()
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Replaces every leg, and a null code gives a leg with no origin airport.
     */
    private fun legsFrom(vararg origins: String?) {
        viewModel.multiCityTrips.clear()
        origins.forEach { viewModel.multiCityTrips.add(MultiCityTripData(origin = it?.let { code -> Airport(airportCode = code) })) }
    }

    private fun origins() = viewModel.multiCityTrips.map { it.origin?.airportCode }

    @Test
    fun neighbouringLegsMayNotLeaveFromTheSameAirport() {
        legsFrom("AUH", "LHR", "AUH")
        assertTrue(validateUniqueOrigins(viewModel, -1))

        legsFrom("AUH", "AUH", "LHR")
        assertFalse(validateUniqueOrigins(viewModel, -1))
        // with no row picked, the later leg of the pair loses its origin
        assertEquals(listOf("AUH", null, "LHR"), origins())

        // With row 2 picked and the duplicate CDG pair at legs 1 and 2, only leg 2 loses its
        // origin.
        legsFrom("LHR", "CDG", "CDG")
        assertFalse(validateUniqueOrigins(viewModel, 2))
        assertEquals(listOf("LHR", "CDG", null), origins())

        // Legs with no origin never count as the same airport.
        legsFrom(null, null)
        assertTrue(validateUniqueOrigins(viewModel, -1))
    }

    @Test
    fun deletingLegsRemovesEachPickedLegOnce() {
        legsFrom("AUH", "LHR", "CDG")
        viewModel.multiCityTripsBackup.clear()
        viewModel.multiCityTripsBackup.addAll(viewModel.multiCityTrips)
        var removed: List<String?> = emptyList()

        // Three legs and the indices 2, 0, 2 and 7: the repeated 2 is removed once and 7, past the
        // end, is skipped, so the callback gets CDG then AUH in the order picked, and one leg
        // remains in both lists.
        removeSelectedItems(listOf(2, 0, 2, 7), viewModel) { _, trips, _ -> removed = trips.map { it.origin?.airportCode } }

        assertEquals(listOf("CDG", "AUH"), removed)
        assertEquals(listOf("LHR"), origins())
        assertEquals(1, viewModel.multiCityTripsBackup.size)
    }
}
