package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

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

/**
 * Shows either the name-mismatch card or the editable visa card, plus the scan dialog, the
 * manual-edit confirmation and two country sheets. The card and dialogs appear only after
 * translations have loaded.
 */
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
) {
    val context = LocalContext.current
    // A null flag counts as false, so both document types are offered.
    val isDocumentTypeReadOnly = infoViewState.disableResidentCard == true
    val docTypes =
        if (isDocumentTypeReadOnly) {
            // When read-only, Visa is the only selectable document type.
            mutableListOf(DocumentTypeData("visa", "Visa"))
        } else {
            mutableListOf(
                DocumentTypeData("visa", "Visa"),
                DocumentTypeData("_permanentResidentCard", "Resident ID card")
            )
        }
    // When read-only, this always shows "Visa" whatever documentType holds. Otherwise an unmatched
    // key gives an empty label.
    val selectedDocTypeDisplayName =
        if (isDocumentTypeReadOnly) {
            "Visa"
        } else {
            docTypes.find { it.key == infoViewState.documentType }?.value ?: ""
        }

    // Keyed on the incoming number, so a new value from state replaces any local copy.
    val documentNumber = remember(infoViewState.documentNumber) { mutableStateOf(infoViewState.documentNumber) }
    val showDialog = remember { mutableStateOf(false) }
    val pendingDocType = remember { mutableStateOf<DocumentTypeData?>(null) }
    val scope = rememberCoroutineScope()
    // Starts as one blank entry until the loader fills it. The lookups below skip empty codes, so
    // this entry never matches.
    val appliesInCountries = remember { mutableStateOf(listOf(Country("", "", ""))) }
    val issuingCountries = remember { mutableStateOf(listOf(Country("", "", ""))) }
    val appliesInIdsAtTop = infoViewState.nationalityIdsAtTop
    val issuingCountryIdsAtTop = infoViewState.countryIdsAtTop
    val issuingCountryCode = infoViewState.issuingCountryCode
    // A stored issuingCountryName wins. The code lookup is used only when the name is empty. The
    // result is blank when neither is known.
    val selectedIssuingCountryDisplayName =
 remember(
        issuingCountryCode,
        issuingCountries.value
    ) {
 derivedStateOf {
 infoViewState.issuingCountryName.ifEmpty {
 // The non-empty check stops an empty code from matching the blank placeholder entry.
 issuingCountries.value
 .find { it.code.isNotEmpty() && it.code == issuingCountryCode }
 ?.displayName.orEmpty()
 }
 }
}
    val selectedAppliesInCountryDisplayName =
 remember(
        infoViewState.appliesInCode,
        appliesInCountries.value
    ) {
 derivedStateOf {
 infoViewState.appliesInCountryName.ifEmpty {
 appliesInCountries.value
 .find { it.code.isNotEmpty() && it.code == infoViewState.appliesInCode }
 ?.displayName.orEmpty()
 }
 }
}
    // skipPartiallyExpanded makes the sheet open fully or stay hidden, with no half-height stop.
    val appliesInBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val issuingCountryBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isScannedDocumentNameMismatch = infoViewState.scannedDoc?.isNameMismatched == true
    val documentIssueDate = remember(infoViewState.issuanceDate) {
        derivedStateOf { infoViewState.issuanceDate }
    }
    val expiryDate =
 remember(
        infoViewState.expiryDate
    ) {
 derivedStateOf { infoViewState.expiryDate }
}
    val scanDocumentTypes = remember { mutableStateOf(listOf<DocumentTypeData>()) }

    val (isScannedExpandedVisa, setIsScannedExpandedVisa) = remember { mutableStateOf(false) }
    val (isDetailsExpandedVisa, setIsDetailsExpandedVisa) = remember { mutableStateOf(false) }
    val (isExpandedVisaInformation, setIsExpandedVisaInformation) = remember { mutableStateOf(false) }
    val (isExpandedAppliesIn, setIsExpandedAppliesIn) = remember { mutableStateOf(false) }
    val (isExpandedIssuingCountry, setIsExpandedIssuingCountry) = remember { mutableStateOf(false) }
    val (isExpandedDate, setIsExpandedDate) = remember { mutableStateOf(false) }
    val (isExpandedIssuing, setIsExpandedIssuing) = remember { mutableStateOf(false) }
    val mTranslatedMap = remember { mutableStateOf<Map<String, String>?>(null) }

    // The key is compared on every change, and the effect also runs on first composition. So the
    // scanned section toggles once at start and again on each triggerValidation change.
    LaunchedEffect(infoViewState.triggerValidation) {
        setIsScannedExpandedVisa(!isScannedExpandedVisa)
    }
 if(infoViewState.scannedDoc!=null){
    setIsScannedExpandedVisa(!isScannedExpandedVisa)

 }

    // Loads translations, country lists and scan document types once.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once with the first infoViewState and mismatch flag. Later
        // changes to either are not seen by the loader.
        loadVisaInformationResources(
            resourceKit = resourceKit,
            onNationalityChange = onNationalityChange,
            state = infoViewState,
            isScannedDocumentNameMismatch = isScannedDocumentNameMismatch,
            mTranslatedMap = mTranslatedMap,
            issuingCountries = issuingCountries,
            appliesInCountries = appliesInCountries,
            scanDocumentTypes = scanDocumentTypes,
        )
    }

    // Null until the loader sets it, which hides the card and dialogs below.
    val translatedMap = mTranslatedMap.value

    // Despite the name, this is tomorrow. It is used as the minimum expiry date, so a document
    // that expires today cannot be chosen.
    val today = Calendar.getInstance(
                CalendarPickerUtils.resolveLocale(context)
            ).apply {
                add(Calendar.DATE, 1)
            }
    val firstDayOfWeek = CalendarPickerUtils.DEFAULT_FIRST_DAY_OF_WEEK
    // The range comes from config, not a fixed five years. For example, expiryDateMaxRange 10 caps
    // expiry at now plus 10 years. Without config it falls back to now.
    val fiveYearsFromNow =
        infoViewState.regulatoryDetailConfig?.expiryDateMaxRange?.let { yearsFromAppConfig ->
            Calendar.getInstance().apply {
                add(Calendar.YEAR, yearsFromAppConfig.toInt())
            }
        } ?: Calendar.getInstance(CalendarPickerUtils.resolveLocale(context))

    // The earliest issue date is now minus issueDateMinRange years, so 5 gives five years back.
    // Without config it falls back to now, which leaves only today selectable.
    val fiveYearsBeforeNow =
        infoViewState.regulatoryDetailConfig?.issueDateMinRange?.let { yearsFromAppConfig ->
            Calendar.getInstance().apply {
                add(Calendar.YEAR, -yearsFromAppConfig.toInt())
            }
        } ?: Calendar.getInstance(CalendarPickerUtils.resolveLocale(context))
    val minIssueDate = fiveYearsBeforeNow
    // Issue dates cannot be in the future.
    val maxIssueDate = Calendar.getInstance(CalendarPickerUtils.resolveLocale(context))
    val minExpiryDate = today
    val maxExpiryDate = fiveYearsFromNow
    if (translatedMap != null) {
        // A name mismatch from a scan replaces the editable card entirely.
        if (isScannedDocumentNameMismatch) {
            infoViewState.scannedDoc?.let {
                DocumentNameMismatchCard(
                    modifier = Modifier.fillMaxWidth(),
                    resourceKit = resourceKit,
                    document = it,
                )
            }
        } else {
            Card(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable { setIsExpandedVisaInformation(!isExpandedVisaInformation) }
                        .testTag("visaInformationCard"),
                shape = RoundedCornerShape(Dimens.dp12),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
            ) {
                VisaInformationCardContent(
                    modifier = Modifier,
                    state = infoViewState,
                    translatedMap = translatedMap,
                    onNationalityChange = onNationalityChange,
                    sendAdobeAnalytics = sendAdobeAnalytics,
                    selectedDocTypeDisplayName = selectedDocTypeDisplayName,
                    isScannedExpandedVisa = isScannedExpandedVisa,
                    isExpandedAppliesIn = isExpandedAppliesIn,
                    readOnly = infoViewState.readOnly,
                    isExpandedVisaInformation = isExpandedVisaInformation,
                    isDetailsExpandedVisa = isDetailsExpandedVisa,
                    setIsDetailsExpandedVisa = setIsDetailsExpandedVisa,
                    isExpandedIssuingCountry = isExpandedIssuingCountry,
                    setIsExpandedIssuingCountry = setIsExpandedIssuingCountry,
                    isExpandedDate = isExpandedDate,
                    setIsExpandedDate = setIsExpandedDate,
                    isExpandedIssuing = isExpandedIssuing,
                    docTypes = docTypes,
                    pendingDocType = pendingDocType,
                    isExpanded = isExpanded,
                    mTranslatedMap = mTranslatedMap,
                    onIssuingCountryChange = onIssuingCountryChange,
                    selectedAppliesInCountryDisplayName = selectedAppliesInCountryDisplayName,
                    scope = scope,
                    countryBottomSheetState = issuingCountryBottomSheetState,
                    documentIssueDate = documentIssueDate,
                    minIssueDate = minIssueDate,
                    maxIssueDate = maxIssueDate,
                    context = context,
                    expiryDate = expiryDate,
                    minExpiryDate = minExpiryDate,
                    maxExpiryDate = maxExpiryDate,
                    selectedCountry = selectedIssuingCountryDisplayName,
                    bottomSheetState = appliesInBottomSheetState,
                    showDialog = showDialog,
                    isImageScanned = documentNumber,

                )
            }
        }
        // A missing translation key gives an empty string, not a crash.
        val pleaseSelect = translatedMap["pleaseSelect"].orEmpty()
        val selectDocType =
            translatedMap["howWouldLikeProvideYourDocumentDetails"].orEmpty()
        val ok = translatedMap["tx_ok"].orEmpty()
        val cancel = translatedMap["cancel"].orEmpty()
        ShowScanDocumentDialog(
            pleaseSelect = pleaseSelect,
            title = selectDocType,
            ok = ok,
            cancel = cancel,
            isNameMismatched = infoViewState.showRetryOption == true,
            documents = scanDocumentTypes.value,
            onDocumentSelected =
                onScanDocumentTypeSelected(
                    state = infoViewState,
                    onNationalityChange = onNationalityChange,
                    onIssuingCountryChange = onIssuingCountryChange,
                ),
            onDismiss =
                onScanDialogDismiss(
                    onNationalityChange = onNationalityChange,
                    state = infoViewState,
                ),
        )
        // A null flag counts as false, so the dialog stays hidden.
        if (infoViewState.showEditDetailsManuallyConfirmation == true) {
            val title = translatedMap["edit_visa_details_manually"].orEmpty()
            val message = translatedMap["your_visa_need_to_be_verified_at_airport"].orEmpty()
            val confirmText = translatedMap["yes"].orEmpty()
            val dismissText = translatedMap["cancel"].orEmpty()

            EyAlertDialog(
                resourceKit,
                title = title,
                message = message,
                onConfirm =
                    onEditManuallyConfirm(
                        state = infoViewState,
                        onNationalityChange = onNationalityChange,
                        onDateChange = onDateChange,
                    ),
                onDismissRequest =
                    onEditManuallyDismiss(
                        onNationalityChange = onNationalityChange,
                        state = infoViewState,
                    ),
                confirmText = confirmText,
                cancelText = dismissText,
                onCancel =
                    onEditManuallyCancel(
                        onNationalityChange = onNationalityChange,
                        state = infoViewState,
                    )
            )
        }
    }

    // The sheets are composed even before translations load, with empty titles and search text
    // until then.
    val selectCountryTextAppliesIn = mTranslatedMap.value?.get("search_country").orEmpty()
    val selectionTypeAppliesIn = SelectionType.COUNTRYLAYOUT
    val countriesListAppliesIn = appliesInCountries.value
    EyCountryPhoneBottomSheet(
        title = mTranslatedMap.value?.get("applies_in").orEmpty(),
        searchName = selectCountryTextAppliesIn,
        selectionType = selectionTypeAppliesIn,
        countries = countriesListAppliesIn,
        topAppliesIdList = appliesInIdsAtTop,
        onCountrySelected =
            appliesInSelectionAction(
                onNationalityChange = onNationalityChange,
                state = infoViewState,
                setIsExpandedAppliesIn = setIsExpandedAppliesIn,
                isExpandedAppliesIn = isExpandedAppliesIn,
            ),
        selectedCountry =
            Country(
                infoViewState.appliesInCode,
                selectedAppliesInCountryDisplayName.value,
                "",
            ),
        bottomSheetState = appliesInBottomSheetState,
        resourceKit = resourceKit,
    )

    val selectCountryText = mTranslatedMap.value?.get("search_country").orEmpty()
    val selectionType = SelectionType.COUNTRYLAYOUT
    val countriesList = issuingCountries.value
    EyCountryPhoneBottomSheet(
        title = mTranslatedMap.value?.get("issuing_country").orEmpty(),
        searchName = selectCountryText,
        selectionType = selectionType,
        countries = countriesList,
        topAppliesIdList = issuingCountryIdsAtTop,
        onCountrySelected =
            issuingCountrySelectionAction(
                onNationalityChange = onNationalityChange,
                state = infoViewState,
                setIsExpandedIssuing = setIsExpandedIssuing,
                isExpandedIssuing = isExpandedIssuing,
            ),
        selectedCountry = Country(infoViewState.issuingCountryCode, selectedIssuingCountryDisplayName.value, ""),
        bottomSheetState = issuingCountryBottomSheetState,
        resourceKit = resourceKit
    )
}
