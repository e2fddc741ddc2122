/*
 * Click handler that only reports the my-benefits link through the fragment and triggers no
 * navigation.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ey.adobe.model.AdobeLinkName

internal class MyBenefitsClick(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        val adobeLinkName = AdobeLinkName.MY_BENEFITS
        fragment.sendAdobeEvent(adobeLinkName)
    }
}
