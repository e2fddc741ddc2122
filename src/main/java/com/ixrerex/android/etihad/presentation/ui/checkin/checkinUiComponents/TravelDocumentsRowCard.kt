/*
 * Renders the travel-document step of check-in as either a passport flow or an ID card form, based
 * on flags in TravelDocumentViewState. Labels and reference lists load once into remembered state,
 * and nothing is drawn until the labels arrive. The passport page moves between a chooser and a
 * details form through selectedIndex. isPassportTab decides whether the tab row with all pages is
 * shown or only the first page. Edits, OCR requests, scan resets and analytics go out through the
 * callbacks, and an error or a back press moves between the two passport steps.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.checkin.DocumentType
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.TravelDocumentViewState
import ey.material.components.presentation.atom.EyTab
import ey.material.components.presentation.atom.TabInfo
import ey.material.components.ui.theme.Dimens

/**
 * Passport and ID card states arrive separately, and both forms report edits through the same
 * onPassengerInfoChanged callback, so the caller must tell the two apart.
 */
@Composable
fun TravelDocumentsRowCard(
    resourceKit: ResourceKit,
    travelDocumentViewState: TravelDocumentViewState,
    passportInfoViewState: PassengerInfoViewState,
    idCardInfoViewState: PassengerInfoViewState,
    onPassengerInfoChanged: (PassengerInfoViewState) -> Unit,
    isEditMode: Boolean,
    onLinkClicked: (String) -> Unit,
    getDocumentOCRData: (DocumentType?) -> Unit,
    resetDocumentScannedStatus: (DocumentType) -> Unit,
    sendAdobeAnalytics: (AdobeTrackActionModel) -> Unit
) {
    // Stays null until the effect below fills it, and the labels?.let gate keeps the whole card
    // out of the first frame.
    var labels by remember { mutableStateOf<Map<String?, String>?>(null) }
    // True lets the tab row show. It turns false once the passport details form composes, which
    // hides the row.
    var isPassportTab by remember { mutableStateOf(true) }
    var countries by remember { mutableStateOf(listOf(Country("", "", ""))) }
    var documentTypes by remember { mutableStateOf(listOf(Country("", "", ""))) }
    // Null until the reference data lookup in the effect returns.
    var countryIso by remember { mutableStateOf<Map<String, String>?>(null) }


    // Keyed on Unit, so the loading runs once per entry into composition and a later change to
    // resourceKit does not reload.
    LaunchedEffect(Unit) {
        // Missing labels become empty strings through orEmpty, so tab titles are never null.
        labels = mapOf(
            "passport" to resourceKit.getLabel("passport").orEmpty(),
            "idCard" to resourceKit.getLabel("id_card").orEmpty()
        )
        documentTypes = resourceKit.getCountryNameCodeList()
        // A null mapping list gives an empty list. Each entry keeps the code and nationality and
        // leaves the third field blank.
        countries = resourceKit.resourceProvider.getNationalityMappings(resourceKit)
            ?.map { country ->
                Country(country.countryCode, country.nationality, "")
            } ?: emptyList()
        countryIso = resourceKit.referenceDataProvider.getReferenceData("country-iso2-country-iso3")
    }
    // 0: choose between uploading and entering the passport manually, 1: passport details form
    val selectedIndex = remember { mutableIntStateOf(0) }
        labels?.let { labelsMap ->
            // Build dynamic tab list
            val tabList = buildList {
                // A null flag counts as false because of the == true checks. The passport tab
                // appears if either scan or manual entry is enabled.
                if (travelDocumentViewState.isPassportScanEnabled == true || travelDocumentViewState.isManualEntryEnabled == true) {
                    add(
                        TabInfo(
                            labelsMap["passport"] ?: "",
                            size,
                            0
                        )
                    )
                }
                // This condition and its order must match the pageContents list below, so that tab
                // i and page i describe the same document.
                if (travelDocumentViewState.isIdCardAllowed == true) {
                    add(
                        TabInfo(
                            labelsMap["idCard"] ?: "",
                            size,
                            0
                        )
                    )
                }
            }

            // Runs when isEditMode changes. When it turns true, the passport page is set to the
            // details form.
            LaunchedEffect(isEditMode) {
                // Only a change to true moves the page. Going back to false leaves the current
                // page as it is.
                if(isEditMode){
                    selectedIndex.intValue = 1
                }
            }

            // Page 0 is the passport content when its tab is shown. The ID card page, when added, follows it.
            val pageContents = buildList<@Composable () -> Unit> {
                if (travelDocumentViewState.isPassportScanEnabled == true || travelDocumentViewState.isManualEntryEnabled == true) add {
                    Column {
                        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                        // Any index other than 0 or 1 draws only the spacer above.
                        when (selectedIndex.intValue) {
                            0 -> {
                                // With both flags set, the upload card sits above the manual entry
                                // card. With only scan enabled, the upload card is the only
                                // choice.
                                if (travelDocumentViewState.isPassportScanEnabled == true) {
                                    UploadPassportCard(Modifier, resourceKit) {
                                        getDocumentOCRData(DocumentType.PASSPORT)
                                        sendAdobeAnalytics(
                                            AdobeTrackActionModel(eventName = AdobeEventName.UPLOAD_PASSPORT_CLICK.eventName, linkName = AdobeEventName.UPLOAD_PASSPORT_CLICK.eventName)
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                                }
                                if (travelDocumentViewState.isManualEntryEnabled == true) {
                                    UploadOrEnterManuallyCard(
                                        resourceKit,
                                        Modifier,
                                        {
                                            // The form opens with no scanned document, because
                                            // scannedDoc is cleared and the passport scan status
                                            // is reset before the analytics call.
                                            selectedIndex.intValue = 1
                                            isPassportTab = true
                                            onPassengerInfoChanged(
                                                passportInfoViewState.copy(
                                                    scannedDoc = null
                                                )
                                            )
                                            resetDocumentScannedStatus(DocumentType.PASSPORT)
                                            sendAdobeAnalytics(
                                                AdobeTrackActionModel(eventName = AdobeEventName.ENTER_PASSPORT_CLICK.eventName, linkName = AdobeEventName.ENTER_PASSPORT_CLICK.eventName)
                                            )
                                        },
                                        onLinkClicked
                                    )
                                }
                            }
                            1 -> {
                                EnterPassportDetailsCard(
                                    resourceKit,
                                    passportInfoViewState,
                                    onPassengerInfoChanged,
                                    null,
                                    getDocumentOCRData,
                                    { resetDocumentScannedStatus(DocumentType.PASSPORT) }
                                )
                                // Runs during composition, so the next recomposition drops the tab
                                // row and shows only the first page. For example, with both tabs
                                // allowed, pageContents still has 2 entries, but the form is drawn
                                // alone.
                                isPassportTab = false
                            }
                        }
                    }
                }
                if (travelDocumentViewState.isIdCardAllowed == true) {
                    add {
                        // The country list is fetched from resourceKit each time the lambda is
                        // called, not from the remembered documentTypes.
                        IDCardEntryCard(
                            resourceKit,
                            idCardInfoViewState,
                            { resourceKit.getCountryNameCodeList() },
                            Modifier,
                            onPassengerInfoChanged
                        )
                    }
                }
            }

            // The kit's tab has no switch for its row: without the row only the first page is drawn.
            if (isPassportTab && pageContents.size > 1) EyTab(
                tabList,
                pageContents,
                {
                    // When the tab calls this callback, the passport page goes back to the chooser
                    // before the segment click is tracked.
                    selectedIndex.intValue = 0
                    sendAdobeAnalytics(
                        AdobeTrackActionModel(eventName = AdobeEventName.PASSPORT_ID_SEGMENT_CLICK.eventName, linkName = AdobeEventName.PASSPORT_ID_SEGMENT_CLICK.eventName)
                    )
                },
                false,
                Alignment.Top,
                colorResource(2131099686),
                colorResource(2131099729),
                colorResource(2131099750),
                colorResource(2131099729),
                PaddingValues(horizontal = Dimens.contentPadding),
                pageCount = pageContents.size
            ) else pageContents.firstOrNull()?.invoke()
        }
    // This runs when the error changes to a set value. It shows the details form and
    // calls getDocumentOCRData with null once.
    LaunchedEffect(travelDocumentViewState.error) {
        // Clearing the error back to null triggers the effect again but changes nothing.
        if (travelDocumentViewState.error != null) {
            isPassportTab = false
            selectedIndex.intValue = 1
            getDocumentOCRData(null)
        }
    }
    // Only enabled while the tab row is hidden, meaning the details form is on screen. A back
    // press then returns to the chooser with the tabs shown. Otherwise back is left to other
    // handlers.
    BackHandler(enabled = !isPassportTab) {
        isPassportTab = true
        selectedIndex.intValue = 0
    }

}
