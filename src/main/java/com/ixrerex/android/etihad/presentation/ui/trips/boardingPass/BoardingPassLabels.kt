/*
 * Builds a map from ten fixed label keys to text looked up in the resource kit, then publishes the
 * whole map to a Compose state in one write.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.runtime.MutableState
import com.ey.resources.ResourceKit

/**
 * Because this is a suspend function, callers must run it inside a coroutine.
 */
internal suspend fun loadBoardingPassLabels(
    resourceKit: ResourceKit?,
    resultState: MutableState<Map<String, String>>,
) {
    // Each key is also its lookup name. A missing kit or a null label becomes "", so the map
    // always holds all ten keys.
    val result = mapOf(
        "boarding_pass" to (resourceKit?.getLabel("boarding_pass") ?: ""),
        "not_checked_in_boarding_pass" to (resourceKit?.getLabel("not_checked_in_boarding_pass")
            ?: ""),
        "digital_boarding_pass" to (resourceKit?.getLabel("digital_boarding_pass") ?: ""),
        "collect_at_airport_boarding_pass" to (resourceKit?.getLabel("collect_at_airport_boarding_pass")
            ?: ""),
        "dot_boarding_pass_collect_at_checkin_counter" to (resourceKit?.getLabel("dot_boarding_pass_collect_at_checkin_counter")
            ?: ""),
        "with_infant" to (resourceKit?.getLabel("with_infant") ?: ""),
        "view" to (resourceKit?.getLabel("view") ?: ""),
        "check_in" to (resourceKit?.getLabel("check_in") ?: ""),
        "collected" to (resourceKit?.getLabel("collected") ?: ""),
        "not_collected" to (resourceKit?.getLabel("not_collected") ?: "")
    )
    // A single assignment after every lookup means observers never see a partly filled map.
    resultState.value = result
}
