/*
 * Draws one editable leg of a multi-city search as a bordered row with origin, destination and
 * date fields, plus an optional selection checkbox in multi-select mode. Display values are read
 * from the view model's multiCityTrips entry at this index, while the error flags and messages
 * come from the passed MultiCityTripData. Tapping a field clears the swiped-row index and the view
 * model's editing flag, then opens one of three modal bottom sheets. Choices made in a sheet are
 * written back to the view model and clear the matching error flag. A popup dialog at the end
 * appears when the origin check fails after an origin pick.
 */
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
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
    selectedItems: MutableState<List<Int>>,
    swipedItemIndex: MutableIntState
) {
    // Each field gets its own sheet state so the three pickers open and close independently;
    // skipPartiallyExpanded makes show() go straight to the full height.
    val originSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val destinationSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val dateSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Despite the name, this flag drives the popup dialog at the bottom of the layout and not a
    // bottom sheet.
    val showSheet = remember { mutableStateOf(false) }
    // show() and hide() on a sheet state are suspend functions, so every open and close is
    // launched in this scope, which is tied to the composition.
    val scope = rememberCoroutineScope()
    // The remember has no key, so this is read only once; after that it changes only in
    // onDatesSelected, even if the view model's value changes elsewhere.
    val selectedDate = remember {
        mutableStateOf(multiCityViewModel.multiCityTrips.getOrNull(index)?.selectedDate)
    }

    // The checkbox, when present, sits to the left of the leg card and takes width away from it.
    Row {
        if (multiSelectMode) {
            // Entering multi-select mode resets the swiped-row index to -1, so no row stays in its
            // swiped state while checkboxes are shown.
            swipedItemIndex.intValue = -1
            Checkbox(
                checked = selectedItems.value.contains(index),
                onCheckedChange = { checked ->
                    multiCityViewModel.trackAdobeAction(AdobeLinkName.FLIGHT_SELECTION.value)
                    // Adds or removes this leg's index in the selection list
                    val selectedIndexes = selectedItems
                    if (checked) {
                        // Checking is only offered when the index is absent, so this adds it once;
                        // subtracting later removes that single entry again.
                        selectedIndexes.value = selectedIndexes.value + index
                    } else {
                        selectedIndexes.value = selectedIndexes.value - index
                    }
                },
                modifier = Modifier.testTag("checkBoxMultiCity")
            )
        }

        // A refused search sets the flags below and publishes tripErrors; reading it draws the leg again.
        multiCityViewModel.tripErrorsFlow.collectAsState().value
        // Any one of the three error flags is enough to thicken the border and turn it red; unlike
        // the field errors below, this does not depend on showErrors.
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

        // The border is drawn with the small-spacing radius while the surface clips to the medium
        // corner radius.
        Surface(
            modifier = Modifier
                .padding(bottom = Dimens.spacingSmall)
                .fillMaxWidth()
                .height(Dimens.multiCityRowHeight)
                .border(borderWidth, bordeColor, RoundedCornerShape(Dimens.spacingSmall)),
            shape = RoundedCornerShape(Dimens.cornerRadiusMedium),
            color = colorResource(R.color.colorWhite)
        ) {
            // IntrinsicSize.Max makes the row as tall as its tallest child, so the divider's
            // fillMaxHeight spans the whole row.
            Row(
                modifier = Modifier
                    .padding(horizontal = Dimens.rowHorizontalPadding, vertical = Dimens.rowVerticalPadding)
                    .height(IntrinsicSize.Max)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The three click handlers share one order: track the tap, clear the swiped index,
                // clear isEditing, then open their own sheet.
                val onClickOrigin: () -> Unit = {
                    multiCityViewModel.trackAdobeAction(AdobeLinkName.SOURCE_BUTTON.value)
                    swipedItemIndex.intValue = -1
                    multiCityViewModel.isEditing.value = false
                    scope.launch {
                        originSheetState.show()
                    }
                }
                // The destination sheet only opens once this leg has an origin; before that a tap
                // only tracks and resets state.
                val onClickDestination: () -> Unit = {
                    multiCityViewModel.trackAdobeAction(AdobeLinkName.DESTINATION_BUTTON.value)
                    swipedItemIndex.intValue = -1
                    multiCityViewModel.isEditing.value = false
                    val selectedOrigin = multiCityViewModel.multiCityTrips.getOrNull(index)?.origin
                    if (selectedOrigin != null) {
                        scope.launch {
                            destinationSheetState.show()
                        }
                    }
                }
                val onClickDate: () -> Unit = {
                    multiCityViewModel.trackAdobeAction(AdobeLinkName.CALENDAR_BUTTON.value)
                    multiCityViewModel.isEditing.value = false
                    swipedItemIndex.intValue = -1
                    scope.launch {
                        dateSheetState.show()
                    }
                }

                // A missing strings map or key leaves the label blank instead of failing.
                val fromFlightLabel = strings?.get("text_from") ?: ""
                val fromFlightValue =
                    multiCityViewModel.multiCityTrips.getOrNull(index)?.origin?.airportCode ?: ""
                val cityName = multiCityViewModel.multiCityTrips.getOrNull(index)?.origin?.cityName ?: ""
                CityPickerLayout(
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
                // This instance handles origin picks only and leaves onArrivalItemSelected empty,
                // while the destination instance below does the reverse with visible set to false.
                OnDBottomSheet(
                    visible = true,
                    viewModel = multiCityViewModel,
                    originAirport = multiCityViewModel.multiCityTrips.getOrNull(index)?.origin,
                    arrivalAirport = multiCityViewModel.multiCityTrips.getOrNull(index)?.destination,
                    onOriginItemSelected = { airport ->
                        if (index >= 0 && index < multiCityViewModel.multiCityTrips.size) {
                            // Choosing a new origin also clears this leg's destination, so the
                            // user has to pick a destination again for the new origin.
                            multiCityViewModel.setMultiCityOrigin(index, airport)
                            multiCityViewModel.setMultiCityDestination(index, null)

                            multiCityTripData.isFromError = false
                        }
                        scope.launch {
                            // The error flag is also cleared inside the coroutine, so it is reset
                            // even when the bounds check above skipped the writes.
                            multiCityTripData.isFromError = false
                            originSheetState.hide()
                        }
                        showSheet.value = !validateUniqueOrigins(multiCityViewModel, index)
                    },
                    onArrivalItemSelected = {},
                    bottomSheetState = originSheetState,
                    onCancel = { scope.launch { originSheetState.hide() } },
                    resourceKit = resourceKit
                )

                // The arrow takes one weight share, the same as each city field.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = "Right Arrow Image"
                    )
                }

                // The destination code is read from the code property, while the origin code above
                // uses airportCode.
                val toFlightLabel = strings?.get("text_to") ?: ""
                val toFlightValue =
                    multiCityViewModel.multiCityTrips.getOrNull(index)?.destination?.code ?: ""

                val destinationCityName =
                    multiCityViewModel.multiCityTrips.getOrNull(index)?.destination?.cityName ?: ""

                CityPickerLayout(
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
                // Only onArrivalItemSelected does work here, and it is bound to
                // destinationSheetState, so picks from this sheet update the destination alone.
                OnDBottomSheet(
                    visible = false,
                    viewModel = multiCityViewModel,
                    originAirport = multiCityViewModel.multiCityTrips.getOrNull(index)?.origin,
                    arrivalAirport = multiCityViewModel.multiCityTrips.getOrNull(index)?.destination,
                    onOriginItemSelected = {},
                    onArrivalItemSelected = { destination ->
                        if (multiCityViewModel.multiCityTrips.isNotEmpty()) {
                            // Only a non-empty list is checked here, not whether the index is
                            // within its bounds.
                            multiCityViewModel.setMultiCityDestination(index, destination)
                        }
                        scope.launch {
                            multiCityTripData.isToError = false
                            destinationSheetState.hide()
                        }
                    },
                    bottomSheetState = destinationSheetState,
                    onCancel = { scope.launch { destinationSheetState.hide() } },
                    resourceKit = resourceKit
                )

                // Divider and date weights change together: 0.5 plus 1.5 in multi-select mode, 1
                // plus 1 otherwise, so the five children still total five shares and the city
                // fields keep their width.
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
                val dateValue = multiCityViewModel.multiCityTrips
                    .getOrNull(index)?.date ?: ""
                val day = multiCityViewModel.multiCityTrips
                    .getOrNull(index)?.day ?: ""

                // No error message is passed for the date field, so only its error state is shown.
                CityPickerLayout(
                    date,
                    dateValue,
                    day,
                    Modifier
                        .weight(if (multiSelectMode) 1.5f else 1f)
                        .testTag("multiCityDate")
                        .clickable(onClick = onClickDate),
                    showErrors && multiCityTripData.isDateError
                )

                // Collects the session dates of all legs before this one. For index 2 in a list of
                // three, take(2) gives legs 0 and 1, and nulls are dropped; for index 0 the list
                // is empty.
                val selectedDatesInSession =
                    if (index > 0 && index - 1 < multiCityViewModel.multiCityTrips.size) {
                        multiCityViewModel.multiCityTrips.take(index)
                            .mapNotNull { it.selectedDateInTheSession }
                    } else {
                        emptyList()
                    }

                // The calendar opens in range mode with this leg's remembered date as the start
                // and the latest earlier leg's session date as the end, which is null for the
                // first leg.
                CalendarBottomSheet(
                    sheetState = dateSheetState,
                    onDismiss = { scope.launch { dateSheetState.hide() } },
                    resourceKit = resourceKit,
                    paxClassViewModel = multiCityViewModel,
                    isRangeMode = true,
                    startDate = selectedDate.value,
                    endDate = selectedDatesInSession.lastOrNull(),
                    onDatesSelected = { date, endDate, price ->
                        multiCityViewModel.updateMultiCityDate(index, date, null)
                        selectedDate.value = date
                        if (multiCityViewModel.multiCityTrips.isNotEmpty()) {
                            // The pattern gives a short month name and a two-digit day in the
                            // device locale; a null date leaves the text empty.
                            val formatter = DateTimeFormatter.ofPattern(
                                "MMM dd",
                                Locale.getDefault()
                            )
                            val formattedDate = date?.let { formatter.format(it) } ?: ""
                            multiCityViewModel.updateMultiCityDate(index, date, null)
                            // Update `selectedDate` in the list
                            multiCityViewModel.multiCityTrips.getOrNull(index)?.selectedDate = date
                            multiCityViewModel.multiCityTrips.getOrNull(index)?.date = formattedDate
                            // With a null date the weekday name becomes null, so the day line
                            // shows empty.
                            val dayName = date?.dayOfWeek?.let { CalendarPickerUtils.getDayDisplayName(it) }
                            multiCityViewModel.multiCityTrips.getOrNull(index)?.day = dayName
                            multiCityViewModel.multiCityTrips.getOrNull(index)?.selectedDateInTheSession =
                                selectedDate.value
                            // Runs after this leg's fields are written, so the duplicate check
                            // sees the new date.
                            multiCityViewModel.clearDuplicateMultiCityDates()
                        }
                        scope.launch {
                            // The date error is cleared on the main scope together with closing
                            // the sheet, so the border and field error are removed on the next
                            // recomposition.
                            multiCityTripData.isDateError = false
                            dateSheetState.hide()
                        }
                    }
                )
            }
        }
    }

    // Error dialog shown when the chosen origin is rejected
    val sameAirportErrorMessage = strings?.get("origin_destination_same_error") ?: ""
    val okText = strings?.get("tx_ok") ?: ""
    // Remembering the lambda keeps the same instance across recompositions; confirming only hides
    // the dialog and changes no trip data.
    val onDismissDialog: () -> Unit = remember { { showSheet.value = false } }
    // The dialog's visibility is tied to showSheet, which is set by the origin check in
    // onOriginItemSelected and cleared by onConfirm.
    ShowPopupDialog(
        state = showSheet,
        resourceKit = resourceKit,
        secondText = sameAirportErrorMessage,
        thirdText = okText,
        onConfirm = onDismissDialog
    )
}
