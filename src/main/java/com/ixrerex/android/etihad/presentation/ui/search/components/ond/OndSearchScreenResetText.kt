/*
 * Closes the dropdown and rewrites the text fields from the view model's search data, with the
 * origin as city name plus code and the destination as city name only.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

internal class OndSearchScreenResetText(
    private val viewModel: OnDSearchViewModel,
    private val dropdownOpenState: MutableState<Boolean>,
    private val originTextState: MutableState<String>,
    private val destinationTextState: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        dropdownOpenState.value = false

        // Restore the selected origin as "city code"
        val originCity = viewModel.getSearchData().originAirport?.cityName
        val originCode = viewModel.getSearchData().originAirport?.airportCode
        originTextState.value = "$originCity $originCode"

        // An empty destination field is left empty, so a cleared destination is not refilled.
        if (destinationTextState.value.isNotEmpty()) {
            destinationTextState.value = viewModel.getSearchData().destinationAirport?.cityName.toString()
        }
    }
}
