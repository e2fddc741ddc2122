/*
 * A Function0 that ignores every call and holds no state.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

internal object DayOfTravelTripCardNoAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
