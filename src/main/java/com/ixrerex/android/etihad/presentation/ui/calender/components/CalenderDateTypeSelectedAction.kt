/*
 * Reacts to choosing the departure or return date field. Departure resets the view model's search
 * state. Return clears the start date and passes the current end date to the view model as the
 * only travel date. Other types change nothing. In every case the callback then gets the current
 * dates and no price.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.MutableState

import com.ey.model.feature.calendar.PricePerDay
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import org.threeten.bp.LocalDate

internal class CalenderDateTypeSelectedAction(
    private val viewModel: OnDSearchViewModel,
    private val onApply: (
        (
            startDate: LocalDate?,
            endDate: LocalDate?,
            selectedPrice: PricePerDay?
        ) -> Unit
    )?,
    private val startDate: MutableState<LocalDate?>,
    private val endDate: MutableState<LocalDate?>
) : (DateType) -> Unit {
    override fun invoke(type: DateType) {
        when (type) {
            DateType.Departure -> {
                viewModel.resetSearchState()
            }
            DateType.Return -> {
                startDate.value = null
                viewModel.setTravelDates(endDate.value, null)
            }
            else -> {}
        }

        onApply?.invoke(startDate.value, endDate.value, null)
    }
}
