/*
 * Passes a review details field's index and validity by position, unchanged, to the view model's
 * setSelectionState. The first argument is the index and the second is the validity flag.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel

internal class ReviewDetailsValidStatusForwarder(
    private val receiver: CheckInViewModel
){
    operator fun invoke(
        index   : Int ,
        isValid : Boolean
    ) {
        receiver.setSelectionState(
            /*index = */
            index,
            /*isValid = */
            isValid
        )
    }
}
