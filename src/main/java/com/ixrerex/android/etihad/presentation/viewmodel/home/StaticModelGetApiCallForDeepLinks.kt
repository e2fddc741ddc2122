/*
 * Fetches manage data for a deep link and passes each emitted result, with the banner flag, to
 * DeepLinkApiCallCollector.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

suspend fun HomeViewModel.staticModelGetApiCallForDeepLinks(deepLink: String, revalidateCajasBanner: Boolean) {
    this@staticModelGetApiCallForDeepLinks.tripRepository.fetchManageDeepLinkDataAPI(deepLink)
        .collect(DeepLinkApiCallCollector(this@staticModelGetApiCallForDeepLinks, revalidateCajasBanner))
}
