package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

class CalenderFilterPriceToggle(
    private val viewModel: OnDSearchViewModel,
    private val filterState: MutableState<FilterState>
) : () -> Unit {
    /**
     * Flips isPriceClicked (prices in miles) first, because the search data update reads the new
     * value to set isBookWithMilesEnabled.
     */
    override fun invoke() {
        filterState.value =
            filterState.value.copy(isPriceClicked = !filterState.value.isPriceClicked)
        viewModel.setSearchData(
            viewModel.getSearchData().copy(isBookWithMilesEnabled = filterState.value.isPriceClicked)
        )
    }
}
