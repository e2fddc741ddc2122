/*
 * Draws the seat map's bottom bar: an amount line and a paid-seat summary on the left, and a
 * fixed-size Continue button on the right. The summary text comes from the locale map and is
 * chosen by whether paidSeatCount is zero. The button only forwards taps to onContinueClick.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.ey.common.extentions.formatAmount
import com.ixrerex.android.etihad.R

import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The preview leaves paidSeatCount at 0 and locale as an empty map, so the summary line renders as
 * an empty string.
 */
@Composable
@Preview
fun PreviewEySeatMapViewBottomView() {
    EySeatMapViewBottomView(
        currencyCode = "54878999",
        seatText = "AED",
        onContinueClick = {})
}

@Composable
fun EySeatMapViewBottomView(
    modifier: Modifier = Modifier,
    currencyCode: String?,
    seatText: String?,
    paidSeatCount: Int = 0,
    onContinueClick: () -> Unit,
    locale: Map<String, String>? = mapOf()
) {
    // Missing keys or a null locale give an empty string. With seat_paid "Paid seats" and a count
    // of 2 the result is "Paid seats (2)". With the key missing it is just " (2)".
    val seatPaid = if (paidSeatCount == 0) {
        locale?.get("seat_no_paid").orEmpty()
    } else {
        locale?.get("seat_paid").orEmpty() + " (${paidSeatCount}" + ")"
    }
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(Dimens.bottomBarHeight)
            .background(Color.White, shape = RectangleShape)
            .padding(start = Dimens.paddingMedium, end = Dimens.paddingMedium)
            .testTag("rowEySeatMapViewBottomView"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the text column fill whatever width the fixed-size button leaves, and
        // SpaceBetween keeps the button at the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Kotlin string concatenation writes a null seatText, or a null currencyCode, as the
            // text "null". For example, seatText "AED" with a null code shows "AED null".
            FormText(
                modifier = Modifier.testTag("currencyAmountText"),
                text = TextType.PlainText(seatText + " " + currencyCode?.formatAmount()),
                style = typography.bodyLarge.copy(
                    fontSize = Dimens.textSizeMedium,
                    fontWeight = FontWeight.Normal
                ),
                color = colorResource(id = R.color.textDark),
                maxLines = 2,
                textAlign = TextAlign.Start
            )
            // Its smaller size and medium weight set the paid-seat line apart from the amount
            // above it. It wraps to at most two lines.
            FormText(
                modifier = Modifier.testTag("paidSeatsText"),
                text = TextType.PlainText(seatPaid),
                style = typography.bodyLarge.copy(
                    fontSize = Dimens.textSizeSmall,
                    fontWeight = FontWeight.Medium
                ),
                color = colorResource(id = R.color.iconFontIsh),
                maxLines = 2,
                textAlign = TextAlign.Start
            )
        }
        // Width and height come from Dimens rather than from the content, so a longer label does
        // not resize the button.
        EyFilledButton(
            modifier = Modifier
                .testTag("continueButton")
                .width(Dimens.buttonWidth)
                .height(Dimens.buttonHeight),
            text = "Continue",
            onClick = {
                onContinueClick.invoke()
            },
        )
    }
}
