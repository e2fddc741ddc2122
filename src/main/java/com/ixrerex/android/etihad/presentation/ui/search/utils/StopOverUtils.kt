/*
 * Finds the largest stopOverDay among eligible stop-over options, returning 0 for a null or empty
 * list, or when no option matches.
 */
package com.ixrerex.android.etihad.presentation.ui.search.utils

import com.ey.model.feature.search.StopOverOption

object StopOverUtils {
    fun maxEligibleStopOverDay(list: List<StopOverOption>?): Int {
        if (list.isNullOrEmpty()) return 0
        return list.filter { it.eligible == true }
            .map { it.stopOverDay ?: 0 }
            .maxOrNull() ?: 0
    }

    fun maxFreeStopOverDay(list: List<StopOverOption>?): Int {
        if (list.isNullOrEmpty()) return 0
        // An option with a null price is excluded, and a missing stopOverDay counts as 0.
        return list.filter { it.eligible == true && it.price?.total == 0 }
            .map { it.stopOverDay ?: 0 }
            .maxOrNull() ?: 0
    }
}
