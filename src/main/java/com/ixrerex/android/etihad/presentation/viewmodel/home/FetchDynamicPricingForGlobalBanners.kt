package com.ixrerex.android.etihad.presentation.viewmodel.home

/**
 * Fetches dynamic pricing information for global banners based on site edition and language code.
 *
 * This function prepares the request body with site edition and language code,
 * then calls the repository to fetch dynamic pricing data for banners from the API.
 *
 * @param siteEdition The site edition part appended after the language code
 * @param langCode The language code for the region
 */
suspend fun HomeViewModel.fetchDynamicPricingForGlobalBanners(
    siteEdition: String,
    langCode: String
) {
    // siteEdition joins both parts, so langCode "en" with edition "ae" gives "en-ae". langCode is
    // also sent on its own.
    val requestBody = hashMapOf<String, Any>()

    // Add site edition to the request body
    requestBody["siteEdition"] =
        "$langCode-$siteEdition"

    // Add language code to the request body for API
    requestBody["langCode"] =
        langCode
    homeRepository.fetchBannerDynamicPriceDataApi(requestBody)
        .collect(FetchDynamicPricingForGlobalBannersCollector(this))
}
