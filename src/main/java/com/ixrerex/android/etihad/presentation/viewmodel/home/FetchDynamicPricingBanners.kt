package com.ixrerex.android.etihad.presentation.viewmodel.home

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Fetch Dynamic Pricing Banner */
internal suspend fun HomeViewModel.fetchBannerDynamicPricingFromDB(clearOnEmpty: Boolean) {
    try {
        // Collection runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            bannerDynamicPricingCacheRepository.getDynamicPricingBanners()
                .collect(DynamicPricingCollector(this@fetchBannerDynamicPricingFromDB, clearOnEmpty))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other failure is logged as a banner cache problem, not rethrown.
        Timber.e(e, "Failed to load dynamic pricing banners")
    }
}
