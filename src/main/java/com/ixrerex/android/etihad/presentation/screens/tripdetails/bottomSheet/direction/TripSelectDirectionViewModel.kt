/*
 * Supplies the sheet's localized labels and turns each chosen way of reaching the airport into two
 * analytics events. logToAirportSelection starts from a copy of the base class's bundle and adds
 * the content fields and the method name. It then pushes one event to analyticsEvents, which the
 * fragment sends to Facebook, and one to trackingEvents, which the fragment sends to Firebase.
 * Both streams come from TargetingAnalyticsBaseViewModel.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails.bottomSheet.direction

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.EmptyNavigation
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.TargetingAnalyticsBaseViewModel

class TripSelectDirectionViewModel(
    stringProvider: StringProvider,
    appPersistedRepository: AppPersistedStorage,
    loyaltyStorage: LoyaltyStorage,
    tokenRepository: TokenRepository,
    countryProvider: CountryProvider
) : TargetingAnalyticsBaseViewModel<EmptyNavigation>(
    appPersistedRepository,
    loyaltyStorage,
    tokenRepository,
    countryProvider
) {

    /**
     * Each label is resolved once, when the view model is constructed, and stored in a val.
     */
    val reachAirportLabel = stringProvider.getLocaleString(R.string.trip_details_select_direction_label_reach_airport)
    val uberButtonTitle = stringProvider.getLocaleString(R.string.trip_details_uber_button_title)
    val directionsTitle = stringProvider.getLocaleString(R.string.trip_details_directions)
    val etihadChauffeurTitle = stringProvider.getLocaleString(R.string.trip_details_select_direction_etihad_chauffeur)

    /**
     * The constant names are logged as ITEM_NAME values, so renaming one changes the analytics
     * data.
     */
    enum class ToAirportMethod{
        UBER,DIRECTIONS,ETIHAD_CHAUFFEUR
    }

    fun logToAirportSelection(toAirportMethod: ToAirportMethod){
        // Works on a copy of the base class's analytics bundle.
        Bundle(buildAnalyticsBundle()).apply {
            putString("content_type", "my_trips")
            putString("content_name", "go_to_airport")
            putString(FirebaseAnalytics.Param.ITEM_NAME, toAirportMethod.name)
        }.also {
            // This copy is taken before login_status is added. The Facebook event therefore has
            // guest_logged_in but no login_status, and the Firebase event has login_status but no
            // guest_logged_in.
            val fbBundle = Bundle(it).apply {
                putString("guest_logged_in", loggedInState)
            }
            // Assigning value sets a LiveData value, so this method is expected to be called on
            // the main thread, as the fragment's click handlers do.
            analyticsEvents.value = Event(TargetingAnalyticsBaseViewModel.AnalyticsModel("fb_mobile_content_view", fbBundle))

            it.putString("login_status", loggedInState)
            trackingEvents.value = Event(TargetingAnalyticsBaseViewModel.AnalyticsModel(FirebaseAnalytics.Event.SELECT_ITEM, it))
        }
    }
}
