package com.ixrerex.android.etihad.presentation.ui.profile.components

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.ey.model.api.Resource
import com.ey.model.feature.settings.profile.Profile
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph.Companion.await
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The contact information form's save (ProfileValidationAction) for a signed-in member, on the
 * profile view model's text states as the form fills them, against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileValidationActionTest {
    private val graph = StandInAccountGraph()

    @After
    fun tearDown() = graph.close()

    private fun profileViewModel() = ProfileViewModel(
        graph.resourceKit, graph.profileRepository, graph.prefs, graph.publicCacheRepository,
        graph.adobePageTracker, graph.adobeEventTracker()
    )

    /** The profile the service gives after a refresh (a stored copy may show first: [until] picks). */
    private fun ProfileViewModel.loadedProfile(until: (Profile) -> Boolean = { true }): Profile {
        refreshProfile()
        return await { (profileResource.value as? Resource.Success)?.data?.data?.profile?.takeIf(until) }
    }

    /** The member's contact details as the form shows them (e-mail, country, address, city, mobile). */
    private fun ProfileViewModel.fillForm(profile: Profile, city: String) {
        greetingText.value = profile.email.orEmpty()
        tierStatusText.value = "AE"
        tierNameText.value = "United Arab Emirates"
        milesText.value = "Villa 12,   Street 5 "
        goldReachText.value = city
        flyingTierText.value = "971"
        emeraldText.value = "501234567"
    }

    private fun save(viewModel: ProfileViewModel, profile: Profile): List<Boolean> {
        val states = List(8) { mutableStateOf(false) }
        ProfileValidationAction(viewModel, states, {}, false, mutableStateOf(Resource.Success(profile)))()
        return states.map { it.value }
    }

    @Test
    fun aChangedCityIsSavedAndTheProfileShowsIt() {
        graph.signIn("omar.haddad@example.com")
        val viewModel = profileViewModel()
        val profile = viewModel.loadedProfile()
        assertEquals("Abu Dhabi", profile.address?.firstOrNull()?.city)

        viewModel.fillForm(profile, city = "Al Ain")
        assertEquals(List(8) { true }, save(viewModel, profile))
        await { viewModel.saveResource.value as? Resource.Success }

        val saved = viewModel.loadedProfile { it.address?.firstOrNull()?.city != "Abu Dhabi" }.address?.firstOrNull()
        assertEquals("Al Ain", saved?.city)
        // Runs of spaces in the address line are sent as one, the end trimmed.
        assertEquals("Villa 12, Street 5", saved?.addressLine1)
    }

    @Test
    fun aFieldBreakingItsRuleStopsTheSaveAndFlagsItsSlot() {
        graph.signIn("omar.haddad@example.com")
        val viewModel = profileViewModel()
        val profile = viewModel.loadedProfile()

        // City: letters only; e-mail: an address; mobile: a real number for the dial code.
        viewModel.fillForm(profile, city = "Al Ain 2")
        viewModel.greetingText.value = "omar.haddad@"
        viewModel.emeraldText.value = "12"
        // The alternate contact is optional, but a phone entered there must be valid too.
        viewModel.tierProgressText.value = "971"
        viewModel.totalSpendText.value = "0000"
        val flags = save(viewModel, profile)

        assertEquals(listOf(false, true, true, false, false, true, true, false), flags)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(viewModel.saveResource.value is Resource.Reset)
        assertEquals("Abu Dhabi", profileViewModel().loadedProfile().address?.firstOrNull()?.city)
    }

    @Test
    fun aRequiredFieldLeftEmptySendsNothing() {
        graph.signIn("omar.haddad@example.com")
        val viewModel = profileViewModel()
        val profile = viewModel.loadedProfile()

        viewModel.fillForm(profile, city = "")
        save(viewModel, profile)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(viewModel.saveResource.value is Resource.Reset)
    }
}
