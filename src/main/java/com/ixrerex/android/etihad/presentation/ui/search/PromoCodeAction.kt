/*
 * Implements a no-argument callback that records an analytics action for the promo code link, with
 * no page name.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import com.ey.adobe.model.AdobeLinkName

class PromoCodeAction(
    private val fragment: SearchSummaryFragment
) : () -> Unit {

    override fun invoke() {
        fragment.paxClassViewModel.trackAdobeAction(
            pageName = null,
            linkName = AdobeLinkName.PROMO_CODE.value
        )
    }
}
