/*
 * Binds one DOTPresentationModel to onSelect, so a click with no argument reports that model; each
 * invoke calls onSelect(model) once.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel

internal class DayOfTravelTripCardSelectAction(
    val onSelect: Function1<DOTPresentationModel, Unit>,
    val model: DOTPresentationModel,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(model)
    }
}
