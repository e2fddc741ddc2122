/*
 * Asks the home view model for baggage status, but only when the given trip model is inside its
 * baggage status window.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel

internal class BaggageStatusRequester(
    private val fragment: HomeFragment,
) : (DOTPresentationModel) -> Unit {

    override fun invoke(dotPresentationModel: DOTPresentationModel) {
        if (dotPresentationModel.isInBaggageStatusWindow) {
            // A null PNR, origin or destination is sent as an empty string.
            fragment.homeViewModel.getBaggageStatus(
                dotPresentationModel.pnr.orEmpty(),
                dotPresentationModel.segmentOrigin.orEmpty(),
                dotPresentationModel.segmentDestination.orEmpty(),
            )
        }
    }
}
