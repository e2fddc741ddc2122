/*
 * Fetches manage-trip data for one request and mirrors the flow's progress in the view model's
 * loading flag. On success it keeps only the smart recommendations whose nbaKey contains the key
 * of an enabled ancillary config, ignoring case. It adds each one to one of two view-model lists,
 * chosen by that config's section text. Both lists are then sorted by the config's displayOrder
 * and published to the view state, after which a deep-link static model call is launched.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.api.Resource
import com.ey.model.feature.home.ManageRequestModel
import com.ey.model.feature.home.SmartRecommendation
import kotlinx.coroutines.flow.update

open class ManageListLoader(
    private val viewModel: HomeViewModel,
    private val manageRequest: ManageRequestModel,
    private val langCode: String,
    private val isX: Boolean
) {

    suspend fun load() {
        // The spinner shows before the request starts. Loading turns it on, and Success, Error and
        // Reset turn it off.
        viewModel.mutableViewState.update { it.copy(isLoading = true) }
        // collect suspends until the flow completes, so load returns only after every emission has
        // been handled.
        viewModel.tripRepository.fetchManageDataAPI(manageRequest)
            .collect { resource ->
                when (resource) {
                    is Resource.Error -> {
                        viewModel.mutableViewState.update { it.copy(isLoading = false) }
                    }

                    is Resource.Loading -> {
                        viewModel.mutableViewState.update { it.copy(isLoading = true) }
                    }

                    is Resource.Success -> {
                        viewModel.mutableViewState.update { it.copy(isLoading = false) }
                        // Null data still clears the spinner but skips the list updates and the
                        // deep-link call.
                        resource.data?.let { manageItem ->
                            val configs = viewModel.resourceKit.resourceProvider.getAncillaryConfigs()
                            // Disabled configs are dropped before the map is built; if two enabled
                            // configs share an ancillaryKey, associateBy keeps the later one.
                            val configMap = configs
                                .filter { it.enabled }
                                .associateBy { it.ancillaryKey }
                            // Matching is by substring, so an nbaKey such as "SEAT_SELECTION"
                            // matches the key "seat"; a recommendation with a null nbaKey is
                            // always dropped.
                            val filteredRecommendations = manageItem.smartRecommendations
                                .filter { recommendation ->
                                    configMap.keys.any { key ->
                                        recommendation.nbaKey?.contains(key, ignoreCase = true) == true
                                    }
                                }
                            filteredRecommendations.forEach { recommendation ->
                                val matchingConfig =
                                    configMap.entries.find { (key, _) ->
                                        recommendation.nbaKey?.contains(key, ignoreCase = true) == true
                                    }?.value
                                val cachedItems = viewModel.pendingTrips
                                val cachedItemList = viewModel.cachedItems

                                if (matchingConfig?.enabled == true) {
                                    // The stored entry is a new SmartRecommendation built from
                                    // exactly these fields of the fetched one.
                                    val updatedRecommendation = SmartRecommendation(
                                        category = recommendation.category,
                                        nbaKey = recommendation.nbaKey,
                                        withInDCS = recommendation.withInDCS,
                                        currencyCode = recommendation.currencyCode,
                                        lowestPrice = recommendation.lowestPrice,
                                        flightIds = recommendation.flightIds,
                                        deeplinkUrl = recommendation.deeplinkUrl,
                                        productName = recommendation.productName,
                                        instantUpgradeEligible = recommendation.instantUpgradeEligible
                                    )
                                    with(updatedRecommendation) {
                                        // The config's section is a text key; its resolved text is
                                        // compared with the texts for "services_extras" and
                                        // "airport_experience", and a section matching neither
                                        // adds nothing.
                                        val section = viewModel.viewState.value.texts[matchingConfig.section]
                                        when (section) {
                                            viewModel.viewState.value.texts["services_extras"] ?: "" -> {
                                                // Only one entry per category is kept in each list;
                                                // a later recommendation with the same category is
                                                // ignored even if its nbaKey differs.
                                                if (cachedItemList.none { it.category == category }) {
                                                    cachedItemList.add(updatedRecommendation)
                                                }
                                            }
                                            viewModel.viewState.value.texts["airport_experience"] ?: "" -> {
                                                if (cachedItems.none { it.category == category }) {
                                                    cachedItems.add(updatedRecommendation)
                                                }
                                            }
                                        }
                                    }
                                }

                                // Entries with no matching config get Int.MAX_VALUE and sort last;
                                // sortWith is stable, so equal displayOrder keeps insertion order.
                                val smartRecommendationComparatorConfigurable =
                                    compareBy<SmartRecommendation> { recommendation ->
                                        configMap.entries.find { (key, _) ->
                                            recommendation.nbaKey?.contains(key, ignoreCase = true) == true
                                        }?.value?.displayOrder ?: Int.MAX_VALUE
                                    }

                                // The lists are re-sorted and republished on every loop pass, so
                                // the final state holds the fully sorted lists.
                                if (cachedItemList.size > 1) {
                                    cachedItemList.sortWith(smartRecommendationComparatorConfigurable)
                                }
                                if (cachedItems.size > 1) {
                                    cachedItems.sortWith(smartRecommendationComparatorConfigurable)
                                }
                                // toList publishes snapshots, so later changes to the view model's
                                // lists do not alter this state.
                                viewModel.mutableViewState.update { currentState ->
                                    currentState.copy(
                                        manageItemsServiceExtras = cachedItemList.toList(),
                                        manageItemsAirportExperience = cachedItems.toList()
                                    )
                                }
                            }
                            // Runs once per Success with data, even when no recommendation passed
                            // the filter.
                            viewModel.launchSafely {
                                viewModel.staticModelGetApiCallForDeepLinks(
                                    langCode,
                                    isX
                                )
                            }
                        }
                    }

                    is Resource.Reset -> {
                        // Reset also turns the spinner off.
                        viewModel.mutableViewState.update {
                            it.copy(isLoading = false)
                        }
                    }
                    is Resource.Complete -> {}
                }
            }
    }
}
