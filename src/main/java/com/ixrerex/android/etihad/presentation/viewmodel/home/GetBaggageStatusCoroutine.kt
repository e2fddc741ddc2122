/*
 * Streams the repository's baggage-status results for one booking into a BaggageStatusApiCollector
 * bound to this view model and route.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

internal suspend fun HomeViewModel.executeGetBaggageStatus(recordLocator: String, originCode: String, destinationCode: String) {
    homeRepository.fetchBaggageStatus(recordLocator)
        .collect(BaggageStatusApiCollector(this, recordLocator, originCode, destinationCode))
}
