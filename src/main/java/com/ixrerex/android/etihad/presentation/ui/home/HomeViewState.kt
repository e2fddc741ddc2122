/*
 * Holds the values the home screen renders as one snapshot, including login and greeting details,
 * flight search fields, trip and flight status data, deals, banners, recommendations,
 * destinations, baggage and notification counts. Every parameter has a default, so HomeViewState()
 * is a valid starting state, and later states can be made with copy, changing only the fields that
 * differ.
 */
package com.ixrerex.android.etihad.presentation.ui.home

import com.ey.model.api.Resource
import com.ey.model.feature.home.CommonDataHolder
import com.ey.model.feature.home.HomePageDealResponse
import com.ey.model.feature.home.HomePageGlobalBannerResponse
import com.ey.model.feature.home.SmartRecommendation
import com.ey.model.feature.search.recent_search.GlobalConfigResponse
import com.ey.model.feature.search.recent_search.PopularAndNewDestinations
import com.ey.model.feature.trips.response.FlightStatus
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel

/**
 * Most properties are val, but globalConfig, popularAndNewDestinationsEndpoint and
 * popularAndNewDestinations are var, so they can change on an existing instance without a copy;
 * because equals and hashCode include them, such a change also alters equality. The
 * popularAndNewDestinations default is read from CommonDataHolder on each constructor call that
 * omits it, while copy keeps the current value. isTripRefreshedDone is nullable, so null is a
 * third state distinct from false.
 */
data class HomeViewState(
    val texts: Map<String, String> = emptyMap(),
    val dayOfTravelList: List<DOTPresentationModel>? = null,
    val flyingFrom: String = "",
    val isHintText: Boolean = true,
    val flyingTo: String = "",
    val whereTo: String = "",
    val airportCode: String = "",
    val isNearbyIconVisible: Boolean = false,
    val boardingPassState: Resource<*>? = null,
    val flightStatusFromDB: FlightStatus? = null,
    val dbStoredFlightStatusPnrKey: String? = null,
    val isTripRefreshedDone: Boolean? = null,
    val isTripRefreshedStop: Boolean = true,
    val isLoggedIn: Boolean = false,
    val userFirstName: String? = null,
    val userLastName: String? = null,
    val isPullToRefreshing: Boolean = false,
    val userTitle: String? = null,
    val userGender: String? = null,
    val homePageDealResponse: HomePageDealResponse? = null,
    val homePageGlobalBannerList: List<HomePageGlobalBannerResponse.Item>? = null,
    val homePageGlobalBannerListForUIUpdate: List<HomePageGlobalBannerResponse.Item>? = null,
    val isLoading: Boolean = false,
    val manageItemsServiceExtras: List<SmartRecommendation> = emptyList(),
    val manageItemsAirportExperience: List<SmartRecommendation> = emptyList(),
    val manageResponse: SmartRecommendation? = null,
    var globalConfig: GlobalConfigResponse? = GlobalConfigResponse(),
    var popularAndNewDestinationsEndpoint: String? = null,
    var popularAndNewDestinations: PopularAndNewDestinations? = CommonDataHolder.popularAndNewDestinations,
    val baggageSegments: Map<*, *> = emptyMap<Any, Any>(),
    val unReadNotificationsCount: Int = 0,
    val isRefreshingFirstPageOfGlobalBanner: Boolean = false,
    val stopOverBannerClickUrl: String? = null,
    val isAncillaryDeletedSuccessful: Boolean = false,
    val isUnpaidAncillaryDataUpdated: Boolean = false
)
