package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.ey.adobe.model.AdobeLinkName

internal class ProfileFragmentSettingsAction(
    private val fragment: ProfileFragment,
) : () -> Unit {
    override fun invoke() {
        // Tracked before navigating. findNavController() throws if this fragment is not hosted by
        // a NavController.
        fragment.sendAdobeEvent(AdobeLinkName.SETTINGS)
        fragment.findNavController()
            .navigate(
                // navigation action id leading to the settings screen
                directions = ActionOnlyNavDirections(2131361881),
                navOptions = fragment.getDefaultNavOptions(),
            )
    }
}
