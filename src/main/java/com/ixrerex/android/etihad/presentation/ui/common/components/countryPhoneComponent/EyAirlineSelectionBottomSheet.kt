/*
 * Shows a modal bottom sheet for picking an airline by reusing the country selection component.
 * Each AirlineCode is mapped to a Country with the same code and name and an empty third field,
 * then shown in the airline layout. A pick is mapped back to an AirlineCode before it is handed to
 * onSelect. The sheet is composed only while sheetState is visible, and both closing paths hide it
 * in a coroutine before calling onDismiss.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.ey.model.resource.AirlineCode
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import ey.material.components.presentation.atom.EyModalBottomSheet
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch

/**
 * The current airline becomes the preselected Country; a null airline gives one with empty code
 * and name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EyAirlineSelectionBottomSheet(
    title: String,
    subtitle: String,
    airlineList: MutableState<List<AirlineCode>>,
    onSelect: (AirlineCode) -> Unit,
    airline: AirlineCode?,
    sheetState: SheetState,
    resourceKit: ResourceKit,
    onDismiss: () -> Unit
) {
    // The scope is needed because hide() is a suspend function and cannot be called from these
    // plain callbacks.
    val scope = rememberCoroutineScope()
    // Once hide() completes, isVisible turns false and the next recomposition removes the sheet.
    if (sheetState.isVisible) {
        EyModalBottomSheet(
            title = title,
            onDismiss = {
                scope.launch {
                    // hide() suspends until the sheet is hidden, so onDismiss runs only after
                    // that.
                    sheetState.hide()
                    onDismiss()
                }
            },
            content = {
                val defaultCountry = Country(airline?.code.orEmpty(), airline?.name.orEmpty(), "")
                val countryList = airlineList.value.map { Country(it.code, it.name, "") }
                EySelectionComponent(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.White, shape = RectangleShape),
                    searchLabel = subtitle,
                    countries = countryList,
                    selectionType = SelectionType.AIRLINELAYOUT,
                    onSelect = { selectedAirline ->
                        scope.launch {
                            // The choice reaches the caller first, and only then does the sheet
                            // start hiding and report dismissal.
                            onSelect(AirlineCode(selectedAirline.code, selectedAirline.name))
                            sheetState.hide()
                            onDismiss()
                        }
                    },
                    country = defaultCountry,
                    resourceKit = resourceKit
                )
            },
            sheetState = sheetState,
            cornerRadius = Dimens.dp4
        )
    }
}
