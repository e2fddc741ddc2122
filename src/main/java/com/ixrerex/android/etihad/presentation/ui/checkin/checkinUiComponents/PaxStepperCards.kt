/*
 * Renders the passenger step of check-in: an optional summary card for the previous passenger
 * data, then a card for the current traveller. Tapping the summary card first sends a
 * review-button analytics action. It then passes onNext a ReviewScreenState that holds either one
 * copied passenger or the whole list.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.model.feature.checkin.PreviousPassengerData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.checkIn.PaxHelper
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewScreenState
import ey.material.components.ui.theme.Dimens

@Composable
fun PaxStepperCards(
    currentPassengerData: CurrentPassengerData,
    previousPassengerData: List<PreviousPassengerData>,
    resourceKit: ResourceKit,
    onNext: (ReviewScreenState) -> Unit,
    sendAdobeAnalytics: (AdobeTrackActionModel) -> Unit,
    frequentFlyerViewState: FrequentFlyerViewState
) {
    // The summary card and its spacer appear only when the list has entries, because first() below
    // would throw on an empty list.
    if (previousPassengerData.size > 0) {
        PassengerInfoMultiPaxCard(
            previousPassengerData = previousPassengerData.first(),
            passengerCount = previousPassengerData.size,
            onClick = {
                sendAdobeAnalytics(
                    AdobeTrackActionModel(
                        linkName = AdobeEventName.REVIEW_BUTTON_CLICK.eventName
                    )
                )
                onNext(if (previousPassengerData.size == 1) {
                    // With exactly one passenger, the state gets a copy made by PaxHelper in its
                    // first slot and null in its second.
                    ReviewScreenState(
                        PaxHelper.copyPreviousPassengerData(previousPassengerData.first()),
                        null
                    )
                } else {
                    // With two or more passengers, the first slot is null and the full list is
                    // passed.
                    ReviewScreenState(null, previousPassengerData)
                })
            },
            resourceKit = resourceKit
        )

        Spacer(modifier = Modifier.height(Dimens.dp10))
    }

    // This card is always drawn, below the summary card when that card is shown.
    PassengerInfoTravellerCard(
        currentPassengerData = currentPassengerData,
        resourceKit = resourceKit,
        Modifier,
        frequentFlyerViewState = frequentFlyerViewState
    )
}
