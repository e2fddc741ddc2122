/*
 * Draws a check-in seat map as a fixed-column lazy grid and lets the user assign seats to
 * passengers. SeatMapScreen sizes each cell from the screen width and the first deck's width,
 * builds cell models through SeatMapHelper, and hands them to SeatMapList, which draws every
 * non-null cell through EconomySeatWithBassinet and EySeat. Taps on ordinary seats go straight to
 * updateSeatSelection, which rewrites the caller-owned passenger list state and the seat records.
 * Taps on bulkhead seats open a bottom sheet whose button calls the same function. A passenger
 * strip along the bottom switches the current traveler, and a LaunchedEffect then scrolls the grid
 * to that traveler's seat.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onGloballyPositioned

import com.ey.model.feature.checkin.seatMap.SeatCharacteristics
import com.ey.model.feature.checkin.seatMap.SeatMapCellType
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatMapResponse
import com.ey.model.feature.checkin.seatMap.SeatState
import com.ey.model.feature.checkin.seatMap.getSeatCharacteristics
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyBulkHeadSeat
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyEconomySeat
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyLegendButton
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EySeatMapViewBottomView
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.HorizontalUserList
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.SeatMapUtils
import ey.material.components.presentation.atom.EYBottomSheet
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch

/**
 * Draws one grid cell. It reads the seat's characteristic codes to decide whether a bassinet icon
 * goes above the seat and whether the seat is a bulkhead. It picks a background colour by cell
 * type and shifts the cell vertically. A tap goes to onOtherSeatSelected for bulkhead seats and to
 * onSeatClick for all others.
 */
@Composable
fun EconomySeatWithBassinet(
    seatModel: SeatMapPresentationModel,
    width: Float,
    height: Float,
    seatState: SeatState?,
    label: String,
    onSeatClick: (SeatMapPresentationModel) -> Unit,
    onOtherSeatSelected: (SeatMapPresentationModel) -> Unit,
    modifier: Modifier
) {
    // Compares the raw code list against the HAS_BASSINET code, so a null seat or a null code list
    // gives false.
    val hasBassinet =
        seatModel.seat?.seatCharacteristicsCodes?.contains(SeatCharacteristics.SeatCharacteristic.HAS_BASSINET.code) == true
    // Maps the codes through getSeatCharacteristics before the check. The result decides which
    // seat component is drawn and which callback a tap reaches.
    val isBulkhead = seatModel.seat?.seatCharacteristicsCodes?.let {
        getSeatCharacteristics(it)
            .contains(SeatCharacteristics.SeatCharacteristic.BULKHEAD)
    } == true
    // The seat height comes from calculateSeatWidth (scaled for legroom and bassinet seats), not
    // the `height` parameter.
    val seatHeight = SeatMapUtils.calculateSeatWidth(width, seatModel)

    // Any cell type not listed falls back to the same colour resource as ECONOMY.
    val backgroundColor = when (seatModel.seatMapCellType) {
        SeatMapCellType.ECONOMY -> colorResource(2131100530)
        SeatMapCellType.EXIT_SEAT -> colorResource(2131100498)
        SeatMapCellType.EXTRA_LEGROOM -> colorResource(2131099729)
        else -> colorResource(2131100530)
    }

    // Seats in a bassinet row are shifted down unless they carry the bassinet themselves
    val adjustedHeight =
        if (seatModel.hasSeatWithBassinet && !hasBassinet) Dimens.bassinetRowOffset else -Dimens.seatOffset

    // The offset moves only where the box is drawn, not its measured size. Neighbouring cells and
    // the row height reported through the modifier therefore do not change.
    Box(
        modifier = modifier
            .width(width.dp)
            .height(seatHeight.dp)
            .offset(y = adjustedHeight),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
        ) {
            // The icon and the spacer sit above the seat inside the column, so a bassinet seat
            // draws taller than its neighbours.
            if (hasBassinet) {
                Image(
                    painter = painterResource(id = R.drawable.ic_bassinet),
                    contentDescription = null,
                    modifier = Modifier
                        .sizeIn(maxWidth = Dimens.bassinetIconSize, maxHeight = Dimens.bassinetIconSize)
                        .align(Alignment.CenterHorizontally),
                )
                Spacer(modifier = Modifier.height(Dimens.seatSpacing))
            }
            val seatType = if (isBulkhead) SeatType.BULKHEAD else SeatType.ECONOMY
            // A missing state is drawn as UNAVAILABLE rather than left out.
            val safeSeatState = seatState ?: SeatState.UNAVAILABLE
            // The `height` parameter arrives here as cornerRadius, and the cell width is also
            // passed as cellHeight.
            EySeat(
                seatType = seatType,
                backgroundColor = backgroundColor,
                width = width,
                height = seatHeight,
                cornerRadius = height,
                seatState = safeSeatState,
                label = label,
                onClick = {
                    if (isBulkhead) onOtherSeatSelected(seatModel) else onSeatClick(seatModel)
                },
                seatMapModel = seatModel,
                cellHeight = width,
            )
        }
    }
}

/**
 * Dispatches on seatType to one of the two seat components. Width and height are given in plain
 * floats and converted to dp here.
 */
@Composable
fun EySeat(
    modifier: Modifier = Modifier,
    seatType: SeatType,
    backgroundColor: Color,
    width: Float,
    height: Float,
    cornerRadius: Float?,
    seatState: SeatState,
    label: String,
    onClick: () -> Unit,
    seatMapModel: SeatMapPresentationModel,
    cellHeight: Float
) {
    when (seatType) {
        SeatType.ECONOMY -> {
            EyEconomySeat(
                modifier = modifier,
                state = seatState,
                backgroundColor = backgroundColor,
                width = width.dp,
                height = height.dp,
                label = label,
                presentationModel = seatMapModel,
                onClick = onClick,
            )
        }

        // For bulkhead seats the height becomes seatNumberWidth and cornerRadius becomes
        // blackExtraHeight, with 0 when it is null. backgroundColor is not passed on.
        SeatType.BULKHEAD -> {
            EyBulkHeadSeat(
                modifier = modifier,
                state = seatState,
                width = width.dp,
                seatNumberWidth = height.dp,
                blackExtraHeight = (cornerRadius ?: 0f).dp, // Use default if null
                seatNumber = label,
                presentationModel = seatMapModel,
                onClick = onClick,
            )
        }

        else -> {
            // This fallback passes no model to EyEconomySeat.
            EyEconomySeat(
                modifier = modifier,
                state = seatState,
                backgroundColor = backgroundColor,
                width = width.dp,
                height = height.dp,
                label = label,
                onClick = onClick,
            )
        }
    }
}


/**
 * Lays the flat cell list into a grid with numColumns columns, so cell `index` lands in row index
 * / numColumns. It also records the measured pixel height of each row and reports the whole map
 * upward after every measurement.
 */
@Composable
fun SeatMapList(
    seatMapList: List<SeatMapPresentationModel?>,
    availableWidth: Float,
    numColumns: Int,
    availableHeight: Float,
    bottomPadding: Float,
    exitRows: List<Int>?,
    onSeatSelect: (SeatMapPresentationModel) -> Unit,
    selectedTravelerIndex: Int,
    seatMapPassengerList: List<SeatMapPassenger>,
    scrollState: LazyGridState,
    onSeatInfoClick: (SeatMapPresentationModel) -> Unit,
    seatMapLabels: Map<String, String>?,
    aircraftNames: Map<String, String>?,
    userListHeight: Int,
    aircraftCode: String?,
    onRowHeightsUpdated: (Map<Int, Int>) -> Unit
) {
    // Measured height of each grid row
    val rowHeights = remember { mutableStateMapOf<Int, Int>() }

    // The density converts userListHeight from pixels to dp. For example, 300 px at density 2.5
    // gives 120 dp of bottom padding, so the last rows can scroll clear of the overlaid passenger
    // strip.
    val density = LocalDensity.current.density

    LazyVerticalGrid(
        columns = GridCells.Fixed(numColumns),
        state = scrollState,
        modifier = Modifier
            .background(colorResource(R.color.eds_global_surface_base), RectangleShape),
        contentPadding = PaddingValues(bottom = (userListHeight / density).dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.seatSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.seatSpacing)
    ) {
        // A null entry still takes a grid slot but draws nothing, which keeps the columns aligned
        // with the deck layout.
        items(seatMapList.size) { index ->
            val model = seatMapList[index]
            if (model != null) {
                EconomySeatWithBassinet(
                    seatModel = model,
                    width = availableWidth,
                    height = bottomPadding,
                    seatState = SeatMapHelper.resolveSeatState(model, seatMapPassengerList, selectedTravelerIndex),
                    label = model.seat?.seatNumber.orEmpty(),
                    onSeatClick = onSeatSelect,
                    onOtherSeatSelected = onSeatInfoClick,
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        rowHeights[index / numColumns] = coordinates.size.height
                        // The same mutable map is passed on each call. Within a row, the last cell
                        // to be positioned sets that row's height.
                        onRowHeightsUpdated(rowHeights)
                    }
                )
            }
        }
    }
}

/**
 * Owns the screen's selection state. The passenger list lives in caller-owned MutableState, and
 * the current traveler is tracked twice, as an index and as the passenger object. preSelectedIndex
 * is read only on the first composition because both holders are remembered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeatMapScreen(
    seatMapView: SeatMapResponse,
    seatMapPassengerListState: MutableState<List<SeatMapPassenger>>,
    translations: Map<String, String>?,
    onSeatAction: (List<SeatMapPassenger>) -> Unit,
    seatMapState: SeatMapViewState,
    onSeatSummaryUpdated: (String, Int?) -> Unit,
    setCurrencyCode: (String, Int?) -> Unit,
    preSelectedIndex: Int
) {

    // The column count comes from the width of the first deck of the first seat map, or 0 when any
    // part is missing. With 0 the grid is not drawn and the scroll effect does nothing.
    val totalFilledColumns: Int =
        seatMapView.data?.seatmaps?.firstOrNull()?.decks?.firstOrNull()?.deckDimensions?.width ?: 0

    val density = LocalDensity.current.density

    // Converts the configured screen width from dp to pixels.
    val screenWidthInPixels = LocalDensity.current.run { LocalConfiguration.current.screenWidthDp.dp.toPx() }

    val lazyGridPadding = LocalDensity.current.run { 0.dp.toPx() }

    val containerStandardWidth = screenWidthInPixels - lazyGridPadding

    // Turns pixels per column back into dp. For example, a 411 dp screen at density 2.625 is
    // 1078.875 px, which over 7 columns gives 154.125 px, or about 58.7 dp per cell.
    val calculatedCellWidth = ((containerStandardWidth) / totalFilledColumns) / density

    // Rebuilt from the current passenger list on every recomposition. The reassignment inside
    // updateSeatSelection therefore lasts only until the next rebuild.
    var seatMapPresentationList: List<SeatMapPresentationModel?> =
        SeatMapHelper.buildSeatMapCells(seatMapView, seatMapPassengerListState.value)

    // Cells are 1.33 times as tall as they are wide. A 58.7 dp cell is about 78.1 dp tall, which
    // leaves a bottom padding of about 19.4 dp.
    val calculatedCellHeight = calculatedCellWidth * 1.33F

    val calculatedBottomPadding = calculatedCellHeight - calculatedCellWidth

    // If preSelectedIndex is out of range, an empty SeatMapPassenger is used as the current
    // traveler.
    val lastSelectedPassenger: MutableState<SeatMapPassenger> = remember {
        mutableStateOf(seatMapPassengerListState.value.getOrNull(preSelectedIndex) ?: SeatMapPassenger())
    }

    val selectedTravelerIndex = remember {
        mutableIntStateOf(preSelectedIndex)
    }

    // Safely extract seat details and handle potential null values
    val seatsByNumber = seatMapView.data?.seatmaps?.firstOrNull()?.decks
        ?.firstOrNull()?.seats?.associateBy { it.seatNumber } ?: emptyMap()

    // Runs on every recomposition and reports each currency entry in turn, so with several entries
    // the last one reported is the one that stays.
    seatMapView.dictionaries?.currency?.forEach { (_, value) ->
        setCurrencyCode(value.name, value.decimalPlaces)
    }

    val gridState = rememberLazyGridState()

    val coroutineScope = rememberCoroutineScope()

    val userListHeight = remember {
        mutableIntStateOf(0)
    }

    // With skipPartiallyExpanded set, show() opens the sheet fully in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val legendSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val selectedSeatModel = remember { mutableStateOf<SeatMapPresentationModel?>(null) }

    // Passed to HorizontalUserList as allowScroll. It is set only when a tapped seat switched the
    // current traveler, and cleared by a manual passenger change.
    val autoSelect: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Collects row heights from the grid and serves as a key of the scroll effect.
    val rowHeightMap = remember { mutableStateMapOf<Int, Int>() }

    // Handles a tap on a seat. First it may switch the current traveler to the one already holding
    // the tapped seat. It then assigns the seat to the current traveler if the deck lists it as
    // "available", releases that traveler's previous seat, and reports a new price summary.
    fun updateSeatSelection(seatModel: SeatMapPresentationModel) {
        val selectedSeat = seatModel.seat?.selectedSeatNumber
        if (!selectedSeat.isNullOrEmpty()) {
            // A seat that carries a selected seat number and resolves to HIGHLIGHTED for the
            // current traveler makes its owner the current traveler. The owner is looked up by
            // traveler id, with an empty id when the seat has no traveler.
            if (SeatMapHelper.resolveSeatState(
                    seatModel,
                    seatMapPassengerListState.value,
                    selectedTravelerIndex.intValue
                ) == SeatState.HIGHLIGHTED
            ) {
                autoSelect.value = true
                val indexOfTraveler = SeatMapHelper.getTravelerIndex(
                    seatModel.seat?.traveler?.id ?: "",
                    seatMapPassengerListState.value
                )
                lastSelectedPassenger.value = seatMapPassengerListState.value[indexOfTraveler]
                selectedTravelerIndex.intValue = indexOfTraveler
            }
        } else {
            autoSelect.value = false
        }

        // The price comes from the tapped seat's entry for the current traveler. When no entry
        // matches, the passenger's prices become null.
        val travelerWithPrice = seatModel.seat?.travelers?.firstOrNull {
            it.id == lastSelectedPassenger.value.traveler?.id
        }
        val previousSeatNumber = lastSelectedPassenger.value.seat?.seatNumber
        val newSeat = seatsByNumber[seatModel.seat?.seatNumber]
        val previousSeat = seatsByNumber[previousSeatNumber]

        // Seats not found in the first deck, or with any other status, change nothing and send no
        // summary.
        if (newSeat != null && newSeat.seatAvailabilityStatus == "available") {
            // A seat that already belongs to one of the passengers is not reassigned
            if (seatMapPassengerListState.value.any { it.seat?.seatNumber == seatModel.seat?.seatNumber }) {
                // An early return here also skips the summary callback.
                return
            }
            // The current passenger is found by equality with lastSelectedPassenger. The copy
            // keeps that passenger's pre-allocated seat number and updates lastSelectedPassenger,
            // so the steps below see the new seat.
            seatMapPassengerListState.value = seatMapPassengerListState.value.map { passenger ->
                if (passenger == lastSelectedPassenger.value) {
                    passenger.copy(
                        seat = newSeat.copy(
                            seatNumber = seatModel.seat?.seatNumber,
                            preAllocatedSeatNumber = lastSelectedPassenger.value.seat?.preAllocatedSeatNumber,
                            isExitRowSuitable = seatModel.isExitRowSuitable
                        ),
                        prices = travelerWithPrice?.prices
                    ).also { lastSelectedPassenger.value = it }
                } else {
                    passenger
                }
            }
            // seatsByNumber holds the same seat objects as the response's first deck, so these
            // writes change seatMapView itself.
            if (previousSeat != null) {
                previousSeat.selectedSeatNumber = null
                previousSeat.traveler = null
                previousSeat.seatAvailabilityStatus = "available"
            }
            // Uses the traveler just written into lastSelectedPassenger at the copy step above.
            newSeat.selectedSeatNumber = newSeat.seatNumber
            newSeat.traveler = lastSelectedPassenger.value.traveler
            // Marks the tapped cell SELECTED and the traveler's previous cell AVAILABLE. Every
            // other cell is left unchanged.
            seatMapPresentationList = seatMapPresentationList.map { item ->
                val itemSeatNumber = item?.seat?.seatNumber
                if (itemSeatNumber == seatModel.seat?.seatNumber) {
                    item?.copy(
                        seat = newSeat.copy(selectedSeatNumber = seatModel.seat?.seatNumber),
                        state = SeatState.SELECTED
                    )
                } else if (itemSeatNumber == previousSeatNumber) {
                    item?.copy(
                        seat = previousSeat?.copy(selectedSeatNumber = null),
                        state = SeatState.AVAILABLE
                    )
                } else {
                    item
                }
            }
            // Sends the formatted total using the state's decimal places, together with the number
            // of changed paid seats, both computed from the updated passenger list.
            onSeatSummaryUpdated(
                SeatMapHelper.formatTotalPrice(seatMapState.decimalPlaces, seatMapPassengerListState.value),
                SeatMapHelper.countChangedPaidSeats(seatMapPassengerListState.value)
            )
        }
    }

    // Scroll the grid to the seat of the selected traveler
    LaunchedEffect(selectedTravelerIndex.intValue, rowHeightMap) {
        // Runs when the selected traveler index changes and scrolls to the first cell whose seat
        // number equals that traveler's seat.
        val selectedSeatNumber = lastSelectedPassenger.value.seat?.seatNumber
        val seatIndex = seatMapPresentationList.indexOfFirst { it?.seat?.seatNumber == selectedSeatNumber }
        if (seatIndex >= 0 && totalFilledColumns > 0) {
            gridState.animateScrollToItem(seatIndex)
        }
    }

    // Stacks three layers: the grid column, the legend button at the top, and the passenger column
    // pinned to the bottom over the grid.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenHorizontalPadding),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (totalFilledColumns > 0) {
            // Ordinary seat taps go straight to updateSeatSelection. Bulkhead taps store the model
            // and open the seat sheet, where confirming goes through the same function. Reported
            // row heights are merged into rowHeightMap.
            SeatMapList(
                seatMapList = seatMapPresentationList,
                availableWidth = calculatedCellWidth,
                numColumns = totalFilledColumns,
                availableHeight = calculatedCellHeight,
                bottomPadding = calculatedBottomPadding,
                exitRows = seatMapView.data?.seatmaps?.firstOrNull()?.decks?.firstOrNull()
                    ?.deckDimensions?.exitRowsX,
                onSeatSelect = { seatModel -> updateSeatSelection(seatModel) },
                selectedTravelerIndex = selectedTravelerIndex.intValue,
                seatMapPassengerList = seatMapPassengerListState.value,
                scrollState = gridState,
                onSeatInfoClick = { seatModel ->
                    selectedSeatModel.value = seatModel
                    coroutineScope.launch { sheetState.show() }
                },
                seatMapLabels = seatMapState.texts,
                aircraftNames = seatMapView.dictionaries?.aircraft,
                userListHeight = userListHeight.intValue,
                aircraftCode = seatMapView.data?.flight?.aircraftCode,
                onRowHeightsUpdated = { heights ->
                    rowHeightMap.putAll(heights)
                }
            )
            }
        }
        // Opens the legend sheet. When the translation is missing, the label is empty.
        EyLegendButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.legendTopPadding),
            legendText = translations?.get("seat_map_show_legend") ?: "",
            onClick = {
                coroutineScope.launch { legendSheetState.show() }
            }
        )
        // The measured height of this column becomes the grid's bottom padding, so it updates
        // whenever the passenger strip or the bottom view changes size.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .testTag("ColumnUserListBox")
                .onGloballyPositioned { coordinates ->
                    userListHeight.intValue = coordinates.size.height
                }
        ) {
            // Picking a passenger clears autoSelect and moves both the index and the passenger
            // object. The index change restarts the scroll effect.
            HorizontalUserList(
                seatMapPassengerList = seatMapPassengerListState.value,
                passengerMap = seatMapState.texts,
                onPositionChanged = { index ->
                    autoSelect.value = false
                    selectedTravelerIndex.intValue = index
                    lastSelectedPassenger.value = seatMapPassengerListState.value[index]
                },
                currencyCode = seatMapState.currencyName,
                decimalPlaces = seatMapState.decimalPlaces,
                scrollTrigger = selectedTravelerIndex.intValue,
                allowScroll = autoSelect.value
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Continue hands the current passenger list to onSeatAction. Note that totalAmountCart
            // is passed as currencyCode and currencyName as seatText.
            EySeatMapViewBottomView(
                currencyCode = seatMapState.totalAmountCart,
                seatText = seatMapState.currencyName,
                paidSeatCount = seatMapState.paidSeatsCount,
                onContinueClick = {
                    onSeatAction(seatMapPassengerListState.value)
                }, locale = seatMapState.texts
            )
        }

        // Composed only while visible. The button confirms the stored bulkhead seat through
        // updateSeatSelection and then hides the sheet.
        if (sheetState.isVisible) {
            EYBottomSheet(
                modifier = Modifier.testTag("eyBottomSheet")
                , sheetState = sheetState, onDismissRequest = {
                    coroutineScope.launch { sheetState.hide() }
                }, content = {
                    selectedSeatModel.value?.let { seatModel ->
                        Button(onClick = {
                            updateSeatSelection(seatModel)
                            coroutineScope.launch { sheetState.hide() }
                        }) {
                            Text(text = seatModel.seat?.seatNumber.orEmpty())
                        }
                    }
                },
                containerColor = Color.White,
                contentColor = Color.Black,
            )
        }

        // The legend sheet fills the screen and shows only the translated label text.
        if (legendSheetState.isVisible) {
            EYBottomSheet(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("eyBottomSheet")
                ,
                sheetState = legendSheetState,
                onDismissRequest = {
                    coroutineScope.launch { legendSheetState.hide() }
                },
                content = {
                    Text(text = translations?.get("seat_map_show_legend").orEmpty())
                },
                containerColor = Color.White,
                contentColor = Color.Black,
            )
        }
    }
}
