/*
 * Writes a currency name and a paid-seats count into the view model's state flow as two successive
 * copies.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

internal class CurrencyChangeAction(
    private val fragment: SeatMappingFragment,
) : (String, Int) -> Unit {
    override fun invoke(currencyName: String, value: Int) {
        val currencyStateFlow = fragment.seatMapViewModel.mutableStateFlow
        currencyStateFlow.value = currencyStateFlow.value.copy(currencyName = currencyName)
        // Reads the value again after the first write, so the new currencyName is kept in the
        // second copy.
        val stateFlow = fragment.seatMapViewModel.mutableStateFlow
        stateFlow.value = stateFlow.value.copy(paidSeatsCount = value)
    }
}
