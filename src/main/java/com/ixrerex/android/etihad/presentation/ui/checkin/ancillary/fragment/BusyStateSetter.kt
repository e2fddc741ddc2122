/*
 * Callback that writes the given busy flag into the check-in view model's busy state.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

internal class BusyStateSetter(private val fragment: AncillariesFragment) : (Boolean) -> Unit {
    override fun invoke(isBusy: Boolean) {
        fragment.checkInViewModel.isBusyState.value = isBusy
    }
}
