/*
 * Callback that turns off upsell by setting the view model's upsell-enabled state to false.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

internal class UpsellDisabler(private val fragment: AncillariesFragment) : () -> Unit {
    override fun invoke() {
        fragment.ancillaryViewModel.upsellEnabledState.value = false
    }
}
