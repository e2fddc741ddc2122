/*
 * Backs the edit passenger details screen: it exposes observable labels, texts and visibility
 * flags for data binding, keeps the user's edits in an EditPaxDataHolder, and submits them. The
 * itinerary, passenger, leg and trip must be assigned before any handler runs, because hasChanges,
 * onGenderSelected and onSaveClicked read them. Each input handler writes a value into dataHolder
 * and then recomputes isSaveEnabled from the holder's validity and from a comparison against the
 * stored passenger. onSaveClicked builds a request from the values that differ from the stored
 * passenger, sends it through EditPaxDetailsRepository and forwards the response to saveResult on
 * the main thread.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.EditPassengerDetailsNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsResponse
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.Leg
import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.ixrerex.android.etihad.data.network.openapimodels.Trip
import com.ixrerex.android.etihad.data.repositories.EditPaxDetailsRepository
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.config.CommonRepository
import com.ixrerex.android.etihad.data.repositories.data.AirlinesRepository
import com.ixrerex.android.etihad.data.repositories.data.CabinClassRepository
import com.ixrerex.android.etihad.data.repositories.data.GenderRepository
import com.ixrerex.android.etihad.data.repositories.data.LoyaltyProgramsRepository
import com.ixrerex.android.etihad.data.repositories.data.StatusTypesRepository
import com.ixrerex.android.etihad.data.repositories.i18n.GenderTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.DateExtensions
import com.ixrerex.android.etihad.freamwork.extensions.formatDateWithPattern
import com.ixrerex.android.etihad.freamwork.extensions.isExcludedByGender
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.EditPassengerRequestBuilder
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.LoyaltyProgramsHolder
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

class EditPassengerDetailsViewModel(
    val itineraryRepository: ItineraryRepository,
    val stringProvider: StringProvider,
    val commonRepository: CommonRepository,
    val multiLanguageHelper: MultiLanguageHelper,
    val phoneNumberUtil: PhoneNumberUtil,
    private val editPaxDetailsRepository: EditPaxDetailsRepository,
    val loyaltyProgramsRepository: LoyaltyProgramsRepository,
    val airlinesRepository: AirlinesRepository,
    val genderRepository: GenderRepository,
    val statusTypesRepository: StatusTypesRepository,
    val cabinClassRepository: CabinClassRepository,
    private val genderTranslationRepository: GenderTranslationRepository,
    private val appPersistedStorage: AppPersistedStorage,
    val countryProvider: CountryProvider
) : BaseViewModel<EditPassengerDetailsNavigation>() {


    /**
     * These must be assigned before use; reading any of them earlier throws
     * UninitializedPropertyAccessException. passenger is the baseline that hasChanges and
     * onSaveClicked compare against, and onGenderSelected reads leg.
     */
    lateinit var itinerary: Itinerary
    lateinit var passenger: Passenger
    lateinit var leg: Leg
    lateinit var trip: Trip

    /**
     * Hints and notices are resolved once at construction from string resources, while the
     * matching text fields start empty.
     */
    val titleHint = ObservableField(stringProvider.getString(R.string.edit_pax_title_placeholder))

    val titleText = ObservableField("")

    val firstNameHint = ObservableField(stringProvider.getString(R.string.edit_pax_first_name_placeholder))

    val firstNameText = ObservableField("")

    val lastNameHint = ObservableField(stringProvider.getString(R.string.edit_pax_last_name_placeholder))

    val lastNameText = ObservableField("")

    val nameNotice = ObservableField(stringProvider.getString(R.string.edit_pax_name_notice))

    val phoneHint = ObservableField(stringProvider.getString(R.string.edit_pax_phone_number_placeholder))

    val phoneText = ObservableField("")

    val phoneCountryText = ObservableField("")

    val emailHint = ObservableField(stringProvider.getString(R.string.edit_pax_email_placeholder))

    val emailText = ObservableField("")

    val emailHelperText = ObservableField("")

    val gdprNotice = ObservableField(stringProvider.getString(R.string.edit_pax_gdpr_notice))

    val tsaTitle = ObservableField(stringProvider.getString(R.string.edit_pax_secure_tsa_title))

    val tsaBody = ObservableField(stringProvider.getString(R.string.edit_pax_secure_tsa_body))

    /**
     * Starts as the placeholder string and is replaced with the formatted date by setDateOfBirth.
     */
    val dobText = ObservableField(stringProvider.getString(R.string.edit_pax_dob_placeholder))

    val dobError = ObservableField("")

    val optionalInfoTitle = ObservableField(stringProvider.getString(R.string.edit_pax_section_optional_information))

    val isOptionalSectionVisible = ObservableBoolean(true)

    val loyaltyProgramLabel = ObservableField(stringProvider.getString(R.string.edit_pax_loyalty_program))

    val loyaltyNumberHint = ObservableField(stringProvider.getString(R.string.edit_pax_loyalty_number_placeholder))

    val emailError = ObservableField("")

    val loyaltyNumberText = ObservableField("")

    /**
     * Recomputed by every edit handler as dataHolder.isValid() && hasChanges(), so a valid form
     * that matches the stored passenger stays disabled.
     */
    val isSaveEnabled = ObservableBoolean(false)

    val isGenderEnabled = ObservableBoolean(true)

    val loyaltyProgramText = ObservableField("")

    val redressNumberHint = ObservableField(stringProvider.getString(R.string.edit_pax_redress_number_placeholder))

    val redressNumberText = ObservableField("")

    val saveButtonLabel = ObservableField(stringProvider.getString(R.string.edit_pax_save_button_label))

    /**
     * Every visibility flag starts as View.GONE, and nothing in this class changes them.
     */
    val genderVisibility = ObservableInt(View.GONE)

    /**
     * Starts as the gender screen title, and onGenderSelected falls back to it when the key has no
     * visible label.
     */
    val genderText = ObservableField(stringProvider.getString(R.string.select_gender_screen_title))

    val loyaltyProgramVisibility = ObservableInt(View.GONE)

    val loyaltyNumberVisibility = ObservableInt(View.GONE)

    val redressNumberVisibility = ObservableInt(View.GONE)

    val nationalityVisibility = androidx.databinding.ObservableInt(View.GONE)

    val passportVisibility = androidx.databinding.ObservableInt(View.GONE)

    val phoneVisibility = androidx.databinding.ObservableInt(View.GONE)

    val emailVisibility = androidx.databinding.ObservableInt(View.GONE)

    val dobVisibility = androidx.databinding.ObservableInt(View.GONE)

    val firstNameVisibility = androidx.databinding.ObservableInt(View.GONE)

    val lastNameVisibility = androidx.databinding.ObservableInt(View.GONE)

    val titleVisibility = androidx.databinding.ObservableInt(View.GONE)

    val noticeVisibility = androidx.databinding.ObservableInt(View.GONE)


    /**
     * Holds the edited values. Each field exposes a mutable value, and loyaltyNumber also has a
     * validation lambda that onLoyaltyProgramChanged replaces.
     */
    var dataHolder = EditPaxDataHolder()


    /**
     * Receives the save response wrapped in Event. onSaveClicked attaches its sources on the main
     * thread.
     */
    val saveResult = MediatorLiveData<Event<NetResult<EditPaxDetailsResponse>>>()


    override fun onBackClicked() {
        // Posts upward navigation straight away, whether or not there are unsaved edits.
        postNavigation(EditPassengerDetailsNavigation.Builder()
                .setDirection(EditPassengerDetailsNavigation.Direction.NAVIGATE_UP)
                .build())
    }

    /**
     * Returns true once any edited value differs from the stored passenger. A null on both sides
     * counts as equal, so a field the passenger never had and the user left empty is unchanged.
     * Title, names and the phone country code are not compared.
     */
    fun hasChanges(): Boolean {
        return passenger.email != dataHolder.email.value ||
                passenger.phone != dataHolder.phoneNumber.value ||
                passenger.gender != dataHolder.gender.value ||
                passenger.dateOfBirth != dataHolder.dob.value ||
                passenger.frequentFlyer?.number != dataHolder.loyaltyNumber.value ||
                passenger.frequentFlyer?.supplier != dataHolder.loyaltyCode.value ||
                passenger.redressNumber != dataHolder.redressNumber.value
    }

    fun setDateOfBirth(dob: LocalDate) {
        // Formats with the shared date pattern in the locale held by AppPersistedStorage, while
        // the holder keeps the LocalDate itself for comparison and sending.
        dobText.set(dob.formatDateWithPattern(DateExtensions.dateFormatPattern, appPersistedStorage.locale))
        dataHolder.dob.value = dob

        isSaveEnabled.set(dataHolder.isValid() && hasChanges())
    }



    /**
     * Stores the text in dataHolder.loyaltyNumber, with empty text becoming null;
     * onLoyaltyProgramChanged calls it with the current loyalty number.
     */
    fun onEmailChanged(text: CharSequence) {
        dataHolder.loyaltyNumber.value = if (text.isNotEmpty()) text.toString() else null
        isSaveEnabled.set(dataHolder.isValid() && hasChanges())
        // Empty input clears the error. Otherwise the error is set to a single space when the
        // current loyalty validation fails, and cleared when it passes.
        if (text.isEmpty())
            emailError.set(null)
        else
            emailError.set(if (!dataHolder.loyaltyNumber.validation.invoke()) " " else null)
    }

    fun onLoyaltyProgramChanged(loyaltyProgramHolder: LoyaltyProgramsHolder) {
        // A holder with an empty code clears the selection: the label goes back to the
        // placeholder, the number text is emptied and both holder values become null.
        if (loyaltyProgramHolder.code.isEmpty()) {
            loyaltyProgramLabel.set(stringProvider.getString(R.string.edit_pax_loyalty_program))
            loyaltyNumberText.set("")
            dataHolder.loyaltyCode.value = null
            dataHolder.loyaltyNumber.value = null
            isSaveEnabled.set(dataHolder.isValid() && hasChanges())
        } else {
            loyaltyProgramLabel.set(loyaltyProgramHolder.name)
            dataHolder.loyaltyCode.value = loyaltyProgramHolder.code
            // Replaces the number's validation with one tied to this program. Code and number must
            // both be non-empty, and the whole number must match the program's regex, because
            // Regex.matches needs a full match. For example, with regex [0-9]+ the number 123
            // passes and 12A fails.
            dataHolder.loyaltyNumber.validation = {
                !dataHolder.loyaltyCode.value.orEmpty().isEmpty() &&
                        !dataHolder.loyaltyNumber.value.orEmpty().isEmpty() &&
                        Regex(loyaltyProgramHolder.regex).matches(dataHolder.loyaltyNumber.value.orEmpty())
            }
            // Re-runs the number handler with the current number so the save flag and the error
            // reflect the new program's rule. A null number becomes an empty string, which clears
            // the error.
            onEmailChanged(dataHolder.loyaltyNumber.value ?: "")
        }
    }

    fun onGenderSelected(genderKey: String) {
        // Only a non-hidden gender with this exact key yields a label.
        val gender = genderRepository.gendersList
                .find {
                    it.key == genderKey && !it.hidden
                }
        if (gender != null) {
            // A gender excluded for this leg shows the placeholder title instead of its translated
            // label.
            if (gender.isExcludedByGender(leg)) {
                genderText.set(stringProvider.getString(R.string.select_gender_screen_title))
            } else {
                genderText.set(genderTranslationRepository.translate(gender.value))
            }
        } else {
            genderText.set(stringProvider.getString(R.string.select_gender_screen_title))
        }
        // The key is stored even when no gender matched or it is excluded, so hasChanges and
        // validation see the raw selection.
        dataHolder.gender.value = genderKey
        isSaveEnabled.set(dataHolder.isValid() && hasChanges())
    }

    /**
     * Suspends while the repository call runs, so it must be called from a coroutine.
     */
    suspend fun onSaveClicked() {
        val requestBuilder = EditPassengerRequestBuilder(
                itinerary.pnr,
                itinerary.trips.size,
                phoneNumberUtil,
                appPersistedStorage)

        val currentData = dataHolder
        // Only the values that differ from the passenger's stored data are sent
        val dataHolderCopy = EditPaxDataHolder().apply {
            // Assigned first because, inside apply, passenger refers to this copy's passenger, and
            // every comparison below reads it.
            passenger = currentData.passenger
            email.value = if (currentData.email.value != passenger.email) currentData.email.value else null

            // Date of birth and gender travel together: if either differs, both current values are
            // sent, and if neither does, both are null.
            val isGenderAndDobChanged = currentData.dob.value != passenger.dateOfBirth ||
                    currentData.gender.value != passenger.gender
            dob.value = if (isGenderAndDobChanged)
                currentData.dob.value
            else null
            gender.value = if (isGenderAndDobChanged)
                currentData.gender.value
            else null

            loyaltyCode.value = if (currentData.loyaltyCode.value != passenger.frequentFlyer?.supplier) currentData.loyaltyCode.value else null
            loyaltyNumber.value = if (currentData.loyaltyNumber.value != passenger.frequentFlyer?.number) currentData.loyaltyNumber.value else null
            redressNumber.value = if (currentData.redressNumber.value != passenger.redressNumber) currentData.redressNumber.value else null

            // Number and country code are copied as a pair only when the number changed; otherwise
            // both keep the fresh holder's defaults.
            if (currentData.phoneNumber.value != passenger.phone) {
                phoneNumber.value = currentData.phoneNumber.value
                phoneNumberCode.value = currentData.phoneNumberCode.value
            }
        }
        // For an infant, the adult is the itinerary passenger whose infant field holds the
        // infant's id. No match, or a passenger who is not an infant, gives null.
        val adultId = if (dataHolderCopy.passenger.type == Passenger.Type.infant) {
            itinerary.passengers.find {
                it.infant == dataHolderCopy.passenger.id
            }?.id
        } else null
        dataHolderCopy.apply {
            // Name, title and id come straight from the stored passenger; the other fields carry
            // the diff and are null where nothing changed.
            requestBuilder.addPassenger(EditPassengerRequestBuilder.PassengersInfo(
                    firstName = passenger.firstName,
                    lastName = passenger.lastName,
                    title = passenger.title,
                    passengerId = passenger.id,
                    adultId = adultId,
                    dob = dob.value,
                    gender = gender.value,
                    email = email.value,
                    phoneNumber = phoneNumber.value,
                    loyaltyNumber = loyaltyNumber.value,
                    airline = loyaltyCode.value,
                    redressNumber = redressNumber.value
            ))
        }
        val result = editPaxDetailsRepository.editPaxDetail(requestBuilder.build())
        // MediatorLiveData.addSource must run on the main thread, hence the switch. Each save adds
        // another source to saveResult.
        withContext(Dispatchers.Main) {
            saveResult.addSource(result) { saveResult.value = Event(it) }
        }
    }

    init {
        // The toolbar title and back action are set once, when the view model is created;
        // toolbarHelper comes from BaseViewModel.
        toolbarHelper.title.set(stringProvider.getString(R.string.edit_pax_page_title))
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }
}
