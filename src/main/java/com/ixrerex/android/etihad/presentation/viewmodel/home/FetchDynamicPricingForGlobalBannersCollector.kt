package com.ixrerex.android.etihad.presentation.viewmodel.home

import androidx.lifecycle.viewModelScope
import com.ey.model.api.Resource
import com.ey.model.feature.home.DynamicPriceBannerResponseItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * On success this stores banner prices. On error it rebuilds the UI banner list through
 * filterPromotionalBanners.
 */
internal class FetchDynamicPricingForGlobalBannersCollector(
    val viewModel: HomeViewModel,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Null or empty data on success stores nothing.
        when (value) {
            is Resource.Success -> {
                // Process the successful API response containing dynamic pricing information
                val response = (value.data as List<DynamicPriceBannerResponseItem>?)?.firstOrNull()
                // If the response has a first item, insert the dynamic pricing into DB
                if (response != null) {
                    // The first item's originCityName is the site-edition key, while the whole
                    // list is stored. The insert is launched in viewModelScope, so emit does not
                    // wait for it.
                    val siteEdition = response.originCityName ?: ""
                    val currentResponseList = (value.data as List<DynamicPriceBannerResponseItem>?)
                    // The insert launches its own coroutine to update the database asynchronously
                    viewModel.insertBannerDynamicPricingIntoDB(currentResponseList, siteEdition)
                }
            }
            is Resource.Error -> {
                // Log the error and refresh the banner list shown in the UI.
                Timber.e(value.message)
                // A null stored banner list is treated as empty.
                viewModel.mutableViewState.update { currentState ->
                    currentState.copy(
                        homePageGlobalBannerListForUIUpdate = HomeViewModel.filterPromotionalBanners(
                            viewModel.mutableViewState.value.homePageGlobalBannerList ?: listOf()
                        )
                    )
                }
            }
            else -> Unit // Handle all other cases (Loading, Reset) that don't need specific processing
        }
    }
}
