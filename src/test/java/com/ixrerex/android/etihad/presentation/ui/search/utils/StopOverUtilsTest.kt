package com.ixrerex.android.etihad.presentation.ui.search.utils

import com.ey.model.feature.search.Price
import com.ey.model.feature.search.StopOverOption
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Stopover eligibility of a search: the stopover offer is shown when a leg allows at least one
 * eligible night, and "free hotel up to N nights" counts only eligible options priced at 0.
 */
class StopOverUtilsTest {
    private fun option(eligible: Boolean?, day: Int?, total: Int?) =
        StopOverOption(eligible, day, total?.let { Price(null, "AED", it) })

    @Test
    fun onlyEligibleOptionsCountTowardsTheLongestStopover() {
        val departure = listOf(option(true, 2, 0), option(false, 6, 0), option(null, 5, 300), option(true, 4, 450))
        assertEquals(4, StopOverUtils.maxEligibleStopOverDay(departure))
        assertEquals(0, StopOverUtils.maxEligibleStopOverDay(listOf(option(false, 3, 0))))
        assertEquals(0, StopOverUtils.maxEligibleStopOverDay(null))
    }

    @Test
    fun freeNightsAreTheEligibleOnesWithAZeroTotal() {
        val leg = listOf(option(true, 1, 0), option(true, 2, 0), option(true, 3, 120), option(false, 4, 0), option(true, 5, null))
        assertEquals(2, StopOverUtils.maxFreeStopOverDay(leg))
        assertEquals(0, StopOverUtils.maxFreeStopOverDay(emptyList()))
    }
}
