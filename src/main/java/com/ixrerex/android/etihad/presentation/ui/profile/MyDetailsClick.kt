/*
 * Click handler that only reports the my-details link through the fragment and triggers no
 * navigation.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ey.adobe.model.AdobeLinkName

internal class MyDetailsClick(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        val adobeLinkName = AdobeLinkName.MY_DETAILS
        fragment.sendAdobeEvent(adobeLinkName)
    }
}
