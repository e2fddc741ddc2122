package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.core.os.bundleOf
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
                // navigation action id leading to the settings screen; the member's profile goes
                // along under "profile_data", as the profile card's "My details" hands it on
                2131361881,
                bundleOf("profile_data" to fragment.profileViewModel.profileResource.value.data?.data),
                fragment.getDefaultNavOptions(),
            )
    }
}
