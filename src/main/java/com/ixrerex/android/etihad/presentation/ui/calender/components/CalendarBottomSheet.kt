/*
 * Shows the calendar picker inside a bottom sheet for choosing dates. The sheet is composed only
 * while sheetState reports visible. A dismiss request from outside calls onDismiss, while the
 * picker's close action hides the sheet in a coroutine because hide is a suspend function. The
 * chosen dates and the price go straight to onDatesSelected through the picker's onClick.
 * isRangeMode and isFlexible map to the picker's round-trip and this-month-only flags, and
 * startDate and endDate preset the departure and return dates.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.calender.components

import com.ey.model.feature.calendar.PricePerDay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.booking.calendar.CalendarPickerBottomSheet
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.presentation.atom.EYBottomSheet
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@Composable
fun CalendarBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    resourceKit: ResourceKit,
    paxClassViewModel: OnDSearchViewModel,
    isRangeMode: Boolean = false,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null,
    onDatesSelected: (LocalDate?, LocalDate?, PricePerDay?) -> Unit,
    isFlexible: Boolean = false
) {
    Column(
        modifier = Modifier.testTag("columnScreenSheetComponent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The scope is remembered across recompositions, so the hide coroutine launched from
        // onClose is tied to this composable and is cancelled when it leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // After hide() completes, isVisible becomes false and the sheet leaves composition; the
        // onClose path never calls onDismiss itself.
        if(sheetState.isVisible) {
            EYBottomSheet(
                modifier = Modifier
                    .padding(horizontal = Dimens.dp6)
                    .testTag("eyBottomSheet"),
                sheetState = sheetState,
                onDismissRequest = { onDismiss() },
                containerColor = colorResource(R.color.colorRateTableHeadingBg),
                contentColor = Color.Black
            ) {
                CalendarPickerBottomSheet(
                    resourceKit = resourceKit,
                    searchViewModel = paxClassViewModel,
                    onClick = onDatesSelected,
                    isRountrip = isRangeMode,
                    departureDate = startDate,
                    isThisMonthAndExpandOnly = isFlexible,
                    returnDate = endDate,
                    onClose = {
                        coroutineScope.launch { sheetState.hide() }
                    }
                )

            }
        }

    }
}
