/*
 * Click handler that reports the boost-miles link with a product string taken from shared Compose
 * state.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState
import com.ey.adobe.model.AdobeLinkName

internal class BoostMilesAdobeClick(private val state: MutableState<String>, private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        val adobeLinkName = AdobeLinkName.BOOST_MILES
        // The value is read when the click happens, not when the handler is created.
        val productString = state.value
        fragment.sendAdobeEvent(adobeLinkName, productString)
    }
}
