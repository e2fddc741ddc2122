/*
 * Opens the loyalty card. It logs the click, tracks the loyalty card page and sets the tier name
 * derived from the stored tier code. It then clears the saving flag and shows the card.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobePageName

internal class ProfileFragmentLoyaltyCardAction(
    private val fragment: ProfileFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.sendAdobeEvent(AdobeLinkName.LOYALTY_CARD)
        // Without a stored "tier_level", only the click is logged and the card stays hidden.
        val tierCode = fragment.sharedPreferencesUtils.getString("tier_level", null) ?: return
        fragment.profileViewModel.trackPage(AdobePageName.LOYALTY_CARD.pageName)
        val viewModel = fragment.profileViewModel
        viewModel.mutableTierName.value = getTierNameFromCode(tierCode)
        viewModel.mutableSaving.value = false
        fragment.loyaltyCardVisible.value = true
    }
}
