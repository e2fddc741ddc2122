/*
 * Records the manage page with the fragment's page tracker each time this no-argument callback is
 * invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import com.ey.adobe.model.AdobePageName
import com.ixrerex.android.etihad.adobe.AdobePageTracker

private class ManagePageTrackAction(
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.adobePageTracker.trackPage(AdobePageName.MANAGE.pageName)
    }
}
