/*
 * Builds the top block of the check-in confirmation screen as one lazy-list item. It shows a
 * success or failure icon, a title and description supplied by the caller, and an optional
 * boarding-pass button. Below that comes either the payment retry section or the payment summary,
 * plus a payment-failure dialog. Labels come from state.texts, and a missing key gives an empty
 * string. Clicks are wrapped in the small callable classes from this package. The dialog's
 * visibility lives in the caller-owned paymentFailureState, which this block both reads and
 * clears.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.EyOutlinedButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.ui.theme.Dimens

/**
 * showPay and isPayment pick the icon together with the view state. paymentFailureState belongs to
 * the caller: setting it to true there opens the dialog here, and dismissing the dialog writes
 * false back.
 */
class PersonalInformationColumn(
    private val showPay: Boolean,
    private val state: ConfirmationViewState,
    private val isPayment: Boolean,
    private val confirmationTitle: String,
    private val confirmationDescription: String,
    private val onPay: () -> Unit,
    private val onRetry: () -> Unit,
    private val paymentFailureState: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun LazyItemScope.invoke() {
        val texts = state.texts
        // The column fills the item's width and height and centres every child horizontally. Its
        // test tag names the whole block for UI tests.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .testTag("PersonalInformationColumn"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(Dimens.dp16))
            // The success icon and green tint need either a passing flow with no standby traveler,
            // or a payment flow that has a payment response. The icon, its description and its tint
            // all follow it.
            val isSuccess = (showPay && !state.isAnyTravelerStandBy) || (isPayment && state.checkInPaymentResponse != null)
            // For example, showPay true with a standby traveler and no payment response gives the
            // red failed icon. isPayment true with any non-null response gives the green check,
            // even when showPay is false.
            Icon(
                imageVector = ImageVector.vectorResource(
                    if (isSuccess) {
                        R.drawable.ic_check_circle
                    } else {
                        R.drawable.checkin_failed
                    }
                ),
                contentDescription = if (isSuccess) {
                    "Success"
                } else {
                    "Failed"
                },
                modifier = Modifier
                    .size(Dimens.dp72)
                    .testTag("confirmationIcon"),
                tint = if (isSuccess) {
                    colorResource(R.color.themeGreenColor)
                } else {
                    colorResource(R.color.redColor)
                }
            )
            Spacer(modifier = Modifier.height(Dimens.dp16))
            // The title and description are shown exactly as passed in, centred, with no fallback
            // text when they are empty.
            FormText(
                modifier = Modifier.testTag("confirmationTitle"),
                text = TextType.PlainText(confirmationTitle),
                color = colorResource(R.color.primary),
                textAlign = TextAlign.Center,
                fontSize = Dimens.sp22,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(Dimens.dp8))
            FormText(
                modifier = Modifier
                    .padding(horizontal = Dimens.dp16)
                    .testTag("confirmationDescription"),
                text = TextType.PlainText(confirmationDescription),
                color = colorResource(R.color.primary),
                textAlign = TextAlign.Center,
                fontSize = Dimens.sp16,
            )
            Spacer(modifier = Modifier.height(Dimens.dp16))
            // The label is looked up even when the button stays hidden. A missing key leaves the
            // button with an empty label.
            val boardingPasses = texts.getOrElse("boarding_passes") { "" }
            // The button needs boarding-pass eligibility and no standby traveler. Its click goes
            // to onPay through ConfirmationPayAction.
            if (state.isBoardingPassEligible && !state.isAnyTravelerStandBy) {
                EyOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.dp16),
                    text = boardingPasses,
                    textColor = colorResource(R.color.secondary),
                    backgroundColor = colorResource(R.color.white),
                    border = BorderStroke(Dimens.dp1, colorResource(R.color.secondary)),
                    onClick = ConfirmationPayAction(onPay)
                )
            }
            Spacer(modifier = Modifier.height(Dimens.dp32))
            // The retry section takes priority over the summary. The summary needs a payment
            // response whose ancillaries list is non-null and non-empty, so a null response or an
            // empty list shows neither.
            if (state.showPaymentRetry) {
                RetrySection(state, ConfirmationRetryAction(onRetry))
            } else if (!state.checkInPaymentResponse?.ancillaries.isNullOrEmpty()) {
                PaymentSummary(state)
            }
            // Reading value here subscribes this block to the state. The block recomposes and
            // drops the dialog once either dialog callback sets the value to false.
            if (paymentFailureState.value) {
                val paymentFailureTitle = texts.getOrElse("payment_failure_title") { "" }
                val paymentFailureDesc = texts.getOrElse("payment_failure_desc") { "" }
                val txOkText = texts.getOrElse("tx_ok") { "" }
                // The confirm action and the dismiss request both clear the same flag, so the
                // dialog closes the same way whichever route the user takes.
                EyAlertDialog(
                    title = paymentFailureTitle,
                    message = paymentFailureDesc,
                    confirmText = txOkText,
                    onConfirm = DismissPaymentFailure(paymentFailureState),
                    dismissOnClickOutside = false,
                    onDismissRequest = DismissPaymentFailureAlt(paymentFailureState)
                )
            }
        }
    }
}
