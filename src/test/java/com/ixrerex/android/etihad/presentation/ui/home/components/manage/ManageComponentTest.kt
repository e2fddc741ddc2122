/*
 * Each test composes the manage sheet's content from fixed labels and lists of recommendations,
 * then checks which section headers appear. Sections are switched by whether a list has items and
 * by showChanges. The first test also clicks an offer and reads the intent that the click started
 * from the activity's shadow. This shows that the component opens the in-app browser itself, since
 * its click callbacks here are empty.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components.manage

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ey.model.feature.home.SmartRecommendation
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard's "manage" sheet content: the services-and-extras section always shows (with the
 * manage-booking row), the airport-experience section only with items, the changes section only
 * when the trip allows it; an offer opens its page in the in-app browser.
 */
@RunWith(RobolectricTestRunner::class)
class ManageComponentTest {
    /**
     * Only the chain below is a rule, so this compose rule runs wrapped by
     * RegisterComponentActivity.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    /**
     * The component reads these keys for its headers and rows, and the assertions expect each
     * header in upper case (for example "Services and extras" shows as "SERVICES AND EXTRAS").
     */
    private val texts = mapOf(
        "services_extras" to "Services and extras",
        "airport_experience" to "Airport experience",
        "changes_and_cancellations" to "Changes and cancellations",
        "manage_booking_title" to "Manage booking",
        "baggage" to "Extra baggage",
        "lounge_access" to "Lounge access",
    )

    /**
     * This offer's row is found by its "Extra baggage" label, and its deeplinkUrl is the address
     * the click must hand to the browser.
     */
    private val baggage = SmartRecommendation(
        category = "Baggage",
        nbaKey = "ancBaggage",
        deeplinkUrl = "https://www.airline.example/manage/baggage?pnr=K7QX2M",
    )

    @Test
    fun sectionsFollowTheTripAndAnOfferOpensItsPage() {
        compose.setContent {
            ManageComponent(
                texts = texts,
                manageItemsServiceExtras = listOf(baggage),
                manageItemsAirportExperience = emptyList(),
                onClick = { },
                onServiceClick = { },
                showChanges = false,
                onChangesClick = { },
            )
        }

        // The airport list is empty and showChanges is false, so only the services section and its
        // manage-booking row appear.
        compose.onNodeWithText("SERVICES AND EXTRAS").assertExists()
        compose.onNodeWithTag("manageBooking", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("AIRPORT EXPERIENCE").assertDoesNotExist()
        compose.onNodeWithText("CHANGES AND CANCELLATIONS").assertDoesNotExist()

        compose.onNodeWithText("Extra baggage").performClick()
        compose.waitForIdle()
        // nextStartedActivity takes the intent that the row click started off the activity's list.
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(EyWebViewActivity::class.java.name, opened.component?.className)
        // The URL reaches the browser unchanged, under the WV_REQ_URL extra.
        assertEquals(baggage.deeplinkUrl, opened.getStringExtra("WV_REQ_URL"))
    }

    @Test
    fun airportExperienceAndChangesShowWhenTheTripHasThem() {
        compose.setContent {
            ManageComponent(
                texts = texts,
                manageItemsServiceExtras = emptyList(),
                manageItemsAirportExperience = listOf(SmartRecommendation(category = "Lounge", nbaKey = "ancLounge")),
                onClick = { },
                onServiceClick = { },
                showChanges = true,
                onChangesClick = { },
            )
        }

        // The services section still shows with an empty services list, while a single airport
        // item is enough to bring in its section.
        compose.onNodeWithText("SERVICES AND EXTRAS").assertExists()
        compose.onNodeWithText("AIRPORT EXPERIENCE").assertExists()
        compose.onNodeWithText("Lounge access").assertExists()
        compose.onNodeWithText("CHANGES AND CANCELLATIONS").assertExists()
    }
}
