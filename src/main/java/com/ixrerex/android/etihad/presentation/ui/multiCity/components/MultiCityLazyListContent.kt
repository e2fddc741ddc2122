/*
 * Builds the body of the multi-city search list: one row per trip leg, an optional button to add a
 * leg, the passenger and cabin selector, and the promo code entry. It is used as the content block
 * of a lazy list, so invoke runs with the LazyListScope receiver each time that list's content is
 * built. Most constructor state is handed straight to MultiCityItemContent for every row. The
 * builder itself reads only trips, showPopupState, viewModel, selectedIndex, resourceKit, scope
 * and sheetState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection

import com.ey.adobe.model.AdobeLinkName
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.search.components.PaxCabinClass
import com.ixrerex.android.etihad.presentation.ui.search.components.PromoCode
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import ey.material.components.presentation.atom.EyTextButton
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * selectedIndex is shared with every row and with the add, passenger and promo items; writing -1
 * to it clears the leg selection.
 */
class MultiCityLazyListContent(
    private val trips: List<MultiCityTripData>,
    private val selectedIndex: MutableIntState,
    private val layoutDirection: LayoutDirection,
    private val spacing: Float,
    private val flightState: MutableState<Boolean>,
    private val selectedTripIndex: MutableIntState,
    private val viewModel: OnDSearchViewModel,
    private val timestamp: MutableLongState,
    private val dateState: MutableState<Boolean>,
    private val flights: SnapshotStateList<MultiCityTripData>,
    private val errorState: MutableState<Boolean>,
    private val itemList: SnapshotStateList<Int>,
    private val resourceKit: ResourceKit,
    private val showPopupState: MutableState<Map<String, String>?>,
    private val isValidState: MutableState<MultiCityTripData>,
    private val canAddState: MutableState<List<Int>>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyListScope: LazyListScope) {
        // Each row is drawn by a fresh MultiCityItemContent run with the item scope and the row
        // index, so the row count follows trips.size at the time this builder runs.
        LazyListScope.items(trips.size) { index ->
            MultiCityItemContent(
                trips,
                selectedIndex,
                layoutDirection,
                spacing,
                flightState,
                selectedTripIndex,
                viewModel,
                timestamp,
                dateState,
                flights,
                errorState,
                itemList,
                resourceKit,
                showPopupState,
                isValidState,
                canAddState
            ).invoke(this, index)
        }

        // The "add another flight" button is offered only while fewer than six legs are listed
        if (trips.size < 6) {
            LazyListScope.item {
                // The label comes from the popup text map under add_another_flight; a null map or
                // a missing key gives an empty label rather than failing.
                val addFlightText = showPopupState.value?.get("add_another_flight") ?: ""
                // Each click builds a new MultiCityAddFlightAction over the view model and
                // selectedIndex and runs it at once.
                EyTextButton(
                    modifier = Modifier.testTag("addAFlight"),
                    text = addFlightText,
                    textStyle = typography.labelLarge.copy(
                        fontSize = Dimens.sp16,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.W500
                    ),
                    icon = painterResource(id = R.drawable.icon_add),
                    textColor = colorResource(id = R.color.eybasicBlack),
                    onClick = { MultiCityAddFlightAction(viewModel, selectedIndex).invoke() }
                )
            }
        }

        LazyListScope.item {
            PaxCabinClass(
                modifier = Modifier
                    .padding(top = Dimens.dp10)
                    .clickable {
                        // Before the sheet opens, the click logs the analytics action, ends
                        // editing, drops destination suggestions and sets the selection to -1, so
                        // no leg stays in edit mode behind the sheet.
                        viewModel.trackAdobeAction(AdobeLinkName.PASSENGER_SELECTION_BUTTON.value)
                        viewModel.setEditing(false)
                        viewModel.clearDestinationSuggestions()
                        selectedIndex.intValue = -1
                        // SheetState.show suspends while the sheet animates, so it runs in a
                        // coroutine from the given scope rather than blocking the click handler.
                        scope.launch { sheetState.show() }
                    },
                viewModel,
                resourceKit,
                selectedIndex,
                useFirstOption = true
            )
        }

        // The promo code entry is always the last item, whatever the number of legs.
        LazyListScope.item {
            PromoCode(
                viewModel,
                resourceKit,
                selectedIndex
            )
        }
    }
}
