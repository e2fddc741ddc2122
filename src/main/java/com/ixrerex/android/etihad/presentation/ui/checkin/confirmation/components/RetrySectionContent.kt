/*
 * Draws the card shown after a check-in payment fails. It has a bordered row with an error icon
 * and the payment_failure text, then the unpaid ancillary rows, then a full-width outlined button
 * that calls onRetry. Unlike the summary card it has no total row. Every label comes from
 * state.texts, and test tags mark the row, icon, text and button for UI tests.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.util.ServiceTypeMapper
import ey.material.components.presentation.EyOutlinedButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

@Composable
internal fun ConfirmationScreenRetryCard(
    state: ConfirmationViewState,
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(Dimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here: the border is applied before the padding, so the 16dp
        // padding sits inside the rounded outline, and fillMaxWidth then stretches the outlined
        // box across the column.
        Row(
            modifier = Modifier
                .border(Dimens.dp1, colorResource(R.color.light_coral_red), shape = RoundedCornerShape(Dimens.dp12))
                .padding(Dimens.dp16)
                .fillMaxWidth()
                .testTag("PaymentSummaryRow"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at 18dp, and its contentDescription is a fixed English string
            // rather than a texts entry.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_error),
                contentDescription = "payment failure",
                modifier = Modifier
                    .size(Dimens.dp18)
                    .testTag("PaymentFailureIcon"),
                tint = colorResource(R.color.catchy_mint)
            )
            Spacer(Modifier.width(Dimens.dp8))
            // A missing payment_failure key renders empty text rather than failing.
            FormText(
                modifier = Modifier.testTag("PaymentFailureText"),
                text = TextType.PlainText(state.texts["payment_failure"] ?: ""),
                color = colorResource(R.color.darkishPink),
                textAlign = TextAlign.Start,
                fontSize = Dimens.sp14
            )
        }
        Spacer(Modifier.height(Dimens.dp32))
        // These are the same rows as in the summary card, and nothing renders when the response or
        // its ancillaries list is null.
        state.checkInPaymentResponse?.ancillaries?.forEach { items ->
            UnpaidItemsRow(ServiceTypeMapper.resolveServiceKey(items.event, state.texts), "${items.currency} ${items.total}")
        }
        Spacer(Modifier.height(Dimens.dp16))
        // The click lambda only forwards to onRetry, so the card changes no state itself; the
        // caller decides what a retry does.
        EyOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("RetryPayment"),
            text = state.texts["retry_payment"]?: "",
            onClick = { onRetry() },
            backgroundColor = colorResource(R.color.colorPrimary),
            textColor = colorResource(R.color.white),
            border = BorderStroke(Dimens.dp1, colorResource(R.color.colorPrimary)),
        )
    }
}
