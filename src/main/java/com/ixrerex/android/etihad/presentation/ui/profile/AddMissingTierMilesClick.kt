/*
 * Click handler that reports the add-missing-tier-miles link through the fragment, then asks the
 * fragment to open its web view under a fixed tag.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ey.adobe.model.AdobeLinkName

internal class AddMissingTierMilesClick(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        val adobeLinkName = AdobeLinkName.ADD_MISSING_TIER_MILES
        fragment.sendAdobeEvent(adobeLinkName)
        val navigationTag = "ADD_MISSING_TIER_MILE"
        fragment.navigateToWebView(navigationTag)
    }
}
