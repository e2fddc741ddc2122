package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ixrerex.android.etihad.domain.repository.trips.FlightHelper

/** Fetch Baggage Status from DB */
internal suspend fun HomeViewModel.fetchBaggageStatusFromDB(origin: String, destination: String, date: String) {
    // This key identifies the entry in the cache and in the baggageSegments map.
    val baggageKey = FlightHelper.generateBaggageKey(origin, destination, date)

    baggageStatusCacheRepository
        .deleteBaggageStatus(baggageKey)
        .collect(BaggageStatusCollector(this, baggageKey))
}
