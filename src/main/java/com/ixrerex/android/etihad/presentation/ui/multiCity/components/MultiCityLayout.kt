package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ey.adobe.model.AdobeLinkName
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.calender.components.CalendarBottomSheet
import com.ixrerex.android.etihad.presentation.ui.search.components.OnDBottomSheet
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiCityLayout(
    multiCityTripData: MultiCityTripData,
    strings: Map<String, String>?,
    showErrors: Boolean,
    resourceKit: ResourceKit,
    multiCityViewModel: OnDSearchViewModel,
    index: Int,
    multiSelectMode: Boolean,
    selectedItems: List<Int>,
    swipedItemIndex: MutableIntState
) {
    // Each sheet has its own state so origin, destination and date open independently;
    // skipPartiallyExpanded means they open fully, with no half-height step.
    val originSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val destinationSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val dateSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showSheet = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Read once, on first composition; after that only onDateSelected changes it.
    val selectedDate = remember {
        mutableStateOf(multiCityViewModel.multiCityTripDataList.getOrNull(index)?.selectedDate)
    }

    Row {
        if (multiSelectMode) {
            // Runs on every recomposition in multi-select mode, so no row stays swiped open while
            // the checkboxes are shown.
            swipedItemIndex.intValue = -1
            Checkbox(
                checked = selectedItems.contains(index),
                onCheckedChange = { checked ->
                    multiCityViewModel.trackAdobeAction(AdobeLinkName.FLIGHT_SELECTION.value)
                    // Adds or removes this leg's index in the selection list
                    val selectedIndexes = multiCityViewModel.selectedItemIndexes
                    if (checked) {
                        // Assigns a new list rather than mutating the old one, so observers of the
                        // state see the change.
                        selectedIndexes.value = selectedIndexes.value + index
                    } else {
                        // List minus drops only the first matching entry.
                        selectedIndexes.value = selectedIndexes.value - index
                    }
                },
                modifier = Modifier.testTag("checkBoxMultiCity")
            )
        }

        // Must use the same condition as bordeColor below, so width and colour change together.
        // The border reacts to the error flags alone, while the fields also require showErrors.
        val borderWidth = if (multiCityTripData.isFromError || multiCityTripData.isToError ||
            multiCityTripData.isDateError
        ) {
            Dimens.borderWidthMedium
        } else {
            Dimens.borderWidthThin
        }
        val bordeColor = if (multiCityTripData.isFromError || multiCityTripData.isToError ||
            multiCityTripData.isDateError
        ) {
            colorResource(R.color.colorBorderRed)
        } else {
            Color.Transparent
        }

        Surface(
            modifier = Modifier
                .padding(bottom = Dimens.spacingSmall)
                .fillMaxWidth()
                .height(Dimens.multiCityRowHeight)
                .border(borderWidth, bordeColor, RoundedCornerShape(Dimens.spacingSmall)),
            shape = RoundedCornerShape(Dimens.cornerRadiusMedium),
            color = colorResource(R.color.colorWhite)
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = Dimens.rowHorizontalPadding, vertical = Dimens.rowVerticalPadding)
                    .height(IntrinsicSize.Max)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every field tap clears the swiped row and the editing state before its sheet
                // opens.
                val onClickOrigin: () -> Unit = {
                    multiCityViewModel.isAirportSelection(false)
                    multiCityViewModel.trackAdobeAction(AdobeLinkName.SOURCE_BUTTON.value)
                    swipedItemIndex.intValue = -1
                    multiCityViewModel.resetEditingState()
                    scope.launch {
                        originSheetState.g()
                    }
                }
                val onClickDestination: () -> Unit = {
                    multiCityViewModel.isAirportSelection(false)
                    multiCityViewModel.trackAdobeAction(AdobeLinkName.DESTINATION_BUTTON.value)
                    swipedItemIndex.intValue = -1
                    multiCityViewModel.resetEditingState()
                    val selectedOrigin = multiCityViewModel.multiCityTripDataList.getOrNull(index)?.origin
                    if (selectedOrigin != null) {
                        scope.launch {
                            destinationSheetState.g()
                        }
                    }
                }
                val onClickDate: () -> Unit = {
                    multiCityViewModel.trackAdobeAction(AdobeLinkName.CALENDAR_BUTTON.value)
                    multiCityViewModel.resetEditingState()
                    swipedItemIndex.intValue = -1
                    scope.launch {
                        dateSheetState.g()
                    }
                }

                // A missing strings map or key gives an empty label instead of failing.
                val fromFlightLabel = strings?.get("text_from") ?: ""
                val fromFlightValue =
                    multiCityViewModel.multiCityTripDataList.getOrNull(index)?.origin?.airportCode ?: ""
                val cityName = multiCityViewModel.multiCityTripDataList.getOrNull(index)?.origin?.cityName ?: ""
                MultiCitySelectionField(
                    fromFlightLabel,
                    fromFlightValue,
                    cityName,
                    Modifier
                        .weight(1f)
                        .testTag("originCityPickerLayout")
                        .clickable(onClick = onClickOrigin),
                    showErrors && multiCityTripData.isFromError,
                    multiCityTripData.fromErrorMessage
                )
                OnDBottomSheet(
                    fromSelect = true,
                    viewModel = multiCityViewModel,
                    origin = multiCityViewModel.multiCityTripDataList.getOrNull(index)?.origin,
                    destination = multiCityViewModel.multiCityTripDataList.getOrNull(index)?.destination,
                    onOriginSelect = { airport ->
                        if (index >= 0 && index < multiCityViewModel.multiCityTripDataList.size) {
                            multiCityViewModel.updateOriginAtIndex(index, airport)
                            // A new origin clears this leg's destination, so an earlier pairing is
                            // not kept.
                            multiCityViewModel.updateDestinationAtIndex(index, null)

                            multiCityTripData.isFromError = false
                        }
                        scope.launch {
                            multiCityTripData.isFromError = false
                            originSheetState.d()
                        }
                        multiCityViewModel.setMultiCityTripDataList(multiCityViewModel.multiCityTripDataList)
                        showSheet.value = !isValidOriginSelection(multiCityViewModel, index)
                    },
                    onDestinationSelect = {},
                    sheetState = originSheetState,
                    onClick = { scope.launch { originSheetState.d() } },
                    resourceKit = resourceKit
                )

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = "Right Arrow Image"
                    )
                }

                val toFlightLabel = strings?.get("text_to") ?: ""
                val toFlightValue =
                    multiCityViewModel.multiCityTripDataList.getOrNull(index)?.destination?.code ?: ""

                val destinationCityName =
                    multiCityViewModel.multiCityTripDataList.getOrNull(index)?.destination?.cityName ?: ""

                MultiCitySelectionField(
                    toFlightLabel,
                    toFlightValue,
                    destinationCityName,
                    Modifier
                        .weight(1f)
                        .testTag("destinationCityPickerLayout")
                        .clickable(onClick = onClickDestination),
                    showErrors && multiCityTripData.isToError,
                    multiCityTripData.toErrorMessage
                )
                OnDBottomSheet(
                    fromSelect = false,
                    viewModel = multiCityViewModel,
                    origin = multiCityViewModel.multiCityTripDataList.getOrNull(index)?.origin,
                    destination = multiCityViewModel.multiCityTripDataList.getOrNull(index)?.destination,
                    onOriginSelect = {},
                    onDestinationSelect = { destination ->
                        if (multiCityViewModel.multiCityTripDataList.isNotEmpty()) {
                            multiCityViewModel.updateDestinationAtIndex(index, destination)
                        }
                        scope.launch {
                            multiCityTripData.isToError = false
                            destinationSheetState.d()
                        }
                        multiCityViewModel.setMultiCityTripDataList(multiCityViewModel.multiCityTripDataList)
                    },
                    sheetState = destinationSheetState,
                    onClick = { scope.launch { destinationSheetState.d() } },
                    resourceKit = resourceKit
                )

                // Multi-select shrinks this box and widens the date field by the same amount, so
                // the row's total weight stays 5 (1+1+1+0.5+1.5 against 1+1+1+1+1).
                Box(
                    modifier = Modifier.weight(if (multiSelectMode) 0.5f else 1f),
                    contentAlignment = Alignment.Center
                ) {
                    VerticalDivider(
                        modifier = Modifier.fillMaxHeight(),
                        thickness = Dimens.borderWidthMedium,
                        color = colorResource(R.color.colorDivider)
                    )
                }

                val date = strings?.get("date") ?: ""
                val dateValue = multiCityViewModel.multiCityTripDataList
                    .getOrNull(index)?.date ?: ""
                val day = multiCityViewModel.multiCityTripDataList
                    .getOrNull(index)?.day ?: ""

                MultiCitySelectionField(
                    date,
                    dateValue,
                    day,
                    Modifier
                        .weight(if (multiSelectMode) 1.5f else 1f)
                        .testTag("multiCityDate")
                        .clickable(onClick = onClickDate),
                    showErrors && multiCityTripData.isDateError
                )

                // Gathers session dates from the legs before this one; for index 2 it reads legs 0
                // and 1, and the last non-null value becomes the calendar's sessionDate. Leg 0
                // always gets an empty list.
                val selectedDatesInSession =
                    if (index > 0 && index - 1 < multiCityViewModel.multiCityTripDataList.size) {
                        multiCityViewModel.multiCityTripDataList.take(index)
                            .mapNotNull { it.selectedDateInTheSession }
                    } else {
                        emptyList()
                    }

                CalendarBottomSheet(
                    sheetState = dateSheetState,
                    onClose = { scope.launch { dateSheetState.d() } },
                    resourceKit = resourceKit,
                    viewModel = multiCityViewModel,
                    showButton = true,
                    selectedDate = selectedDate.value,
                    sessionDate = selectedDatesInSession.lastOrNull(),
                    onDateSelected = { date, endDate, price ->
                        multiCityViewModel.updateSelectedDateForMultiCityTrip(index, date, null)
                        selectedDate.value = date
                        if (multiCityViewModel.multiCityTripDataList.isNotEmpty()) {
                            // With an English locale, a date in March on the 5th formats as "Mar
                            // 05".
                            val formatter = DateTimeFormatter.ofPattern(
                                "MMM dd",
                                Locale.getDefault()
                            )
                            val formattedDate = date?.let { formatter.format(it) } ?: ""
                            multiCityViewModel.updateSelectedDateForMultiCityTrip(index, date, null)
                            // Update `selectedDate` in the list
                            multiCityViewModel.multiCityTripDataList.getOrNull(index)?.selectedDate = date
                            multiCityViewModel.multiCityTripDataList.getOrNull(index)?.date = formattedDate
                            // Stays null when no date was chosen, which leaves the day label
                            // empty.
                            val dayName = date?.dayOfWeek?.let { CalendarPickerUtils.formatDayOfWeek(it) }
                            multiCityViewModel.multiCityTripDataList.getOrNull(index)?.day = dayName
                            // Stored so later legs can pass it to their calendar as sessionDate.
                            multiCityViewModel.multiCityTripDataList.getOrNull(index)?.selectedDateInTheSession =
                                selectedDate.value
                            multiCityViewModel.checkSession()
                        }
                        scope.launch {
                            multiCityTripData.isDateError = false
                            dateSheetState.d()
                        }
                        multiCityViewModel.setMultiCityTripDataList(multiCityViewModel.multiCityTripDataList)
                    }
                )
            }
        }
    }

    // Error dialog shown when the chosen origin is rejected
    val sameAirportErrorMessage = strings?.get("origin_destination_same_error") ?: ""
    val okText = strings?.get("tx_ok") ?: ""
    // Remembered so the dialog gets the same lambda on every recomposition.
    val onDismissDialog: () -> Unit = remember { { showSheet.value = false } }
    MultiCityErrorDialog(
        showDialog = showSheet,
        resourceKit = resourceKit,
        message = sameAirportErrorMessage,
        buttonText = okText,
        onDismiss = onDismissDialog
    )
}
