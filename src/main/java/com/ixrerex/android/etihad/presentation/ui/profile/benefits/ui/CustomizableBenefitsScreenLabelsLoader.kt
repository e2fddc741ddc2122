/*
 * Fills a shared label map for the custom-benefits screen from ResourceKit in one assignment, so
 * anything reading the state sees all labels appear together.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.runtime.MutableState
import com.ey.resources.ResourceKit

/**
 * The loader does not own initialLabelsState; it only replaces that state's value when load runs.
 */
internal class CustomizableBenefitsScreenLabelsLoader constructor(
    val resourceKit: ResourceKit,
    val initialLabelsState: MutableState<Map<String, String>>
) {
    /**
     * load is suspend, so it must be called from a coroutine, and the state keeps its previous map
     * until every lookup has finished.
     */
    suspend fun load() {
        // Each of the ten entries uses the same string as both the map key and the label key. A
        // missing label becomes an empty string, so a reader can index any of the ten keys without
        // a null check.
        this.initialLabelsState.value = mapOf(
            Pair(
                "profile_custom_benefits_confirm_label",
                this.resourceKit.getLabel("profile_custom_benefits_confirm_label")
                    .orEmpty()
            ),
            Pair("confirm_benefits", this.resourceKit.getLabel("confirm_benefits").orEmpty()),
            Pair("benefit_selection_progress_label", this.resourceKit.getLabel("benefit_selection_progress_label").orEmpty()),
            Pair("profile_custom_benefits_unlocked_info_title_label", this.resourceKit.getLabel("profile_custom_benefits_unlocked_info_title_label").orEmpty()),
            Pair("profile_custom_benefits_unlocked_info_label", this.resourceKit.getLabel("profile_custom_benefits_unlocked_info_label").orEmpty()),
            Pair("profile_custom_benefits_available_for_selection_title_label", this.resourceKit.getLabel("profile_custom_benefits_available_for_selection_title_label").orEmpty()),
            Pair("profile_custom_benefits_available_for_selection_label", this.resourceKit.getLabel("profile_custom_benefits_available_for_selection_label").orEmpty()),
            Pair("profile_beyond_unlock_benefits_label", this.resourceKit.getLabel("profile_beyond_unlock_benefits_label").orEmpty()),
            Pair("profile_beyond_benefits_available_for_selection_title_label", this.resourceKit.getLabel("profile_beyond_benefits_available_for_selection_title_label").orEmpty()),
            Pair("profile_emerald_beyond_unlock_benefits_label", this.resourceKit.getLabel("profile_emerald_beyond_unlock_benefits_label").orEmpty())
        )
    }
}
