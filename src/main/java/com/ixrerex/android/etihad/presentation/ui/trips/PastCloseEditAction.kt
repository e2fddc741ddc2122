/*
 * Leaves edit mode by handing the call straight to the fragment's closeEditMode.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

class PastCloseEditAction(private val fragment: TripStoreFragment) : () -> Unit {
    override fun invoke() = fragment.closeEditMode()
}
