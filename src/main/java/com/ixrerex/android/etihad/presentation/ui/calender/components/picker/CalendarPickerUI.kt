/*
 * Shows a scrollable calendar of thirteen consecutive months, starting with the current month,
 * under a weekday header. The month list is built once from today's date. The list opens at the
 * month of minDate when that month is in range, and scrolls there again whenever minDate changes.
 * Each month is drawn by CalendarMonthView, which gets the bounds, prices, enabled flag and
 * callback as passed in. When there is no selection, today is passed as the selected date.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ey.model.feature.calendar.PricePerDay
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

@Composable
fun CalendarPickerUI(
    minDate: LocalDate?,
    maxDate: LocalDate?,
    prices: Map<LocalDate, PricePerDay>,
    isSelectable: Boolean,
    isEnabled: Boolean,
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate, PricePerDay?) -> Unit
) {
    // Starts as true and nothing in this function changes it, so every month receives
    // isRangeSelectable = true.
    val isVisible = remember { mutableStateOf(true) }
    // derivedStateOf reads no state here, so today is taken once on first composition and kept
    // across recompositions.
    val today by remember {
        derivedStateOf {
            LocalDate.now()
        }
    }
    // Index 0 is the current month and index 12 is the same month one year later, so March yields
    // March through March of the following year.
    val months = remember {
        (0 until 13).map {
            YearMonth.from(today.plusMonths(it.toLong()))
        }
    }

    val onDSearchViewModel: OnDSearchViewModel = hiltViewModel()

    // Month of minDate, or the first month when it is missing or out of range
    val initialIndex = months.indexOfFirst { minDate != null && it.year == minDate.year && it.monthValue == minDate.monthValue }.coerceAtLeast(0)
    // initialFirstVisibleItemIndex only applies when the state is first created, so later changes
    // to minDate depend on the effect below.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)

    val scope = rememberCoroutineScope()

    // Keyed on minDate, so each new minDate animates to its month, using the initialIndex
    // recomputed in this composition.
    LaunchedEffect(minDate) {
        if (minDate != null) {
            scope.launch { listState.animateScrollToItem(initialIndex) }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DayTextHeader(
            startDayOfWeek = CalendarPickerUtils.DEFAULT_FIRST_DAY_OF_WEEK,
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState
        ) {
            // The key year * 12 + monthValue differs for every month, e.g. year 2000 month 3 gives
            // 24003, so item state stays tied to its month.
            items(
                count = months.size,
                key = {
                    months[it].run { year * 12 + monthValue }
                }
            ) {
                CalendarMonthView(
                    month = months[it],
                    startDate = minDate,
                    endDate = maxDate,
                    selectedDate = selectedDate ?: today,
                    pricesByDate = prices,
                    onDateSelected = onDateSelected,
                    isEnabled = isEnabled,
                    startDayOfWeek = CalendarPickerUtils.DEFAULT_FIRST_DAY_OF_WEEK,
                    isRangeSelectable = isVisible.value,
                    isHighlighted = isSelectable
                )
            }
        }
    }
}
