/*
 * Renders two composables for the check-in ancillary screens: a category header whose layout
 * depends on the ancillary mode, and a passenger row with a title, an optional subtitle and a
 * right-hand text. In DELETE mode the header shows the title unchanged. In EDIT mode it splits the
 * title into two words and draws them on either side of an arrow, putting an uppercased seat value
 * from the segment map in front when one is present. The passenger row adds end padding to its
 * text column as offsetX goes negative, up to a cap of 40 dp.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ey.model.feature.checkin.ancillary.AncillaryMode
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun CategoryHeader(
    modifier: Modifier,
    title: String,
    segmentData: Map<String, String>?,
    type: AncillaryMode,
) {
    // Only DELETE and EDIT draw anything; every other mode falls to the empty else branch, so the
    // header then occupies no space.
    when (type) {
        AncillaryMode.DELETE -> {
            FormText(
                modifier = modifier
                    .padding(start = Dimens.dp14, top = Dimens.dp20)
                    .testTag("categoryHeaderDeleteText"),
                text = TextType.PlainText(title),
                color = colorResource(R.color.colorBlack95),
                style = typography.bodyMedium.copy(
                    fontSize = Dimens.sp14,
                    fontWeight = FontWeight.Medium
                ),
            )
        }
        AncillaryMode.EDIT -> {
            // The title holds the origin and the destination separated by a space
            val from = title.split(" ").getOrElse(0) { "" }
            // Words after the second are dropped, and a missing word becomes empty. For example,
            // "AUH LHR" gives AUH and LHR, while "AUH" leaves the destination empty. A double
            // space also gives an empty destination, because split keeps the empty piece between
            // the two spaces.
            val to = title.split(" ").getOrElse(1) { "" }
            // This is null when segmentData is null or lacks the key, and the header then
            // shows the origin alone.
            val seatMap = segmentData?.get("seat_map_seats")?.uppercase()
            Row(
                modifier = modifier
                    .padding(start = Dimens.dp14, top = Dimens.dp20)
                    .testTag("categoryHeaderRow"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With seat_map_seats "12a" and title "AUH LHR", this text reads "12A: AUH";
                // without that key it reads "AUH".
                FormText(
                    modifier = Modifier
                        .testTag("categoryHeaderSourceText"),
                    text = TextType.PlainText(if (seatMap != null) "$seatMap: $from" else from),
                    color = colorResource(R.color.colorBlack95),
                    style = typography.bodyMedium.copy(
                        fontSize = Dimens.sp14,
                        fontWeight = FontWeight.Medium
                    ),
                )
                // The arrow is decorative and has a null content description, so accessibility
                // services skip it. Its tint matches the text color.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                    modifier = Modifier
                        .padding(horizontal = Dimens.dp8),
                    tint = colorResource(R.color.colorBlack95),
                    contentDescription = null,
                )
                // When the title has no second word, this draws an empty text after the arrow.
                FormText(
                    modifier = Modifier
                        .testTag("categoryHeaderDestinationText"),
                    text = TextType.PlainText("$to"),
                    color = colorResource(R.color.colorBlack95),
                    style = typography.bodyMedium.copy(
                        fontSize = Dimens.sp14,
                        fontWeight = FontWeight.Medium
                    ),
                )
            }
        }
        else -> {}
    }
}

/**
 * The row fills both the width and the height its parent allows, with 16 dp padding on every side.
 * The text column sits at the start and the right-hand text at the end.
 */
@Composable
internal fun PassengerItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    rightText: String,
    offsetX: Float = 0f
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(Dimens.dp16)
            .testTag("PassengerItemRow"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With fill = false the column takes only the width its text needs, up to whatever the
        // right-hand text leaves free. End padding is half of -offsetX, clamped to 0..40 dp. For
        // example, offsetX -30 gives 15 dp, -100 gives 50 and is capped at 40, and any positive
        // offset gives 0.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(
                    end = (-offsetX * 0.5f).coerceIn(0f, 40f).dp
                )
                .testTag("PassengerItemColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is limited to one line so that a long name cannot push the row taller.
            FormText(
                modifier = Modifier
                    .padding(vertical = Dimens.dp4)
                    .testTag("PassengerItemTitle"),
                text = TextType.PlainText(title),
                color = colorResource(R.color.colorBlack30),
                style = typography.bodySmall.copy(
                    fontSize = Dimens.sp14,
                    fontWeight = FontWeight.W600
                ),
                maxLines = 1
            )
            // An empty subtitle is left out entirely, so the column holds only the title.
            if (subtitle.isNotEmpty()) {
                FormText(
                    modifier = Modifier
                        .testTag("PassengerItemSubTitle"),
                    text = TextType.PlainText(subtitle),
                    color = colorResource(R.color.colorBlack55),
                    style = typography.bodyMedium.copy(
                        fontSize = Dimens.sp12,
                        fontWeight = FontWeight.W400
                    ),
                )
            }
        }

        // The right-hand text is kept to one line. Its extra 10 dp end padding adds to the row's
        // own 16 dp.
        FormText(
            modifier = Modifier
                .padding(end = Dimens.dp10)
                .testTag("PassengerItemRightText"),
            text = TextType.PlainText(rightText),
            color = colorResource(R.color.colorBlack55),
            style = typography.bodyMedium.copy(
                fontSize = Dimens.sp12,
                fontWeight = FontWeight.W400
            ),
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun PreviewPassengerItem() {
    // The preview keeps the default modifier and offsetX 0, so the column gets no extra end
    // padding.
    PassengerItem(
        title = "Jordan Sample Traveller",
        subtitle = "5kg",
        rightText = "AED 200"
    )
}
