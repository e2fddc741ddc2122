/*
 * Wraps an analytics callback as a function object that passes each tracking model straight
 * through to it.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.adobe.model.AdobeTrackActionModel

internal class ContactInfoCardTrackAction(
    private val onTrackAction: (AdobeTrackActionModel) -> Unit,
) : (AdobeTrackActionModel) -> Unit {
    override fun invoke(adobeTrackActionModel: AdobeTrackActionModel) {
        onTrackAction(adobeTrackActionModel)
    }
}
