/*
 * Builds the activation-code step of registration: an image, a heading and instruction text taken
 * from the strings map, the code entry row, a countdown, and a link to request a new code. The
 * caller owns all mutable state (the digit list, focus requesters, the invalid, expired and
 * completed flags, and the loading flow), so this function reads that state and reports events
 * through its three callbacks. The loading flow shows or dismisses a shared progress dialog during
 * composition. The completed and expired flags decide whether the countdown, the new-code link, or
 * both are shown.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.ey.resources.ProgressDialogUtil
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every argument comes from the caller. A null strings map, like a missing key, leaves each label
 * empty instead of failing.
 */
@Composable
fun ActivationScreen(
    onOtpEntered: (code: String) -> Unit,
    onGenerateNewCode: () -> Unit,
    onTimerFinished: () -> Unit,
    isTimerCompleted: MutableState<Boolean>,
    isLoadingState: MutableStateFlow<Boolean>,
    otpState: SnapshotStateList<String>,
    otpDigits: ArrayList<FocusRequester>,
    isOTPInvalid: MutableState<Boolean>,
    isOTPExpired: MutableState<Boolean>,
    resendTimeout:Int,
    strings: Map<String,String>?,
    initialTimerValue: Int
) {

    // Subscribes to the loading flow, so each new value recomposes this function and runs the
    // dialog branch below again.
    val isLoading by isLoadingState.collectAsState()
    // Remembered once per entry into composition, so a later initialTimerValue from the caller
    // does not reset it. Its value is what the countdown receives.
    val timer =
        remember { mutableIntStateOf(initialTimerValue) }


    // This branch runs in the composition body, not in an effect, so the show or dismiss call
    // repeats on every recomposition and not only when the flag changes.
    if (isLoading) {
        ProgressDialogUtil.showProgress(LocalContext.current)
    } else {
        ProgressDialogUtil.dismissProgress()
    }
    // Keyed on Unit, so it is set up only once. Without it, leaving the screen while loading is
    // still true would leave the dialog open, because the dismiss branch above runs only on
    // recomposition.
    DisposableEffect(Unit) {
        onDispose { ProgressDialogUtil.dismissProgress() }
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(R.drawable.ic_activation_screen),
            contentDescription = "info_message",
            modifier = Modifier
                .padding(top = Dimens.dp38)
                .testTag("info_message_Image"),
            contentScale = ContentScale.Fit
        )

        FormText(
            modifier = Modifier
                .padding(top = Dimens.dp42)
                .testTag("activation_code_text"),
            text = TextType.PlainText(
                text = strings?.get("activation_code").orEmpty(),
            ),
            color = colorResource(R.color.azure_radiance),
            style = typography.headlineMedium.copy(fontSize = Dimens.sp24, fontWeight = FontWeight.Medium)
        )
        FormText(
            modifier = Modifier
                .padding(horizontal = Dimens.dp30)
                .padding(top = Dimens.dp8)
                .testTag("enter_verification_code_text"),
            text = TextType.PlainText(
                text = strings?.get("enter_verification_code_sent_to_your_email_address").orEmpty(),
            ),
            color = colorResource(R.color.jumbo),
            style = typography.bodySmall.copy(fontSize = Dimens.sp17, fontWeight = FontWeight.Medium),
            maxLines = 3
        )

        // OTP INPUT FIELD
        Column(
            modifier = Modifier.padding(top = Dimens.dp24),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When the digit row reports a completed code, it is passed unchanged to onOtpEntered.
            // The digit list and focus requesters stay owned by the caller.
            OTPInputs(
                otpList = otpState,
                focusRequesters = otpDigits,
                isOTPInvalid = isOTPInvalid,
                onOTPComplete = { otp -> onOtpEntered(otp) }
            )
        }

        // COUNT DOWN TIMER
        if ((!isTimerCompleted.value) || isOTPExpired.value) {
            // Shown while the timer has not completed, or once the code has expired. When both
            // flags are true, this row and the new-code link below appear together.
            Column(
                modifier = Modifier.padding(top = Dimens.dp16),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The label lambda receives the time text and reads the expired flag itself, so an
                // expired code replaces the countdown wording with the expiry message.
                OTPTimer(
                    timer.intValue,
                    { onTimerFinished() },
                    resendTimeout,
                    { data: String ->
                        if (isOTPExpired.value) {
                            strings?.get("code_expired").orEmpty()
                        } else {
                            // The time takes the label's {0}: with data "2:00", "Get a new code in
                            // 2:00", then a space and the minutes string.
                            strings?.get("generate_new_code_in")
                                .orEmpty().replace("{0}", data) +
                                    " " + strings?.get("minutes").orEmpty()
                        } },
                    isOTPExpired.value
                )
            }
        }

        //Generate New Code Button
        if (isTimerCompleted.value) {

            // Appears only after the timer completes. A tap calls onGenerateNewCode, and resetting
            // the flags or timer is left to the caller that owns them.
            val newCodeText = TextType.PlainText(
                text = strings?.get("generate_new_code").orEmpty(),
            )
            FormText(
                modifier = Modifier
                    .padding(top = Dimens.dp16)
                    .testTag("generate_new_code_text")
                    .clickable { onGenerateNewCode() },
                text = newCodeText,
                color = colorResource(R.color.link_jordyblue),
                style = typography.bodySmall.copy(fontSize = Dimens.sp16, fontWeight = FontWeight.Medium),
                maxLines = 3
            )
        }
    }
}
