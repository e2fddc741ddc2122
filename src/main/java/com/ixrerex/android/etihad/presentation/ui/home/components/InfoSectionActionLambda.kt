/*
 * Forwards each invoke to onClick and holds no state beyond that reference.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

internal class InfoSectionActionLambda(
    val onClick: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
