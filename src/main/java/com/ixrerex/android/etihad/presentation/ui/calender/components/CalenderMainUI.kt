package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ey.common.RemoteConfigManager
import com.ey.common.extentions.ContextExtensions
import com.ey.model.api.Resource
import com.ey.model.feature.calendar.PricePerDay
import com.ey.model.feature.search.enums.TripType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.calender.components.picker.CalendarPickerUI
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.ui.theme.Dimens
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@Composable
fun CalenderMainUI(
    resourceKit: ResourceKit,
    searchViewModel: OnDSearchViewModel,
    isReturnCalendar: Boolean = false,
    returnDateFlow: LocalDate? = null,
    earliestReturnOverride: LocalDate? = null,
    onDatesUpdated: ((startDate: LocalDate?, endDate: LocalDate?, selectedPrice: PricePerDay?) -> Unit)?,
    onMonthChanged: ((startDate: LocalDate?, endDate: LocalDate?, selectedPrice: PricePerDay?) -> Unit)? = null
) {
    // These are the view model's own state holders, so writes here are seen by every other screen
    // that reads them.
    val filterState = searchViewModel.filterState
    val departureDateState = searchViewModel.departureDate
    val returnDateState = searchViewModel.returnDate
    val dateSelectionCompleted = remember { mutableStateOf(departureDateState.value != null) }
    // The price of the day picked last, handed on with the dates.
    val selectedDay = remember { mutableStateOf<PricePerDay?>(null) }
    // Stays null until the first effect fills it. Every reader falls back to an empty string
    // meanwhile.
    val defaultRTValue = remember {
        mutableStateOf<Map<String, String>?>(null)
    }
    val isBottomViewVisible = remember { mutableStateOf(false) }
    // A multi-city trip never loads prices and never shows the loading state.
    val isMultiCity = searchViewModel.getSearchData().tripType == TripType.MULTICITY
    // The view model asks for round-trip prices once a return date is chosen, one-way prices
    // otherwise
    val priceState by searchViewModel.calendarPricesResourceFlow.collectAsState()
    val cxt = LocalContext.current
    // Prices load only when the trip is not multi-city, the device is online and the price
    // calendar is enabled. Otherwise the stored prices are cleared on each recomposition that
    // takes this branch, so the picker shows no old fares and the loading indicator stays off.
    val loadingState = if (!isMultiCity && ContextExtensions.isNetworkAvailable(cxt)
        && searchViewModel.isCalendarPricingEnabled()
    ) {
        priceState is Resource.Loading
    } else {
        if (priceState !is Resource.Success || !priceState.data.isNullOrEmpty()) {
            searchViewModel.resetCalendarPrices()
        }
        false
    }
    // Null while loading or on failure. The picker then gets an empty map.
    val datePriceState = priceState.data

    val showOfflineMsg = !ContextExtensions.isNetworkAvailable(cxt)
    val isMilesFilterApplied = remember { mutableStateOf(false) }

    // Runs once. Labels are resolved a single time, and the miles flag is read only here. Because
    // of that, the chip is hidden for the whole screen if miles were already on at entry. Toggling
    // the chip later does not hide it.
    LaunchedEffect(Unit) {
        defaultRTValue.value = mapOf(
            "departure" to (resourceKit.getLabel("departure") ?: ""),
            "return" to (resourceKit.getLabel("return") ?: ""),
            "prices_in_miles" to (resourceKit.getLabel("prices_in_miles") ?: ""),
            "done" to (resourceKit.getLabel("done") ?: "")
        )
        isMilesFilterApplied.value = searchViewModel.filterState.value.isPriceClicked
    }

    // Keyed on both dates and the miles setting, so prices are fetched again whenever either date
    // changes, including when one is cleared to null, or miles are toggled. Nothing is fetched
    // while offline.
    LaunchedEffect(departureDateState.value, returnDateState.value, filterState.value.isPriceClicked) {
        if (ContextExtensions.isNetworkAvailable(cxt) && searchViewModel.isCalendarPricingEnabled()) {
            searchViewModel.fetchCalendarPrices()
        }
    }

    // Runs once on entry. A supplied returnDateFlow is written to the shared return date before
    // loading, so the first fetch already uses it. The calendar pricing settings of the route are
    // looked up first, as they say whether prices are shown at all. On first composition this
    // effect and the one above can both start a load.
    LaunchedEffect(Unit) {
        if (isReturnCalendar && returnDateFlow != null) {
            returnDateState.value = returnDateFlow
        }
        searchViewModel.updateCalendarConfig()
        if (!isMultiCity && ContextExtensions.isNetworkAvailable(cxt) && searchViewModel.isCalendarPricingEnabled()) {
            searchViewModel.fetchCalendarPrices()
        }
    }

    Column {
        // "Show prices in miles" filter chip
        if (!isReturnCalendar && searchViewModel.isCalendarPricingEnabled() && !isMilesFilterApplied.value &&
            RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.payWithMilesButtonEnabled)
        ) {
            // Toggling miles drops the prices fetched under the previous setting. The new load
            // starts from the effect keyed on the miles setting.
            ButtonSelectionComposable(
                isChecked = filterState.value.isPriceClicked,
                initialChipState = filterState.value.isDirectClicked,
                onButtonClick = {
                    // The toggle also books with miles (the search data's flag the booking request reads).
                    CalenderFilterPriceToggle(searchViewModel, filterState).invoke()
                    searchViewModel.resetCalendarPrices()
                },
                onDirectClick = {
                    filterState.value =
                        filterState.value.copy(isDirectClicked = !filterState.value.isDirectClicked)
                },
                labels = defaultRTValue.value
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            // Row for Date Selection (From and To dates), only for the departure calendar
            if (!isReturnCalendar) {
                DateSelectionComposable(
                    isDepartureSelected = filterState.value.isDepartureClicked,
                    isReturnSelected = filterState.value.isReturnClicked,
                    onDepartureClick = {
                        filterState.value =
                            filterState.value.copy(isDepartureClicked = true, isReturnClicked = false)
                    },
                    onReturnClick = {
                        filterState.value =
                            filterState.value.copy(isDepartureClicked = false, isReturnClicked = true)
                    },
                    departureDate = ((departureDateState.value?.format(
                        DateTimeFormatter.ofPattern(
                            "dd MMM yyyy",
                            Locale.getDefault()
                        )
                    ) ?: "")),
                    returnDate = ((returnDateState.value?.format(
                        DateTimeFormatter.ofPattern(
                            "dd MMM yyyy",
                            Locale.getDefault()
                        )
                    ) ?: "")),
                    labels = defaultRTValue.value,
                    onClearDate = { isDeparture ->
                        if (isDeparture) {
                            // Clearing departure also drops the return date, since the return date
                            // is cleared below in both cases. Clearing return keeps departure. The
                            // last argument is true only when the return field was cleared.
                            departureDateState.value = null
                        }
                        returnDateState.value = null
                        searchViewModel.resetCalendarPrices()
                        dateSelectionCompleted.value = departureDateState.value != null
                        onMonthChanged?.invoke(departureDateState.value, returnDateState.value, null)
                    }
                )
            }
            // Calendar Picker with Flights
            // A tap starts or completes the selection by the calendar's rule (a later day ends
            // the range, an earlier one starts it again); the return calendar picks a single day.
            // The picker draws the selected range (start and end), marks the days before the
            // reference day (today unless earliestReturnOverride is given) as past, shows prices
            // in miles while the miles filter is on (isSelectable) and the loading animation
            // while prices load (isEnabled).
            CalendarPickerUI(
                minDate = departureDateState.value,
                maxDate = returnDateState.value,
                prices = datePriceState ?: emptyMap(),
                isSelectable = filterState.value.isPriceClicked || isMilesFilterApplied.value,
                isEnabled = loadingState,
                selectedDate = earliestReturnOverride,
                onDateSelected = { date, price ->
                    CalenderDateSelectedAction(
                        singleDate = isReturnCalendar,
                        onDateSelected = { startDate, endDate, selectedPrice ->
                            searchViewModel.setSelectedPricePerDay(selectedPrice)
                            dateSelectionCompleted.value = startDate != null
                            isBottomViewVisible.value = true
                            onMonthChanged?.invoke(startDate, endDate, selectedPrice)
                        },
                        startDate = departureDateState,
                        endDate = returnDateState,
                        hasStartDate = dateSelectionCompleted,
                        selectedDay = selectedDay
                    ).invoke(date, price)
                }
            )
        }

        // The bar appears after any date is picked. Done is enabled only once a selection has
        // completed and no offline message is shown. Pressing it hides the bar before reporting
        // both dates and which calendar sent them.
        AnimatedVisibility(
            visible = isBottomViewVisible.value,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Button(
                onClick = CalenderConfirmAction(
                    viewModel = searchViewModel,
                    onConfirm = onDatesUpdated,
                    showSheet = isBottomViewVisible,
                    startDate = departureDateState,
                    endDate = returnDateState,
                    skipSave = isReturnCalendar,
                    selectedPrice = selectedDay
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                enabled = dateSelectionCompleted.value && !showOfflineMsg
            ) {
                Text(text = defaultRTValue.value?.get("done") ?: "")
            }
        }
    }
}

/**
 * Row holding the pay-with-miles filter chip.
 *
 * @param isChecked Whether the chip is selected.
 * @param onButtonClick The Lambda that need to be executed when the chip is clicked.
 * @param labels The labels from localization.
 **/
@Composable
fun ButtonSelectionComposable(
    isChecked: Boolean,
    initialChipState: Boolean,
    onButtonClick: () -> Unit,
    onDirectClick: () -> Unit,
    labels: Map<String, String>?
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        // Only the miles chip is drawn. The direct-flights state passed in does not reach this
        // row.
        ChipComposable(
            selected = isChecked,
            onClick = { onButtonClick() },
            labels = labels,
            modifier = Modifier
                .wrapContentWidth()
                .testTag("payWithMiles")
        )
    }
}

@Composable
fun ChipComposable(
    selected: Boolean,
    onClick: () -> Unit,
    labels: Map<String, String>?,
    modifier: Modifier
) {
    val chipShape = RoundedCornerShape(Dimens.chipCornerRadius)

    // This key picks the localized label and also forms the test tag, "prices_in_miles_chip".
    var key = "prices_in_miles"

    // FilterChipColors with state-specific colors; the label draws its own text color
    val chipColors = FilterChipDefaults.filterChipColors(
        containerColor = if (selected) colorResource(2131099729) else colorResource(2131100571),
        labelColor = Color.Transparent,
        selectedContainerColor = colorResource(2131099729),
        selectedLabelColor = colorResource(2131100508)
    )

    // Chip border, hidden while selected
    val chipBorder = BorderStroke(
        width = if (selected) 0.dp else 1.dp, colorResource(2131100529)
    )
    FilterChip(
        selected = selected, onClick = onClick, label = {
            Text(labels?.get(key) ?: "", color = if (selected) Color.White else Color.Black)
        }, modifier = modifier.testTag(key + "_chip"), shape = chipShape, colors = chipColors
        // Pass in chip colors
        , border = chipBorder // Pass in chip border
    )
}

@Composable
fun DateSelectionComposable(
    isDepartureSelected: Boolean,
    isReturnSelected: Boolean,
    onDepartureClick: () -> Unit,
    onReturnClick: () -> Unit,
    departureDate: String,
    returnDate: String,
    labels: Map<String, String>?,
    onClearDate: (Boolean) -> Unit
) {
    // Seeded once from the parameters. Later changes to those parameters do not reset these local
    // flags.
    val departureSelected = remember { mutableStateOf(isDepartureSelected) }
    val returnSelected = remember { mutableStateOf(isReturnSelected) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        SurfaceComposable(
            modifier = Modifier
                .weight(1f, true)
                .height(52.dp)
                .testTag("Departure")
                .clickable {
                    // The local flag is set before the caller's handler runs. The handler moves
                    // the shared filter to the departure field.
                    departureSelected.value = true
                    onDepartureClick()
                },
            label = labels?.get("departure") ?: "",
            dateString = departureDate,
            colorRes = 2131099821,
            onClose = { selected ->
                departureSelected.value = selected
                onClearDate(true)
            }
        )
        // The weights are 1 : 0.1 : 1, so each field takes 1/2.1 of the row, about 47.6 percent,
        // and the gap takes about 4.8 percent.
        Spacer(Modifier.weight(0.1f, true))
        SurfaceComposable(
            modifier = Modifier
                .weight(1f, true)
                .height(52.dp)
                .testTag("Return")
                .clickable {
                    // The shared filter is changed by onReturnClick. The local flag here only
                    // mirrors the click.
                    returnSelected.value = true
                    onReturnClick()
                },
            label = labels?.get("return") ?: "",
            dateString = returnDate,
            colorRes = 2131099750,
            onClose = { selected ->
                returnSelected.value = selected
                onClearDate(false)
            }
        )
    }
}

@Composable
fun SurfaceComposable(
    modifier: Modifier,
    label: String,
    dateString: String,
    colorRes: Int,
    onClose: (Boolean) -> Unit
) {
    // Both fields use the same background. Only the date text color differs, through colorRes.
    val surfaceColor = colorResource(2131099798)

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.surfaceCornerRadius),
        color = surfaceColor
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The date sits at the top and the label at the bottom of the fixed 52 dp field. An
            // empty date string leaves the top blank.
            Text(
                text = dateString,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 12.dp, top = 6.dp),
                fontWeight = FontWeight.Bold,
                color = colorResource(colorRes)
            )
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 12.dp, bottom = 6.dp),
                fontSize = 12.sp
            )
            // Clear button, shown only once a date is set
            if (dateString.isNotEmpty()) {
                // The clear icon passes false, so the field is marked unselected before the date
                // is cleared. Its click is separate from the whole-field click that selects it.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp)
                        .clickable { onClose(false) }
                )
            }
        }
    }
}
