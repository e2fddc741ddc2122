/*
 * Forwards each invoke to onClick; InfoSectionCheckInLambda rebuilds it only when onClick changes.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

internal class InfoSectionCheckInActionLambda(
    val onClick: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
