/*
 * Renders a manual-entry passport form for check-in, with nationality, passport number, date of
 * birth, expiry date, gender when it isn't derived, and issuing country, plus the scan-option,
 * name-mismatch and manual-edit dialogs. Each field keeps its own remembered display state seeded
 * from PassengerInfoViewState. Every edit updates that state and passes a copy of the view state,
 * with one field changed, to onStateChange. A one-time effect loads localized strings, country
 * lists, ISO3 codes and scan options, and no UI except the two country bottom sheets is composed
 * until the strings arrive. Dates are stored as yyyy-MM-dd but shown and picked as dd/MM/yyyy, and
 * field validation is driven by boolean toggles XORed into each field's isEnabled input.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.ey.common.EYDateUtils
import com.ey.model.feature.checkin.DocumentType
import com.ey.model.feature.checkin.DocumentTypeData
import com.ixrerex.android.etihad.presentation.ConfirmationDataOption
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.EyCountryPhoneBottomSheet
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.presentation.dialogs.EYAlertDialogListAtom
import ey.material.components.ui.theme.Dimens
import ey.material.components.utils.DateValidationUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * All callbacks except resetDocumentScannedStatus are nullable, so passing null turns that hand-up
 * into a no-op. The field texts are seeded from passengerInfoViewState only on first composition,
 * because the remember calls have no keys.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnterPassportDetailsCard(
    resourceKit: ResourceKit,
    passengerInfoViewState: PassengerInfoViewState,
    onStateChange: ((PassengerInfoViewState) -> Unit)?,
    onValidChanged: ((Boolean) -> Unit)?,
    onPassportSelected: ((DocumentType) -> Unit)?,
    resetDocumentScannedStatus: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Used to build the native date picker dialogs and to resolve the locale for the default
    // latest date of birth.
    val currentContext = LocalContext.current

    // State for passport number
    val availablePassportNumber =
        remember {
            // Seeded once from the view state; typing writes here so the field shows the input at
            // once, while the same value also goes up through onStateChange.
            mutableStateOf(passengerInfoViewState.documentNumber)
        }

    // Turned into strings for the bottom sheets' priorityCodes; this list, built from
    // countryIdsAtTop, feeds the issuing-country sheet.
    val documentTypeIdsAtTop = passengerInfoViewState.countryIdsAtTop.map { it.toString() }
    // Built from nationalityIdsAtTop and used as the nationality sheet's priority codes.
    val gtDocumentTypeIdsAtTop = passengerInfoViewState.nationalityIdsAtTop.map { it.toString() }

    // State for expiry date
    val availableExpiryDate =
        remember {
            // The view state holds yyyy-MM-dd and the field shows dd/MM/yyyy, so "2031-04-09"
            // becomes "09/04/2031"; if reformatDate returns null, the field starts empty.
            mutableStateOf(
                EYDateUtils.reformatDate(
                    passengerInfoViewState.expiryDate,
                    "yyyy-MM-dd",
                    "dd/MM/yyyy",
                ) ?: "",
            )
        }

    // Scope tied to this composable; the bottom sheets' show and hide are suspend calls, so they
    // are launched in it.
    val coroutineScope = rememberCoroutineScope()

    // Starts as a single placeholder Country; the state object is passed to the load effect as
    // nationalityList and is read by the nationality sheet.
    val nationalityCountryList =
        remember {
            mutableStateOf(listOf(Country(code = "", name = "", mobileCode = "")))
        }

    // Same placeholder pattern; passed to the load effect as countryList and listed in the
    // issuing-country sheet.
    val documentCountryList =
        remember {
            mutableStateOf(listOf(Country(code = "", name = "", mobileCode = "")))
        }

    // State for issuing country
    val availableIssuingCountry =
        remember {
            // The lookup runs only once, while the list still holds just the placeholder, so no
            // real country name can be found here. The state goes to the load effect as
            // issuingCountryName and is written by the issuing-country sheet.
            mutableStateOf(
                documentCountryList.value
                    .find {
                        it.code ==
                            passengerInfoViewState.issuingCountryCode
                    }?.name ?: "",
            )
        }

    // State for nationality
    val availableCountry =
        remember {
            // The same one-time lookup against the placeholder list; the load effect gets it as
            // nationalityName, and the nationality sheet writes the picked name into it.
            mutableStateOf(
                nationalityCountryList.value
                    .find {
                        it.code ==
                            passengerInfoViewState.nationalityCode
                    }?.name ?: "",
            )
        }

    // Passed to the load effect and shown as the choices of the scan-document dialog.
    val confirmationOptions =
        remember {
            mutableStateOf<List<ConfirmationDataOption>>(emptyList())
        }
    // Only handed to the load effect; nothing else in this composable reads it.
    val iso3Map = remember { mutableStateOf<Map<String, String?>>(emptyMap()) }

    // With a max range of 10, the latest allowed expiry is the current moment plus 10 years.
    // Without a range this is null, and neither the picker nor the validator has an upper bound.
    val expiryDateRange = passengerInfoViewState.regulatoryDetailConfig?.expiryDateMaxRange?.let { maxRange ->
        Calendar.getInstance().apply {
            // Calendar.add adjusts for leap years, so adding 10 years to 29 February lands on 28
            // February, and the time of day is kept.
            add(Calendar.YEAR, maxRange.toInt())
        }
    }

        // Calculate minimum expiry date (tomorrow)
        val calendarExpiryNew = Calendar.getInstance()
        // Not remembered, so it is recomputed on each recomposition. It keeps the current time of
        // day, so at 15:30 the earliest allowed expiry is tomorrow at 15:30.
        calendarExpiryNew.add(Calendar.DATE, 1)

        // Earliest allowed date of birth (from the maximum age)
        val maxDobDate = passengerInfoViewState.passengerTypeConfig?.maxAge?.let { maxAge ->
            Calendar.getInstance().apply {
                // With maxAge 12 this is today minus 12 years, the earliest allowed birth date;
                // with no maxAge it is null and there is no lower bound.
                add(Calendar.YEAR, -maxAge.toInt())
            }
        }

        // Latest allowed date of birth (from the minimum age)
        val minDobDate = passengerInfoViewState.passengerTypeConfig?.minAge?.let { minAge ->
            Calendar.getInstance().apply {
                // With minAge 2 this is today minus 2 years, the latest allowed birth date. With
                // no minAge it falls back to now, in the locale from CalendarPickerUtils, so the
                // picker cannot go past today.
                add(Calendar.YEAR, -minAge.toInt())
            }
        } ?: Calendar.getInstance(CalendarPickerUtils.resolveLocale(currentContext))

    // With skipPartiallyExpanded the sheet opens straight to full height instead of stopping
    // halfway.
    val issuingAuthoritySheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )

    // A separate state from the issuing-country sheet's, so the two sheets open and close
    // independently.
    val nationalitySheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )

    // Same yyyy-MM-dd to dd/MM/yyyy conversion as the expiry date; the shown text also feeds the
    // date-of-birth validator and the picker's start date.
    val formattedDateOfBirth =
        remember {
            mutableStateOf(
                EYDateUtils.reformatDate(
                    passengerInfoViewState.dob,
                    "yyyy-MM-dd",
                    "dd/MM/yyyy",
                ) ?: "",
            )
        }

    // A scanned document flagged as a name mismatch replaces the whole form with the mismatch card
    // and changes the scan dialog's message.
    val isPassportNameMismatched =
        passengerInfoViewState.scannedDoc?.isNameMismatched == true

    val isGenderBoolean: Boolean = passengerInfoViewState.isGenderDerived

    // Remembered without a key, so it keeps the first isGenderDerived value; while it is true, the
    // gender field is not composed at all.
    val isGenderValid =
        remember {
            mutableStateOf(isGenderBoolean)
        }

    val stateV =
        remember {
            // Holds the gender key, such as "male", "female" or "unspecified", not its label; the
            // gender field maps the key to a display label.
            mutableStateOf(passengerInfoViewState.gender)
        }

    val errorForGender =
        remember {
            // True while the gender selection dialog is open. Tapping the gender field sets it,
            // and confirming or dismissing the dialog clears it.
            mutableStateOf(false)
        }

    val localizedStrings =
        remember {
            // Null until the load effect finishes; the form and its dialogs are composed only once
            // this holds a map.
            mutableStateOf<Map<String, String>?>(null)
        }

    // Flipping a toggle makes the matching field validate again
    val (validationToggle, setValidationToggle) = remember { mutableStateOf(false) }
    // Each field's isEnabled receives validationToggle xor that field's own toggle, so flipping
    // either one flips the value. With both false it is false; a validation trigger makes it true
    // for every field; a later edit to one field turns only that field back to false.
    val (nationalityToggle, setNationalityToggle) = remember { mutableStateOf(false) }
    val (passportNumberToggle, setPassportNumberToggle) = remember { mutableStateOf(false) }
    val (expiryDateToggle, setExpiryDateToggle) = remember { mutableStateOf(false) }
    val (dobToggle, setDobToggle) = remember { mutableStateOf(false) }
    val (issuingCountryToggle, setIssuingCountryToggle) = remember { mutableStateOf(false) }
    val (genderToggle, setGenderToggle) = remember { mutableStateOf(false) }

    // The key never changes, so this runs once each time the card enters composition.
    LaunchedEffect(Unit) {
        // A temporary state filled by the effect; it is copied into localizedStrings only after
        // load() returns.
        val details = mutableStateOf(mapOf<String, String>())
        // The effect receives the remembered state objects themselves, not their values, so any
        // value it writes appears in the fields and sheets.
        EnterPassportDetailsCardEffect(
            // The form has no document-type picker of its own; passport is written into the state.
            onDocumentTypeSelected = {},
            onPassengerInfoChanged = { onStateChange?.invoke(it) },
            passengerInfo = passengerInfoViewState,
            resourceKit = resourceKit,
            issuingCountryName = availableIssuingCountry,
            nationalityName = availableCountry,
            showRetry = passengerInfoViewState.showRetryOption == true,
            detailsState = details,
            countryList = documentCountryList,
            nationalityList = nationalityCountryList,
            iso3Map = iso3Map,
            confirmationOptions = confirmationOptions,
        ).load()
        // Setting this lets the form below compose.
        localizedStrings.value = details.value
        // Reports the card as valid as soon as loading ends; this is the only call to
        // onValidChanged in this composable.
        onValidChanged?.invoke(true)
    }

    // Also runs on first composition, so the shared toggle flips once on entry and again on every
    // change of triggerValidation.
    LaunchedEffect(passengerInfoViewState.triggerValidation) {
        // Uses the value captured at composition, so if this effect and the scanned-document
        // effect start in the same pass, both set the same new value instead of cancelling each
        // other out.
        setValidationToggle(!validationToggle)
    }

    // A new scanned document also flips the shared toggle for every field; a null document leaves
    // it unchanged.
    LaunchedEffect(passengerInfoViewState.scannedDoc) {
        passengerInfoViewState.scannedDoc?.let {
            setValidationToggle(!validationToggle)
        }
    }

    // Everything in this block waits for the localized map; the two bottom sheets after the block
    // are composed regardless and fall back to empty titles.
    localizedStrings.value?.let { strings ->
        val genderOptions =
            remember {
                // Remembered without a key, so labels come from the map present when this block
                // first composes. The keys are the stored gender values, and the last option shows
                // the prefer_not_to_say text.
                listOf(
                    DocumentTypeData("male", localizedStrings.value?.get("male") ?: ""),
                    DocumentTypeData("female", localizedStrings.value?.get("female") ?: ""),
                    DocumentTypeData("unspecified", localizedStrings.value?.get("prefer_not_to_say") ?: ""),
                )
            }

        // On a name mismatch only the mismatch card shows; its back action asks for the
        // manual-edit confirmation below rather than opening the form.
        if (isPassportNameMismatched) {
            passengerInfoViewState.scannedDoc?.let { document ->
                DocumentNameMismatchCard(
                    modifier = Modifier.fillMaxWidth(),
                    resourceKit = resourceKit,
                    documentModel = document,
                    onBack = {
                        onStateChange?.invoke(passengerInfoViewState.copy(showEditDetailsManuallyConfirmation = true))
                    },
                )
            }
        } else {
            // Tapping the column flips the passport number toggle, which flips that field's
            // isEnabled input.
            Column(
                modifier =
                Modifier
                    .fillMaxSize()
                    .clickable { setPassportNumberToggle(!passportNumberToggle) }
                    .testTag("passportDetailsManualEntryColumn"),
            ) {
                // Read-only: typed changes are ignored, and the value changes only when a country
                // is picked in the nationality sheet. The regex ^.+$ needs at least one character,
                // so any picked name passes and an empty value fails.
                EyOutlinedTextField(
                    modifier = Modifier.testTag("nationalityText"),
                    label = strings["nationality"] ?: "",
                    value = availableCountry.value,
                    onValueChange = {},
                    onClick = {
                        coroutineScope.launch { nationalitySheetState.show() }
                    },
                    singleLine = true,
                    errorMessage = strings["select_nationality_error"] ?: "",
                    validationRules =
                    listOf(
                        ValidationRule(
                            regex = "^.+$",
                            errorMessage = strings["select_nationality_error"] ?: "",
                        ),
                    ),
                    validationType = ValidationType.OnFocusLost,
                    trailingIcon = {
                        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
                    },
                    isEnabled = validationToggle xor nationalityToggle,
                )
                Spacer(modifier = Modifier.height(Dimens.dp16))

                // Typing updates the local text and hands up a copy with documentNumber set. The
                // rule accepts 5 to 20 ASCII letters or digits, so "AB12345" passes while "AB-123"
                // or a four-character value fails.
                EyOutlinedTextField(
                    modifier = Modifier.testTag("passportNumberField"),
                    label = strings["passport_number"] ?: "",
                    value = availablePassportNumber.value,
                    onValueChange = { passportNumber ->
                        availablePassportNumber.value = passportNumber
                        onStateChange?.invoke(passengerInfoViewState.copy(documentNumber = passportNumber))
                    },
                    singleLine = true,
                    errorMessage = strings["invalid_passport_number_error"] ?: "",
                    validationRules =
                    listOf(
                        ValidationRule(
                            regex = "^[a-zA-Z0-9]{5,20}$",
                            errorMessage = localizedStrings.value?.get("invalid_passport_number_error") ?: "",
                        ),
                    ),
                    validationType = ValidationType.OnFocusLost,
                    isEnabled = validationToggle xor passportNumberToggle,
                )
                Spacer(modifier = Modifier.height(Dimens.dp16))

                // Null when EYDateUtils can't parse the shown text, which leaves only the
                // non-empty regex rule. The same message is passed for both bounds, and the bounds
                // go earliest then latest, the same order the expiry validator uses for tomorrow
                // and its maximum.
                val dobValidator = EYDateUtils.parseDate(formattedDateOfBirth.value)?.let { date ->
                    DateValidationUtils().createDateValidator(
                        strings["dob_does_not_match_passenger_type"] ?: "",
                        strings["dob_does_not_match_passenger_type"] ?: "",
                        maxDobDate,
                        minDobDate,
                        date,
                    )
                }
                // Read-only; the value changes only through the date picker, which opens on the
                // shown date, or on today if that doesn't parse.
                EyOutlinedTextField(
                    modifier = Modifier.testTag("dateOfBirthField"),
                    label = strings["date_of_birth"] ?: "",
                    value = formattedDateOfBirth.value,
                    onValueChange = {},
                    onClick = {
                        val initialDate = Calendar.getInstance()
                        EYDateUtils.parseDate(formattedDateOfBirth.value)?.let { initialDate.time = it }
                        DatePickerDialog(
                            currentContext,
                            { _, year, month, dayOfMonth ->
                                val pickedDate = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                                // Locale.ENGLISH keeps ASCII digits whatever the device locale.
                                // Picking day 5 of month index 0 shows 05/01 with the year and is
                                // stored year-first as yyyy-01-05.
                                val displayDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(pickedDate.time)
                                // The local text is updated first so the field shows the pick; the
                                // view state then gets the yyyy-MM-dd form.
                                formattedDateOfBirth.value = displayDate
                                onStateChange?.invoke(
                                    passengerInfoViewState.copy(
                                        dob = EYDateUtils.reformatDate(displayDate, "dd/MM/yyyy", "yyyy-MM-dd") ?: "",
                                    ),
                                )
                                // Flips only this field's toggle, so the new date is checked
                                // without touching the other fields.
                                setDobToggle(!dobToggle)
                            },
                            initialDate.get(Calendar.YEAR),
                            initialDate.get(Calendar.MONTH),
                            initialDate.get(Calendar.DAY_OF_MONTH),
                        ).apply {
                            // The earliest allowed birth date becomes the picker's minDate and the
                            // latest becomes maxDate; with no maxAge there is no lower limit.
                            maxDobDate?.let { datePicker.minDate = it.timeInMillis }
                            datePicker.maxDate = minDobDate.timeInMillis
                        }.show()
                    },
                    singleLine = true,
                    errorMessage = strings["invalid_date_of_birth_error"] ?: "",
                    validationRules =
                    listOf(
                        ValidationRule(
                            validator = dobValidator,
                        ),
                        ValidationRule(
                            regex = "^.+$",
                            errorMessage = strings["invalid_date_of_birth_error"] ?: "",
                        ),
                    ),
                    validationType = ValidationType.OnFocusLost,
                    trailingIcon = {
                        Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
                    },
                    isEnabled = validationToggle xor dobToggle,
                )
                Spacer(modifier = Modifier.height(Dimens.dp16))

                // Bounds are tomorrow and, if configured, the maximum range. The validator is null
                // when the shown text doesn't parse, which leaves only the non-empty regex rule.
                val expiryValidator = EYDateUtils.parseDate(availableExpiryDate.value)?.let { date ->
                    DateValidationUtils().createDateValidator(
                        strings["expiry_date_in_past"] ?: "",
                        strings["expiry_date_too_far_in_future"] ?: "",
                        calendarExpiryNew,
                        expiryDateRange,
                        date,
                    )
                }
                // Same picker flow as the date of birth, but it writes expiryDate and flips only
                // the expiry toggle.
                EyOutlinedTextField(
                    modifier = Modifier.testTag("expiryDateField"),
                    label = strings["expiry_date"] ?: "",
                    value = availableExpiryDate.value,
                    onValueChange = {},
                    onClick = {
                        val initialDate = Calendar.getInstance()
                        EYDateUtils.parseDate(availableExpiryDate.value)?.let { initialDate.time = it }
                        DatePickerDialog(
                            currentContext,
                            { _, year, month, dayOfMonth ->
                                val pickedDate = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                                val displayDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(pickedDate.time)
                                availableExpiryDate.value = displayDate
                                onStateChange?.invoke(
                                    passengerInfoViewState.copy(
                                        expiryDate = EYDateUtils.reformatDate(displayDate, "dd/MM/yyyy", "yyyy-MM-dd") ?: "",
                                    ),
                                )
                                setExpiryDateToggle(!expiryDateToggle)
                            },
                            initialDate.get(Calendar.YEAR),
                            initialDate.get(Calendar.MONTH),
                            initialDate.get(Calendar.DAY_OF_MONTH),
                        ).apply {
                            // The picker can't go earlier than tomorrow at the current time of
                            // day, and it has no upper limit when expiryDateRange is null.
                            datePicker.minDate = calendarExpiryNew.timeInMillis
                            expiryDateRange?.let { datePicker.maxDate = it.timeInMillis }
                        }.show()
                    },
                    singleLine = true,
                    errorMessage = strings["invalid_expiry_date_error"] ?: "",
                    validationRules =
                    listOf(
                        ValidationRule(
                            validator = expiryValidator,
                        ),
                        ValidationRule(
                            regex = "^.+$",
                            errorMessage = strings["invalid_expiry_date_error"] ?: "",
                        ),
                    ),
                    validationType = ValidationType.OnFocusLost,
                    trailingIcon = {
                        Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
                    },
                    isEnabled = validationToggle xor expiryDateToggle,
                )

                Spacer(modifier = Modifier.height(Dimens.dp16))

                // Shown only when gender wasn't derived; when hidden, this form neither asks for
                // nor checks a gender.
                if (!isGenderValid.value) {
                    // Shows the localized label for the stored key, or the raw key if it matches
                    // no option. Tapping opens the selection dialog instead of editing text.
                    EyOutlinedTextField(
                        modifier = Modifier.testTag("genderField"),
                        label = strings["gender"] ?: "",
                        value = genderOptions.find { it.key == stateV.value }?.value ?: stateV.value,
                        onValueChange = {},
                        onClick = { errorForGender.value = true },
                        singleLine = true,
                        errorMessage = strings["select_gender_error"] ?: "",
                        validationRules =
                        listOf(
                            ValidationRule(
                                regex = "^.+$",
                                errorMessage = strings["select_gender_error"] ?: "", // Require non-empty input
                            ),
                        ),
                        validationType = ValidationType.OnFocusLost,
                        trailingIcon = {
                            Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
                        },
                        isEnabled = validationToggle xor genderToggle,
                    )
                    Spacer(modifier = Modifier.height(Dimens.dp16))
                }

                // Read-only like nationality: tapping opens the issuing-country sheet, and the
                // non-empty rule fails until a country is picked.
                EyOutlinedTextField(
                    modifier = Modifier.testTag("issuingAuthorityField"),
                    label = strings["issuing_country"] ?: "",
                    value = availableIssuingCountry.value,
                    onValueChange = {},
                    onClick = {
                        coroutineScope.launch { issuingAuthoritySheetState.show() }
                    },
                    singleLine = true,
                    errorMessage = strings["select_issuing_country_error"] ?: "",
                    validationRules =
                    listOf(
                        ValidationRule(
                            regex = "^.+$",
                            errorMessage = strings["select_issuing_country_error"] ?: "", // Require non-empty input
                        ),
                    ),
                    validationType = ValidationType.OnFocusLost,
                    trailingIcon = {
                        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
                    },
                    isEnabled = validationToggle xor issuingCountryToggle,
                )

                // Sits inside the column, so the dialog can compose only while the form branch is
                // showing.
                if (errorForGender.value) {
                    val selectedGender =
                        remember {
                            // Remembered inside this if block, so it is created afresh each time
                            // the dialog opens. The highlighted item starts from the stored
                            // gender, matched case-insensitively, and picks that aren't confirmed
                            // are dropped on dismiss.
                            mutableStateOf(
                                genderOptions.find { it.key.equals(stateV.value, ignoreCase = true) },
                            )
                        }
                    // Selecting an item only changes the local pick. Confirming writes its key, or
                    // an empty key if nothing was picked, into stateV and the view state, flips
                    // the gender toggle and closes the dialog.
                    EYAlertDialogListAtom(
                        title = strings["select_gender"] ?: "",
                        items = genderOptions,
                        selectedItem = selectedGender.value,
                        itemLabel = { item -> item.value },
                        onItemSelected = { item -> selectedGender.value = item },
                        onDismiss = { errorForGender.value = false },
                        onConfirm = {
                            stateV.value = selectedGender.value?.key ?: ""
                            onStateChange?.invoke(passengerInfoViewState.copy(gender = stateV.value))
                            setGenderToggle(!genderToggle)
                            errorForGender.value = false
                        },
                        selectButtonText = localizedStrings.value?.get("tx_ok") ?: "",
                        cancelButtonText = localizedStrings.value?.get("cancel") ?: "",
                    )
                }
            }
        }

        // Composed in both branches, mismatch card or form, and shown while showRetryOption is
        // true. The handler receives this composition's view state plus callbacks routing a chosen
        // document type to onPassportSelected and state copies to onStateChange. Dismissing writes
        // showRetryOption false.
        ShowScanDocumentDialog(
            title = strings["pleaseSelect"] ?: "",
            message =
            strings[
                if (isPassportNameMismatched) {
                    "name_on_document_doesnt_match_booking"
                } else {
                    "howWouldLikeProvideYourDocumentDetails"
                },
            ] ?: "",
            confirmLabel = strings["tx_ok"] ?: "",
            dismissLabel = strings["cancel"] ?: "",
            show = passengerInfoViewState.showRetryOption == true,
            items = confirmationOptions.value,
            onConfirm = ScanOptionSelectedHandler(
                passengerInfoViewState,
                { onPassportSelected?.invoke(it) },
                { onStateChange?.invoke(it) },
            ),
            onDismiss = {
                onStateChange?.invoke(passengerInfoViewState.copy(showRetryOption = false))
            },
        )

        // Raised by the mismatch card's back action; confirming and dismissing both clear the
        // flag, but only confirming calls resetDocumentScannedStatus(false).
        if (passengerInfoViewState.showEditDetailsManuallyConfirmation == true) {
            EyAlertDialog(
                resourceKit = resourceKit,
                title = strings["editPassportDetailsManually"] ?: "",
                message = strings["yourPassportNeedToBeVerifiedAtAirport"] ?: "",
                onConfirm = {
                    onStateChange?.invoke(passengerInfoViewState.copy(showEditDetailsManuallyConfirmation = false))
                    resetDocumentScannedStatus(false)
                },
                onDismissRequest = {
                    onStateChange?.invoke(passengerInfoViewState.copy(showEditDetailsManuallyConfirmation = false))
                },
                confirmText = strings["yes"] ?: "",
                cancelText = strings["cancel"] ?: "",
            )
        }
    }

    // Composed outside the loaded-strings block, so the sheet exists before loading ends and its
    // title and hint stay empty until then. Picking a country stores its name locally, hands up
    // its code as nationalityCode and flips the nationality toggle.
    EyCountryPhoneBottomSheet(
        title = localizedStrings.value?.get("nationality") ?: "",
        hint = localizedStrings.value?.get("search") ?: "",
        selectionType = SelectionType.COUNTRYLAYOUT,
        countryList = nationalityCountryList.value,
        priorityCodes = gtDocumentTypeIdsAtTop,
        resourceKit = resourceKit,
        onCountrySelected = { country ->
            availableCountry.value = country.name ?: ""
            onStateChange?.invoke(passengerInfoViewState.copy(nationalityCode = country.code))
            setNationalityToggle(!nationalityToggle)
        },
        country =
        Country(
            code = passengerInfoViewState.nationalityCode,
            name = availableCountry.value,
            mobileCode = "",
        ),
        sheetState = nationalitySheetState,
        onDismiss = { coroutineScope.launch { nationalitySheetState.hide() } },
    )

    // Same pattern for the issuing country: it takes priority codes from countryIdsAtTop and
    // writes issuingCountryCode into the handed-up copy.
    EyCountryPhoneBottomSheet(
        title = localizedStrings.value?.get("issuing_country") ?: "",
        hint = localizedStrings.value?.get("search_country") ?: "",
        selectionType = SelectionType.COUNTRYLAYOUT,
        countryList = documentCountryList.value,
        priorityCodes = documentTypeIdsAtTop,
        resourceKit = resourceKit,
        onCountrySelected = { country ->
            availableIssuingCountry.value = country.name ?: ""
            onStateChange?.invoke(passengerInfoViewState.copy(issuingCountryCode = country.code))
            setIssuingCountryToggle(!issuingCountryToggle)
        },
        country =
        Country(
            code = passengerInfoViewState.issuingCountryCode,
            name = availableIssuingCountry.value,
            mobileCode = "",
        ),
        sheetState = issuingAuthoritySheetState,
        onDismiss = { coroutineScope.launch { issuingAuthoritySheetState.hide() } },
    )
}
