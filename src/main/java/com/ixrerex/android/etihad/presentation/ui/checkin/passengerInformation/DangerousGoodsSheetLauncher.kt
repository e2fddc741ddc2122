@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import com.ey.adobe.model.AdobePageName
import kotlinx.coroutines.CoroutineScope

internal class DangerousGoodsSheetLauncher(
    private val sheetState                       : SheetState                                 ,
    private val fragment                         : PassengerInformationFragment               ,
    private val shouldShowConfirmationSheetState : State< Boolean                           >
){
    @OptIn(
        ExperimentalMaterial3Api::class
    )
    /**
     * Acts only while the confirmation sheet should be shown. It shows the sheet, then
     * clears the flag so the sheet is not handled again, then navigates to the dangerous goods
     * page.
     */
    suspend operator fun invoke( scope: CoroutineScope ) {
        val shouldShow = shouldShowConfirmationSheetState.value
        if (shouldShow) {
            sheetState.show()
            fragment.checkInViewModel.allPassengersCheckedInState.value = false
            fragment.checkInViewModel.trackPageName(AdobePageName.DANGEROUS_GOODS.pageName)
        }
    }
}
