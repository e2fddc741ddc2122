/*
 * Callback that passes the received cart categories to the ancillary view model, which deletes the
 * ancillary data previously added for them.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import com.ey.model.feature.checkin.ancillary.CartCategory

internal class CategoriesListener(private val fragment: AncillariesFragment) : (List<CartCategory>) -> Unit {
    override fun invoke(categories: List<CartCategory>) {
        fragment.ancillaryViewModel.deleteAllPreviouslyAddedAncillaryData(categories)
    }
}
