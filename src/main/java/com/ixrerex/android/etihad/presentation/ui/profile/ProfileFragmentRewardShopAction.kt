/*
 * Reward shop click handler that reports REWARD_SHOP with the state's value as urlKey. That value
 * is read at click time, not at construction.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState
import com.ey.adobe.model.AdobeLinkName

internal class ProfileFragmentRewardShopAction(
    private val fragment: ProfileFragment,
    private val state: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        fragment.sendAdobeEvent(
            linkName = AdobeLinkName.REWARD_SHOP,
            urlKey = state.value,
        )
    }
}
