package com.ixrerex.android.etihad.presentation.viewmodel.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetch Dynamic Pricing Banner */
internal suspend fun HomeViewModel.fetchBannerDynamicPricingFromDB(clearOnEmpty: Boolean) {
    try {
        // Collection runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            bannerDynamicPricingCacheRepository.getDynamicPricingBanners()
                .collect(DynamicPricingCollector(this@fetchBannerDynamicPricingFromDB, clearOnEmpty))
        }
    } catch (e: Exception) {
        // Any failure is reported with code 0 and a generic message, not rethrown.
        onFlightStatusError(0, "An error occurred")
    }
}
