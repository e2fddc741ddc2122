package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

/**
 * No-op action used by [AncillarySnackBar].
 */
internal object AncillarySnackBarNoOpFirst : () -> Unit {
    /**
     * Invoking it has no effect; as an object it is one shared instance.
     */
    override fun invoke() {}
}
