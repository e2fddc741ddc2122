/*
 * Holds the retrieve-booking form state: localized texts, the typed pnr and last name, their error
 * strings and the continue button's enabled flag. onRetrieveBookingClicked first tracks an
 * analytics state. It then calls addItinerary with both fields upper-cased and wraps each emitted
 * NetResult in an Event on bookingResult, which the fragment observes. Nothing here recomputes the
 * button flag by itself, so updateButtonState must be called after pnr, lastName or either error
 * changes. A back press posts NAVIGATE_UP.
 */
package com.ixrerex.android.etihad.presentation.screens.retrieveBooking

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.RetrieveBookingNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.AddItineraryRequestBody
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.addItinerary
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import kotlinx.coroutines.launch
import java.util.Locale

class RetrieveBookingViewModel(
    private val itineraryRepository: ItineraryRepository,
    val stringProvider: StringProvider,
) : BaseViewModel<RetrieveBookingNavigation>() {

    var isPnrFocused = false
    var isLastNameFocused = false

    val emptyValue = ""

    /**
     * This is a MediatorLiveData, so each click adds a new liveData source feeding it.
     */
    var bookingResult = MediatorLiveData<Event<NetResult<Itinerary>>>()

    val buttonEnabled = ObservableBoolean(false)

    val pnrPlaceholder = stringProvider.getLocaleString(R.string.retrieve_booking_pnr_placeholder)

    val lastNamePlaceholder =
        stringProvider.getLocaleString(R.string.retrieve_booking_last_name_placeholder)

    val confirmationEmailText =
        stringProvider.getLocaleString(R.string.retrieve_booking_confirmation_email_text)

    /**
     * These observable texts are separate from pnr and lastName below. Only the plain strings feed
     * the request and the button state.
     */
    val pnrText = ObservableField("")
    val lastNameText = ObservableField("")

    val continueButtonTitle =
        stringProvider.getLocaleString(R.string.retrieve_booking_continue_button)

    var lastName = emptyValue
    var pnr = emptyValue

    /**
     * An empty string means no error, which is what updateButtonState checks.
     */
    var pnrError = emptyValue
    var lastNameError = emptyValue

    init {
        toolbarHelper.title.set(stringProvider.getLocaleString(R.string.retrieve_booking_title))
        // With the left action set to BACK, a toolbar back press reaches onBackClicked below.
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }

    override fun onBackClicked() {
        postNavigation(RetrieveBookingNavigation.NAVIGATE_UP)
    }

    /**
     * Enabled only if both errors are empty and both fields are filled. For example, pnr "ABC123",
     * lastName "Smith" and no errors enables the button, while a blank pnr or any error text
     * disables it.
     */
    fun updateButtonState() {
        buttonEnabled.set(
            pnrError.isEmpty() && lastNameError.isEmpty() && lastName.isNotEmpty() && pnr.isNotEmpty()
        )
    }

    fun onRetrieveBookingClicked() {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Upper-casing with Locale.ENGLISH keeps the result the same whatever the device
            // locale is, for example for the letter i under Turkish rules.
            val upperCaseLastName = lastName.uppercase(Locale.ENGLISH)
            AnalyticsTask.Builder()
                .setFlowType(AnalyticsTask.FlowType.TRIPS)
                .setPageType(AnalyticsTask.PageType.APP)
                // The builder's step field for this flow is retrieveBookingStart; it has no
                // last-name field, so the name is not tracked.
                .apply { retrieveBookingStart = "1" }
                .build()
                .trackState(AnalyticsTask.State.RETRIEVE_BOOKING_SCREEN)

            bookingResult.addSource(
                liveData {
                    // The liveData block runs only while bookingResult has an active observer, so
                    // the request starts once the fragment is observing.
                    addItinerary(
                        itineraryRepository,
                        AddItineraryRequestBody(
                            name = upperCaseLastName,
                            pnr = pnr.uppercase(Locale.ENGLISH),
                        ),
                        true
                    )
                }
            ) {
                // addItinerary emits Loading, then the fetched itinerary's result or the error
                @Suppress("UNCHECKED_CAST")
                bookingResult.value = Event(it as NetResult<Itinerary>)
            }
        }
    }

}
