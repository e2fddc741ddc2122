/*
 * Merges cached dynamic-pricing data into the home page's global banners on each successful
 * emission. The entity's JSON is parsed into pricing items. Every banner in the current view state
 * is copied, and where an item has the same priority the copy is rewritten with that item's text,
 * airports and dates. The merged list passes through HomeViewModel.filterPromotionalBanners into
 * state, then is mirrored into the UI-update list with the first-page refresh flag set.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.cache.roomdb.entity.BannerDynamicPricingEntity
import com.ey.model.api.Resource
import com.ey.model.feature.home.DynamicPriceBannerResponseItem
import com.ey.model.feature.home.HomePageGlobalBannerResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrerex.android.etihad.domain.repository.home.BannerHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * clearOnEmpty decides whether a success without usable banners still changes state: null data
 * empties the list, and an empty current list is re-filtered.
 */
internal class DynamicPricingCollector(
    private val viewModel: HomeViewModel,
    private val clearOnEmpty: Boolean,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(result: Resource<*>) {
        // Loading and error emissions are ignored entirely.
        if (result is Resource.Success) {
            val entity = result.data as BannerDynamicPricingEntity?
            if (entity != null) {
                // Gson yields null for an empty string, so a missing value fails the isNullOrEmpty
                // check below and leaves state untouched.
                val dynamicPricingBanners = Gson().fromJson<List<DynamicPriceBannerResponseItem>>(
                    entity.value.orEmpty(),
                    object : TypeToken<List<DynamicPriceBannerResponseItem?>?>() {}.type,
                )

                if (!dynamicPricingBanners.isNullOrEmpty()) {
                    val updatedHomePageGlobalBannerList = mutableListOf<HomePageGlobalBannerResponse.Item>()

                    // The merge reads one snapshot of state. Only the first pricing item with a
                    // banner's priority counts, so if two items have priority 2, that banner gets
                    // the first one's data.
                    viewModel.mutableViewState.value.homePageGlobalBannerList.orEmpty().forEach { globalBanner ->
                        val dynamicPricingItem =
                            dynamicPricingBanners.firstOrNull { it.priority == globalBanner.priority }
                        // apply changes a copy of each banner from the current state;
                        // unmatched banners pass through unchanged.
                        val updatedBanner = globalBanner.copy().apply {
                            if (dynamicPricingItem != null) {
                                promotionsubheading = BannerHelper.getDynamicPricingText(
                                    promotionsubheading.orEmpty(),
                                    dynamicPricingItem,
                                )
                                isCalendarOpen = true
                                dynamicPricingOriginAirport = dynamicPricingItem.originAirportCode.orEmpty()
                                dynamicPricingDestinationAirport = dynamicPricingItem.destinationAirportCode.orEmpty()
                                // Dates must be ISO local dates (year-month-day); a malformed
                                // value throws out of emit and stops the collection.
                                dynamicPricingDepartureDate = dynamicPricingItem.departureDate?.let {
                                    LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
                                }
                                dynamicPricingReturnDate = dynamicPricingItem.returnDate?.let {
                                    LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
                                }
                            }
                        }
                        updatedHomePageGlobalBannerList.add(updatedBanner)
                    }

                    // This list is empty only when the current banner list was empty, since each
                    // banner adds exactly one entry.
                    if (updatedHomePageGlobalBannerList.isNotEmpty()) {
                        viewModel.mutableViewState.update { state ->
                            state.copy(homePageGlobalBannerList = HomeViewModel.filterPromotionalBanners(updatedHomePageGlobalBannerList))
                        }
                        // The shown banners are refreshed (from the first page) only after merged
                        // banners are stored.
                        viewModel.mutableViewState.update { state ->
                            state.copy(
                                homePageGlobalBannerListForUIUpdate = state.homePageGlobalBannerList,
                                isRefreshingFirstPageOfGlobalBanner = true
                            )
                        }
                    } else if (clearOnEmpty) {
                        viewModel.mutableViewState.update { state ->
                            state.copy(
                                homePageGlobalBannerList = HomeViewModel.filterPromotionalBanners(
                                    state.homePageGlobalBannerList,
                                ),
                            )
                        }
                    }
                }
            }
            // This check is separate from the branch above: a success whose data is null empties
            // the banner list when clearOnEmpty is set.
            if (result.data == null && clearOnEmpty) {
                viewModel.mutableViewState.update { it.copy(homePageGlobalBannerList = emptyList()) }
            }
        }
    }
}
