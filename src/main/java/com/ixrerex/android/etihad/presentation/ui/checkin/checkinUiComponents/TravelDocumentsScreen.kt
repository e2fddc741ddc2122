/*
 * Renders the travel document card of the check-in flow. After the first composition it loads two
 * labels from the resource kit. It then draws a card whose colour and header row depend on whether
 * the scanned passport reports a name mismatch. Changes from the nested row card go to either the
 * passport or the ID card callback, link clicks become analytics events, and document type choices
 * are passed on for OCR data. Apart from the fetched labels, the screen keeps no document state of
 * its own, so every change returns to the caller through its callbacks.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.adobe.model.AdobeTrackActionModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ey.model.feature.checkin.DocumentType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.TravelDocumentViewState

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyTextButton
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The caller owns the passport and ID card view states and must pass back the updated copies it
 * receives, or edits made in the row card will not show.
 */
@Composable
fun TravelDocumentsScreen(
    resourceKit: ResourceKit,
    travelDocumentViewState: TravelDocumentViewState,
    passportInfoViewState: PassengerInfoViewState,
    idCardInfoViewState: PassengerInfoViewState,
    onEditClick: (PassengerInfoViewState) -> Unit,
    showIdCard: Boolean,
    modifier: Modifier,
    onPassportChange: (PassengerInfoViewState) -> Unit,
    onIdCardChange: (PassengerInfoViewState) -> Unit,
    onDocumentTypeSelected: (DocumentType?) -> Unit,
    showEditButton: Boolean = false,
    sendAdobeAnalytics: (AdobeTrackActionModel) -> Unit,
    resetDocumentScannedStatus: (DocumentType) -> Unit = {},
) {
    // Stays null until the effect below runs, so on the first frame the card has no header and no
    // row card.
    val fetchedResource = remember { mutableStateOf<Map<String, String>?>(null) }
    // A name mismatch on the scanned passport highlights the card and hides the header row
    val isMismatch = passportInfoViewState.scannedDoc?.isNameMismatched == true
    // Loads the labels shown by this card once
    LaunchedEffect(Unit) {
        // A label that getLabel returns as null is stored as an empty string, so both keys are
        // present once the map is set. For example, a missing "edit" label gives a button with
        // blank text rather than a missing button.
        fetchedResource.value = mapOf(
            "travelDocPi" to (resourceKit.getLabel("travel_doc_pi") ?: ""),
            "edit" to (resourceKit.getLabel("edit") ?: "")
        )
    }
    // The background is amber when the scanned passport's name is mismatched and white in every
    // other case, including when no document has been scanned.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("TravelDocumentsScreenCard"),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = if (isMismatch) colorResource(R.color.amber_warning_bg) else colorResource(
                R.color.white
            )
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.defaultSpacing)
                .testTag("travelDocumentsScreenColumn"),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val labels = fetchedResource.value
            // The whole block, row card included, composes only after the labels map has been set.
            labels?.let {
                // A mismatch hides the entire header, edit button included, but the row card below
                // is still drawn.
                if (!isMismatch) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimens.rowTopPadding, bottom = Dimens.defaultSpacing)
                            .testTag("travelDocumentsScreenCard"),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // weight(1f) gives the label the width left over, so the edit button keeps
                        // its own size at the row's end while the label wraps up to five lines.
                        FormText(
                            modifier = Modifier.weight(1f).testTag("travelDocPiText"),
                            text = TextType.PlainText(labels["travelDocPi"] ?: ""),
                            style = typography.labelMedium.copy(
                                color = colorResource(R.color.dark_gray),
                                fontSize = Dimens.labelFontSize,
                                fontWeight = FontWeight.SemiBold
                            ),
                            color = colorResource(R.color.accentDark),
                            maxLines = 5,
                        )
                        // Both checks must pass. With showEditButton true but no scanned passport,
                        // the row shows only the label.
                        if (showEditButton) {
                            if (passportInfoViewState.scannedDoc != null) {
                                Spacer(modifier = Modifier.width(Dimens.spacerWidth))
                                // The Top alignment keeps the button level with the first line of
                                // a label that wraps.
                                EyTextButton(
                                    modifier = Modifier
                                        .align(Alignment.Top)
                                        .padding(start = Dimens.buttonStartPadding)
                                        .defaultMinSize(minHeight = Dimens.buttonMinHeight)
                                        .testTag("editButton"),
                                    text = labels["edit"] ?: "",
                                    textColor = colorResource(R.color.interactive),
                                    onClick = {
                                        // Switches the passport section into edit mode
                                        onEditClick(
                                            passportInfoViewState.copy(
                                                showEdit = true
                                            )
                                        )
                                    },
                                    height = Dimens.textButtonHeight,
                                    contentPadding = PaddingValues(0.dp),
                                )
                            }
                        }
                    }
                }

                // isEditMode reads showEdit from the passport state, so edit mode only turns on
                // once the caller feeds back the copy sent through onEditClick. A link click sends
                // the same string as both the event name and the link name. A selected document
                // type, which may be null, is passed straight to onDocumentTypeSelected.
                TravelDocumentsRowCard(
                    resourceKit = resourceKit,
                    travelDocumentViewState = travelDocumentViewState,
                    passportInfoViewState = passportInfoViewState,
                    idCardInfoViewState = idCardInfoViewState,
                    // The ID card form marks its state with the "identityCard" document type.
                    onPassengerInfoChanged = {
                        if (it.documentType == "identityCard") onIdCardChange(it) else onPassportChange(it)
                    },
                    isEditMode = passportInfoViewState.showEdit,
                    onLinkClicked = { sendAdobeAnalytics(AdobeTrackActionModel(eventName = it, linkName = it)) },
                    getDocumentOCRData = { onDocumentTypeSelected(it) },
                    resetDocumentScannedStatus = resetDocumentScannedStatus,
                    sendAdobeAnalytics = sendAdobeAnalytics,
                )
            }
        }

    }
    // The spacer is emitted after the card as a sibling, not inside it, so it only makes a gap
    // below the card when the caller places this composable in a vertical layout.
    Spacer(modifier = Modifier.height(Dimens.defaultSpacing))

}
