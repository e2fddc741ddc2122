/*
 * Shows the airport search screen in a Compose view hosted by the fragment's binding, backed by a
 * view model shared with the activity. When the views are set up, the view model is seeded with
 * the saved country as its search query. If the fragment arguments carry them, it also gets
 * popular and new destinations and two counts from the global config. The toolbar is built from
 * resource labels and offers a route action that resets the search to one way and opens the OnD
 * search screen. Picking both airports on the screen navigates to the multi-search destination.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import android.os.Build
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import com.ey.model.feature.search.recent_search.GlobalConfigResponse
import com.ey.model.feature.search.recent_search.PopularAndNewDestinations
import com.ey.model.routemap.Airport
import com.ey.resources.ExtrasAccessor
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.databinding.FragmentSearchBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.OndSearchScreen
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.EtihadAirwaysTheme

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>(FragmentSearchBinding::inflate) {

    /**
     * Scoped to the activity, so this instance and its search state are shared with the other
     * fragments of that activity.
     */
    private val searchViewModel: OnDSearchViewModel by activityViewModels()

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    /**
     * Only the title falls back to fixed text when its label is missing. The toolbar is configured
     * only when the host is a HomeActivity; otherwise nothing happens.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val routeLabel = resourceKit.getLabel("route") ?: "Route"
        val route = resourceKit.getLabel("multi_city") ?: ""
        (activity as? HomeActivity)?.configureComposeToolbar {
            // The action resets the shared view model to a one-way search before navigating, so
            // the next screen starts from that state.
            ToolbarWithTitle(
                title = routeLabel,
                actionText = route,
                onActionClick = {
                    searchViewModel.resetToOneWaySearch()
                    val action = SearchFragmentDirections.actionSearchFragmentToOndSearchFragment()
                    navController.navigate(action.actionId, null, getDefaultNavOptions())

                },
                onBackClick = { navController.popBackStack() },
                actionTestTag = "multiCity",
            )
        }
    }

    override fun initializeViews() {
        val lastCountry = sharedPreferencesUtils.getString("ey_country", null)
        // A missing saved country leaves the query empty.
        searchViewModel.lastSearchQuery = lastCountry ?: ""

        // Everything inside this lambda, including the view model assignments below, runs again on
        // each recomposition.
        binding.composeView.setContent {
            EtihadAirwaysTheme(darkTheme = false, dynamicColor = false) {
                Surface(modifier = Modifier.fillMaxSize()) {
                    val originAirport = searchViewModel.getSearchData().originAirport
                    // The origin code comes from the view model first, then from the back stack
                    // argument; with neither, the query is "AUH".
                    val airportCode = originAirport?.airportCode ?: navController.currentBackStackEntry?.arguments?.getString("airport_code") ?: "AUH"
                    // Read untyped; the cast at the call site turns anything that is not a list of
                    // airports into null.
                    val nearbyAirports = navController.currentBackStackEntry?.arguments?.get("nearby_airports")
                    var popularAndNewDestinations: PopularAndNewDestinations? = null
                    var globalResponse: GlobalConfigResponse? = null
                    // Without arguments both values stay null, and the view model is left
                    // untouched.
                    arguments?.let {
                        popularAndNewDestinations =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ExtrasAccessor.getPopularAndNewDestinations(it) as PopularAndNewDestinations?
                        } else {
                            it.getParcelable<PopularAndNewDestinations>("popular_and_new_airports")
                        }

                        globalResponse =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ExtrasAccessor.getGlobalConfigResponse(it) as GlobalConfigResponse?
                        } else {
                            it.getParcelable<GlobalConfigResponse>("global_response")
                        }


                    }
                    if(popularAndNewDestinations != null){
                        // Popular destinations are looked up by the lowercased saved country, so
                        // "AE" reads key "ae". A missing entry gives an empty list.
                        searchViewModel.airportSearchResults = (popularAndNewDestinations?.popularDestinations?.get(searchViewModel.lastSearchQuery.lowercase())?: emptyList()).toMutableList()
                        searchViewModel.originAirportOptions = (popularAndNewDestinations?.newDestinations?.toMutableList()?: emptyList()).toMutableList()
                        // Both counts default to 0 when the global config or its mobile settings
                        // are absent.
                        searchViewModel.passengerSelectionIndex.value = globalResponse?.mobileAppConfigs?.popularDestinationsAppCount ?: 0
                        searchViewModel.childCount.value = globalResponse?.mobileAppConfigs?.popularNewAppCount ?: 0
                    }
                    OndSearchScreen(
                        resourceKit = resourceKit,
                        query = airportCode,
                        viewModel = searchViewModel,
                        onSelected = { originAirport, destinationAirport ->
                            if (originAirport != null && destinationAirport != null) {
                                // Navigation happens only when both airports are chosen. It uses
                                // the action id with no argument bundle and the default nav
                                // options.
                                val action =
                                    SearchFragmentDirections.actionSearchFragmentToMultiSearchFragment(
                                        originAirport,
                                        destinationAirport
                                    )
                                navController.navigate(
                                    action.actionId,
                                    null,
                                    getDefaultNavOptions()
                                )
                            }
                        },
                        nearbyAirports = nearbyAirports as? MutableList<Airport>
                    )
                }
            }
        }
    }

    /**
     * Only forwards to the superclass.
     */
    override fun onResume() {
        super.onResume()
    }


}
