/*
 * Each test composes the London deal banner in AED and reads its two caption texts by test tag.
 * The first test writes the labels after the banner is already composed, and the second gives it
 * no labels at all. The rule chain brings up RegisterComponentActivity around the compose rule.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import com.ey.model.feature.home.HomePageDealResponse
import ey.material.components.RegisterComponentActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A deal card's price caption follows the labels that arrive after the deal. */
@RunWith(RobolectricTestRunner::class)
class DestinationBannerComponentTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Only the chain is a rule, so the compose rule runs inside RegisterComponentActivity: the
     * outer rule's setup runs before the activity starts, and its teardown runs after.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    @Test
    fun theCaptionTakesTheLabelsThatArriveAfterTheDeal() {
        val texts = mutableStateOf(emptyMap<String, String>())
        val deal = HomePageDealResponse.DealsCard(cityName = "London", currency = "AED", price = "4195", priority = 1)
        compose.setContent { DestinationBannerComponent(card = deal, texts = texts.value, onBannerClick = { }) }

        // Writing the state after composing makes the banner recompose, giving the "from" label, a
        // space, the currency, a space and the price.
        texts.value = mapOf("from" to "From")
        compose.waitForIdle()
        compose.onNodeWithTag("priceAndDistanceFieldText", useUnmergedTree = true).assertTextEquals("From AED 4195")
    }

    @Test
    fun aDealWithoutTripTypeShowsNoNullBeforeTheLabels() {
        val deal = HomePageDealResponse.DealsCard(cityName = "London", currency = "AED", price = "4195", priority = 1)
        compose.setContent { DestinationBannerComponent(card = deal, texts = emptyMap(), onBannerClick = { }) }

        compose.waitForIdle()
        // With no trip type or cabin class, both sides of the separator are blank, and the caption
        // still must not show "null".
        compose.onNodeWithTag("tripTypeAndCabinClassFieldText", useUnmergedTree = true).assertTextEquals(" - ")
        compose.onNodeWithTag("priceAndDistanceFieldText", useUnmergedTree = true).assertTextEquals(" AED 4195")
    }
}
