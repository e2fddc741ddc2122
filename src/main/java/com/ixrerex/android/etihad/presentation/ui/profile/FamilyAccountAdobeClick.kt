/*
 * Click handler that reports the family-account link with a product string taken from shared
 * Compose state.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState
import com.ey.adobe.model.AdobeLinkName

internal class FamilyAccountAdobeClick(private val state: MutableState<String>, private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        val adobeLinkName = AdobeLinkName.FAMILY_ACCOUNT
        // The value is read at click time, so the most recent state value goes with the event.
        val productString = state.value
        fragment.sendAdobeEvent(adobeLinkName, productString)
    }
}
