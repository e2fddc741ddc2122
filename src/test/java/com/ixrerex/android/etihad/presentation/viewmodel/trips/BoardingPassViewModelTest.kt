/*
 * Checks that BoardingPassViewModel keeps freshly fetched boarding passes in the Room cache even
 * when deleting the booking's old passes finishes late. The booking is first checked in on
 * StandInApp, and the real cache is wrapped by interface delegation so that only
 * deleteBoardingPass is slowed.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.di.storage.db.repository.CheckInCacheRepositoryImpl
import com.ey.di.storage.db.repository.TripCacheRepositoryImpl
import com.ixrerex.android.etihad.testing.StandInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The boarding passes of K7QX2M, once both travellers are checked in (stand-in back end). */
@RunWith(RobolectricTestRunner::class)
class BoardingPassViewModelTest {
    @Test
    fun freshlyFetchedPassesStayCachedAfterTheOldOnesAreDeleted() {
        StandInApp().use { app ->
            val journey = app.checkedIn("K7QX2M", "Haddad")
            val cache = CheckInCacheRepositoryImpl(app.db.getBoardingPassEntityDao())
            // storage that takes a moment to delete the booking's old passes
            val slowStorage = object : CheckInCacheRepository by cache {
                override fun deleteBoardingPass(pnr: String) {
                    Thread.sleep(500)
                    cache.deleteBoardingPass(pnr)
                }
            }
            val viewModel = BoardingPassViewModel(slowStorage, app.checkInRepository, TripCacheRepositoryImpl(app.db.getTripEntityDao()))
            viewModel.getBoardingPass(journey.id!!, "K7QX2M", "")
            app.awaitMain { viewModel.state.value.boardingPassDataList.isNotEmpty() }
            // The extra second lets the 500 ms delete finish; two cached rows for the booking, one
            // per checked-in traveler, show that the late delete did not remove the new passes.
            Thread.sleep(1000)

            assertEquals(2, app.db.getBoardingPassEntityDao().findByPnr("K7QX2M").size)
        }
    }
}
