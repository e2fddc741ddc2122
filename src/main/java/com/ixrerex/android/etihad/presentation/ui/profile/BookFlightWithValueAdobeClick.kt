/*
 * Click handler that reports the book-a-flight link with a product string taken from shared
 * Compose state.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState
import com.ey.adobe.model.AdobeLinkName

internal class BookFlightWithValueAdobeClick(private val state: MutableState<String>, private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        val adobeLinkName = AdobeLinkName.BOOK_A_FLIGHT
        // The value is read on each click, so later changes to the state are included.
        val productString = state.value
        fragment.sendAdobeEvent(adobeLinkName, productString)
    }
}
