/*
 * Derives the baggage key from the record locator, origin and destination, then collects that
 * key's cached status, and BaggageStatusCollector stores each result under the same key.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ixrerex.android.etihad.domain.repository.trips.FlightHelper

/** Fetch Baggage Status from DB */
internal suspend fun HomeViewModel.fetchBaggageStatusFromDB(recordLocator: String, origin: String, destination: String) {
    val baggageKey = FlightHelper.generateBaggageKey(recordLocator, origin, destination)

    baggageStatusCacheRepository
        .getBaggageStatus(baggageKey)
        .collect(BaggageStatusCollector(this, baggageKey))
}
