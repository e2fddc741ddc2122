/*
 * Holds the web view screen's state for data binding: the page url and title, loader and
 * placeholder flags, and network availability read once at construction. retrieveBooking sets
 * isRetrieving and adds a liveData source that calls addItinerary with the upper-cased pnr and
 * last name. Each value from that source is wrapped in an Event on bookingResult.
 * showLoadingPlaceholder checks isRetrieving to decide whether to reset the loading placeholder.
 */
package com.ixrerex.android.etihad.presentation.screens.webView

import android.text.SpannedString
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.AddItineraryRequestBody
import com.ixrerex.android.etihad.data.network.openapimodels.BookingPaymentResponse
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.addItinerary
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.freamwork.utils.NetworkAvailabilityHelper
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import java.util.Locale
import kotlinx.coroutines.launch

class WebViewViewModel(
    private val stringProvider: StringProvider,
    networkAvailabilityHelper: NetworkAvailabilityHelper,
    private val itineraryRepository: ItineraryRepository
) : BaseViewModel<BackNavigation>() {
    /**
     * Set to true by retrieveBooking and read by showLoadingPlaceholder.
     */
    var isRetrieving = false
    /**
     * Read once when the model is built, so it does not follow later connectivity changes;
     * networkAvailable below holds the opposite value.
     */
    var networkUnavailable = ObservableBoolean(!networkAvailabilityHelper.isNetworkAvailable())
    val noInternetTitle: String = stringProvider.getLocaleString(R.string.no_internet_title)
    val noInternetBody: String = stringProvider.getLocaleString(R.string.no_internet_body)

    var placeholderShown = false
    val pageTitle = ObservableField<String>()
    var placeholderText =
        ObservableField(SpannedString(stringProvider.getLocaleString(R.string.loading_screen_placeholder)))
    val networkAvailable = ObservableField<Boolean>(networkAvailabilityHelper.isNetworkAvailable())
    /** The page the web view loads (the binding loads it when it changes). */
    val url = ObservableField<String>()
    /** Shows the loading screen (with placeholderText) while the page loads. */
    val showLoader = ObservableField(false)
    /**
     * Observers receive each addItinerary result wrapped in an Event.
     */
    var bookingResult: MediatorLiveData<Event<NetResult<*>>> = MediatorLiveData()

    init {
        toolbarHelper.apply {
            // onCloseClicked below posts NAVIGATE_UP.
            leftActionType = ToolbarLeftActionType.CLOSE
        }
    }

    override fun onCloseClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    /**
     * Returns true only while retrieving, after resetting the placeholder text to the loading
     * string, marking the network available and setting placeholderShown; otherwise it returns
     * false and changes nothing.
     */
    fun showLoadingPlaceholder(): Boolean {
        isRetrieving?.let {
            if (it) {
                placeholderText.run { set(SpannedString(stringProvider.getLocaleString(R.string.loading_screen_placeholder))) }
                networkAvailable.set(true)
                placeholderShown = true
                return true
            }
        }
        return false
    }

    fun retrieveBooking(response: BookingPaymentResponse) {
        viewModelScope.launch {
            isRetrieving = true
            // Locale.ENGLISH keeps the case mapping the same on every device locale: pnr "abc123"
            // becomes "ABC123", a null pnr becomes "", and a null last name stays null.
            val body = AddItineraryRequestBody(
                response.pnr?.uppercase(Locale.ENGLISH) ?: "",
                response.lastName?.uppercase(Locale.ENGLISH),
                true
            )
            // The liveData block runs only while the source is observed, and a MediatorLiveData
            // observes its sources only while it has active observers. Each call adds a fresh
            // source, so earlier sources stay attached.
            bookingResult.addSource(liveData { addItinerary(itineraryRepository, body, true) }) {
                bookingResult.value = Event(it)
            }
        }
    }
}
