package com.ixrerex.android.etihad.presentation.ui.home.fragment

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.LiveDataAdapterKt
import com.ey.adobe.model.AdobeLinkName
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import com.ixrerex.android.etihad.presentation.ui.home.components.HomeSearchView
import com.ixrerex.android.etihad.presentation.ui.home.components.UserNameComponent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sticky list header that shows the user's name, the search entry and a scroll-to-top reaction to
 * banner changes.
 */
private class StickyHeaderContent(
    private val state: State<HomeViewState>,
    private val fragment: HomeFragment,
    private val listState: LazyListState
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
        if ((i and 81) != 16 || !composer.s()) {
            composer.M(-1587047462)
            // The name row appears only for a logged-in user whose first and last names are both
            // non-null.
            if (state.value.isLoggedIn) {
                val firstNameData = LiveDataAdapterKt.a(fragment.homeViewModel.firstNameLiveData, composer)
                val lastNameData = LiveDataAdapterKt.a(fragment.homeViewModel.lastNameLiveData, composer)
                val firstName = firstNameData.value
                if (firstName != null) {
                    val lastName = lastNameData.value
                    composer.M(-1587034584)
                    if (lastName != null) {
                        UserNameComponent(state.value.texts, firstName, lastName, composer, 8)
                    }
                    composer.E()
                }
            }
            composer.E()
            composer.M(-1587015180)
            // The search view shows only when the travel list is loaded and empty. A null list
            // (not yet known) and a non-empty one both hide it.
            if (state.value.dayOfTravelList != null && state.value.dayOfTravelList!!.isEmpty()) {
                HomeSearchView(state.value, { cityName, airportCode, focusView ->
                    val dummy = AdobeLinkName.WHERE_TO.value
                    // Analytics fires before navigation, so the event is recorded even if
                    // navigation fails.
                    fragment.triggerAnalyticsEvent(linkName = dummy)
                    val args = Bundle().apply {
                        putString("city_name", cityName)
                        putString("airport_code", airportCode)
                        putString("focus_view", focusView)
                        putParcelableArrayList(
                            "nearby_airports",
                            fragment.homeViewModel.nearbyAirports?.let { ArrayList(it) }
                        )
                        putParcelable(
                            "popular_and_new_airports",
                            state.value.popularAndNewDestinations
                        )
                        putParcelable("global_response", state.value.globalConfig)
                    }
                    fragment.navController.navigate(
                        R.id.action_homeFragment_to_mapFragment,
                        args,
                        fragment.defaultNavOptions,
                        null
                    )
                }, composer, 8)
            }
            composer.E()
            // The effect is keyed on this boolean, not the banner list, so only a change between
            // present and absent triggers it. Content changes inside the list do not.
            val shouldScroll = state.value.homePageGlobalBannerListForUIUpdate != null
            composer.M(-1586946009)
            var coroutine = composer.f()
            if (coroutine === Composer.Companion.a) {
                val block: suspend CoroutineScope.() -> Unit = {
                    listState.k(0)
                }
                coroutine = block
                composer.F(coroutine)
            }
            val scrollToTopBlock = coroutine as Function2<CoroutineScope, Continuation<Unit>, Any?>
            composer.E()
            // Scrolls the list back to the top whenever the banner presence changes
            EffectsKt.e(composer, shouldScroll, scrollToTopBlock)

        } else {
            composer.x()
        }
    }
}
