/*
 * Turns the cached destination-banner entity into a deal response. When enabled, it publishes that
 * response to the home view state and sets the deep-link city and airport from it. A null entity
 * is parsed as an empty string. When disabled, the parse still runs but no state changes. Any
 * exception while casting or parsing replaces the deal with an empty one, again only when enabled.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.cache.roomdb.entity.HomeBannerEntity
import com.ey.cache.roomdb.entity.converter.HomeBannersConverter
import com.ey.cache.roomdb.util.HomeBannerType
import com.ey.model.api.Resource
import com.ey.model.feature.home.HomePageDealResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector for home banner responses.
 *
 * Processes HomePageDealResponse from the cache repository.
 */
internal class HomeBannerCollector(
    private val isDestinationEnabled: Boolean,
    private val viewModel: HomeViewModel
) : FlowCollector<Resource<*>> {

    override suspend fun emit(response: Resource<*>) {
        try {
            val homeBannersConverter = HomeBannersConverter()
            val bannerType = HomeBannerType.DESTINATION_BANNER
            // A payload that is not a HomeBannerEntity throws here, and the catch below handles
            // it.
            val homeBanner = response.data as HomeBannerEntity?
            val res = homeBannersConverter.parseBannerByType(bannerType, homeBanner?.value.orEmpty()) as HomePageDealResponse?

            if (isDestinationEnabled) {
                viewModel.mutableViewState.update { state ->
                    state.copy(homePageDealResponse = res)
                }
                // Fall back to the nearest city and airport when the response has none
                val nearestCity = res?.originCity ?: viewModel.resourceKit.getLabel("nearest_city") ?: "Abu Dhabi"
                val nearestAirportCode = res?.originCode ?: viewModel.resourceKit.getLabel("nearest_airport_code") ?: "AUH"
                HomeViewModel.setDeepLinkCredentials(viewModel, nearestCity, nearestAirportCode)
            }
        } catch (_: Exception) {
            // The state then holds a deal with no items and a blank origin city and code,
            // replacing any earlier response.
            if (isDestinationEnabled) {
                viewModel.mutableViewState.update { state ->
                    state.copy(
                        homePageDealResponse = HomePageDealResponse(emptyList(), "", "")
                    )
                }
            }
        }
    }
}
