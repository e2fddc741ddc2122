package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

import com.ixrerex.android.etihad.data.repository_impl.trips.InfoSectionListItem
import com.ixrerex.android.etihad.data.repository_impl.trips.InfoType

/**
 * Re-runs infoComponent with the captured index, type, text and item. The stored flags are passed
 * with bit 0 set and the changed argument is ignored.
 */
internal class InfoComponentLambda(
    val index: Int,
    val type: InfoType,
    val text: String,
    val item: InfoSectionListItem,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        DayOfTravelTripCardKt.infoComponent(index, type, text, item, composer, RecomposeScopeImplKt.a(changedFlags or 1))
    }
}
