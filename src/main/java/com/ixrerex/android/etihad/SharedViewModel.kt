/*
 * Shares booking-flow selections among screens that use the same ViewModel instance. Each field is
 * a LiveData that one screen sets and another observes. Most fields wrap their value in Event.
 * LiveData redelivers the last value to new observers, but an observer that reads it through
 * getContentIfNotHandled acts on each selection only once. itinerary is the one plain value.
 */
package com.ixrerex.android.etihad

import androidx.lifecycle.MutableLiveData
import com.ixrerex.android.etihad.data.booking.DateHolder
import com.ixrerex.android.etihad.data.booking.IataHolder
import com.ixrerex.android.etihad.data.navigation.EmptyNavigation
import com.ixrerex.android.etihad.data.navigation.ResetPinNavigation
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceHolder
import com.ixrerex.android.etihad.presentation.screens.newbooking.PassengerHolder
import com.ixrerex.android.etihad.presentation.screens.newbooking.PromoCodeHolder
import com.ixrerex.android.etihad.presentation.screens.voiceSearch.VoiceResult

class SharedViewModel : BaseViewModel<EmptyNavigation>() {
    val originIata: MutableLiveData<Event<IataHolder>> = MutableLiveData()
    val destinationIata: MutableLiveData<Event<IataHolder>> = MutableLiveData()
    val date: MutableLiveData<Event<DateHolder>> = MutableLiveData()
    val passenger: MutableLiveData<Event<PassengerHolder>> = MutableLiveData()
    val classOfService: MutableLiveData<Event<ClassOfServiceHolder>> = MutableLiveData()
    val voiceBookFlight: MutableLiveData<Event<VoiceResult.BookFlightResult>> = MutableLiveData()
    val promoCode: MutableLiveData<Event<PromoCodeHolder>> = MutableLiveData()
    /**
     * This is a plain value, not an Event, so every observer, including one attached later,
     * receives the current itinerary.
     */
    val itinerary: MutableLiveData<Itinerary> = MutableLiveData()
    /**
     * This is a separate LiveData, so an observer of originIata is not triggered by a multi-city
     * pick.
     */
    val multiCityOriginIata: MutableLiveData<Event<IataHolder>> = MutableLiveData()
    val multiCityDestinationIata: MutableLiveData<Event<IataHolder>> = MutableLiveData()
    /**
     * It carries Unit, so only the arrival of a fresh Event matters, not its content.
     */
    val multicityUpdate: MutableLiveData<Event<Unit>> = MutableLiveData()
    val resetPinNavigation: MutableLiveData<Event<ResetPinNavigation>> = MutableLiveData()
    val flightInfoList: MutableLiveData<Event<List<FlightInfo>>> = MutableLiveData()
    val flag: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val consentProfile: MutableLiveData<Event<ConsentProfile>> = MutableLiveData()
}
