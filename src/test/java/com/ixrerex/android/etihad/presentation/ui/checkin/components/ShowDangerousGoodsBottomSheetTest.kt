/*
 * Shows ShowDangerousGoodsBottomSheet in a modal sheet and counts the calls to its fourth
 * argument, the callback the test treats as starting check-in. The sheet is opened from a
 * LaunchedEffect, so its content appears only after show() runs. The test waits for the
 * agreeButton node before it checks the title and the item rows. The click goes to the clickable
 * child of that tagged node, scrolled into view first.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixrerex.android.etihad.testing.StandInCompose
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dangerous goods sheet that closes passenger information: it lists the goods of the
 * dangerous-goods list, and agreeing is what starts the check-in (once).
 */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class ShowDangerousGoodsBottomSheetTest {
    @get:Rule
    val standIn = StandInCompose()
    private val compose get() = standIn.compose
    private val app get() = standIn.app

    @Test
    fun agreeingToTheDangerousGoodsStartsTheCheckIn() {
        // A count, not a flag, so a second call on one click would fail the final assertEquals(1,
        // ...).
        var checkInStarted = 0
        compose.setContent {
            // skipPartiallyExpanded makes show() go straight to the expanded state, so the rows
            // and the agree button can all be reached.
            val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            LaunchedEffect(Unit) { sheet.show() }
            ShowDangerousGoodsBottomSheet(mapOf("dangerousGoods" to "Dangerous goods"), app.resourceKit, sheet, { checkInStarted++ }, {})
        }
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("agreeButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dangerous goods").assertExists()
        // useUnmergedTree finds row tags even when a row's semantics are merged into its parent.
        listOf("power_banks", "loose_batteries", "explosives", "firearms_and_replicas").forEach {
            compose.onNodeWithTag("itemRow_$it", useUnmergedTree = true).assertExists()
        }
        // Opening the sheet and listing the goods alone must not start check-in.
        assertEquals(0, checkInStarted)

        // The tag sits on a parent node, and the click action on its child. performScrollTo brings
        // that child into view before clicking.
        compose.onNode(hasClickAction() and hasParent(hasTestTag("agreeButton"))).performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(1, checkInStarted)
    }
}
