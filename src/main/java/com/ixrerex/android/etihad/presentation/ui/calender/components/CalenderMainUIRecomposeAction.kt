/*
 * Holds the main calendar's arguments and, when invoked during composition, passes them in order
 * to CalenderMainUI. The start and end dates are plain values rather than State holders, so each
 * instance renders with the dates it was built with. Both callbacks share one signature: start
 * date, end date and selected price, each nullable.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.Composable

import com.ey.model.feature.calendar.PricePerDay
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import org.threeten.bp.LocalDate

internal class CalenderMainUIRecomposeAction(
    private val resourceKit: ResourceKit,
    private val viewModel: OnDSearchViewModel,
    private val singleDate: Boolean,
    private val startDate: LocalDate?,
    private val endDate: LocalDate?,
    private val onDateSelected: (
        (
            startDate: LocalDate?,
            endDate: LocalDate?,
            selectedPrice: PricePerDay?
        ) -> Unit
    )?,
    private val onConfirm: (
        (
            startDate: LocalDate?,
            endDate: LocalDate?,
            selectedPrice: PricePerDay?
        ) -> Unit
    )?
) {
    @Composable
    operator fun invoke() {
        CalenderMainUI(
            resourceKit,
            viewModel,
            singleDate,
            startDate,
            endDate,
            onDateSelected,
            onConfirm
        )
    }
}
