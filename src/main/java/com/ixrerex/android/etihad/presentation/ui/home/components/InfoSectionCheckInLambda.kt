package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

internal class InfoSectionCheckInLambda(
    val labels: Map<String, String>?,
    val onClick: Function0<Unit>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Empty text when labels is null or lacks "checkIn".
        val text = labels?.get("checkIn") ?: ""
        composer.M(496927698)
        val shouldRecompose = composer.L(onClick)
        var cachedAction = composer.f()
        // The wrapper is rebuilt only when the onClick check reports true or the slot is
        // Composer.Empty. Otherwise the stored one is reused.
        if (shouldRecompose || cachedAction === Composer.Empty) {
            cachedAction = InfoSectionCheckInActionLambda(onClick)
            composer.F(cachedAction)
        }
        val action = cachedAction as Function0<Unit>
        composer.E()
        DayOfTravelTripCardKt.statusButton(text, action, composer, 0)
    }
}
