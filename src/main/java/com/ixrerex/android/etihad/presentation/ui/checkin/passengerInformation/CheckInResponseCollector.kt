/*
 * Reacts to each process-check-in result. It closes the progress dialog, passes a success to the
 * view model with a CheckInFlowObserver for routing, and on error still moves to confirmation with
 * a toast.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import android.widget.Toast
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.resources.ProgressDialogUtil
import kotlinx.coroutines.flow.FlowCollector

class CheckInResponseCollector(private val fragment: PassengerInformationFragment) :
    FlowCollector<Resource<ProcessCheckInResponse>?> {

    override suspend fun emit(value: Resource<ProcessCheckInResponse>?) {
        // Runs for every emission, so a null or non-terminal value also closes the dialog.
        ProgressDialogUtil.dismissProgress()
        when (value) {
            is Resource.Success -> {
                fragment.checkInViewModel.handleProcessCheckInResponse(value, CheckInFlowObserver(fragment))
            }

            is Resource.Error -> {
                // An error does not block the flow: confirmation opens, then a short toast reports
                // the failure.
                fragment.navigateToConfirmation()
                Toast.makeText(
                    fragment.activity,
                    "Check-in process could not be completed",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {}
        }
    }
}
