/*
 * Composes the check-in contact information step: a loading gate, the passenger stepper, a contact
 * card, an emergency contact card and a confirm button. ContactInformationCard shows a progress
 * dialog until the travellers have loaded and texts exist, then composes the other parts. It hands
 * the same MutableState<ContactInfoState> to both cards, so validation counters raised in that
 * state drive each card's flags. Each card keeps its own modal bottom sheet for choosing a phone
 * country, and the card content and the sheet share the sheet state and the current country. A
 * chosen country is passed up as CountryListData with its code lowercased.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource

import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.model.feature.checkin.response.CountryListData
import com.ey.model.resource.Country
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInformationState
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.EyCountryPhoneBottomSheet
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType

import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens

import kotlinx.coroutines.launch

/**
 * Contact card plus its phone-code sheet. The content's enabled flag is phoneErrorState, which
 * turns true once validation has been triggered and the mobile number is longer than five
 * characters. countryData only decides whether selectedPhoneCode falls back to the first entry of
 * countryListData.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactInfoCard(
    texts: Map<String, String>,
    countryListData: List<CountryListData>,
    countryData: List<CountryListData>,
    selectedCountryPhonePrefix: String?,
    contactInfoState: MutableState<ContactInfoState>,
    contactInfoCallbackState: ContactInfoCallbackState,
    resourceKit: ResourceKit,
    onCountrySelected: (CountryListData) -> Unit = {},
) {
    // With skipPartiallyExpanded the sheet has no half-open stop; it is either fully expanded or
    // hidden.
    val sheetEyCountryPhoneState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Placeholder until the start-up effect below fills it; the same state object goes to the card
    // content and to the sheet, so both show one selection.
    val currentCountry = remember {
        mutableStateOf(
            Country("", "", "")
        )
    }
    val isSheetOpen = remember { mutableStateOf(false) }

    // A single placeholder entry until loadDefaultCountry supplies the real list shown in the
    // sheet.
    val countriesList = remember {
        mutableStateOf(
            listOf(
                Country("", "", "")
            )
        )
    }

    // The value read here is fixed for this composition, so the validation effect below compares
    // against the flag as it stood when the trigger changed.
    val (phoneErrorState, onPhoneErrorStateUpdate) = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    val selectedCountry = remember { mutableStateOf<SelectionType>(SelectionType.NONE) }
    val selectedPhoneCode = remember {
        mutableStateOf<CountryListData>(
            CountryListData(
                countryCode = "",
                phonePrefix = ""
            )
        )
    }

    val triggerContactInfoValidation = contactInfoState.value.triggerContactInfoValidation
    // Runs again only when the trigger value changes; no trigger yet (0) leaves the phone error flag
    // untouched.
    LaunchedEffect(triggerContactInfoValidation) {
        if (contactInfoState.value.triggerContactInfoValidation > 0) {
            // Example: trigger 1 with a six-character number turns a false flag true and leaves a
            // true flag as is; with five characters the flag is written back with the value it
            // already had, so once set it stays set.
            if (contactInfoState.value.mobileNumber.length > 5 && phoneErrorState) {
                return@LaunchedEffect
            }
            if (!phoneErrorState && contactInfoState.value.mobileNumber.length > 5) {
                onPhoneErrorStateUpdate(true)
                return@LaunchedEffect
            }
            onPhoneErrorStateUpdate(phoneErrorState)
        }
    }

    // Keyed on Unit, so it runs once when the card enters the composition; later changes to
    // selectedCountryPhonePrefix do not rerun it.
    LaunchedEffect(Unit) {
        if (!selectedCountryPhonePrefix.isNullOrEmpty()) {
            // A non-empty prefix goes into currentCountry first; loadDefaultCountry then gets the
            // same prefix without its leading plus, e.g. +971 becomes 971.
            currentCountry.value = Country(selectedCountryPhonePrefix, "", "")
        }
        // The sheet's countries, the validity of the prefilled name, e-mail and phone, and the country of the prefix.
        loadDefaultCountry(resourceKit, contactInfoState, countriesList, currentCountry, ContactInfoCardNoOpCountrySelected,
            contactInfoCallbackState, selectedCountryPhonePrefix.orEmpty().removePrefix("+"))
    }

    // Without a prefix match, fall back to the first known phone code
    if (countryData.isEmpty()) {
        // Inside the if, this effect only exists while countryData is empty and is cancelled once
        // that filter finds a match; keying on countryListData reapplies the fallback when a new
        // list arrives.
        LaunchedEffect(countryListData) {
            countryListData.firstOrNull()?.let { selectedPhoneCode.value = it }
        }
    }

    // A click anywhere on the card calls onResetValidation, which ContactInformationCard replaces
    // with onSectionActivated.
    EyCard(
        shape = RoundedCornerShape(Dimens.medium),
        backgroundColor = colorResource(id = R.color.ey_white),
        onClick = {
            contactInfoCallbackState.onResetValidation()
        }
    ) {
        // isSheetOpen, sheetState and currentCountry are the same objects the sheet below uses,
        // which keeps content and sheet in step. A pick in the sheet first goes through
        // ContactInfoCardCountrySelected, then to the caller with its code lowercased, e.g. a
        // Country with code AE arrives as ae. Dismissing clears isSheetOpen before hide(), which
        // suspends and so runs in coroutineScope.
        ContactInfoCardContent(
            callbackState = contactInfoCallbackState,
            labels = texts,
            contactInfoState = contactInfoState,
            enabled = phoneErrorState,
            resourceKit = resourceKit,
            coroutineScope = coroutineScope,
            sheetState = sheetEyCountryPhoneState,
            isSheetOpen = isSheetOpen,
            selectedCountry = currentCountry,
        )
    }

    // This sheet always opens as a phone-code picker.
    EyCountryPhoneBottomSheet(
        title = texts["select_country_code"] ?: "",
        hint = texts["search_country"] ?: "",
        selectionType = SelectionType.PHONELAYOUT,
        countryList = countriesList.value,
        onCountrySelected = {
            ContactInfoCardCountrySelected(contactInfoCallbackState, currentCountry)(it)
            onCountrySelected(CountryListData(it.code.lowercase(), it.name, it.mobileCode))
        },
        country = currentCountry.value,
        sheetState = sheetEyCountryPhoneState,
        onDismiss = {
            isSheetOpen.value = false
            coroutineScope.launch { sheetEyCountryPhoneState.hide() }
        },
        resourceKit = resourceKit
    )
}



/**
 * Screen for the contact step. The content is composed only when isLoading is false and texts is
 * non-null; until then only the progress dialog handling runs.
 */
@Composable
fun ContactInformationCard(
    resourceKit: ResourceKit,
    modifier: Modifier,
    contactInformationState: ContactInformationState,
    texts: Map<String, String>?,
    onSectionActivated: () -> Unit,
    onCountrySelected: (CountryListData) -> Unit,
    sendAdobeAnalytics: (AdobeTrackActionModel) -> Unit,
    frequentFlyerViewState: FrequentFlyerViewState
) {
    // Read-only delegate that this function never reassigns, so the country filter below always
    // compares against its first value.
    val countryCode by remember { mutableStateOf("") }
    // Starts true so the dialog shows from the first frame until the travellers' effect has run.
    var isLoading by remember { mutableStateOf(true) }

    // The == true check treats a null value like false.
    val isLoaderShown = contactInformationState.isLoadingState.collectAsState().value
    // Evaluated on every recomposition, so the dialog stays up while either flag is true and is
    // dismissed once both are false.
    if (isLoaderShown == true || isLoading) {
        ProgressDialogUtil.showProgress(LocalContext.current)
    } else {
        ProgressDialogUtil.dismissProgress()
    }
    // Dismisses the dialog when the screen leaves the composition, even if it is still loading.
    DisposableEffect(Unit) {
        onDispose { ProgressDialogUtil.dismissProgress() }
    }

    // Activates the section, then fills the contact's name, e-mail and mobile number.
    LaunchedEffect(Unit) {
        ContactInformationCardSubmit(onSectionActivated, contactInformationState)()
    }

    // Keeps isLoading in step with the travellers' load and runs again each time it changes.
    val travellersLoading = remember { mutableStateOf<Boolean?>(true) }
    LaunchedEffect(contactInformationState.travellerList) {
        ContactInformationCardLoading(contactInformationState, travellersLoading)()
        // Only an explicit true keeps the screen loading; false or null, e.g. travellersLoading
        // set to null, lets the content compose.
        isLoading = travellersLoading.value == true
    }

    if (!isLoading && texts != null) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.ey_light_grey_background))
        ) {
            // weight(1f) gives the scrolling column all height left over by the divider and
            // button, so those two stay pinned below while the cards scroll.
            val mModifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = Dimens.medium)
                .verticalScroll(rememberScrollState())
                .testTag("contactInformationCard")

            Column(
                modifier = mModifier
            ) {
                Spacer(Modifier.height(Dimens.medium))

                // Set on every composition, before PaxStepperCards reads the same
                // currentPassengerData object.
                contactInformationState.currentPassengerData.progressPercentage = 1f
                // onNext forwards the stepper's advance to onUpdateReviewScreenData.
                PaxStepperCards(
                    currentPassengerData = contactInformationState.currentPassengerData,
                    previousPassengerData = contactInformationState.previousPassengerData,
                    resourceKit = resourceKit,
                    onNext = contactInformationState.onUpdateReviewScreenData,
                    sendAdobeAnalytics = sendAdobeAnalytics,
                    frequentFlyerViewState = frequentFlyerViewState
                )

                Spacer(Modifier.height(Dimens.medium))

                // Copies the callbacks but replaces the reset with onSectionActivated, so a click
                // on the contact card activates the section again.
                val contactInfoCallbackState =
                    contactInformationState.contactInfoCallbackState.copy(onResetValidation = onSectionActivated)

                // Read through the observer's value, so a change of the stored prefix recomposes
                // this part.
                val selectedCountryPhonePrefix = contactInformationState.contactInfoStateObserver.value.selectedCountryPhonePrefix
                // Unchecked cast: the observer must be a MutableState at runtime or a
                // ClassCastException is thrown. The same instance goes to both cards, so both read
                // one set of validation counters.
                val contactInfoState =
                    contactInformationState.contactInfoStateObserver as MutableState<ContactInfoState>

                // ContactInfoCard uses countryListData only for its first-entry fallback; its
                // sheet's list comes from loadDefaultCountry.
                ContactInfoCard(
                    texts,
                    contactInformationState.countryListData,
                    contactInformationState.countryListData.filter {
                        it.phonePrefix == countryCode
                    },
                    selectedCountryPhonePrefix,
                    contactInfoState,
                    contactInfoCallbackState = contactInfoCallbackState,
                    resourceKit = resourceKit,
                    onCountrySelected = onCountrySelected
                )
                Spacer(Modifier.height(Dimens.medium))

                // Gets a copy() of the emergency callbacks along with the same contactInfoState as
                // the contact card.
                EmergencyContactCard(
                    texts,
                    contactInformationState.countryListData,
                    contactInfoState,
                    contactInformationState.emergencyDetailsFilledByLeadPassenger,
                    contactInformationState.emergencyContactCallbackState.copy(),
                    contactInformationState.currentPassengerData.travellerIdStr,
                    contactInformationState.showCheckboxSameContactDetailAllPassengers,
                    resourceKit
                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("horizontalDivider"),
                color = colorResource(id = R.color.ey_grey_500)
            )

            // Without a "confirm" text no button is drawn.
            val continueText = texts["confirm"]

            if (continueText != null) {
                // onSubmit is passed through unchanged; this screen checks neither card's flags
                // before calling it.
                EyFilledButton(
                    text = continueText,
                    onClick = contactInformationState.onSubmit,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("confirmButton")
                        .padding(Dimens.medium)
                        .height(Dimens.buttonHeight)
                )
            }
        }
    }
}

/**
 * Emergency contact card with its own phone-code sheet. It owns the name, mobile number,
 * country-selecting and sheet-visibility states and passes them to EmergencyContactCardContent.
 * Its country options come from countryListData through EmergencyContactCountryOptionsEffect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmergencyContactCard(
    texts: Map<String, String>,
    countryListData: List<CountryListData>,
    contactInfoStateObserver: MutableState<ContactInfoState>,
    emergencyDetailsFilledByLeadPassenger: FilledEmergencyContact,
    emergencyContactCallbackState: EmergencyContactCallbackState,
    currentPassengerId: String,
    showSameContactRow: Boolean,
    resourceKit: ResourceKit
) {
    // Same full-height behaviour as the contact card's sheet.
    val sheetEyCountryPhoneState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Nullable to match the sheet's country and the lookup below.
    val currentCountry = remember {
        mutableStateOf<Country?>(
            Country("", "", "")
        )
    }

    val countriesList = remember {
        mutableStateOf(
            listOf(
                Country("", "", "")
            )
        )
    }

    val (phoneErrorState, onPhoneErrorStateUpdate) = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    val selectedCountry = remember { mutableStateOf<SelectionType>(SelectionType.NONE) }
    val countryCodeText = remember { mutableStateOf("") }
    val phonePrefixText = remember { mutableStateOf("") }
    val isValidationTriggered = remember { mutableStateOf(false) }
    // Remembered here so the typed name and number survive recompositions of
    // EmergencyContactCardContent.
    val nameState = remember { mutableStateOf("") }
    val mobileNumberState = remember { mutableStateOf("") }
    val countrySelecting = remember { mutableStateOf(false) }
    val sheetVisible = remember { mutableStateOf(false) }
    val selectedPhoneCode = remember {
        mutableStateOf<CountryListData?>(
            CountryListData(
                countryCode = "",
                phonePrefix = ""
            )
        )
    }

    val triggerEmergencyContactInfoValidation =
        contactInfoStateObserver.value.triggerEmergencyContactInfoValidation
    // After the first trigger (a count above 0), isValidationTriggered stays true for as long as
    // this composable is in the composition.
    LaunchedEffect(triggerEmergencyContactInfoValidation) {
        if (contactInfoStateObserver.value.triggerEmergencyContactInfoValidation > 0) {
            isValidationTriggered.value = true
            onPhoneErrorStateUpdate(phoneErrorState)
        }
    }

    LaunchedEffect(Unit) {
        if (phonePrefixText.value.isNotEmpty()) {
            currentCountry.value = Country(phonePrefixText.value, "", "")
        }
    }

    // Runs on entry and again whenever countryListData changes; the first entry serves as the
    // default until the options effect picks another.
    LaunchedEffect(countryListData) {
        countryListData.firstOrNull()?.let { selectedPhoneCode.value = it }
        // The emergency contact's own country, then the state's, then the first of the list; and
        // the list as the sheet's options.
        val options = mutableStateOf(mutableListOf<Country>())
        // options is a holder the effect fills; its value is read only after execute() returns.
        EmergencyContactCountryOptionsEffect(
            emergencyDetailsFilledByLeadPassenger, contactInfoStateObserver, countryListData, selectedPhoneCode, options
        ).execute()
        countriesList.value = options.value
        // Matches on exact countryCode: a selected code ae picks the option whose code is ae; with
        // no match the previously shown country stays.
        currentCountry.value = countriesList.value.firstOrNull { it.code == selectedPhoneCode.value?.countryCode }
            ?: currentCountry.value
    }

    EyCard(
        shape = RoundedCornerShape(Dimens.medium),
        backgroundColor = colorResource(id = R.color.ey_white),
    ) {
        // isEnabled follows isValidationTriggered, so the content's checks switch on with the
        // first emergency validation trigger and stay on.
        EmergencyContactCardContent(
            callbackState = emergencyContactCallbackState,
            showSameContactRow = showSameContactRow,
            contact = emergencyDetailsFilledByLeadPassenger,
            travellerId = currentPassengerId,
            contactInfoState = contactInfoStateObserver,
            labels = texts,
            isEnabled = isValidationTriggered.value,
            nameState = nameState,
            mobileNumberState = mobileNumberState,
            resourceKit = resourceKit,
            scope = coroutineScope,
            sheetState = sheetEyCountryPhoneState,
            countryState = countrySelecting,
            sheetVisibleState = sheetVisible,
        )
    }

    // The title key follows selectedCountry: COUNTRYLAYOUT uses country_code, any other value
    // select_country_code, and a missing key gives an empty title. selectedCountry is only read in
    // this function, so it keeps NONE. A pick updates currentCountry before the callback gets the
    // lowercased code; dismissing clears sheetVisible, then hides the sheet in a coroutine.
    EyCountryPhoneBottomSheet(
        title = texts[
            if (selectedCountry.value == SelectionType.COUNTRYLAYOUT) "country_code" else "select_country_code"
        ] ?: "",
        hint = texts["search_country"] ?: "",
        selectionType = selectedCountry.value,
        countryList = countriesList.value,
        onCountrySelected = {
            currentCountry.value = it
            emergencyContactCallbackState.onEmergencyCountryCodeChanged(CountryListData(it.code.lowercase(), it.name, it.mobileCode))
        },
        country = currentCountry.value,
        sheetState = sheetEyCountryPhoneState,
        onDismiss = {
            sheetVisible.value = false
            coroutineScope.launch { sheetEyCountryPhoneState.hide() }
        },
        resourceKit = resourceKit
    )
}
