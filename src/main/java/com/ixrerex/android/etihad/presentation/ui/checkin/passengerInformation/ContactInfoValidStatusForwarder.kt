/*
 * Passes a contact field's index and validity unchanged to the check-in view model's
 * setSelectionState, with isValid given as the selected value.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel

internal class ContactInfoValidStatusForwarder(
    private val receiver: CheckInViewModel
){
    operator fun invoke(
        index   : Int ,
        isValid : Boolean
    ) {
        receiver.setSelectionState(
            index   =   index ,
            selected =   isValid
        )
    }
}
