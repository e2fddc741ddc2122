/*
 * Draws the top of a boarding pass card: a QR code image pinned to the right edge, then a row with
 * the airline logo and flight designator on the left and, when one applies, a tier badge on the
 * right. The two top-level Rows are emitted straight into the caller's layout scope, so how they
 * stack depends on the composable that calls AirlineUI. All displayed data is read from the
 * arguments during composition, and no state is held here.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.ey.common.extentions.StringExtensions
import com.ey.model.feature.checkin.BoardingPassData
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlin.jvm.internal.Ref

/**
 * qrCodeResId must be a drawable resource id and counter.element a color resource id, because both
 * go straight to resource lookups. Of tiers only its emptiness is checked.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun AirlineUI(
    qrCodeResId: Int,
    tiers: List<*>,
    tierName: String?,
    counter: Ref.IntRef,
    boardingPass: BoardingPassData?,
    airlineLogoUrl: String?,
) {

    // Arrangement.End pushes the QR image to the right, and ContentScale.Fit keeps the whole code
    // visible without cropping.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        Image(
            painter = painterResource(id = qrCodeResId),
            contentDescription = "QR Code",
            contentScale = ContentScale.Fit,
            modifier = Modifier.testTag("QR Code Image")
        )
    }
    // SpaceBetween places the logo and flight group at the start and the tier badge, if any, at
    // the end. With no badge the group simply sits on the left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.dp16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Logo
            Box(
                modifier = Modifier
                    .size(Dimens.dp32)
                    .background(
                        Color.Transparent,
                        shape = CircleShape
                    )
                    .padding(Dimens.dp2)
            ) {
                // When airlineLogoUrl is null the model is null and Glide has nothing to load.
                // Otherwise the URL is built from it and the marketing airline code, with an empty
                // string standing in for a missing code.
                GlideImage(
                    model = airlineLogoUrl?.let {
                        StringExtensions.getLogoUrl(
                            it,
                            listOf(boardingPass?.flight?.marketingAirlineCode ?: "")
                        )
                    },
                    contentDescription = "Airline Image",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .testTag("Airline Image"),
                )
            }

            // The label joins the airline code and flight number with no separator, so a code of
            // "AB" and a number of "123" show as "AB123". The color is read from counter.element
            // each time this recomposes.
            FormText(
                modifier = Modifier
                    .padding(
                        start = Dimens.dp8
                    )
                    .testTag(tag = "Airline Code"),
                text = TextType.PlainText("${boardingPass?.flight?.marketingAirlineCode}${boardingPass?.flight?.marketingFlightNumber}"),
                color = colorResource(id = counter.element),
                style = typography.labelLarge.copy(
                    fontSize = Dimens.sp19,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // The badge appears only when tiers is non-empty and tierName is non-null and not blank.
        // Background comes before padding in the modifier chain, so the badge color also fills the
        // 8dp and 2dp padding around the text.
        if (tiers.isNotEmpty()) {
            tierName?.let {
                if (it.isNotBlank()) {
                    FormText(
                        modifier = Modifier
                            .background(
                                color = colorResource(id = R.color.bg_badge),
                                shape = RoundedCornerShape(Dimens.dp4)
                            )
                            .testTag("tierText")
                            .wrapContentSize()
                            .padding(Dimens.dp8, Dimens.dp2)
                            .align(Alignment.CenterVertically),
                        text = TextType.PlainText(text = it),
                        color = colorResource(id = R.color.card_BlackBg),
                        style = typography.labelSmall.copy(
                            fontSize = Dimens.sp12,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
        }
    }
}
