/*
 * Composes PriorityAccessScreen with most inputs fixed, and keeps `travelers` and `deleteState` in
 * Compose state fields, so a test can change them after the screen is up and the screen
 * recomposes. The callbacks write into plain fields: onConfirm stores its selectionChanged flag in
 * `changed`, and onComplete adds to `completed`. Each test calls open once. It then changes state
 * one step at a time, with waitForIdle after each write so every value gets composed before the
 * next.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.TravelerDetail
import com.ey.model.feature.trips.response.JourneyElement
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Priority access when removing a traveller's service fails: the flow ends (the extras are fetched again) two seconds on;
 * travellers listed after the screen opens, with the service already added, are no change to confirm.
 */
@RunWith(RobolectricTestRunner::class)
class PriorityAccessScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The RuleChain starts RegisterComponentActivity before the compose rule launches its
     * activity, and ends it after the compose rule is done.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    /**
     * Starts as an empty list, not null; the second test sets null before open so that the list
     * arrives only after the first composition.
     */
    private var travelers by mutableStateOf<List<AncillaryPresentationModel>?>(emptyList())
    private var deleteState by mutableStateOf<Resource<*>>(Resource.Reset<Any>())
    /**
     * Stays null until onConfirm runs, so asserting false on it also proves that confirm was
     * called.
     */
    private var changed: Boolean? = null
    /**
     * Counts onComplete calls; an exact 1 shows the flow ended once and not again after more time
     * passed.
     */
    private var completed = 0

    private fun open() = compose.setContent {
        PriorityAccessScreen(
            navController = NavController(compose.activity),
            labels = emptyMap(),
            serviceItem = null,
            travelers = travelers,
            onConfirm = { _, selectionChanged -> changed = selectionChanged },
            postAncillaryResponse = Resource.Reset<Any>(),
            onTravelerToggle = { _, _ -> },
            onDeleteSuccess = {},
            onPostSuccess = {},
            deleteState = deleteState,
            onExtraSuccess = {},
            onAction = {},
            onComplete = { completed++ },
            ancillaryExtraState = Resource.Reset<Any>(),
        )
    }

    @Test
    fun aFailedDeleteCompletesTheFlow() {
        open()
        // The delete goes from Reset to Loading and then Error, as a real request would, with each
        // value composed before the next is written.
        deleteState = Resource.Loading<Any>()
        compose.waitForIdle()
        deleteState = Resource.Error<Any>("Service not found", 404)
        compose.waitForIdle()
        // Moves the test clock 2500 ms, past the two-second wait, without real sleeping; the next
        // waitForIdle lets the delayed completion run.
        compose.mainClock.advanceTimeBy(2500)
        compose.waitForIdle()
        assertEquals(1, completed)
    }

    @Test
    fun travellersListedLaterWithTheServiceAddedAreNoChange() {
        travelers = null
        open()
        compose.waitForIdle()
        // The detail and the element share traveller id T-1 and flight F1, which ties the service
        // to this traveller's journey element.
        val detail = TravelerDetail("T-1", "PRIORITY", null, null, "F1", true, false, 2)
        val element = JourneyElement(null, null, null, null, null, null, null, "F1", "E-1", "K7QX2M", null, null, "T-1", null)
        travelers = listOf(AncillaryPresentationModel(element, null, "Omar Haddad", "OH", null, true, null, "J1", null, detail, null, null))
        compose.waitForIdle()
        // Nothing is toggled before the press. So changed == false shows that the service already
        // added counts as the starting selection, even though the list came after the screen
        // opened.
        compose.onNodeWithTag("addButton").performClick()
        assertEquals(false, changed)
    }
}
