package com.ixrerex.android.etihad.presentation.ui.profile

import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobePageName
import com.ixrerex.android.etihad.EyCommonViewModel

internal class ProfileFragmentLoyaltyCardAction(
    private val fragment: ProfileFragment,
) : () -> Unit {
    override fun invoke() {
        // The click is tracked even when no tier is stored.
        fragment.sendAdobeEvent(AdobeLinkName.LOYALTY_CARD)
        // Without a stored "tier_level" the card stays hidden and no page view is tracked.
        val tierCode = fragment.sharedPreferencesUtils.getString("tier_level", null) ?: return
        EyCommonViewModel.trackPage(fragment.profileViewModel, AdobePageName.LOYALTY_CARD.pageName)
        val viewModel = fragment.profileViewModel
        // The tier name is set before the card becomes visible, so the card never shows a stale
        // name.
        viewModel.tierName.value = getTierNameFromCode(tierCode)
        viewModel.savingInProgress.value = false
        viewModel.isLoyaltyCardVisible.value = true
    }
}
