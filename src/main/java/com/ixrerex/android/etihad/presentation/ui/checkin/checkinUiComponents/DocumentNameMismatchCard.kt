/*
 * Shows a warning card contrasting the name given at booking with the name held on a travel
 * document. Three labels are fetched from ResourceKit into remembered state, and the card renders
 * only once that state is filled. It then shows a warning icon, a red title, and two label/value
 * pairs built from declaredName and fullName, each passed through StringExtensions.formatName. A
 * BackHandler sends system back presses to the optional onBack callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.ey.common.extentions.StringExtensions
import com.ey.model.feature.checkin.DocumentModel
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The caller's modifier is applied first on the outer Column, so the card's padding, background
 * and test tag are layered on top of whatever the caller passes.
 */
@Composable
fun DocumentNameMismatchCard(
    modifier: Modifier,
    resourceKit: ResourceKit,
    documentModel: DocumentModel,
    onBack: (() -> Unit)? = null
) {
    // A null value means the labels are not loaded yet and gates all drawing; remember keeps the
    // map across recompositions only while this composable stays in composition.
    val localizedText = remember { mutableStateOf<Map<String, String>?>(null) }

    // Keyed on Unit, this runs once per entry into composition, so a new resourceKit passed later
    // does not reload the labels. A missing label becomes an empty string, so the map always holds
    // all three keys.
    LaunchedEffect(Unit) {
        localizedText.value = mapOf(
            "name_mismatch" to (resourceKit.getLabel("name_mismatch") ?: ""),
            "name_given_during_booking" to (resourceKit.getLabel("name_given_during_booking") ?: ""),
            "name_on_document" to (resourceKit.getLabel("name_on_document") ?: "")
        )
    }

    // The first frame draws nothing because the map is still null; setting it in the effect
    // triggers a recomposition that shows the card. Padding comes before background, so the 16dp
    // side margins stay outside the grey fill.
    localizedText.value?.let { localizedTextValue ->
        Column(
            modifier
                .padding(horizontal = Dimens.dp16)
                .background(colorResource(id = R.color.color_F2F3F4), shape = RectangleShape)
                .testTag("DocumentsMismatchedScreenColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no content description the icon is treated as decorative; align overrides the
            // Column's Start alignment to centre it.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(Dimens.dp64)
                    .testTag("warningImage"),
                painter = painterResource(id = R.drawable.icon_redwarning),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
            // The fallback to an empty string only satisfies the nullable map lookup, since the
            // effect always stores this key.
            FormText(
                modifier = Modifier
                    .padding(top = Dimens.dp16)
                    .fillMaxWidth(1f)
                    .testTag("nameMismatchTitleText"),
                color = colorResource(id = R.color.color_CC2E3D),
                text = TextType.PlainText(localizedTextValue["name_mismatch"] ?: ""),
                maxLines = 3,
                style = typography.headlineMedium.copy(
                    fontSize = Dimens.sp24,
                    fontWeight = FontWeight.Bold,
                )
            )
            FormText(
                modifier = Modifier
                    .padding(top = Dimens.dp24)
                    .fillMaxWidth(1f)
                    .testTag("nameGivenDuringBookingTitleText"),
                color = colorResource(id = R.color.color_333333),
                text = TextType.PlainText(localizedTextValue["name_given_during_booking"]?:""),
                maxLines = 3,
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.sp16,
                    fontWeight = FontWeight.Medium,
                )
            )
            // A null declaredName is passed to formatName as an empty string rather than being
            // skipped, so this row is always laid out.
            FormText(
                modifier = Modifier
                    .padding(top = Dimens.dp4)
                    .fillMaxWidth(1f)
                    .testTag("givenNameValueText"),
                color = colorResource(id = R.color.color_333333),
                text = TextType.PlainText(StringExtensions.formatName(documentModel.declaredName ?: "")),
                maxLines = 3,
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.sp16,
                    fontWeight = FontWeight.Normal,
                )
            )
            FormText(
                modifier = Modifier
                    .padding(top = Dimens.dp24)
                    .fillMaxWidth(1f)
                    .testTag("nameOnDocumentTitleText"),
                color = colorResource(id = R.color.color_333333),
                text = TextType.PlainText(localizedTextValue["name_on_document"]?:""),
                maxLines = 3,
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.sp16,
                    fontWeight = FontWeight.Medium,
                )
            )
            // The second value row comes from the document's fullName, with the same null-to-empty
            // handling as the booking name.
            FormText(
                modifier = Modifier
                    .padding(top = Dimens.dp4)
                    .fillMaxWidth(1f)
                    .testTag("scannedNameValueText"),
                color = colorResource(id = R.color.color_333333),
                text = TextType.PlainText(StringExtensions.formatName(documentModel.fullName ?: "")),
                maxLines = 3,
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.sp16,
                    fontWeight = FontWeight.Normal,
                )
            )
        }
    }
    // BackHandler is enabled by default and sits outside the null check, so it intercepts back
    // presses even before the labels load; with onBack null, a back press is consumed and does
    // nothing.
    BackHandler {
        onBack?.invoke()
    }
}
