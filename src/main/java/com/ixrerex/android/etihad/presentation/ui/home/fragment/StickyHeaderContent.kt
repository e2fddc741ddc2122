/*
 * Builds the home list's sticky header from the current HomeViewState: an optional user-name row,
 * a search view when the trip list is present but empty, and an effect that resets the scroll
 * position. The names come from the view model's LiveData observed as Compose state, so the row
 * recomposes once they arrive. The search callback sends an analytics event and opens the map
 * screen with the chosen place and config objects from the state.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import com.ey.adobe.model.AdobeLinkName
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import com.ixrerex.android.etihad.presentation.ui.home.components.HomeSearchView
import com.ixrerex.android.etihad.presentation.ui.home.components.UserNameComponent

@Composable
internal fun LazyItemScope.StickyHeaderContent(
    state: State<HomeViewState>,
    fragment: HomeFragment,
    listState: LazyListState
) {
            // The name row appears only for a logged-in user whose first and last names are both
            // non-null (the greeting, updateGreeting, posts them to the view model).
            if (state.value.isLoggedIn) {
                // observeAsState yields null until its LiveData has a value, so the row stays
                // hidden until both names have arrived.
                val firstNameData = fragment.homeViewModel.firstNameLiveData.observeAsState()
                val lastNameData = fragment.homeViewModel.lastNameLiveData.observeAsState()
                val firstName = firstNameData.value
                if (firstName != null) {
                    val lastName = lastNameData.value
                    if (lastName != null) {
                        UserNameComponent(state.value.texts, firstName, lastName)
                    }
                }
            }
            // The search view needs a non-null, empty list. A null list shows nothing, and any
            // trip in the list hides it.
            if (state.value.dayOfTravelList != null && state.value.dayOfTravelList!!.isEmpty()) {
                HomeSearchView(state.value) { cityName, airportCode, focusView ->
                    fragment.triggerAnalyticsEvent(linkName = AdobeLinkName.WHERE_TO.value)
                    // The view model of this version keeps no list of nearby airports to hand on.
                    val args = Bundle().apply {
                        putString("city_name", cityName)
                        putString("airport_code", airportCode)
                        putString("focus_view", focusView)
                        // Both parcelables are read from state.value at the moment of the tap, not
                        // when the header was composed.
                        putParcelable(
                            "popular_and_new_airports",
                            state.value.popularAndNewDestinations
                        )
                        putParcelable("global_response", state.value.globalConfig)
                    }
                    fragment.navController.navigate(
                        R.id.action_homeFragment_to_mapFragment,
                        args
                    )
                }
            }
            // The effect is keyed on whether the banner list is non-null. It runs on first
            // composition and again only when that switches between null and non-null, not when
            // the list's contents change.
            val shouldScroll = state.value.homePageGlobalBannerListForUIUpdate != null
            // Scrolls the list back to the top whenever the banner presence changes
            LaunchedEffect(shouldScroll) {
                listState.scrollToItem(0)
            }
}
