/*
 * Click handler that reports the your-transactions link, then asks the fragment to open its web
 * view under a fixed tag.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ey.adobe.model.AdobeLinkName

internal class YourTransactionsClick(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        val adobeLinkName = AdobeLinkName.YOUR_TRANSACTIONS
        // The event is sent before navigation starts.
        fragment.sendAdobeEvent(adobeLinkName)
        val navigationTag = "YOUR_TRANSACTIONS"
        fragment.navigateToWebView(navigationTag)
    }
}
