package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import kotlinx.coroutines.flow.StateFlow

// Reacts to the "ancillaryRefresh" result of the lounge access screen and resets the flag once handled.
internal suspend fun AncillariesFragment.collectLoungeAccessReturn(savedFlow: StateFlow<Boolean>?) {
    // A null flow collects nothing. Writing false back to the current entry's handle stops a true
    // from being handled twice.
    savedFlow?.collect { returnFlag ->
        if (returnFlag) {
            ancillaryViewModel.upsellEnabledState.value = true
            navController.currentBackStackEntry?.savedStateHandle
                ?.set("ancillaryRefresh", false)
        } else {
            ancillaryViewModel.upsellEnabledState.value = false
        }
    }
}
