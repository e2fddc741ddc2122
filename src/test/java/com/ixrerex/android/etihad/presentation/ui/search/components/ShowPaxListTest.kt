/*
 * Renders ShowPaxList with rows for adults, children and infants, in that order, and drives it
 * through the plus and minus buttons. Every map the component passes to onUpdatePaxCounts is
 * recorded in updates. A tap that the limits refuse therefore leaves updates empty, and a
 * permitted tap leaves exactly one map. Each test renders its own starting counts through show.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performClick
import com.ey.model.feature.search.PaxTypeData
import com.ixrerex.android.etihad.testing.StandInCompose
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The passenger limits of the search: at most nine passengers besides infants, never more infants
 * than adults, at least one adult; removing an adult takes surplus infants with it.
 */
@RunWith(RobolectricTestRunner::class)
class ShowPaxListTest {
    @get:Rule
    val standIn = StandInCompose()
    private val compose get() = standIn.compose
    private val app get() = standIn.app

    /**
     * The second argument is the key the counts map uses, which is why the test maps are keyed by
     * the lang_key values.
     */
    private val adults = PaxTypeData("ADT", "lang_key_adt", "lang_key_adt_desc")
    private val children = PaxTypeData("CHD", "lang_key_chd", "lang_key_chd_desc")
    private val infants = PaxTypeData("INF", "lang_key_inf", "lang_key_inf_desc")
    private val updates = mutableListOf<Map<String, Int>>()

    /**
     * The counts are passed as a fresh mutable copy, so the component never writes to the test's
     * own map.
     */
    private fun show(counts: Map<String, Int>) {
        val kit = app.resourceKit
        compose.setContent {
            ShowPaxList(
                paxCounts = counts.toMutableMap(),
                paxType = listOf(adults, children, infants),
                resourceKit = kit,
                onShowOtherPassengerChange = {},
                onUpdatePaxCounts = { updates += it },
                onTotalPassengerCount = {},
            )
        }
    }

    /**
     * The row index picks the nth node that carries the tag, so index 0 is adults, 1 is children
     * and 2 is infants, following the paxType order.
     */
    private fun tap(tag: String, row: Int) = compose.onAllNodesWithTag(tag)[row].performClick()

    @Test
    fun nineTravellersAndOneInfantPerAdultAreTheCeiling() {
        // Five adults and four children make nine non-infants, and five infants equal five adults,
        // so each of the three plus taps meets a limit.
        show(mapOf("lang_key_adt" to 5, "lang_key_chd" to 4, "lang_key_inf" to 5))
        tap("PaxCabinPlusButton", 0)
        tap("PaxCabinPlusButton", 1)
        tap("PaxCabinPlusButton", 2)
        assertEquals(emptyList<Map<String, Int>>(), updates)
    }

    @Test
    fun theLastAdultStays() {
        show(mapOf("lang_key_adt" to 1))
        tap("PaxCabinMinusButton", 0)
        assertEquals(emptyList<Map<String, Int>>(), updates)
    }

    @Test
    fun removingAnAdultTakesASurplusInfantAlong() {
        // Removing one adult leaves one adult, so the infants drop from 2 to 1 in the same single
        // update.
        show(mapOf("lang_key_adt" to 2, "lang_key_inf" to 2))
        tap("PaxCabinMinusButton", 0)
        assertEquals(listOf(mapOf("lang_key_adt" to 1, "lang_key_inf" to 1)), updates)
    }
}
