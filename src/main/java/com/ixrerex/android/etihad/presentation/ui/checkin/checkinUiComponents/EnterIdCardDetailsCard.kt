/*
 * Renders the passenger ID-card form of check-in: document number, nationality, date of birth,
 * gender, expiry date and issuing country. Each field keeps its own local state, seeded once from
 * the incoming PassengerInfoViewState. Every user edit updates that local state and also pushes a
 * copy of the view state, with the one changed property, to onPassengerInfoChange. The form body
 * appears only once the translations map is filled by the loader launched on first composition.
 * The two country fields open modal bottom sheets, and gender opens a list dialog.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.ey.common.DatePickerUtil
import com.ey.common.EYDateUtils
import com.ey.model.feature.checkin.DocumentTypeData
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.EyCountryPhoneBottomSheet
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import ey.material.components.extensions.findActivity
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.presentation.dialogs.EYAlertDialogList
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Composable
fun IDCardEntryCard(
    resourceKit: ResourceKit,
    passengerInfoViewState: PassengerInfoViewState,
    loadCountries: suspend () -> List<Country>,
    modifier: Modifier,
    onPassengerInfoChange: (PassengerInfoViewState) -> Unit,
) {
    LocalContext.current.findActivity()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    val documentNumber = remember {
        mutableStateOf(passengerInfoViewState.documentNumber)
    }

    val translations = remember {
        mutableStateOf<Map<String, String>?>(null)
    }

    // Remembered without a key, so these two flags keep the values from the first composition even
    // if the caller later sends a different view state.
    val readOnly = remember { mutableStateOf(passengerInfoViewState.readOnly) }
    val isGenderDerived = remember { mutableStateOf(passengerInfoViewState.isGenderDerived) }

    val selectedGender = remember {
        mutableStateOf(passengerInfoViewState.gender)
    }

    val genderMenuExpanded = remember {
        mutableStateOf(false)
    }

    // A single blank Country stands in until loadCountries returns, so a sheet opened before then
    // lists only that empty entry.
    val nationalityCountryList = remember { mutableStateOf(listOf(Country("", "", ""))) }
    val issuingCountryList = remember { mutableStateOf(listOf(Country("", "", ""))) }

    // Evaluated once against the placeholder list, so the shown name starts empty; it is filled
    // from the saved code once countries load, or by a selection in the issuing-country sheet.
    val issuingCountryState = remember { mutableStateOf(issuingCountryList.value.find { it.code == passengerInfoViewState.issuingCountryCode }?.name ?: "") }
    // Same as above: the nationality name starts empty and is set once countries load or by a
    // selection in the nationality sheet.
    val nationalityState = remember { mutableStateOf(nationalityCountryList.value.find { it.code == passengerInfoViewState.nationalityCode }?.name ?: "") }

    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val modalNationalityBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The view state holds dates as yyyy-MM-dd while the field shows dd/MM/yyyy, so 2030-05-17 is
    // shown as 17/05/2030. A null result from reformatting becomes "", which then fails the
    // field's non-empty rule.
    val selectedExpireDate = remember {
        mutableStateOf(
            value = EYDateUtils.reformatDate(
                value = passengerInfoViewState.expiryDate,
                inputFormat = "yyyy-MM-dd",
                outputFormat = "dd/MM/yyyy"
            ) ?: ""
        )
    }

    val selectedDob = remember {
        mutableStateOf(
            value = EYDateUtils.reformatDate(
                value = passengerInfoViewState.dob,
                inputFormat = "yyyy-MM-dd",
                outputFormat = "dd/MM/yyyy"
            ) ?: ""
        )
    }

    // Each field re-validates whenever its own flag or the shared flag flips
    val (validateAll, setValidateAll) = remember { mutableStateOf(false) }
    // Each field's isEnabled is validateAll xor its own flag, so flipping either one changes the
    // value the field receives. With both false the field gets false; after validateAll flips it
    // gets true; a later flip of its own flag turns it back to false.
    val (validateDocumentNumber, setValidateDocumentNumber) = remember { mutableStateOf(false) }
    val (validateNationality, setValidateNationality) = remember { mutableStateOf(false) }
    val (validateDob, setValidateDob) = remember { mutableStateOf(false) }
    val (validateGender, setValidateGender) = remember { mutableStateOf(false) }
    val (validateExpiryDate, setValidateExpiryDate) = remember { mutableStateOf(false) }
    val (validateIssuingCountry, setValidateIssuingCountry) = remember { mutableStateOf(false) }

    // This also runs on the first composition, so validateAll already reads true after the first
    // frame. Each later change of triggerIdCardValidation flips it again, which re-validates every
    // field at once.
    LaunchedEffect(passengerInfoViewState.triggerIdCardValidation) {
        setValidateAll(!validateAll)
    }

    // Keyed on Unit, so this runs once each time the card enters composition. Countries are
    // requested only after the loader call returns.
    LaunchedEffect(Unit) {
        // Labels (and the document type) come from the card's loader; the countries from the caller.
        loadIdCardEntryData({}, onPassengerInfoChange, passengerInfoViewState, resourceKit, translations, mutableStateOf(null), mutableStateOf(null))
        val countries = loadCountries()
        nationalityCountryList.value = countries
        issuingCountryList.value = countries
        // If the saved code has no match, the name already held is kept instead of being cleared.
        issuingCountryState.value = countries.find { it.code == passengerInfoViewState.issuingCountryCode }?.name ?: issuingCountryState.value
        nationalityState.value = countries.find { it.code == passengerInfoViewState.nationalityCode }?.name ?: nationalityState.value
    }

    // Both bottom sheets below sit outside this check, so they are composed even while labels are
    // null, with titles falling back to "".
    val labels = translations.value
    if (labels != null) {
        // Remembered without a key, so the option labels are fixed from the first composition in
        // which translations is non-null. The keys male, female, unknown and unspecified are what
        // is stored as gender in the view state.
        val genderOptions = remember {
            listOf(
                DocumentTypeData("male", translations.value?.get("male") ?: ""),
                DocumentTypeData("female", translations.value?.get("female") ?: ""),
                DocumentTypeData("unknown", translations.value?.get("unknown") ?: ""),
                DocumentTypeData("unspecified", translations.value?.get("unspecified") ?: "")
            )
        }

        // A tap on the column's empty area flips only the document-number flag, so that one field
        // re-validates.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable { setValidateDocumentNumber(!validateDocumentNumber) }
                .testTag("idCardEntryColumn")
        ) {
            Spacer(modifier = Modifier.height(Dimens.fieldSpacing))

            // The rule accepts 5 to 20 ASCII letters or digits: "AB123" passes, "AB12" is too
            // short, and "AB-1234" fails on the hyphen. Each keystroke copies the latest
            // passengerInfoViewState passed in, so changes made elsewhere survive only if the
            // caller feeds them back.
            EyOutlinedTextField(
                modifier = Modifier.testTag("documentNumberField"),
                label = labels["document_number"] ?: "",
                value = documentNumber.value,
                onValueChange = {
                    documentNumber.value = it
                    onPassengerInfoChange(passengerInfoViewState.copy(documentNumber = it))
                },
                singleLine = true,
                isRequired = true,
                errorMessage = labels["invalid_doc_number_error"] ?: "",
                validationRules = listOf(
                    ValidationRule("^[a-zA-Z0-9]{5,20}$", translations.value?.get("invalid_doc_number_error") ?: "")
                ),
                readOnly = readOnly.value,
                validationType = ValidationType.OnFocusLost,
                isEnabled = validateAll xor validateDocumentNumber
            )

            Spacer(modifier = Modifier.height(Dimens.fieldSpacing))

            // The value is the country name and typing is ignored, so the nationality can only
            // change through the nationality sheet. The rule "^.+$" just requires a non-empty
            // name.
            EyOutlinedTextField(
                modifier = Modifier.testTag("countryField"),
                label = labels["country"] ?: "",
                value = nationalityState.value,
                onValueChange = {},
                onClick = {
                    coroutineScope.launch { modalNationalityBottomSheetState.show() }
                },
                singleLine = true,
                isRequired = true,
                errorMessage = labels["select_country_error"] ?: "",
                validationRules = listOf(ValidationRule("^.+$", labels["select_country_error"] ?: "")),
                readOnly = readOnly.value,
                validationType = ValidationType.OnFocusLost,
                trailingIcon = { Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null) },
                isEnabled = validateAll xor validateNationality
            )

            Spacer(modifier = Modifier.height(Dimens.fieldSpacing))

            // date of birth
            EyOutlinedTextField(
                modifier = Modifier.testTag("dateOfBirthField"),
                label = labels["date_of_birth"] ?: "",
                value = selectedDob.value,
                onValueChange = {},
                onClick = {
                    DatePickerUtil.showDatePicker(
                        context = context,
                        title = translations.value?.get("date_of_birth") ?: "",
                        onDateSelected = { date ->
                            selectedDob.value = date
                            onPassengerInfoChange(
                                passengerInfoViewState.copy(
                                    dob = EYDateUtils.reformatDate(
                                        value = date,
                                        inputFormat = "dd/MM/yyyy",
                                        outputFormat = "yyyy-MM-dd"
                                    ) ?: ""
                                )
                            )
                            setValidateDob(!validateDob)
                        }
                    )
                },
                singleLine = true,
                isRequired = true,
                errorMessage = labels["invalid_date_of_birth_error"] ?: "",
                validationRules = listOf(ValidationRule("^.+$", labels["invalid_date_of_birth_error"] ?: "")),
                readOnly = readOnly.value,
                validationType = ValidationType.OnFocusLost,
                trailingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
                isEnabled = validateAll xor validateDob
            )

            Spacer(modifier = Modifier.height(Dimens.fieldSpacing))

            //gender
            if (!isGenderDerived.value) {
                EyOutlinedTextField(
                    modifier = Modifier.testTag("genderField"),
                    label = labels["gender"] ?: "",
                    value = genderOptions.find { it.key == selectedGender.value }?.value ?: selectedGender.value,
                    onValueChange = {},
                    onClick = remember { { genderMenuExpanded.value = true } },
                    singleLine = true,
                    isRequired = true,
                    errorMessage = labels["select_gender_error"] ?: "",
                    validationRules = listOf(ValidationRule("^.+$", labels["select_gender_error"] ?: "")),
                    readOnly = readOnly.value,
                    validationType = ValidationType.OnFocusLost,
                    trailingIcon = { Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null) },
                    isEnabled = validateAll xor validateGender
                )

                Spacer(modifier = Modifier.height(Dimens.fieldSpacing))
            }

            // expire date
            EyOutlinedTextField(
                modifier = Modifier.testTag("documentExpiryDateField"),
                label = labels["document_expiry_date"] ?: "",
                value = selectedExpireDate.value,
                onValueChange = {},
                onClick = {
                    DatePickerUtil.showDatePicker(
                        context = context,
                        title = translations.value?.get("document_expiry_date") ?: "",
                        onDateSelected = { date ->
                            selectedExpireDate.value = date
                            onPassengerInfoChange(
                                passengerInfoViewState.copy(
                                    expiryDate = EYDateUtils.reformatDate(
                                        value = date,
                                        inputFormat = "dd/MM/yyyy",
                                        outputFormat = "yyyy-MM-dd"
                                    ) ?: ""
                                )
                            )
                            setValidateExpiryDate(!validateExpiryDate)
                        }
                    )
                },
                singleLine = true,
                isRequired = true,
                errorMessage = labels["invalid_document_expiry_date_error"] ?: "",
                validationRules = listOf(ValidationRule("^.+$", labels["invalid_document_expiry_date_error"] ?: "")),
                readOnly = readOnly.value,
                validationType = ValidationType.OnFocusLost,
                trailingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
                isEnabled = validateAll xor validateExpiryDate
            )

            Spacer(modifier = Modifier.height(Dimens.fieldSpacing))

            // issuing country
            EyOutlinedTextField(
                modifier = Modifier.testTag("documentIssuingAuthorityField"),
                label = labels["document_issuing_authority"] ?: "",
                value = issuingCountryState.value,
                onValueChange = remember { { issuingCountryState.value = it } },
                onClick = {
                    coroutineScope.launch { modalBottomSheetState.show() }
                },
                singleLine = true,
                isRequired = true,
                errorMessage = labels["select_document_issuing_country_error"] ?: "",
                validationRules = listOf(ValidationRule("^.+$", labels["select_document_issuing_country_error"] ?: "")),
                readOnly = readOnly.value,
                validationType = ValidationType.OnFocusLost,
                trailingIcon = { Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null) },
                isEnabled = validateAll xor validateIssuingCountry
            )
        }

        // The dialog is composed only while genderMenuExpanded is true.
        if (genderMenuExpanded.value) {
            // This state lives inside the if block, so it is dropped when the dialog closes. The
            // dialog therefore always reopens with nothing highlighted.
            val selectedGenderOption = remember { mutableStateOf<DocumentTypeData?>(null) }
            EYAlertDialogList(
                labels["select_gender"] ?: "",
                genderOptions,
                selectedGenderOption.value,
                { option: DocumentTypeData -> option.value },
                remember { { option: DocumentTypeData -> selectedGenderOption.value = option } },
                remember { { genderMenuExpanded.value = false } },
                {
                    // The gender changes only if an option was highlighted. Closing through this
                    // lambda without a pick leaves the gender untouched but still flips
                    // validateGender, so an empty gender shows its error.
                    selectedGenderOption.value?.let { option ->
                        selectedGender.value = option.key
                        onPassengerInfoChange(passengerInfoViewState.copy(gender = option.key))
                    }
                    setValidateGender(!validateGender)
                    genderMenuExpanded.value = false
                },
                translations.value?.get("tx_ok") ?: "",
                translations.value?.get("cancel") ?: ""
            )
        }
    }

    // The nationality sheet pins the entries listed in nationalityIdsAtTop, turned into strings.
    // Its current selection is built from the saved code and the shown name. A pick updates the
    // shown name, pushes nationalityCode and flips validateNationality. The sheet's visibility
    // follows modalNationalityBottomSheetState, which is shown by the field's onClick and hidden
    // on dismiss.
    EyCountryPhoneBottomSheet(
        translations.value?.get("country") ?: "",
        translations.value?.get("search") ?: "",
        SelectionType.COUNTRYLAYOUT,
        nationalityCountryList.value,
        passengerInfoViewState.nationalityIdsAtTop.map { it.toString() },
        { country: Country ->
            nationalityState.value = country.name
            onPassengerInfoChange(passengerInfoViewState.copy(nationalityCode = country.code))
            setValidateNationality(!validateNationality)
        },
        Country(passengerInfoViewState.nationalityCode, nationalityState.value, ""),
        modalNationalityBottomSheetState,
        onDismiss = { coroutineScope.launch { modalNationalityBottomSheetState.hide() } },
        resourceKit = resourceKit
    )

    // Same pattern for the issuing country, except that it pins countryIdsAtTop, writes
    // issuingCountryCode and uses its own sheet state. The two sheets therefore open and close
    // independently.
    EyCountryPhoneBottomSheet(
        translations.value?.get("document_issuing_authority") ?: "",
        translations.value?.get("search_country") ?: "",
        SelectionType.COUNTRYLAYOUT,
        issuingCountryList.value,
        passengerInfoViewState.countryIdsAtTop.map { it.toString() },
        { country: Country ->
            issuingCountryState.value = country.name
            onPassengerInfoChange(passengerInfoViewState.copy(issuingCountryCode = country.code))
            setValidateIssuingCountry(!validateIssuingCountry)
        },
        Country(passengerInfoViewState.issuingCountryCode, issuingCountryState.value, ""),
        modalBottomSheetState,
        onDismiss = { coroutineScope.launch { modalBottomSheetState.hide() } },
        resourceKit = resourceKit
    )
}
