/*
 * Checks that AllowNotificationsViewModel.setNotificationPreference(false) overwrites an earlier
 * true stored under IS_NOTIFICATIONS_ALLOWED, while notificationAllowed still reads true
 * afterwards.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.onboarding

import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AllowNotificationsViewModelTest {
    private val graph = StandInAccountGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun aRefusalIsStoredAndTheStepStillCompletes() {
        graph.prefs.putBoolean("IS_NOTIFICATIONS_ALLOWED", true)
        val viewModel = AllowNotificationsViewModel(graph.prefs, graph.adobeEventTracker())

        viewModel.setNotificationPreference(false)

        assertEquals(true, viewModel.notificationAllowed.value)
        // takeIf turns a stored true into null, so await keeps polling until the write of false
        // has landed.
        assertEquals(false, await { graph.prefs.getBooleanOrNull("IS_NOTIFICATIONS_ALLOWED", null)?.takeIf { !it } })
    }
}
