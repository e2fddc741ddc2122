/*
 * Forwards each invoke to onClick; InfoSectionBoardingPassLambda keeps one instance per onClick
 * value.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

internal class InfoSectionBoardingPassActionLambda(
    val onClick: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
