package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ey.adobe.model.AdobePageName
import com.ey.common.constants.AncillaryType
import com.ey.common.extentions.StringExtensions
import com.ey.common.extentions.toLanguageCode
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.model.feature.checkin.ancillary.AncillaryPassData
import com.ey.model.feature.payment.CheckInPaymentResponse
import com.ey.resources.ResourceKit
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components.ConfirmationScreen
import com.ixrerex.android.etihad.presentation.ui.checkin.payment.EYPaymentActivity
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.ancillary.AncillaryViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.confirmation.ConfirmationViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme

/**
 * End of a check-in: the confirmation (after passenger information), the thanks page (after extras
 * were paid) and the check-in summary (from home, for a trip already checked in). All three
 * destinations read the same arguments: JOURNEY_ID, JOURNEY_ELEMENT_ID, IS_ALREADY_CHECKED_IN and
 * CHECKIN_PAYMENT_RSEULT_KEY, the JSON the payment page sent back (null when nothing was paid).
 */
@AndroidEntryPoint
class ConfirmationFragment :
    Hilt_ConfirmationFragment<FragmentCommonComposeLayoutBinding>(FragmentCommonComposeLayoutBinding::inflate) {

    private val confirmationViewModel: ConfirmationViewModel by viewModels()
    private val checkInViewModel: CheckInViewModel by activityViewModels()
    private val ancillaryViewModel: AncillaryViewModel by activityViewModels()

    private val journeyId: String get() = arguments?.getString(ARG_JOURNEY_ID).orEmpty()
    private val journeyElementId: String get() = arguments?.getString(ARG_JOURNEY_ELEMENT_ID).orEmpty()

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        val title = resourceKit.getLabel("confirmation").orEmpty()
        (activity as? HomeActivity)?.configureComposeToolbar {
            // The check-in is done: there is no way back into its forms, only home.
            ToolbarWithTitle(title = title, showBackArrow = false)
        }
    }

    override fun initializeViews() {
        val isAlreadyCheckedIn = arguments?.getBoolean(ARG_IS_ALREADY_CHECKED_IN, false) ?: false
        val paymentResponse = parsePaymentResult(arguments?.getString(ARG_PAYMENT_RESULT))

        // A trip already checked in has nothing to validate; otherwise the check-in result decides
        // the title (accepted, at the airport, or waitlisted).
        if (!isAlreadyCheckedIn) {
            confirmationViewModel.validateCheckIn(journeyId, journeyElementId)
        }
        // The extras that can still be bought for this journey.
        val passData = ancillaryViewModel.passAncillaryData.value
        confirmationViewModel.getExtraAncillary(
            AncillaryPassData(
                journeyId = journeyId,
                journeyElementId = journeyElementId.ifEmpty { passData.journeyElementId },
                orderId = passData.orderId,
                lastName = passData.lastName
            )
        )
        checkInViewModel.trackPageName(AdobePageName.CHECK_IN_CONFIRMATION.pageName)

        binding.composeView.setContent {
            val viewState by confirmationViewModel.viewState.collectAsState()
            AppTheme(false, false) {
                ConfirmationScreen(
                    isEnabled = isAlreadyCheckedIn,
                    // The payment result comes with the arguments, not from the view model. A
                    // status other than success offers to pay again.
                    confirmationViewState = viewState.copy(
                        checkInPaymentResponse = paymentResponse,
                        showPaymentRetry = paymentResponse != null &&
                            !paymentResponse.status.equals(PAYMENT_SUCCESS, ignoreCase = true)
                    ),
                    onBack = ::navigateToHome,
                    onBoardingPassClicked = ::navigateToBoardingPass,
                    onRetryPayment = ::retryPayment,
                    onFirstClassLoungeClick = { openLounge(AncillaryType.FIRST_CLASS, it) },
                    onPriorityAccessClick = ::openPriorityAccess,
                    onBusinessClassLoungeClick = { openLounge(AncillaryType.BUSINESS_CLASS, it) },
                )
            }
        }
    }

    /**
     * The payment page answers with a JSON object; anything else is treated as no payment result.
     */
    private fun parsePaymentResult(result: String?): CheckInPaymentResponse? {
        if (result.isNullOrBlank()) return null
        return try {
            Gson().fromJson(result, CheckInPaymentResponse::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    private fun navigateToHome() {
        val intent = Intent(context, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        requireActivity().finish()
    }

    private fun navigateToBoardingPass() {
        val viewState = checkInViewModel.viewStateFlow.value
        val bundle = Bundle().apply {
            putString("record_locator", viewState.recordLocator.orEmpty())
            putString("flightId", viewState.flightId.orEmpty())
            putString("journeyId", journeyId)
        }
        navController.navigate(R.id.boardingPassFragment, bundle, getDefaultNavOptions(), null)
    }

    /**
     * The same payment page as after passenger information; its answer comes back through
     * [onCheckInPaymentStatusReceived].
     */
    private fun retryPayment() {
        val paymentUrl = StringExtensions.replacePlaceholders(
            "https://airline.example/onlinecheckin/journey/app/payment/{0}?lang={1}",
            listOf(journeyId, sharedPreferencesUtils.getLanguage().toLanguageCode())
        )
        checkInViewModel.trackPageName(AdobePageName.PAYMENT.pageName)
        launchCheckInPaymentActivity(paymentUrl, EYPaymentActivity::class.java)
    }

    override fun onCheckInPaymentStatusReceived(responseData: String?) {
        val bundle = Bundle().apply {
            putString(ARG_JOURNEY_ID, journeyId)
            putString(ARG_JOURNEY_ELEMENT_ID, journeyElementId)
            putBoolean(ARG_IS_ALREADY_CHECKED_IN, true)
            putString(ARG_PAYMENT_RESULT, responseData)
        }
        navController.navigate(R.id.checkInThanksFragment, bundle)
    }

    /**
     * Extras bought after check-in: the lounge screen in upsell mode, with the offer shown here.
     */
    private fun openLounge(type: AncillaryType, item: ServiceItem?) {
        val bundle = Bundle().apply {
            putSerializable("lounge_type", type)
            putBoolean("is_upsell_flow", true)
            putParcelable("service_item", item)
        }
        navController.navigate(R.id.loungeAccessFragment, bundle)
    }

    private fun openPriorityAccess(item: ServiceItem?) {
        val bundle = Bundle().apply {
            putBoolean("is_upsell_flow", true)
            putParcelable("service_item", item)
        }
        navController.navigate(R.id.action_ancillaryLanding_to_ancillaryPriorityListing, bundle)
    }

    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()

    companion object {
        const val ARG_JOURNEY_ID = "JOURNEY_ID"
        const val ARG_JOURNEY_ELEMENT_ID = "JOURNEY_ELEMENT_ID"
        const val ARG_IS_ALREADY_CHECKED_IN = "IS_ALREADY_CHECKED_IN"
        const val ARG_PAYMENT_RESULT = "CHECKIN_PAYMENT_RSEULT_KEY"
        private const val PAYMENT_SUCCESS = "success"
    }
}
