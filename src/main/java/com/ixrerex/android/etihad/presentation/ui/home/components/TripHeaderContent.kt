package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ey.model.feature.trip.checkin.rules.FlightStatus
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTUIModel

/**
 * Items is typed List<*> and handed on as the airline code list; every argument reaches
 * TripHeaderComponent in the same order, on each invocation.
 */
internal class TripHeaderContent(
    private val items: List<*>,
    private val title: String,
    private val status: FlightStatus,
    private val date: String,
    private val time: String,
    private val subtitle: String,
    private val modifier: Modifier,
    private val model: DOTUIModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        TripHeaderComponent(
            items as List<String?>,
            title,
            status,
            date,
            time,
            subtitle,
            modifier,
            model,
        )
    }
}
