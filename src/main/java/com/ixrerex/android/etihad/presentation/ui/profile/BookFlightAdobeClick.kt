/*
 * Click handler that only reports the book-a-flight link through the fragment and triggers no
 * navigation.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ey.adobe.model.AdobeLinkName

internal class BookFlightAdobeClick(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        val adobeLinkName = AdobeLinkName.BOOK_A_FLIGHT
        fragment.sendAdobeEvent(adobeLinkName)
    }
}
