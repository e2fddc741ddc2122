/*
 * Renders ReachSection with a label map and a profile parsed from JSON, then counts the progress
 * texts it shows. The second test calls the tier name and threshold helpers directly, with no UI.
 * The rule chain starts RegisterComponentActivity outside the compose rule.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import com.ey.model.feature.settings.profile.ProfileData
import com.google.gson.Gson
import com.ixrerex.android.etihad.presentation.ui.profile.getTierThresholdText
import com.ixrerex.android.etihad.presentation.ui.profile.resolveTierName
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tier card's progress towards the next tier: miles still to fly, or the target reached. */
@RunWith(RobolectricTestRunner::class)
class ReachSectionTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The outer rule's setup runs before the compose rule launches its activity, and its teardown
     * runs after.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    /**
     * The placeholders are filled in order: with "20,000" and "Gold", "{0} more to reach {1}"
     * becomes "20,000 more to reach Gold".
     */
    private val labels = mapOf(
        "total" to "Total",
        "targetReached" to "Target reached",
        "profileTierMoreToReach" to "{0} more to reach {1}",
        "profile_tier_gold" to "Gold",
        "profileTierFromFlying" to "From flying",
        "profileTierMilesDetailsDates" to "{0} - {1}",
    )

    /**
     * Miles are JSON strings, so grouped values such as "30,000" reach the composable as text. The
     * tier code and next tier level stay fixed across every call.
     */
    private fun profile(tierMiles: String, toUpgrade: String, air: String, airToUpgrade: String) = Gson().fromJson(
        """{"profile": {"eliteTierCode": "SILVER", "nextTierLevel": "3", "tierMiles": "$tierMiles",
           "tierMilesToUpgrade": "$toUpgrade", "airtierMiles": "$air", "airtierMilestoUpgrade": "$airToUpgrade"}}""",
        ProfileData::class.java
    )

    @Test
    fun theMilesStillToFlyForTheNextTierAreShownUntilItsTargetIsReached() {
        // Tier miles are 30,000 of the 50,000 needed, a gap of 20,000. Flying miles are 40000 of
        // 40000, so that row shows its target as reached.
        compose.setContent { ReachSection(labels, profile("30,000", "50,000", "40000", "40000")) }

        // 30,000 of 50,000 tier miles: 20,000 more for Gold; the flying miles have reached theirs.
        compose.onAllNodesWithText("20,000 more to reach Gold").assertCountEquals(1)
        compose.onAllNodesWithText("Target reached").assertCountEquals(1)
        // Two tagged progress texts, one for the tier-miles row and one for the flying-miles row.
        compose.onAllNodesWithTag("progressText").assertCountEquals(2)
    }

    @Test
    fun theTierNameFollowsTheStatusCodeAndOnlyTopTiersHaveAThreshold() {
        assertEquals("Silver", resolveTierName("2", "HS"))
        assertEquals("Emerald", resolveTierName("1", "HD"))
        // An unknown status code falls back to the programme's tier code; no status gives nothing.
        assertEquals("Gold", resolveTierName("3", "XX"))
        // A null status gives an empty name, even though level "3" alone maps to Gold.
        assertEquals("", resolveTierName("3", null))
        assertEquals("75,000", getTierThresholdText("3"))
        // Level "3" has a threshold of "75,000", while level "2" gets an empty string.
        assertEquals("", getTierThresholdText("2"))
    }
}
