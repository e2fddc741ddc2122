/*
 * Wraps a tracking-action callback in a class that passes each model straight through to it,
 * unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.adobe.model.AdobeTrackActionModel

internal class AdobeTrackActionForwarder(val function: (AdobeTrackActionModel) -> Unit) : (AdobeTrackActionModel) -> Unit {
    override fun invoke(model: AdobeTrackActionModel) {
        function(model)
    }
}
