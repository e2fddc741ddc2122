/*
 * A Boolean callback for the provide-later toggle. Each call first pushes a view-state copy whose
 * provideVisaInformationLater holds the new value, then sends one analytics action.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

// Updates state and tracks analytics when the 'provide later' checkbox is toggled
internal class ProvideVisaLaterAction(
    private val viewState: VisaInfoViewState,
    private val onStateChange: (VisaInfoViewState) -> Unit,
    private val onTrackAction: (AdobeTrackActionModel) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        onStateChange.invoke(viewState.copy(provideVisaInformationLater = isChecked))
        // The same event is tracked whether the box was checked or unchecked.
        onTrackAction(
            AdobeTrackActionModel(
                linkName = AdobeEventName.PROVIDE_VISA_INFORMATION_LATER.eventName
            )
        )
    }
}
