package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.checkin.checkInBothHaddads
import com.ixrerex.android.etihad.presentation.ui.checkin.step
import com.ixrerex.android.etihad.presentation.ui.checkin.storedJourney
import com.ixrerex.android.etihad.presentation.ui.checkin.tapSeatFor
import com.ixrerex.android.etihad.presentation.ui.nodes
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapNodeAt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The seat map of two travellers from the app's start (both of K7QX2M checked in through their forms): the user taps a
 * paid seat with Omar Haddad's card in view, swipes to Layla Haddad's card and taps the seat he is leaving, and each
 * card shows its traveller's seat; after Continue (the app sends both moves at once, in any order) the stand-in holds
 * each one's new seat.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TwoTravellersSeatMapJobTest {
    /** The seat the stand-in holds for each traveller of K7QX2M's first journey. */
    private fun storedSeats(): Map<String, String?> = storedJourney("K7QX2M", "Haddad").getAsJsonArray("journeyElements").map { it.asJsonObject }
        .associate { it["travelerId"].asString to it.getAsJsonObject("seat")?.get("seatNumber")?.asString }

    /** The texts [node] and the nodes beneath it show. */
    private fun textsIn(node: SemanticsNode) = shownTexts(generateSequence(listOf(node)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten().toList())

    private fun tagged(tag: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** The seat on [name]'s card of the seat map. */
    private fun cardSeat(name: String): String? =
        tagged("rowHorizontalUserListItem").map(::textsIn).first { name in it }.lastOrNull { it.matches(Regex("\\d+[A-K]")) }

    @Test
    fun eachTravellersSeatIsTheOneChosenWithTheirCardInView() {
        StartHost().use { host ->
            host.checkInBothHaddads()
            host.step("continueButton")

            // Omar's card in view: a paid seat for him, 45.00 in the cart
            val left = cardSeat("Omar Haddad")!!
            val omars = host.tapSeatFor("45.00") { cardSeat("Omar Haddad") }
            // swiped to Layla's card (the map goes to her seat, the one beside his): she takes the seat he leaves
            val pager = tagged("horizontalPager").first()
            pager.config[SemanticsActions.ScrollBy].action!!.invoke(pager.size.width.toFloat(), 0f)
            repeat(20) { host.settle() } // the swipe's and the map's frames
            host.tapNodeAt("boxEyEconomySeat", tagged("boxEyEconomySeat").indexOfFirst { cardSeat("Layla Haddad") in textsIn(it) } - 1)
            assertEquals(listOf(omars, left), listOf(cardSeat("Omar Haddad"), cardSeat("Layla Haddad")))

            host.tapNode("continueButton")
            host.await("AED 90.00")
            assertEquals(mapOf("PT1" to omars, "PT2" to left), storedSeats())
        }
    }
}
