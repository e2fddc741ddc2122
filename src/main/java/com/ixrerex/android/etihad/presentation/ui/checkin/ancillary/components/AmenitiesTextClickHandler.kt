package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

/**
 * Forwards a click on the amenities text to [onClick].
 */
internal class AmenitiesTextClickHandler(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Calls onClick on every invocation; this class keeps no state.
     */
    override fun invoke() = onClick()
}
