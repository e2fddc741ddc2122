/*
 * Renders RecentSearchList through the StandInCompose rule under Robolectric and checks what each
 * card shows and what its tap callback returns. The first test feeds two fixed searches and reads
 * the route title, the date range and the traveller count. The second swaps the list through a
 * mutableStateOf, so recomposition has to keep each card's cities tied to its own search. Route
 * titles appear only after a delay, so each test waits up to five seconds for a title before it
 * asserts.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ey.model.feature.search.SearchData
import com.ey.model.feature.search.enums.PaxType
import com.ey.model.feature.search.enums.TripType
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ixrerex.android.etihad.testing.StandInCompose
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/** The Book tab's recent searches: each card names the cities, dates and travellers of a search and hands it back when tapped. */
@RunWith(RobolectricTestRunner::class)
class RecentSearchTest {
    /**
     * JUnit applies the rule only through a public getter, which is why the annotation targets get
     * and the property is a public val.
     */
    @get:Rule
    val standIn = StandInCompose()
    /**
     * These getters read through the rule on every access, so they always use the rule's current
     * compose test rule and app.
     */
    private val compose get() = standIn.compose
    private val app get() = standIn.app

    @Test
    fun aCardShowsItsSearchAndReturnsItWhenTapped() {
        // Two adults, one child and zero infants add up to the "3 " the card is expected to show.
        val returnTrip = SearchData(
            paxData = mapOf(PaxType.ADT to 2, PaxType.CHD to 1, PaxType.INF to 0),
            tripType = TripType.ROUND_TRIP,
            originAirport = Airport(airportCode = "AUH"),
            destinationAirport = Destination(code = "LHR"),
            departureDate = LocalDate.of(2027, 3, 5),
            returnDate = LocalDate.of(2027, 3, 12),
        )
        // No trip type is given, so this search relies on the SearchData default, and its card
        // shows a single day.
        val oneWay = SearchData(
            paxData = mapOf(PaxType.ADT to 1),
            originAirport = Airport(airportCode = "AUH"),
            destinationAirport = Destination(code = "BOM"),
            departureDate = LocalDate.of(2027, 3, 30),
        )
        // Every search passed to the tap callback is appended here, so the assertion checks both
        // which search came back and how many times.
        val tapped = mutableListOf<SearchData>()
        compose.setContent { RecentSearchList(listOf(returnTrip, oneWay), app.resourceKit) { tapped += it } }

        // the city names come from the route map, the travellers' word from the labels
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Abu Dhabi - London")).fetchSemanticsNodes().isNotEmpty() }
        // This check runs straight after the London wait and does not wait again.
        compose.onNodeWithText("Abu Dhabi - Mumbai").assertExists()
        // a return within one month names the month once; infants of 0 are not counted
        compose.onNodeWithText("Mar 05 - 12\u30fb3 ", substring = true).assertExists()
        // A substring match is used because the card's text continues past the count. The ・
        // separates the dates from the travellers.
        compose.onNodeWithText("Mar 30\u30fb1 ", substring = true).performClick()
        assertEquals(listOf(oneWay), tapped)
    }

    @Test
    fun eachCardNamesItsOwnCitiesWhenASearchIsAddedInFront() {
        // Only the cities matter here, so dates and passengers keep the SearchData defaults.
        val toMumbai = SearchData(originAirport = Airport(airportCode = "AUH"), destinationAirport = Destination(code = "BOM"))
        val toLondon = toMumbai.copy(destinationAirport = Destination(code = "LHR"))
        val searches = mutableStateOf(listOf(toMumbai))
        compose.setContent { RecentSearchList(searches.value, app.resourceKit) {} }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Abu Dhabi - Mumbai")).fetchSemanticsNodes().isNotEmpty() }

        // Putting London in front moves the Mumbai search from the first card to the second, so
        // each card must rebuild its title from its own search.
        searches.value = listOf(toLondon, toMumbai)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Abu Dhabi - London")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Abu Dhabi - Mumbai").assertExists()
    }
}
