/*
 * Backs the contact-details form for an itinerary by holding the email and phone the user types,
 * checking them, and sending them as an update request. The view writes email and phoneNumber,
 * then calls validateEmail or validatePhoneNumber; each one sets its error field and recomputes
 * isConfirmEnabled from both fields together. ensureCached and onConfirmButtonClicked feed
 * repository results into itineraryResult and updateResult, and a successful update also pushes
 * the itinerary into itineraryResult. The init block sets the toolbar title and a back action, and
 * a back click posts NAVIGATE_UP.
 */
package com.ixrerex.android.etihad.presentation.screens.contactInfo

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.ContactInfoNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.UpdateItineraryRequestBody
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.getOrRequestItinerary
import com.ixrerex.android.etihad.data.repositories.updateItinerary
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.RegexPattern
import com.ixrerex.android.etihad.freamwork.extensions.isValidPhoneNumber
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.launch


class ContactInfoViewModel(
    private val itineraryRepository: ItineraryRepository,
    private val stringProvider: StringProvider,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val countryProvider: CountryProvider
) : BaseViewModel<ContactInfoNavigation>() {

    var itinerary: Itinerary? = null
    /**
     * Receives every update result, failures included; only a success is copied into
     * itineraryResult.
     */
    var updateResult = MediatorLiveData<NetResult<*>>()
    /**
     * Wrapped in Event so that an observer can consume each load or update result once.
     */
    var itineraryResult = MediatorLiveData<Event<NetResult<*>>>()
    var isEmailFocused = false
    var isPhoneFocused = false
    private var isEditing = false
    private var isBusy = false

    /**
     * A null id launches nothing. Otherwise the itinerary is fetched or taken from the repository,
     * and each result is fed into itineraryResult. Each call adds one more source to
     * itineraryResult.
     */
    fun ensureCached(id: String?) {
        viewModelScope.launch {
            id?.also {
                // The liveData block runs only while the source is active, and a MediatorLiveData
                // source is active only while itineraryResult has an active observer, so the
                // request waits for an observer.
                val source = liveData { getOrRequestItinerary(itineraryRepository, id) }
                itineraryResult.addSource(source) { itineraryResult.value = Event(it) }
            }
        }
    }

    fun onConfirmButtonClicked(itinerary: Itinerary) {
        viewModelScope.launch {
            val id = itinerary.id

            // phoneNumber holds no leading plus, so one is added here; for example "971501234567"
            // is sent as "+971501234567".
            val requestBody = UpdateItineraryRequestBody(
                email,
                "+$phoneNumber",
                false
            )
            // As in ensureCached, the update request starts only once updateResult is being
            // observed.
            val source = liveData { updateItinerary(itineraryRepository, id, requestBody) }
            // The itinerary passed to this call, not the itinerary field, is reported once the
            // update succeeds. Each click adds another source to updateResult.
            updateResult.addSource(source) { result ->
                updateResult.value = result
                if (result is NetResult.Success<*>) {
                    itineraryResult.value = Event(NetResult.Success(itinerary))
                }
            }
        }
    }

    /**
     * Stays false until both fields are non-empty and neither holds an error text.
     */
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
    val emailError = ObservableField("")
    val phoneError = ObservableField("")

    /**
     * An empty email clears the error and shows none, but updateConfirmEnabled still keeps confirm
     * disabled because it checks that the email is non-empty.
     */
    fun validateEmail() {
        emailError.set("")
        if (email.isNotEmpty()) {
            if (!email.matches(RegexPattern.emailPattern)) {
                emailError.set(
                    stringProvider.getLocaleString(R.string.error_message_email_is_not_valid))
            }
        }
        updateConfirmEnabled()
    }

    /**
     * Unlike the email check, an empty number shows an error. A number such as "12" is checked as
     * "+12".
     */
    fun validatePhoneNumber() {
        phoneError.set("")
        if (phoneNumber.isNotEmpty()) {
            if (!phoneNumberUtil.isValidPhoneNumber("+$phoneNumber")) {
                phoneError.set(
                    stringProvider.getLocaleString(R.string.error_message_international_phone_number_is_not_valid))
            }
        } else {
            phoneError.set(
                stringProvider.getLocaleString(R.string.error_message_international_phone_number_is_not_valid))
        }
        updateConfirmEnabled()
    }

    /**
     * Reads the other field's last error as it was set, so a field that was never validated counts
     * as error-free; its non-empty check is what then blocks confirm. isNullOrEmpty is used
     * because ObservableField.get returns a nullable value.
     */
    fun updateConfirmEnabled() {
        isConfirmEnabled.set(
            emailError.get().isNullOrEmpty() && phoneError.get().isNullOrEmpty()
                && email.isNotEmpty()
                && phoneNumber.isNotEmpty()
        )
    }

    //endregion

    override fun onBackClicked() {
        postNavigation(ContactInfoNavigation.NAVIGATE_UP)
    }

    init {
        // toolbarHelper comes from BaseViewModel.
        toolbarHelper.apply {
            title.set(
                stringProvider.getLocaleString(R.string.retrieve_pnr_contact_info_title)
            )
            leftActionType = ToolbarLeftActionType.BACK
        }
    }
}
