/*
 * Lays out a vertically centred row with horizontal padding, and any tap on it runs the supplied
 * country-picker callback.
 */
package ey.material.components.presentation.molecule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ey.material.components.ui.theme.Dimens

@Composable
private fun EyInputFieldContent(
    openCountryPickerAction: () -> Unit
) {
    // Because clickable comes before padding, the tap target also covers the Dimens.dp16
    // horizontal padding.
    Row(
        modifier = Modifier
            .clickable(onClick = openCountryPickerAction)
            .padding(horizontal = Dimens.dp16),
        verticalAlignment = Alignment.CenterVertically
    ) {
    }
}
