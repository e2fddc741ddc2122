/*
 * Implements a no-argument callback that records an analytics action for the apply link, with no
 * page name.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import com.ey.adobe.model.AdobeLinkName

class ApplyAction(
    private val fragment: SearchSummaryFragment
) : () -> Unit {

    override fun invoke() {
        fragment.paxClassViewModel.trackAdobeAction(
            pageName = null,
            linkName = AdobeLinkName.APPLY.value
        )
    }
}
