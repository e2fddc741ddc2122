/*
 * Decides what a row-label cell of the seat map draws by looking at the cells whose cellId is one
 * less and one more than its own. It checks whether those neighbours are aisle seats or non-seat
 * cells, then picks a branch by the cabin code string. It shows the row number for "Y" next to an
 * aisle and for "J" on aircraft accepted by SeatMapUtils. For "F" at column 3, when the list has a
 * quiet zone, it shows a quiet icon instead. RowNumberLabel draws the row number at the bottom
 * centre of a box one row tall.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.ey.model.feature.checkin.seatMap.SeatCharacteristics
import com.ey.model.feature.checkin.seatMap.SeatMapCellType
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.SeatMapUtils

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun EyRowLabelCell(
    seatMapModel: SeatMapPresentationModel,
    seatMapPresentationModelList: List<SeatMapPresentationModel?>,
    cellBoxWidth: Dp,
    columnIndex: Int,
    onQuiteZoneIndexClick: (Int) -> Unit,
    departure: Map<String, String>?,
    modifier: Modifier,
    rowHeight: Dp
) {
    // Neighbours are matched by cellId, not by list position, so cell 12 looks for cells 11 and 13
    // and takes the first match if several share an id. If this cell's cellId is null, the target
    // is null and matches any null entry or entry with a null cellId.
    val leftCellSeatMapModel =
        seatMapPresentationModelList.firstOrNull { it?.cellId == seatMapModel.cellId?.minus(1) }
    val rightCellSeatMapModel =
        seatMapPresentationModelList.firstOrNull { it?.cellId == seatMapModel.cellId?.plus(1) }

    // Ending with == true turns a missing neighbour, seat or code list into false rather than
    // null.
    val isLeftAisle =
        leftCellSeatMapModel?.seat?.seatCharacteristicsCodes?.contains(SeatCharacteristics.SeatCharacteristic.AISLE.code) == true
    val isRightAisle =
        rightCellSeatMapModel?.seat?.seatCharacteristicsCodes?.contains(SeatCharacteristics.SeatCharacteristic.AISLE.code) == true
    // The right side accepts EMPTY or ROW_LABEL as a non-seat cell, but the left side accepts only
    // EMPTY. A missing neighbour yields a null type and counts as false on both sides.
    val rightCellHasSeatMapCell =
        listOf(SeatMapCellType.EMPTY, SeatMapCellType.ROW_LABEL).contains(rightCellSeatMapModel?.seatMapCellType)
    val leftCellHasSeatMapCell = leftCellSeatMapModel?.seatMapCellType == SeatMapCellType.EMPTY
    // True when the label cell sits next to an aisle seat on a side that is not followed by another seat
    val mixedRow = (isLeftAisle && isRightAisle) || (isLeftAisle && rightCellHasSeatMapCell) || (isRightAisle && leftCellHasSeatMapCell)

    // Branches are tried in order and only the first true one draws. If none match, the cell
    // composes nothing and stays blank.
    when {
        seatMapModel.cabinType == "Y" && mixedRow -> {
            RowNumberLabel(rowHeight, seatMapModel, modifier)
        }
        // For "J" the aisle test is not used, so every row label shows its number when the
        // departure map passes the aircraft check.
        seatMapModel.cabinType == "J" && SeatMapUtils.containsSupportedAircraft(departure) -> {
            RowNumberLabel(rowHeight, seatMapModel, modifier)
        }
        // The quiet-zone check scans the whole list on each composition of every cell before the
        // cheaper cell checks run.
        SeatMapUtils.hasQuietZoneInSeats(
            seatMapPresentationModelList, departure
        ) && seatMapModel.seatMapCellType == SeatMapCellType.ROW_LABEL && seatMapModel.cabinType == "F" && columnIndex == 3 -> {
            // The callback receives index 0 from composition itself, so it runs again whenever
            // this branch recomposes.
            onQuiteZoneIndexClick(0)
            Image(
                painter = painterResource(id = R.drawable.ey_quiet_icon),
                contentDescription = null,
                modifier = Modifier.aspectRatio(0.90f),
            )
        }
    }
}

@Composable
fun RowNumberLabel(rowHeight: Dp, seatMapModel: SeatMapPresentationModel, modifier: Modifier = Modifier) {
    // The Box gets a fresh Modifier for its size, while the caller's modifier goes to the text.
    // Bottom-centre alignment puts the number at the foot of the row.
    Box(
        modifier = Modifier
            .height(rowHeight)
            .fillMaxWidth(1f), contentAlignment = Alignment.BottomCenter
    ) {
        FormText(
            modifier = modifier.testTag("rowNumber"),
            text = TextType.PlainText(seatMapModel.rowNumber),
            color = colorResource(id = 2131099821),
            textAlign = TextAlign.Center,
            style = typography.bodyMedium.copy(
                fontSize = Dimens.textSizeSmall, fontWeight = FontWeight.W400
            )
        )
    }
}
