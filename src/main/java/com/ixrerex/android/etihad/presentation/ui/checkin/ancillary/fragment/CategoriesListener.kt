package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

/**
 * Clears earlier ancillary data for every category in the received list.
 */
internal class CategoriesListener(private val fragment: AncillariesFragment) : (List<String>) -> Unit {
    override fun invoke(categories: List<String>) {
        fragment.ancillaryViewModel.deleteAllPreviouslyAddedAncillaryData(categories)
    }
}
