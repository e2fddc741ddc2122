package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

/**
 * No-op action used by [AncillarySnackBar].
 */
internal object AncillarySnackBarNoOpSecond : () -> Unit {
    /**
     * Does nothing when called; every use refers to the same single object.
     */
    override fun invoke() {}
}
