/*
 * Fills the fragment's texts map from the resource kit with six labels and one build config value,
 * then starts the stopover fetch.
 */
package com.ixrerex.android.etihad.presentation.ui.search

class SearchSummaryTextsLoader(
    private val owner: SearchSummaryFragment
) {
    suspend operator fun invoke() {
        val rk = owner.resourceKit
        // A missing key maps to an empty string, so all seven keys are always present.
        owner.texts = (
            mapOf(
                "search_flights" to (rk.getLabel("search_flights") ?: ""),
                "dates" to (rk.getLabel("dates") ?: ""),
                "baseUrl" to (rk.getBuildConfigValue("BMP_BASE_URL") ?: ""),
                "cancel" to (rk.getLabel("cancel") ?: ""),
                "continue" to (rk.getLabel("continue") ?: ""),
                "dialog_title_redemption_booking" to (rk?.getLabel("dialog_title_redemption_booking") ?: ""),
                "dialog_content_redemption_booking" to (rk?.getLabel("dialog_content_redemption_booking") ?: ""),
            )
        )
        // The fetch starts only after texts is assigned.
        owner.fetchCallStopOver()
    }
}
