/*
 * Reacts to the latest submit response. Loading shows a progress dialog. Success dismisses it and
 * navigates to payment when there are unpaid ancillaries, otherwise to confirmation. Error only
 * dismisses the dialog. A null value or any other resource does nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.compose.runtime.State
import com.ey.model.api.Resource
import com.ey.resources.ProgressDialogUtil
import kotlinx.coroutines.CoroutineScope

internal class PassengerInformationSubmitResultHandler(
    private val fragment            : PassengerInformationFragment ,
    private val submitResponseState : State< Resource<*>? >
){
    suspend operator fun invoke( scope: CoroutineScope ) {
        val resource = submitResponseState.value
        when (resource) {

            is Resource.Loading -> {
                // requireContext throws if the fragment is not attached when a Loading value
                // arrives.
                ProgressDialogUtil.showProgressWithMessage(
                    fragment.requireContext(),
                    "Loading..."
                )
            }

            is Resource.Success<*> -> {
                ProgressDialogUtil.dismissProgress()

                // Unpaid ancillaries send the flow to payment for the selected journey before
                // confirmation is reached.
                if (fragment.checkInViewModel.hasUnpaidAncillaries()) {
                    fragment.navigateToPaymentPage(fragment.checkInViewModel.selectedJourneyId)
                } else {
                    fragment.navigateToConfirmation()
                }
            }

            is Resource.Error -> {
                ProgressDialogUtil.dismissProgress()
            }

            else -> {}
        }
    }
}
