/*
 * Renders one selectable past-trip row in a lazy list: a checkbox beside the trip card detail. The
 * row's state is read from the view model's expandedStates map, keyed by record locator. Both the
 * row click and the checkbox write back to the view model through small handler classes. The
 * checkbox handler sets both selection and flag from the value it receives. The row handler
 * applies the inverted current value and then calls toggleExpanded.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.ui.trips.components.TripCardDetail
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

import ey.material.components.ui.theme.Dimens

@Composable
internal fun LazyItemScope.PastTripRowItem(
    viewModel: TripStoreViewModel,
    recordLocator: String?,
    creationDateTime: String?,
    trip: TripPresentationModel,
    resourceKit: ResourceKit,
) {
    // An absent map entry counts as unchecked, and a null locator reads the entry under the empty
    // key.
    val isExpanded = viewModel.expandedStates[recordLocator.orEmpty()] ?: false
    // Example: with isExpanded false, a row tap calls updateTripSelection with true, then
    // toggleExpanded for this locator.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.rowVerticalPadding)
            .clickable(
                // The click selects an unchecked trip and deselects a checked one (the new state).
                onClick = PastTripCheckboxLambda(
                    viewModel = viewModel,
                    isChecked = !isExpanded,
                    recordLocator = recordLocator,
                    creationDateTime = creationDateTime,
                ),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checked value mirrors the expanded flag, so the row and the checkbox show the same
        // state; tapping an unchecked box passes true to both selection and flag.
        Checkbox(
            checked = isExpanded,
            onCheckedChange = PastTripCheckedChangeLambda(
                viewModel = viewModel,
                recordLocator = recordLocator,
                creationDateTime = creationDateTime,
            ),
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(R.color.highlightsDarkTheme),
                checkmarkColor = colorResource(R.color.wwfBlackPrimaryTextColor),
            ),
        )
        // The fourth argument is the analytics callback that sends the trip-tap event.
        TripCardDetail(
            Modifier,
            trip,
            resourceKit,
            PastTripAdobeLambda(viewModel = viewModel),
        )
    }
}
