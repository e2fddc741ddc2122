package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

internal class TotalAmountChangeAction(
    private val fragment: SeatMappingFragment,
) : (String, Int) -> Unit {
    override fun invoke(
        totalAmount: String,
        value: Int,
    ) {
        // The display string goes to setAmount; the numeric value is stored, as text, as totalAmountCart.
        fragment.seatMapViewModel.setAmount(totalAmount)
        val stateFlow = fragment.seatMapViewModel.mutableStateFlow
        stateFlow.value = stateFlow.value.copy(totalAmountCart = value.toString())
    }
}
