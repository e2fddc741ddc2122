/*
 * Declares the home screen data sources: origin airports, global banners, PlusGrade eligibility,
 * baggage status, deals and dynamic price banners, each exposed as a suspend call returning a Flow
 * of Resource.
 */
package com.ixrerex.android.etihad.domain.repository.home

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.PlusGradeEligibilityResponse
import com.ey.model.feature.home.DynamicPriceBannerResponseItem
import com.ey.model.feature.home.HomePageDealResponse
import com.ey.model.feature.home.HomePageGlobalBannerResponse
import com.ey.model.feature.home.OriginAirportResponse
import com.ey.model.feature.home.response.BaggageStatusResponse
import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    /**
     * Besides the language code, the query values arrive in a caller-built map of String to Any.
     */
    suspend fun fetchOriginAirportDataApi(
        langCode: String,
        requestMap: HashMap<String, Any>
    ): Flow<Resource<List<OriginAirportResponse>>>
    suspend fun fetchHomePageGlobalBannersDataApi(
        siteEdition: String
    ): Flow<Resource<HomePageGlobalBannerResponse>>

    /**
     * Eligibility is looked up by booking reference and surname.
     */
    suspend fun fetchPlusGradeEligibility(
        pnr: String,
        lastName: String
    ): Flow<Resource<PlusGradeEligibilityResponse>>

    suspend fun fetchBaggageStatus(recordLocator: String): Flow<Resource<BaggageStatusResponse>>

    suspend fun fetchHomePageDealsDataApi(
        requestMap: HashMap<String, Any>
    ): Flow<Resource<HomePageDealResponse>>

    /**
     * Returns banner items whose fields BannerHelper.getDynamicPricingText substitutes into banner
     * text.
     */
    suspend fun fetchBannerDynamicPriceDataApi(
        requestMap: HashMap<String, Any>
    ): Flow<Resource<List<DynamicPriceBannerResponseItem>>>
}
