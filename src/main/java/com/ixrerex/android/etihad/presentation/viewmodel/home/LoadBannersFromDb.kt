package com.ixrerex.android.etihad.presentation.viewmodel.home

/**
 * Loads home banners from local database based on enabled features.
 * Handles both destination banners and global promotional banners.
 *
 * @param isDestinationEnabled Whether destination banner feature is enabled
 * @param isGlobalEnabled Whether global promotional banner feature is enabled
 */
internal suspend fun HomeViewModel.loadBannersFromDb(
    isDestinationEnabled: Boolean,
    isGlobalEnabled: Boolean,
    fetchDynamicPricing: Boolean
) {
    // Collection suspends until the destination flow completes, so global banners start loading
    // only after it; both collectors gate their updates on fetchDynamicPricing.
    if (isDestinationEnabled) {
        homeBannerCacheRepository.getHomeBanner("destination_banner")
            .collect(HomeBannerCollector(fetchDynamicPricing, this))
    }

    if (isGlobalEnabled) {
        //Load global promotional banners
        homeBannerCacheRepository.getHomeBanner("global_banner")
            .collect(HomeBannerGlobalCollector(fetchDynamicPricing, this, isDestinationEnabled))
    }
}
