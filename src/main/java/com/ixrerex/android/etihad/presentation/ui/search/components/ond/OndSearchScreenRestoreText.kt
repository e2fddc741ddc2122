/*
 * Rewrites the text fields the opposite way to OndSearchScreenResetText, with the origin as city
 * name only and the destination as city plus code, then marks the destination selected and opens
 * the dropdown.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

internal class OndSearchScreenRestoreText(
    private val viewModel: OnDSearchViewModel,
    private val originTextState: MutableState<String>,
    private val destinationTextState: MutableState<String>,
    private val destinationSelectedState: MutableState<Boolean>,
    private val dropdownOpenState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Each field is rewritten only if it already has text, so empty fields stay empty.
        if (originTextState.value.isNotEmpty()) {
            originTextState.value = viewModel.getSearchData().originAirport?.cityName.toString()
        }
        if (destinationTextState.value.isNotEmpty()) {
            destinationTextState.value = "${viewModel.getSearchData().destinationAirport?.cityName} ${viewModel.getSearchData().destinationAirport?.airportCode}"
        }
        // Both flags are set even when neither field was rewritten.
        destinationSelectedState.value = true
        dropdownOpenState.value = true
    }
}
