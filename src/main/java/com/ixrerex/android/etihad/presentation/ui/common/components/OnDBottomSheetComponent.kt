/*
 * Wraps OnDBottomSheet in a tagged Column. It feeds the sheet the origin and destination airports
 * from the view model's search data. It maps selecting an origin, selecting a destination and
 * cancelling all to the one onDismiss callback.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.search.components.OnDBottomSheet
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

@Suppress("DEPRECATION")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnDBottomSheetComponent(
    visible: Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    resourceKit: ResourceKit,
    viewModel: OnDSearchViewModel
) {
    Column (
        modifier = Modifier.testTag("columnScreenSheetComponent"),
    ) {
        // Both airports are read again at each composition, so the sheet opens with whatever the
        // search data holds at that time.
        val originAirport = viewModel.getSearchData().originAirport
        val arrivalAirport = viewModel.getSearchData().destinationAirport

        // The caller cannot tell which action closed the sheet, because all three callbacks only
        // run onDismiss.
        OnDBottomSheet(
            true,
            visible = visible,
            viewModel = viewModel,
            originAirport = originAirport,
            arrivalAirport = arrivalAirport,
            onOriginItemSelected = { onDismiss() },
            onArrivalItemSelected = { onDismiss() },
            bottomSheetState = sheetState,
            onCancel = { onDismiss() },
            resourceKit = resourceKit
        )
    }

}
