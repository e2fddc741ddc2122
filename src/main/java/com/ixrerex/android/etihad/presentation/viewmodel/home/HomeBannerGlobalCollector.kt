/*
 * Parses the cached global-banner entity into a banner list. When the global flag is set, it
 * stores the promotional subset in the home view state and starts a separate load of dynamic
 * banner pricing from the database, passing the destination flag on. A missing entity is parsed
 * from an empty string. Any exception while casting or parsing leaves an empty banner list when
 * enabled.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import androidx.lifecycle.viewModelScope
import com.ey.cache.roomdb.entity.HomeBannerEntity
import com.ey.cache.roomdb.entity.converter.HomeBannersConverter
import com.ey.cache.roomdb.util.HomeBannerType
import com.ey.model.api.Resource
import com.ey.model.feature.home.HomePageGlobalBannerResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collector for global home banner responses.
 *
 * Processes global banner data from the cache repository.
 */
internal class HomeBannerGlobalCollector(
    private val isGlobalEnabled: Boolean,
    private val viewModel: HomeViewModel,
    private val isDestinationEnabled: Boolean
) : FlowCollector<Resource<*>> {

    override suspend fun emit(response: Resource<*>) {
        try {
            val homeBannersConverter = HomeBannersConverter()
            val bannerType = HomeBannerType.GLOBAL_BANNER
            val homeBanner = response.data as HomeBannerEntity?
            val res = homeBannersConverter.parseBannerByType(bannerType, homeBanner?.value.orEmpty()) as HomePageGlobalBannerResponse.HomepageBannerList?

            if (isGlobalEnabled) {
                viewModel.mutableViewState.update { state ->
                    state.copy(homePageGlobalBannerList = HomeViewModel.filterPromotionalBanners(res?.items))
                }
                // The load is launched rather than awaited, so it runs after emit returns, and its
                // failures are not caught by the catch below.
                viewModel.viewModelScope.launch {
                    viewModel.fetchBannerDynamicPricingFromDB(isDestinationEnabled)
                }
            }
        } catch (_: Exception) {
            if (isGlobalEnabled) {
                viewModel.mutableViewState.update { state ->
                    state.copy(homePageGlobalBannerList = emptyList())
                }
            }
        }
    }
}
