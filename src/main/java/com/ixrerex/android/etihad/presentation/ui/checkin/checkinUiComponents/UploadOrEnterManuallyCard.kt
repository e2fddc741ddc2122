/*
 * Two check-in cards are built here: one offers manual entry of personal details and one offers a
 * passport upload. Each card keeps its localized labels in remembered state that starts as null. A
 * LaunchedEffect keyed on Unit fills that state from ResourceKit when the card first enters
 * composition, and the card draws nothing until then. The layout is a title row with an icon, then
 * explanatory text, then an outlined button that only calls the callback passed in. Neither card
 * keeps any state of its own about the user's choice; the caller decides what the callback does.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.EyOutlinedButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Shows the manual-entry option: a keyboard icon with a title, a grey note about additional
 * checks, and a button. The same "enterManually" label is used for both the title and the button,
 * so changing that one resource changes both.
 */
@Composable
fun UploadOrEnterManuallyCard(
    resourceKit: ResourceKit,
    modifier: Modifier,
    onEnterManuallyTapped: () -> Unit,
    onTap: (eventName: String) -> Unit,
) {
    // Null means the labels are not loaded yet. Because of remember, the map survives
    // recomposition, but it is lost if the card leaves the composition.
    val labels: MutableState<Map<String, String>?> = remember { mutableStateOf(null) }

    // Localized labels are loaded once; the card is shown only after they are available
    LaunchedEffect(Unit) {
        // Reports the "personalDetails" event before the labels are set. Because the effect key is
        // Unit, this happens once each time the card enters composition, not on every
        // recomposition.
        onTap("personalDetails")
        // A missing label becomes "", so every value in the map is non-null. A missing resource
        // then shows as blank text instead of hiding the card.
        labels.value = mapOf(
            "enterManually" to (resourceKit.getLabel("enter_manually") ?: ""),
            "requireAdditionalChecks" to (resourceKit.getLabel("require_additional_checks") ?: ""),
        )
    }

    // While labels.value is null, let does not run, so on the first frame nothing is emitted at
    // all. The card then appears in full once the effect assigns the map.
    labels.value?.let { localizedLabels ->

        Card(
            modifier = Modifier.testTag("enterManuallyParentCard"),
            shape = RoundedCornerShape(Dimens.dp12),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
        ) {
            Column(
                modifier = Modifier.padding(Dimens.dp16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            )

            {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .testTag("UploadOrEnterManuallyCard")
                ) {


                    // The icon has a null content description, so accessibility services treat it
                    // as decoration; the title text beside it carries the meaning.
                    Image(
                        painterResource(id = R.drawable.ic_keyboard),
                        null,
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .padding(end = Dimens.dp4)
                            .size(Dimens.dp24).testTag(
                                "enterManuallyIcon"
                            ),
                    )
                    // The title is larger and semi-bold, built by copying bodyMedium with an 18sp
                    // size. The lookup fallback to "" only applies if the key is missing from the
                    // map built above.
                    FormText(
                        modifier = Modifier
                            .padding(bottom = Dimens.dp2)
                            .testTag("enterManuallyText"),
                        text = TextType.PlainText(localizedLabels["enterManually"] ?: ""),
                        style = typography.bodyMedium.copy(
                            fontSize = Dimens.sp18,
                            fontWeight = FontWeight.SemiBold
                        ),
                        color = colorResource(id = R.color.black),
                    )
                }


                // The explanatory line has 16dp of space below it, which separates it from the
                // button.
                FormText(
                    modifier = Modifier
                        .padding(top = Dimens.dp6, bottom = Dimens.dp16)
                        .testTag("requireAdditionalChecksText"),
                    text = TextType.PlainText(localizedLabels["requireAdditionalChecks"] ?: ""),
                    color = colorResource(id = R.color.darkGrey),
                    style = ey.material.components.ui.theme.typography.bodyMedium,
                )

                // The click only forwards to onEnterManuallyTapped. Navigation or any state change
                // is up to the caller.
                EyOutlinedButton(
                    contentPadding = PaddingValues(
                        start = Dimens.dp12,
                        top = Dimens.dp6,
                        end = Dimens.dp12,
                        bottom = Dimens.dp6
                    ),
                    modifier = Modifier.testTag("enterManuallyButton"),
                    text = localizedLabels["enterManually"] ?: "",
                    onClick = {
                        onEnterManuallyTapped()
                    },
                    border = BorderStroke(1.dp, colorResource(id = R.color.lightGrey)),
                )

            }
        }
    }

}

/**
 * Shows the passport-upload option: an upload icon with a title, two lines of explanatory text,
 * and an Upload button. Unlike the manual-entry card, it reports no event when it appears.
 */
@Composable
fun UploadPassportCard(
    modifier: Modifier,
    resourceKit: ResourceKit,
    uploadDocumentTapped: () -> Unit
) {
    val labels: MutableState<Map<String, String>?> = remember { mutableStateOf(null) }
    // Runs once per entry into composition and loads four labels. The button label is looked up
    // under the resource key "Upload" as written, with a capital U, while the other keys are
    // lowercase.
    LaunchedEffect(Unit) {
        labels.value = mapOf(
            "uploadPassport" to (resourceKit.getLabel("upload_passport") ?: ""),
            "saveTimeUploadPassportInfo" to (resourceKit.getLabel("save_time_upload_passport_info") ?: ""),
            "uploadPassportAcknowledge_share_info" to
                (resourceKit.getLabel("upload_passport_acknowledge_share_info") ?: ""),
            "upload" to (resourceKit.getLabel("Upload") ?: ""),
        )
    }
    // As in the other card, nothing is drawn until the labels map has been assigned.
    labels.value?.let { localizedLabels ->
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("uploadPassportCard"),
            shape = RoundedCornerShape(Dimens.dp12),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            Column(
                modifier = Modifier.padding(Dimens.dp16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // IntrinsicSize.Min sizes the row to the smallest height that fits both the icon
                // and the title, so the two children share one row height.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .align(Alignment.CenterHorizontally)
                        .testTag("uploadPassportColumn"),
                ) {
                    // Crop scales the icon to fill its 24dp box, clipping any overflow. The
                    // manual-entry card's icon uses FillWidth instead.
                    Image(
                        painterResource(id = R.drawable.ic_upload_icon),
                        null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .padding(end = Dimens.dp4)
                            .size(Dimens.dp24).testTag(
                                "uploadImage"
                            ),
                    )
                    // The title passes its modifier by position and has no test tag, unlike the
                    // other texts in these cards.
                    FormText(
                        Modifier.padding(end = Dimens.dp2),
                        text = TextType.PlainText(localizedLabels["uploadPassport"] ?: ""),
                        color = colorResource(id = R.color.black),
                        style = typography.bodyMedium.copy(
                            fontSize = Dimens.sp18,
                            fontWeight = FontWeight.SemiBold
                        ),
                    )
                }

                FormText(
                    modifier = Modifier
                        .padding(top = Dimens.dp6)
                        .testTag("saveTimeUploadPassportInfoText"),
                    text = TextType.PlainText(localizedLabels["saveTimeUploadPassportInfo"] ?: ""),
                    color = colorResource(id = R.color.black),
                    style = typography.bodyMedium.copy(fontSize = Dimens.sp16),
                )
                // The acknowledgement about sharing information is the smallest text, bodySmall at
                // 11sp in dark grey. Its 16dp bottom padding spaces it from the button.
                FormText(
                    modifier = Modifier
                        .padding(
                            top = Dimens.dp6,
                            bottom = Dimens.dp16
                        )
                        .testTag("uploadPassportAcknowledgeText"),
                    text = TextType.PlainText(localizedLabels["uploadPassportAcknowledge_share_info"] ?: ""),
                    color = colorResource(id = R.color.darkGrey),
                    style = typography.bodySmall.copy(fontSize = Dimens.sp11),
                )
                // The button text comes from the "upload" entry of the map. A click only calls
                // uploadDocumentTapped.
                EyOutlinedButton(
                    contentPadding = PaddingValues(
                        start = Dimens.dp12,
                        top = Dimens.dp6,
                        end = Dimens.dp12,
                        bottom = Dimens.dp6
                    ),
                    modifier = Modifier.testTag("uploadPassportEntryButton"),
                    text = localizedLabels["upload"] ?: "",
                    onClick = { uploadDocumentTapped() },
                    border = BorderStroke(1.dp, colorResource(id = R.color.lightGrey)),
                )
            }
        }
    }
}
