package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

internal class InfoSectionBoardingPassLambda(
    val labels: Map<String, String>?,
    val onClick: Function0<Unit>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Falls back to an empty label when labels is null or has no "boardingPass" entry.
        val text = labels?.get("boardingPass") ?: ""
        composer.M(496918290)
        val shouldRecompose = composer.L(onClick)
        var cachedAction = composer.f()
        // The wrapper is rebuilt only when the onClick check reports true or the slot holds
        // Composer.Empty. Otherwise the same instance reaches statusButton again.
        if (shouldRecompose || cachedAction === Composer.Empty) {
            cachedAction = InfoSectionBoardingPassActionLambda(onClick)
            composer.F(cachedAction)
        }
        val action = cachedAction as Function0<Unit>
        composer.E()
        DayOfTravelTripCardKt.statusButton(text, action, composer, 0)
    }
}
