/*
 * Forwards each invoke to onClick; the card body keeps one instance per onAction.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

internal class DayOfTravelTripCardContentAction(
    val onClick: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
