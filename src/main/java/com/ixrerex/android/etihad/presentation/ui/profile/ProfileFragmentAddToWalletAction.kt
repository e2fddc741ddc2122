/*
 * Click handler that records the Google Wallet analytics event, then has the profile view model
 * generate a pass, with ProfileFragmentSavePassAction receiving the result.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import android.content.Context
import com.ey.adobe.model.AdobeLinkName

internal class ProfileFragmentAddToWalletAction(
    private val fragment: ProfileFragment,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        fragment.sendAdobeEvent(AdobeLinkName.ADD_TO_GOOGLE_WALLET)
        fragment.profileViewModel.generatePass(
            context = context,
            onPassGenerated = ProfileFragmentSavePassAction(context),
        )
    }
}
