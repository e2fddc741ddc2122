/*
 * Click handler that reports the buy-miles link with a product string taken from shared Compose
 * state.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState
import com.ey.adobe.model.AdobeLinkName

internal class BuyMilesAdobeClick(private val state: MutableState<String>, private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        val adobeLinkName = AdobeLinkName.BUY_MILES
        // The value is read at click time, so it reflects the latest write to the state.
        val productString = state.value
        fragment.sendAdobeEvent(adobeLinkName, productString)
    }
}
