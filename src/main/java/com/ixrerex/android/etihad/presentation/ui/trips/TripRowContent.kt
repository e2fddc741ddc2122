/*
 * Draws one trip as a row with a checkbox beside the trip card. The checked state is read from the
 * view model's expandedStates map under the trip key, with a null key read as an empty string and
 * a missing entry as unchecked. Tapping the row and toggling the checkbox go through separate
 * handlers, and a tap on the card itself is reported through its own analytics action.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.ui.trips.components.TripCardDetail
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import ey.material.components.ui.theme.Dimens

@Composable
internal fun LazyItemScope.TripRowContent(
    viewModel: TripStoreViewModel,
    tripKey: String?,
    tripNumber: String,
    trip: TripPresentationModel,
    resources: ResourceKit
) {
    val localTripKey = tripKey ?: ""
    val isChecked = viewModel.expandedStates[localTripKey] ?: false
    // The whole row is clickable, and its handler is given the inverted checked state, so a row
    // tap asks for the opposite of what the checkbox shows.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = Dimens.dp6)
            .clickable(onClick = TripSelectionAction(viewModel, !isChecked, tripKey, tripNumber))
            .testTag("row_trip"),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        val colors = CheckboxDefaults.colors(
            checkedColor = colorResource(2131099736),
            uncheckedColor = Color.Transparent,
            checkmarkColor = colorResource(2131100571)
        )
        Checkbox(
            checked = isChecked,
            onCheckedChange = ExpandedStateChangeHandler(viewModel, tripKey, tripNumber),
            modifier = Modifier.testTag("checkbox_trip"),
            colors = colors
        )
        TripCardDetail(Modifier, trip, resources, TapTripAnalyticsAction(viewModel))
    }
}
