/*
 * Draws a calendar picker bottom sheet. A title row with a close button sits above the calendar.
 * The caller's trip type, dates and selection callback are passed straight to CalenderMainUI, so
 * this view keeps no selection state of its own. Its only local state is the label map, which is
 * null on first composition and is filled by a one-time effect. Until then the title shows as
 * empty.
 */
package com.ixrerex.android.etihad.presentation.ui.booking.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.calender.components.CalenderMainUI
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.textStyles
import com.ey.model.feature.calendar.PricePerDay
import org.threeten.bp.LocalDate

@Composable
fun CalendarPickerBottomSheet(
    resourceKit: ResourceKit,
    searchViewModel: OnDSearchViewModel,
    onClick: (LocalDate?, LocalDate?, PricePerDay?) -> Unit,
    isRountrip: Boolean,
    isThisMonthAndExpandOnly: Boolean,
    departureDate: LocalDate?,
    returnDate: LocalDate?,
    onClose: () -> Unit
) {

    // remember keeps the map across recompositions. Starting at null lets the title fall back to
    // an empty string before the labels arrive.
    val labels = remember { mutableStateOf<Map<String, String>?>(null) }

    // A Unit key runs this effect once when the sheet enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // The "continue" entry is read from the "tx_ok" label, so its key and its source label
        // differ. A label that cannot be found becomes "".
        labels.value = mapOf(
            "dates" to (resourceKit.getLabel("dates") ?: ""),
            "continue" to (resourceKit.getLabel("tx_ok") ?: "")
        )
    }

    // The padding is applied after the background, so the padded area keeps the bottom sheet
    // colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.bottom_sheet_bg))
            .padding(6.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The title reads "dates" from the label map and shows an empty string while the map
            // is still null.
            FormText(
                style = textStyles.body3.copy(
                    fontSize = Dimens.titleFontSize,
                ),
                text = TextType.PlainText(labels.value?.get("dates") ?: ""),
            )
            // The button calls onClose directly. The "closeButton" test tag lets UI tests find it.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .testTag("closeButton")
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close"
                )
            }
        }

        // onClick is passed on unchanged. Whatever CalenderMainUI reports as departure date,
        // return date and price goes straight back to the caller.
        CalenderMainUI(
            resourceKit,
            searchViewModel,
            isRountrip,
            departureDate,
            returnDate,
            onClick
        )
    }
}
