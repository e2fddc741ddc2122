package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.fragment.app.viewModels
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentActivationOtpBinding
import com.ixrerex.android.etihad.presentation.ui.registration.activity.OnBoardingActivity
import com.ixrerex.android.etihad.presentation.ui.registration.components.ActivationScreen
import com.ixrerex.android.etihad.presentation.viewmodel.registration.ActivationOtpViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.EtihadAirwaysTheme

/**
 * The activation code step of the sign-up (destination OcrDataFragment): the code e-mailed after
 * the account was created is typed into five fields and checked against the enrolment
 * (argument "encryptedData"); a new code can be asked for once the countdown has run out. A code
 * that checks out leads on to creating the password, carrying the enrolment and the new member
 * number.
 */
@AndroidEntryPoint
class ActivationOTPFragment :
    Hilt_ActivationOTPFragment<FragmentActivationOtpBinding>(FragmentActivationOtpBinding::inflate) {

    private val activationOtpViewModel: ActivationOtpViewModel by viewModels()

    private val encryptedData: String
        get() = arguments?.getString("encryptedData").orEmpty()

    // Timestamp of the answer that already led on to the password step.
    private var navigatedTimestamp: Any? = null

    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val title = resourceKit.getLabel("activation_code").orEmpty()
        (activity as? OnBoardingActivity)?.configureComposeToolbar {
            ToolbarWithTitle(title = title, onBackClick = { navController.popBackStack() })
        }
    }

    override fun initializeViews() {
        binding.composeView.setContent {
            val state by activationOtpViewModel.stateFlow.collectAsState()
            val strings = remember { mutableStateOf<Map<String, String>?>(null) }
            LaunchedEffect(Unit) {
                strings.value = listOf(
                    "activation_code",
                    "enter_verification_code_sent_to_your_email_address",
                    "code_expired",
                    "generate_new_code_in",
                    "minutes",
                    "generate_new_code",
                ).associateWith { resourceKit.getLabel(it).orEmpty() }
            }
            val otpState = remember { mutableStateListOf("", "", "", "", "") }
            val otpDigits = remember { arrayListOf(FocusRequester(), FocusRequester(), FocusRequester(), FocusRequester(), FocusRequester()) }
            val isTimerCompleted = remember { mutableStateOf(false) }
            val isOTPInvalid = remember { mutableStateOf(false) }
            val isOTPExpired = remember { mutableStateOf(false) }
            // Restarts the countdown each time a new code has been sent.
            val resendCount = remember { mutableIntStateOf(0) }

            // Every answer of the view model carries a new timestamp.
            LaunchedEffect(state.timestamp) {
                when {
                    state.isValidateOTPSuccessResponse -> {
                        if (state.timestamp == navigatedTimestamp) return@LaunchedEffect
                        navigatedTimestamp = state.timestamp
                        val bundle = Bundle().apply {
                            putString("encryptedData", encryptedData)
                            putString("cardNumber", state.checkAccountResponse?.cardNumber)
                        }
                        navController.navigate(R.id.nav_create_password, bundle, getDefaultNavOptions())
                    }

                    state.isResendOTPSuccessResponse -> {
                        for (i in otpState.indices) otpState[i] = ""
                        isOTPInvalid.value = false
                        isOTPExpired.value = false
                        isTimerCompleted.value = false
                        resendCount.intValue++
                    }

                    state.failureResponse != null -> isOTPInvalid.value = true
                }
            }

            EtihadAirwaysTheme {
                ActivationScreen(
                    onOtpEntered = { code ->
                        isOTPInvalid.value = false
                        activationOtpViewModel.checkAccount(encryptedData, code)
                    },
                    onGenerateNewCode = { activationOtpViewModel.resendOtp(encryptedData, true) },
                    onTimerFinished = { isTimerCompleted.value = true },
                    isTimerCompleted = isTimerCompleted,
                    isLoadingState = state.isLoading,
                    otpState = otpState,
                    otpDigits = otpDigits,
                    isOTPInvalid = isOTPInvalid,
                    isOTPExpired = isOTPExpired,
                    resendTimeout = resendCount.intValue,
                    strings = strings.value,
                    initialTimerValue = CODE_VALIDITY_MINUTES,
                )
            }
        }
    }

    private companion object {
        /** How long a code may be used before a new one can be asked for. */
        const val CODE_VALIDITY_MINUTES = 2
    }
}
