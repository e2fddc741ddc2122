/*
 * Clears the cached home banners on the IO dispatcher, passing each result of the clear flow to
 * DeleteBannerCollector for logging.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.deleteBanner() {
    try {
        withContext(Dispatchers.IO) { homeBannerCacheRepository.clearHomeBanners().collect(DeleteBannerCollector) }
    } catch (e: Exception) {
        // Failures are ignored.
    }
}
