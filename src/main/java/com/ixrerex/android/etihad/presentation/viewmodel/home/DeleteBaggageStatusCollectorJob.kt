/*
 * Collects the cache repository's deletion flow for one key into BaggageStatusDeleteCollector,
 * which only logs whether deletion succeeded.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

class DeleteBaggageStatusCollectorJob(
    private val viewModel: HomeViewModel,
    private val key: String,
) {
    suspend fun run() {
        viewModel.baggageStatusCacheRepository
            .deleteBaggageStatus(key)
            .collect(BaggageStatusDeleteCollector(key))
    }
}
