/*
 * Shows a country picker in a modal bottom sheet while the caller's SheetState is visible, with
 * countries whose code is in priorityCodes listed first. Dismissing the sheet and picking a
 * country both launch a coroutine that hides the sheet and then calls onDismiss. A pick also
 * reports the country through onCountrySelected first.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch

/**
 * sortedBy is stable and the order of priorityCodes is ignored, so [US, AE, GB] with priorityCodes
 * [GB, AE] becomes [AE, GB, US].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EyCountryPhoneBottomSheet(
    title: String,
    hint: String,
    selectionType: SelectionType,
    countryList: List<Country>,
    priorityCodes: List<String> = emptyList(),
    onCountrySelected: (Country) -> Unit,
    country: Country?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    resourceKit: ResourceKit
) {

    // This scope belongs to this composable, so pending hide jobs are cancelled if it leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Countries whose code is in priorityCodes come first
    val sortedCountries = countryList.sortedBy { country ->
        if (priorityCodes.contains(country.code)) 0 else 1
    }

    // Nothing is composed while hidden; the caller must show sheetState first.
    if (sheetState.isVisible) {
        ey.material.components.presentation.atom.EyModalBottomSheet(
            title = title,
            onDismiss = {
                coroutineScope.launch {
                    // hide() suspends until the sheet is gone, so onDismiss runs afterwards.
                    sheetState.hide()
                    onDismiss()
                }
            },
            content = {
                EySelectionComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            shape = RectangleShape
                        ),
                    searchLabel = hint,
                    countries = sortedCountries,
                    selectionType = selectionType,
                    onSelect = { country ->
                        coroutineScope.launch {
                            // The country is reported before hide() suspends.
                            onCountrySelected(country)
                            sheetState.hide()
                            onDismiss()
                        }
                    },
                    country = country,
                    resourceKit = resourceKit
                )
            },
            sheetState = sheetState,
        )
    }
}
