package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavController
import com.ey.model.api.Resource
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Priority access when removing a traveller's service fails: the flow ends (the extras are fetched again) two seconds on. */
@RunWith(RobolectricTestRunner::class)
class PriorityAccessScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    @Test
    fun aFailedDeleteCompletesTheFlow() {
        var deleteState by mutableStateOf<Resource<*>>(Resource.Reset<Any>())
        var completed = 0
        compose.setContent {
            PriorityAccessScreen(
                navController = NavController(compose.activity),
                labels = emptyMap(),
                serviceItem = null,
                travelers = emptyList(),
                onConfirm = { _, _ -> },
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
        deleteState = Resource.Loading<Any>()
        compose.waitForIdle()
        deleteState = Resource.Error<Any>("Service not found", 404)
        compose.waitForIdle()
        compose.mainClock.advanceTimeBy(2500)
        compose.waitForIdle()
        assertEquals(1, completed)
    }
}
