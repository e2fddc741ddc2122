/*
 * Composes a visa document form in a card, a dialog that offers scanning or manual entry, a
 * confirmation for manual entry and two country picker sheets. Local state holds the typed
 * document number, the document type picked in the dialog, the loaded country lists, the scan
 * options and the translations. Every change leaves as a copied VisaInfoViewState through one of
 * the callbacks, and the given state is never mutated. Until the one-time loading effect yields
 * translations, only the two country sheets are composed. Date limits for the pickers come from
 * regulatoryDetailConfig, and VisaInformationCardContent draws the form from the states and
 * callbacks built here.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.Locale
import java.text.SimpleDateFormat
import com.ixrerex.android.etihad.presentation.ScanConfirmationType
import com.ixrerex.android.etihad.presentation.ConfirmationDataOption
import com.ey.model.feature.checkin.DocumentType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.platform.testTag
import com.ey.model.feature.checkin.DocumentTypeData
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.EyCountryPhoneBottomSheet
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.ui.theme.Dimens
import java.util.Calendar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VisaInformationCard(
    modifier: Modifier = Modifier,
    resourceKit: ResourceKit,
    infoViewState: VisaInfoViewState,
    onNationalityChange: (VisaInfoViewState) -> Unit,
    onIssuingCountryChange: (VisaInfoViewState) -> Unit,
    onDateChange: (VisaInfoViewState) -> Unit,
    isExpanded: Boolean = false,
    sendAdobeAnalytics: (String) -> Unit,
    onScanDocument: (DocumentType) -> Unit = {},
) {
    // The context is only used to resolve the calendar locale and is handed on to the form body.
    val context = LocalContext.current
    // A null disableResidentCard counts as false, so the resident card option is offered unless
    // the flag is exactly true.
    val isDocumentTypeReadOnly = infoViewState.disableResidentCard == true
    // The display values here are fixed English strings, not translations. The keys are what goes
    // into documentType.
    val docTypes =
        if (isDocumentTypeReadOnly) {
            mutableListOf(DocumentTypeData("visa", "Visa"))
        } else {
            mutableListOf(
                DocumentTypeData("visa", "Visa"),
                DocumentTypeData("_permanentResidentCard", "Resident ID card")
            )
        }
    // When locked, the label is always "Visa". Otherwise it is the display value whose key matches
    // documentType, or an empty string when documentType matches neither key.
    val selectedDocTypeDisplayName =
        if (isDocumentTypeReadOnly) {
            "Visa"
        } else {
            docTypes.find { it.key == infoViewState.documentType }?.value ?: ""
        }

    // This is keyed on the view state's number, so a new documentNumber from upstream replaces
    // whatever was typed here. Between updates the typed text lives only in this state until
    // onEditVisa sends it.
    val documentNumber = remember(infoViewState.documentNumber) { mutableStateOf(infoViewState.documentNumber) }
    val showDialog = remember { mutableStateOf(false) }
    // Holds the document type picked in the dialog and stays null until a pick is made. While it
    // is set, it overrides the stored type both in the shown label and in every onEditVisa update.
    val pendingDocType = remember { mutableStateOf<DocumentTypeData?>(null) }
    val scope = rememberCoroutineScope()
    // Both lists start with one placeholder country whose code is empty. The name lookups below
    // skip empty codes, so the placeholder never matches before the real list arrives.
    val appliesInCountries = remember { mutableStateOf(listOf(Country("", "", ""))) }
    val issuingCountries = remember { mutableStateOf(listOf(Country("", "", ""))) }
    // These are the country codes the sheets list first. They are read straight from the view
    // state on each composition.
    val appliesInIdsAtTop = infoViewState.nationalityIdsAtTop
    val issuingCountryIdsAtTop = infoViewState.countryIdsAtTop
    val issuingCountryCode = infoViewState.issuingCountryCode
    // Prefers the name stored in the view state and only falls back to a lookup by code in the
    // loaded list. For example, an empty issuingCountryName with a code matching a loaded country
    // yields that country's name, and with no match the result is an empty string. The keys
    // rebuild the derived state whenever the code or the list changes.
    val selectedIssuingCountryDisplayName =
 remember(
        issuingCountryCode,
        issuingCountries.value
    ) {
 derivedStateOf {
 infoViewState.issuingCountryName.ifEmpty {
 issuingCountries.value
 .find { it.code.isNotEmpty() && it.code == issuingCountryCode }
 ?.name.orEmpty()
 }
 }
}
    // Applies the same rule as the issuing country name, using appliesInCountryName and
    // appliesInCode.
    val selectedAppliesInCountryDisplayName =
 remember(
        infoViewState.appliesInCode,
        appliesInCountries.value
    ) {
 derivedStateOf {
 infoViewState.appliesInCountryName.ifEmpty {
 appliesInCountries.value
 .find { it.code.isNotEmpty() && it.code == infoViewState.appliesInCode }
 ?.name.orEmpty()
 }
 }
}
    // Both sheets skip the half-open state. Each sheet state is shared with the form body and with
    // its own sheet at the end of this function.
    val appliesInBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val issuingCountryBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // True only when a scanned document exists and reports a name mismatch. A null scannedDoc
    // counts as no mismatch.
    val isScannedDocumentNameMismatch = infoViewState.scannedDoc?.isNameMismatched == true
    // The issue and expiry dates are wrapped so the form body reads them as State. The remember
    // keys build a new state object whenever the stored date string changes.
    val documentIssueDate = remember(infoViewState.issuanceDate) {
        derivedStateOf { infoViewState.issuanceDate }
    }
    val expiryDate =
 remember(
        infoViewState.expiryDate
    ) {
 derivedStateOf { infoViewState.expiryDate }
}
    // Stays empty until the loader fills it, and the retry dialog lists these options as its
    // choices.
    val scanDocumentTypes = remember { mutableStateOf(listOf<ConfirmationDataOption>()) }

    // This flag is passed as showErrors. The two effects below flip it rather than set it, so its
    // value depends on how many times they have fired.
    val (isScannedExpandedVisa, setIsScannedExpandedVisa) = remember { mutableStateOf(false) }
    val (isDetailsExpandedVisa, setIsDetailsExpandedVisa) = remember { mutableStateOf(false) }
    val (isExpandedVisaInformation, setIsExpandedVisaInformation) = remember { mutableStateOf(false) }
    val (isExpandedAppliesIn, setIsExpandedAppliesIn) = remember { mutableStateOf(false) }
    val (isExpandedIssuingCountry, setIsExpandedIssuingCountry) = remember { mutableStateOf(false) }
    val (isExpandedDate, setIsExpandedDate) = remember { mutableStateOf(false) }
    val (isExpandedIssuing, setIsExpandedIssuing) = remember { mutableStateOf(false) }
    val mTranslatedMap = remember { mutableStateOf<Map<String, String>?>(null) }

    // Runs on first composition and again on every new triggerValidation value, flipping the error
    // flag each time.
    LaunchedEffect(infoViewState.triggerValidation) {
        setIsScannedExpandedVisa(!isScannedExpandedVisa)
    }
    // A newly scanned document flips the same flag. A change of scannedDoc to null restarts the
    // effect but does not flip it.
    LaunchedEffect(infoViewState.scannedDoc) {
        if (infoViewState.scannedDoc != null) {
            setIsScannedExpandedVisa(!isScannedExpandedVisa)
        }
    }

    // Loads translations, country lists and scan document types once.
    LaunchedEffect(Unit) {
        // The loader writes labels into this local state. Copying them over only at the end means
        // mTranslatedMap turns non-null after loading returns, and that is what gates the card
        // below.
        val labels = mutableStateOf(mapOf<String, String>())
        // Any view state change the loader makes goes through onNationalityChange. Because the
        // effect is keyed on Unit, it sees the view state and the mismatch flag as they were at
        // first composition.
        loadVisaInformationCardOptions(
            resourceKit = resourceKit,
            onViewStateChanged = onNationalityChange,
            viewState = infoViewState,
            isScanRetry = isScannedDocumentNameMismatch,
            labelsState = labels,
            countriesState = issuingCountries,
            countryCodesState = appliesInCountries,
            optionsState = scanDocumentTypes,
        )
        mTranslatedMap.value = labels.value
    }

    // Null until loading finishes. After that, reading .value keeps this composition subscribed to
    // later changes.
    val translatedMap = mTranslatedMap.value

    // Despite its name, this is one day after the current time in the resolved locale, and it
    // becomes the earliest selectable expiry date.
    val today = Calendar.getInstance(
                CalendarPickerUtils.resolveLocale(context)
            ).apply {
                add(Calendar.DATE, 1)
            }
    val firstDayOfWeek = CalendarPickerUtils.DEFAULT_FIRST_DAY_OF_WEEK
    // The range comes from config, not a fixed five years. For example, expiryDateMaxRange 10 caps
    // expiry at now plus 10 years. Without config it is null, and expiry has no upper bound.
    val fiveYearsFromNow =
        infoViewState.regulatoryDetailConfig?.expiryDateMaxRange?.let { yearsFromAppConfig ->
            Calendar.getInstance().apply {
                add(Calendar.YEAR, yearsFromAppConfig.toInt())
            }
        }

    // Sets the earliest issue date. With issueDateMinRange 5 it is now minus 5 years. Without that
    // config it falls back to the current time, the same moment as maxIssueDate.
    val fiveYearsBeforeNow =
        infoViewState.regulatoryDetailConfig?.issueDateMinRange?.let { yearsFromAppConfig ->
            Calendar.getInstance().apply {
                add(Calendar.YEAR, -yearsFromAppConfig.toInt())
            }
        } ?: Calendar.getInstance(CalendarPickerUtils.resolveLocale(context))
    // Issue dates run from that lower bound up to now. Expiry dates run from tomorrow up to the
    // configured cap, or without an upper bound.
    val minIssueDate = fiveYearsBeforeNow
    val maxIssueDate = Calendar.getInstance(CalendarPickerUtils.resolveLocale(context))
    val minExpiryDate = today
    val maxExpiryDate = fiveYearsFromNow
    // While translations are loading, neither the card nor the dialogs are composed, so no
    // untranslated labels appear. The two country sheets below are composed regardless and show
    // empty titles until then.
    if (translatedMap != null) {
        // A name mismatch on the scanned document replaces the whole form with
        // DocumentNameMismatchCard, while the dialogs below still compose.
        if (isScannedDocumentNameMismatch) {
            infoViewState.scannedDoc?.let {
                DocumentNameMismatchCard(
                    modifier = Modifier.fillMaxWidth(),
                    resourceKit = resourceKit,
                    documentModel = it,
                )
            }
        } else {
            // Both date callbacks format the picked Calendar as yyyy-MM-dd with an English locale,
            // so digits and separators don't follow the device language. Each sends only its own
            // date field as changed. The card carries the visaInformationCard tag for UI tests.
            Card(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable { setIsExpandedVisaInformation(!isExpandedVisaInformation) }
                        .testTag("visaInformationCard"),
                shape = RoundedCornerShape(Dimens.dp12),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
            ) {
                // The body keeps no state: the field, dialog and sheet states are this card's.
                // Each edit goes out with the typed number and the document type picked in the
                // dialog.
                VisaInformationCardContent(
                    cardModifier = Modifier,
                    viewState = infoViewState,
                    translations = translatedMap,
                    onUploadVisaClick = {
                        UploadVisaClickAction(onScanDocument) { sendAdobeAnalytics(it.linkName) }()
                    },
                    onProvideLaterChange = ProvideVisaLaterAction(infoViewState, onNationalityChange) { sendAdobeAnalytics(it.linkName) },
                    selectedDocTypeRef = remember { Ref.ObjectRef<String>() }.apply {
                        // The remembered Ref object stays the same across recompositions, but its
                        // element is rewritten on each one. This way the body always sees the
                        // pending dialog pick, or the stored type's label when there is none.
                        element = pendingDocType.value?.value ?: selectedDocTypeDisplayName
                    },
                    isReadOnly = infoViewState.readOnly,
                    isDocTypeLocked = isDocumentTypeReadOnly,
                    showErrors = isScannedExpandedVisa,
                    // No field is locked on its own; readOnly locks them all.
                    isDocNumberReadOnly = false,
                    isAppliesInReadOnly = false,
                    isIssueDateReadOnly = false,
                    isExpiryDateReadOnly = false,
                    isIssuingCountryReadOnly = false,
                    dialogItems = docTypes.map { it.value },
                    dialogSelectionState = remember { mutableStateOf(selectedDocTypeDisplayName) },
                    isEditable = isExpanded,
                    translationsState = mTranslatedMap,
                    onEditVisa = { state ->
                        onNationalityChange(
                            state.copy(
                                documentNumber = documentNumber.value,
                                documentType = pendingDocType.value?.key ?: state.documentType,
                                documentTypeText = pendingDocType.value?.value ?: state.documentTypeText,
                            )
                        )
                    },
                    showDocTypeDialogState = showDialog,
                    docNumberState = documentNumber,
                    appliesInState = selectedAppliesInCountryDisplayName,
                    coroutineScope = scope,
                    appliesInSheetState = appliesInBottomSheetState,
                    issueDateState = documentIssueDate,
                    issueDateMinCalendar = minIssueDate,
                    issueDateMaxCalendar = maxIssueDate,
                    context = context,
                    onIssueDateChange = { date ->
                        onDateChange(infoViewState.copy(issuanceDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date.time)))
                        setIsExpandedDate(!isExpandedDate)
                    },
                    expiryDateState = expiryDate,
                    expiryDateMinCalendar = minExpiryDate,
                    expiryDateMaxCalendar = maxExpiryDate,
                    onExpiryDateChange = { date ->
                        onDateChange(infoViewState.copy(expiryDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date.time)))
                        setIsExpandedDate(!isExpandedDate)
                    },
                    issuingCountryState = selectedIssuingCountryDisplayName,
                    countrySheetState = issuingCountryBottomSheetState,
                    onDialogSelect = { text -> pendingDocType.value = docTypes.find { it.value == text } },
                ).run { Content() }
            }
        }
        // Each label reads a translation key and becomes an empty string when the key is missing.
        val pleaseSelect = translatedMap["pleaseSelect"].orEmpty()
        val selectDocType =
            translatedMap["howWouldLikeProvideYourDocumentDetails"].orEmpty()
        val ok = translatedMap["tx_ok"].orEmpty()
        val cancel = translatedMap["cancel"].orEmpty()
        // The dialog is shown only while showRetryOption is exactly true. Dismissing it lowers
        // only that flag and leaves the manual-edit confirmation flag as it is.
        ShowScanDocumentDialog(
            title = pleaseSelect,
            message = selectDocType,
            confirmLabel = ok,
            dismissLabel = cancel,
            show = infoViewState.showRetryOption == true,
            items = scanDocumentTypes.value,
            // As for the passport: scanning starts the visa scan, editing asks to confirm manual
            // entry, no choice closes the dialog and any other choice leaves it as it is.
            onConfirm = { option ->
                when (option?.code) {
                    // Closing with no choice also lowers the manual-edit confirmation flag, so
                    // neither dialog stays up.
                    null -> onNationalityChange(
                        infoViewState.copy(showRetryOption = false, showEditDetailsManuallyConfirmation = false)
                    )
                    ScanConfirmationType.TYPE_SCAN -> {
                        // The scan request goes out before the state update that closes the
                        // dialog.
                        onScanDocument(DocumentType.VISA)
                        onNationalityChange(
                            infoViewState.copy(showRetryOption = false, showEditDetailsManuallyConfirmation = false)
                        )
                    }
                    // This hides the retry dialog and raises showEditDetailsManuallyConfirmation,
                    // which brings up the confirmation dialog below.
                    ScanConfirmationType.EDIT -> ClearVisaInfoAction(onNationalityChange, infoViewState)
                    else -> Unit
                }
            },
            onDismiss = { onNationalityChange(infoViewState.copy(showRetryOption = false)) },
        )
        // Cancelling or dismissing from outside only lowers the flag and keeps the scanned
        // document, so its values stay as they were.
        if (infoViewState.showEditDetailsManuallyConfirmation == true) {
            val title = translatedMap["edit_visa_details_manually"].orEmpty()
            val message = translatedMap["your_visa_need_to_be_verified_at_airport"].orEmpty()
            val confirmText = translatedMap["yes"].orEmpty()
            val dismissText = translatedMap["cancel"].orEmpty()

            EyAlertDialog(
                resourceKit,
                title = title,
                message = message,
                // Confirming manual entry drops the scanned visa, so its fields can be edited.
                onConfirm = {
                    onNationalityChange(infoViewState.copy(showEditDetailsManuallyConfirmation = false, scannedDoc = null))
                },
                onDismissRequest = {
                    onNationalityChange(infoViewState.copy(showEditDetailsManuallyConfirmation = false))
                },
                confirmText = confirmText,
                cancelText = dismissText,
                onCancel = {
                    onNationalityChange(infoViewState.copy(showEditDetailsManuallyConfirmation = false))
                }
            )
        }
    }

    // The applies-in sheet is composed on every pass, before translations too. Whether it appears
    // is decided by appliesInBottomSheetState.
    val selectCountryTextAppliesIn = mTranslatedMap.value?.get("search_country").orEmpty()
    val selectionTypeAppliesIn = SelectionType.COUNTRYLAYOUT
    val countriesListAppliesIn = appliesInCountries.value
    // Picking a country sends its code and name together through onNationalityChange. The
    // preselected country pairs the current code with the derived display name. Dismissal launches
    // hide in the remembered scope because hide suspends.
    EyCountryPhoneBottomSheet(
        title = mTranslatedMap.value?.get("applies_in").orEmpty(),
        hint = selectCountryTextAppliesIn,
        selectionType = selectionTypeAppliesIn,
        countryList = countriesListAppliesIn,
        priorityCodes = appliesInIdsAtTop,
        onCountrySelected = { country ->
            onNationalityChange(infoViewState.copy(appliesInCode = country.code, appliesInCountryName = country.name))
            setIsExpandedAppliesIn(!isExpandedAppliesIn)
        },
        country =
            Country(
                infoViewState.appliesInCode,
                selectedAppliesInCountryDisplayName.value,
                "",
            ),
        sheetState = appliesInBottomSheetState,
        onDismiss = { scope.launch { appliesInBottomSheetState.hide() } },
        resourceKit = resourceKit,
    )

    // The issuing-country sheet mirrors the one above, but it reports picks through
    // onIssuingCountryChange and writes issuingCountryCode and issuingCountryName.
    val selectCountryText = mTranslatedMap.value?.get("search_country").orEmpty()
    val selectionType = SelectionType.COUNTRYLAYOUT
    val countriesList = issuingCountries.value
    EyCountryPhoneBottomSheet(
        title = mTranslatedMap.value?.get("issuing_country").orEmpty(),
        hint = selectCountryText,
        selectionType = selectionType,
        countryList = countriesList,
        priorityCodes = issuingCountryIdsAtTop,
        onCountrySelected = { country ->
            onIssuingCountryChange(infoViewState.copy(issuingCountryCode = country.code, issuingCountryName = country.name))
            setIsExpandedIssuing(!isExpandedIssuing)
        },
        country = Country(infoViewState.issuingCountryCode, selectedIssuingCountryDisplayName.value, ""),
        sheetState = issuingCountryBottomSheetState,
        onDismiss = { scope.launch { issuingCountryBottomSheetState.hide() } },
        resourceKit = resourceKit
    )
}
