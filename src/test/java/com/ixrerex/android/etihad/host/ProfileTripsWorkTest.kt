package com.ixrerex.android.etihad.host

import androidx.work.WorkManager
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.login.work_manager.ProfileTripsApiWorkManager
import com.ixrerex.android.etihad.presentation.ui.signIn
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The work a sign-in enqueues (ProfileTripsApiWorkManager: the profile, then the member's trips synced and stored),
 * run by the host: My trips shows the member's bookings the stand-in syncs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone tall enough to show both upcoming trips above the tab bar
@Config(qualifiers = "h640dp")
class ProfileTripsWorkTest {
    @Test
    fun aMembersTripsFetchedAfterTheSignInShowInMyTrips() {
        StartHost().use { host ->
            val home = host.openHome()
            host.signIn(home)
            // the profile shows the member once the work has stored the profile (then the trips)
            host.awaitTexts(home) { it.contains("Mr Omar Haddad") }
            // My trips reads the stored trips once as it opens: the work has stored them (after the profile) by then
            val work = WorkManager.getInstance(host.app)
            host.awaitTexts(home, ms = 40000) {
                work.getWorkInfosByTag(ProfileTripsApiWorkManager::class.java.name).get().let { w -> w.isNotEmpty() && w.all { it.state.isFinished } }
            }
            host.tapNode("trips")
            listOf("K7QX2M", "M3FHXA").forEach { assertNotNull(it, host.await(it, ms = 40000)) }
        }
    }
}
