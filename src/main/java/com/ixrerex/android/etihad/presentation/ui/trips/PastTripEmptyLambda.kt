/*
 * No-op callback for slots that need a function but no action.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

internal class PastTripEmptyLambda : () -> Unit {
    override fun invoke() = Unit
}
