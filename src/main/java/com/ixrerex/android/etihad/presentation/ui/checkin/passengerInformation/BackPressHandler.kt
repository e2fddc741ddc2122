/*
 * Handles a back press in passenger information: steps back through the fragment's screen stack,
 * or at its root passes the press on to the activity.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.activity.OnBackPressedCallback
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel

fun handleBackPress(fragment: PassengerInformationFragment, callback: OnBackPressedCallback) {
    if (fragment.composeStack.size > 1) {
        fragment.composeStack.pop()
        // With steps A then B on the stack, back pops B and makes A the current step.
        fragment.checkInViewModel.currentStepState.value = fragment.composeStack.peek()
        fragment.sendAdobeAnalytics(
            AdobeTrackActionModel(
                linkLocation = AdobeLinkLocation.NAVIGATION.value,
                linkName = AdobeLinkName.BACK.value
            )
        )
    } else {
        // The dispatcher skips disabled callbacks, so disabling avoids re-entering this handler;
        // re-enabling lets later presses reach it again.
        callback.isEnabled = false
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        callback.isEnabled = true
    }
}
