package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import com.ey.adobe.model.AdobeLinkName
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

/**
 * Callback lambda that tracks the cancel action in Adobe analytics.
 */
internal class CancelAction(
    private val viewModel: OnDSearchViewModel,
) : Function0<Unit> {
    /**
     * Only records the cancel event; no screen or trip state changes here.
     */
    override fun invoke() {
        val linkName = AdobeLinkName.CANCEL.`value`
        viewModel.trackAdobeAction(linkName)
    }
}
