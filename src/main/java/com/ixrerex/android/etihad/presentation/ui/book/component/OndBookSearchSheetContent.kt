/*
 * Draws the body of the origin-and-destination search sheet as a column with three parts: the
 * airport pair, the passenger and cabin selector, and the date range. The instance holds the view
 * models, sheet states and callbacks that the caller passes in, and it builds the click lambdas
 * again on each composition. Each tap runs the caller's callback right away. It then opens a sheet
 * from a coroutine on the shared scope, because SheetState.show suspends. The airport pair,
 * passenger selector and date field each open their own sheet state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ey.common.state.UiState
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.common.components.AirportCode
import com.ixrerex.android.etihad.presentation.ui.common.components.DepartureArrivalDate
import com.ixrerex.android.etihad.presentation.ui.search.components.PaxCabinClass
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OndBookSearchSheetContent(
    private val searchViewModel: OnDSearchViewModel,
    private val resourceKit: ResourceKit,
    private val scope: CoroutineScope,
    private val onUiStateChange: (UiState<*>) -> Unit,
    private val uiState: UiState<*>,
    private val sheetState: SheetState,
    private val stopOverViewModel: StopOverSearchViewModel,
    private val searchParams: MutableState<Map<String, String>?>,
    private val onConfirm: () -> Unit,
    private val isDropdownVisible: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val onPaxClick: () -> Unit,
    private val paxSheetState: SheetState,
    private val onDepartureClick: () -> Unit,
    private val departureSheetState: SheetState
) {
    /**
     * Because this is called as a composable, reading searchParams.value below subscribes the
     * content to that state, so a new map recomposes the date field.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .background(colorResource(id = 2131099822), RectangleShape)
                .padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // All three airport actions share the same scope and sheetState. The origin and
            // destination taps set isDropdownVisible (true picks the origin, false the
            // destination) and open the airport sheet.
            AirportCode(
                Modifier
                    .padding(top = Dimens.dp10)
                    .testTag("airportCode"),
                searchViewModel,
                { swapAirports(sheetState, searchParams, uiState, resourceKit, searchViewModel, stopOverViewModel, onUiStateChange, scope) },
                {
                    // The callback runs before the coroutine starts, so any state it changes is
                    // already set before the flag changes and the sheet opens.
                    onConfirm()
                    scope.launch {
                        // The flag is set inside the coroutine before the awaited show(), so the
                        // sheet already has the chosen side when it appears.
                        isDropdownVisible.value = true
                        sheetState.show()
                    }
                },
                {
                    // This follows the same order as the tap above, with the flag set to false.
                    onDismiss()
                    scope.launch {
                        isDropdownVisible.value = false
                        sheetState.show()
                    }
                },
                resourceKit
            )
            // The whole row is clickable. onPaxClick runs first, and then paxSheetState is shown,
            // not the airport sheet.
            PaxCabinClass(
                Modifier
                    .padding(top = Dimens.dp10)
                    .clickable(onClick = {
                        onPaxClick()
                        scope.launch { paxSheetState.show() }
                    }),
                searchViewModel,
                resourceKit,
                null,
                false
            )
            // A null map or a missing "dates" key both fall back to an empty string, so the date
            // field always receives a non-null value.
            val data = searchParams.value?.get("dates") ?: ""
            // The tap is handled by DepartureArrivalClickAction, which is built again on each
            // composition and opens departureSheetState.
            DepartureArrivalDate(
                Modifier
                    .padding(top = Dimens.dp10)
                    .clickable(onClick = DepartureArrivalClickAction(searchViewModel, onDepartureClick, scope, departureSheetState))
                    .testTag("departureArrival"),
                searchViewModel,
                data
            )
        }
    }
}
