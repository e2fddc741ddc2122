package com.ixrerex.android.etihad.presentation.screens.contactInfo

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.ContactInfoNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.UpdateItineraryRequestBody
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.RegexPattern
import com.ixrerex.android.etihad.freamwork.extensions.isValidPhoneNumber
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType

import callbacks.UpdateItineraryObserver

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.launch

import observers.ConsentsResultObserver

class ContactInfoViewModel(
    private val itineraryRepository: ItineraryRepository,
    private val stringProvider: StringProvider,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val countryProvider: CountryProvider
) : BaseViewModel<ContactInfoNavigation>() {

    private var itinerary: Itinerary? = null
    private var updateResult = MediatorLiveData<NetResult<Any>>()
    private var itineraryResult = MediatorLiveData<Event<NetResult<Any>>>()
    private var isEditing = false
    private var isBusy = false

    /**
     * A null id launches nothing. Otherwise the itinerary is fetched or taken from the repository,
     * and ConsentsResultObserver feeds it into itineraryResult. Each call adds one more source to
     * itineraryResult.
     */
    fun ensureCached(id: String?) {
        viewModelScope.launch {
            id?.also {
                val source = itineraryRepository.getOrRequestItinerary(id)
                itineraryResult.addSource(source, ConsentsResultObserver(this@ContactInfoViewModel))
            }
        }
    }

    fun onConfirmButtonClicked(itinerary: Itinerary) {
        viewModelScope.launch {
            val id = itinerary.id

            // phoneNumber is kept without a leading "+" and one is added here, matching the form
            // checked in validatePhoneNumber. For example, "441234567890" is sent as
            // "+441234567890".
            val requestBody = UpdateItineraryRequestBody(
                email,
                "+$phoneNumber",
                false
            )
            val source = itineraryRepository.updateItinerary(id, requestBody)
            // UpdateItineraryObserver gets the itinerary passed to this call, not the itinerary
            // field. Each click adds another source to updateResult.
            updateResult.addSource(source, UpdateItineraryObserver(itinerary, this@ContactInfoViewModel))
        }
    }

    val isConfirmEnabled = ObservableBoolean(false)
    val notifyAlert = ObservableField<String?>("")
    val emailHint = ObservableField<String?>("")
    val phoneHint = ObservableField<String?>()
    val confirmLabel = ObservableField<String>()

    //region texts
    val notifyAlertText = stringProvider.getLocaleString(R.string.retrive_booking_contacts_alert_notify)
    val emailLabel = stringProvider.getLocaleString(R.string.retrive_booking_contacts_email)
    val phonePlaceholder = stringProvider.getLocaleString(R.string.retrive_booking_contacts_phone_placeholder)
    val confirmButtonText = stringProvider.getLocaleString(R.string.retrive_booking_contacts_confirm)
    //endregion

    //region user's entries
    var email = ""
    var phoneNumber = ""
    //endregion

    //region validation
    var emailError: String = ""
    var phoneError: String = ""

    /**
     * An empty email sets no error here, but updateConfirmEnabled still keeps confirm disabled
     * until an email is entered.
     */
    fun validateEmail() {
        emailError = ""
        if (email.isNotEmpty()) {
            if (!email.matches(RegexPattern.emailPattern)) {
                emailError =
                    stringProvider.getLocaleString(R.string.error_message_email_is_not_valid)
            }
        }
        updateConfirmEnabled()
    }

    /**
     * Unlike email, an empty phone number counts as invalid and shows the same message as a
     * malformed one.
     */
    fun validatePhoneNumber() {
        phoneError = ""
        if (phoneNumber.isNotEmpty()) {
            // The "+" is added so the number is parsed as international, in the same form sent on
            // confirm.
            if (!phoneNumberUtil.isValidPhoneNumber("+$phoneNumber")) {
                phoneError =
                    stringProvider.getLocaleString(R.string.error_message_international_phone_number_is_not_valid)
            }
        } else {
            phoneError =
                stringProvider.getLocaleString(R.string.error_message_international_phone_number_is_not_valid)
        }
        updateConfirmEnabled()
    }

    /**
     * Confirm is enabled only when both fields are non-empty and neither has an error. Fields that
     * have not been validated yet have empty errors, so the emptiness checks are what keep it off.
     */
    fun updateConfirmEnabled() {
        isConfirmEnabled.set(
            emailError.isEmpty() && phoneError.isEmpty()
                && email.isNotEmpty()
                && phoneNumber.isNotEmpty()
        )
    }

    //endregion

    override fun onBackClicked() {
        postNavigation(ContactInfoNavigation.NAVIGATE_UP)
    }

    init {
        toolbarHelper.apply {
            title.set(
                stringProvider.getLocaleString(R.string.retrieve_pnr_contact_info_title)
            )
            leftActionType = ToolbarLeftActionType.BACK
        }
    }
}
