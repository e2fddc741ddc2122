/*
 * Tests ProfileViewModel built fresh by profileViewModel from the StandInAccountGraph, so a second
 * instance shares the first one's prefs and public cache, as a later start would. After
 * graph.signIn, refreshProfile must load the member's profile and texts. A guest must see the
 * signed-out state with no profile read.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import android.os.Looper
import com.ey.model.api.Resource
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph.Companion.await
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private val graph = StandInAccountGraph()

    @After
    fun tearDown() = graph.close()

    private fun profileViewModel() = ProfileViewModel(
        graph.resourceKit, graph.profileRepository, graph.prefs, graph.publicCacheRepository,
        graph.adobePageTracker, graph.adobeEventTracker()
    )

    @Test
    fun theMembersProfileLoadsAndStaysForTheNextStartOffline() {
        graph.signIn("omar.haddad@example.com")
        val viewModel = profileViewModel()
        assertEquals(true, viewModel.viewState.value.isLoggedIn)

        viewModel.refreshProfile()

        val profile = await { (viewModel.profileResource.value as? Resource.Success)?.data?.data?.profile }
        assertEquals("100234567891", profile.ffp)
        assertTrue(await { viewModel.viewState.value.textsResource }.containsKey("profile_tier_gold"))

        // With the backend stopped, the second instance can only reach Success from what the first
        // one stored.
        graph.backend.stop()
        val nextStart = profileViewModel()
        val cached = await { (nextStart.profileResource.value as? Resource.Success)?.data?.data?.profile }
        assertEquals(profile.ffp, cached.ffp)
        assertEquals(profile.eliteTierCode, cached.eliteTierCode)
    }

    @Test
    fun aGuestGetsTheSignedOutScreenAndNoProfileRead() {
        val viewModel = profileViewModel()
        // Advances six seconds of simulated main-looper time, so any delayed load would have run.
        // profileResource staying Loading therefore shows no read was made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        assertEquals(false, viewModel.viewState.value.isLoggedIn)
        assertTrue(viewModel.profileResource.value is Resource.Loading)
    }
}
