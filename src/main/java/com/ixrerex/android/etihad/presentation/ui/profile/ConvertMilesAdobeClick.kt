/*
 * Click handler that reports the convert-miles link with a product string taken from shared
 * Compose state.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState
import com.ey.adobe.model.AdobeLinkName

internal class ConvertMilesAdobeClick(private val state: MutableState<String>, private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        val adobeLinkName = AdobeLinkName.CONVERT_MILES
        // The value is read on every invocation, so updates made after construction are sent too.
        val productString = state.value
        fragment.sendAdobeEvent(adobeLinkName, productString)
    }
}
