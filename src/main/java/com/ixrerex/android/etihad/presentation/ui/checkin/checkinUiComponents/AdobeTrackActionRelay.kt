/*
 * Passes every AdobeTrackActionModel it receives to the wrapped function, with no filtering or
 * transformation of its own.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.adobe.model.AdobeTrackActionModel

internal class AdobeTrackActionRelay(val function: (AdobeTrackActionModel) -> Unit) : (AdobeTrackActionModel) -> Unit {
    override fun invoke(model: AdobeTrackActionModel) {
        function(model)
    }
}
