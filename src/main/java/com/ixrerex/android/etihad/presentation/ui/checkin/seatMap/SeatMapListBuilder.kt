/*
 * Converts a flat, row-major list of seat-map cells into lazy grid items, and can be passed
 * directly as the content lambda of a LazyGridScope because the class is a function of that scope.
 * invoke walks the list with a cursor and picks a span and content object from each cell's type.
 * It then adds at most one item and moves the cursor past every entry that item covers. Two
 * counters, skipIndex and index, are created fresh on each call and shared by reference among the
 * content objects built during that pass. Every item's content receives selectedSeats and
 * onSeatClick.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.ey.model.feature.checkin.Traveler
import com.ey.model.feature.checkin.seatMap.AircraftType
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics
import com.ey.model.feature.checkin.seatMap.SeatMapCellType
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.SeatMapUtils
import kotlin.jvm.internal.Ref

class SeatMapListBuilder(
    private val seatMapModels: List<SeatMapPresentationModel?>,
    private val columns: Int,
    private val travelerList: List<Traveler>,
    private val travelerCount: Int,
    private val cellWidth: Float,
    private val aircraftType: String?,
    private val characteristicMap: Map<String, Int>,
    private val onSeatClick: (String?) -> Unit,
    private val selectedSeats: SnapshotStateMap<String, String?>,
    private val seatStatusMap: Map<String, SeatStatus>,
    private val rowSeats: List<SeatMapPresentationModel?>,
    private val seatSize: Float,
    private val onSeatSelect: (String) -> Unit,
    private val onSeatAction: (String) -> Unit
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        // Each invocation gets a new counter, so it restarts at zero per pass. EmptySpaceContent,
        // RowLabelContent and QuietZoneRowContent all hold this same instance and see each other's
        // changes.
        val skipIndex = Ref.IntRef()
        // Shared the same way by ColumnsContent, SeatWithQuietZoneContent and DefaultSeatContent.
        val index = Ref.IntRef()

        // Cells spanning several grid columns advance the index by their span.
        var i = 0
        while (i < seatMapModels.size) {
            val model = seatMapModels[i]
            // A null entry produces no item but still uses up one position, so later cells keep
            // their row index.
            if (model == null) {
                i++
                continue
            }
            // The row comes from the flat position, not from how many items were added, because
            // the cursor jumps by spans. For example, with columns = 7 and i = 15, rowIndex is 2.
            val rowIndex = i / columns
            // This is computed for every non-null cell, even though only the seat branches read
            // seatState and travelerInitials.
            val seatState = SeatMapHelper.resolveSeatState(model, travelerList, travelerCount)
            val travelerInitials = model.seat?.traveler?.let { SeatMapHelper.getTravelerInitials(it) } ?: ""
            when (model.seatMapCellType) {
                SeatMapCellType.Divider -> {
                    scope.item(
                        span = DividerSpan(columns),
                        content = DividerContent(columns * cellWidth, rowIndex, selectedSeats, onSeatClick)
                    )
                    // Full-width items consume a whole row of entries. With 7 columns, a divider
                    // at i = 14 moves the cursor to 21.
                    i += columns
                }

                SeatMapCellType.Zone -> {
                    scope.item(
                        span = ZoneSpan(columns),
                        content = ZoneContent(model, rowIndex, onSeatClick, columns * cellWidth, seatStatusMap, selectedSeats)
                    )
                    i += columns
                }

                SeatMapCellType.AircraftFront,
                SeatMapCellType.AircraftBack -> {
                    scope.item(
                        span = AircraftEndSpan(columns),
                        content = AircraftEndContent(model, rowIndex, onSeatClick, columns * cellWidth, seatStatusMap, selectedSeats)
                    )
                    i += columns
                }

                SeatMapCellType.GALLEY -> {
                    // getSeatSpan returns a width and a column count. Advancing by that count
                    // stops the covered neighbouring entries from becoming items of their own.
                    val (spacing, span) = SeatMapUtils.getSeatSpan(seatMapModels, i, columns, cellWidth, SeatMapCellType.GALLEY)
                    scope.item(
                        span = GalleySpan(span),
                        content = GalleyContent(rowIndex, onSeatClick, spacing, cellWidth, selectedSeats)
                    )
                    i += span
                }

                SeatMapCellType.EMPTY -> {
                    // This is true only for a non-null aircraftType listed in emptySpaceWith2Span.
                    // A null type always gives false.
                    val fullWidth = aircraftType != null && AircraftType.emptySpaceWith2Span.contains(aircraftType)
                    scope.item(
                        span = EmptySpaceSpan(fullWidth, model),
                        content = EmptySpaceContent(rowSeats, skipIndex, cellWidth, rowIndex, onSeatClick, selectedSeats)
                    )
                    i += 1
                }

                SeatMapCellType.ROW_LABEL -> {
                    // A multi-cell span is measured only for cabin "J" or when characteristicMap
                    // matches a supported aircraft. Otherwise the label takes one cell of
                    // cellWidth and the cursor moves by one.
                    val (spacing, span) = if (model.cabinType == "J" || SeatMapUtils.containsSupportedAircraft(characteristicMap)) {
                        SeatMapUtils.getSeatSpan(seatMapModels, i, columns, cellWidth, SeatMapCellType.ROW_LABEL)
                    } else {
                        cellWidth to 1
                    }
                    // adjustSeatWidth returns a pair, and only its first value is used as the
                    // label's width.
                    val adjustedWidth = SeatMapUtils.adjustSeatWidth(cellWidth, model).first
                    scope.item(
                        span = RowLabelSpan(span),
                        content = RowLabelContent(spacing, model, skipIndex, rowIndex, onSeatClick, seatMapModels, cellWidth, characteristicMap, adjustedWidth, selectedSeats)
                    )
                    i += span
                }

                SeatMapCellType.COLUMN_LABEL -> {
                    scope.item(
                        content = ColumnLabelContent(model, characteristicMap, rowIndex, onSeatClick, selectedSeats)
                    )
                    i += 1
                }

                SeatMapCellType.EXIT_ROW_IMAGE -> {
                    // The width from getSeatSpan is discarded here. Only the span drives the item
                    // size and the cursor.
                    val (_, span) = SeatMapUtils.getSeatSpan(seatMapModels, i, columns, cellWidth, SeatMapCellType.EXIT_ROW_IMAGE)
                    scope.item(
                        span = ExitRowImageSpan(span),
                        content = ExitRowImageContent(seatStatusMap, rowIndex, onSeatClick, selectedSeats)
                    )
                    i += span
                }

                SeatMapCellType.BASSINET -> {
                    scope.item(
                        content = BassinetContent(cellWidth, rowIndex, selectedSeats, onSeatClick)
                    )
                    i += 1
                }

                SeatMapCellType.TOILET -> {
                    val (spacing, span) = SeatMapUtils.getSeatSpan(seatMapModels, i, columns, cellWidth, SeatMapCellType.TOILET)
                    scope.item(
                        span = ToiletSpan(span),
                        content = ToiletContent(rowIndex, onSeatClick, spacing, cellWidth, selectedSeats)
                    )
                    i += span
                }

                SeatMapCellType.ECONOMY,
                SeatMapCellType.EXIT_SEAT,
                SeatMapCellType.EXTRA_LEGROOM -> {
                    scope.item(
                        content = SeatCell(model, cellWidth, seatSize, seatState, travelerInitials, onSeatSelect, onSeatAction, rowIndex, onSeatClick, selectedSeats)
                    )
                    i += 1
                }

                SeatMapCellType.BUSINESS -> {
                    // Both sub-branches below advance the cursor by one, whether the item is a
                    // single cell or a ColumnsSpan item.
                    if (SeatMapUtils.containsSupportedAircraft(characteristicMap)) {
                        scope.item(
                            content = SeatCellWithHold(model, cellWidth, seatSize, seatState, travelerInitials, onSeatSelect, onSeatAction, rowIndex, onSeatClick, selectedSeats)
                        )
                    } else {
                        scope.item(
                            span = ColumnsSpan(columns),
                            content = ColumnsContent(model, index, rowIndex, onSeatClick, cellWidth, seatState, columns, travelerInitials, selectedSeats, onSeatSelect)
                        )
                    }
                    i += 1
                }

                SeatMapCellType.FIRST -> {
                    // The quiet-zone layout applies when any seat in the whole list qualifies. The
                    // choice then depends on the previous entry: a quiet-zone code or seat "1A"
                    // there gives a full-width row. Otherwise the current seat alone is tested,
                    // and a seat that is not itself quiet-zone, or is 1A or 1C, gets no item
                    // although the cursor still advances.
                    if (SeatMapUtils.hasQuietZoneInSeats(seatMapModels, characteristicMap)) {
                        // At i = 0, getOrNull returns null, so the "== true" check below is false
                        // and only the seat-number test remains.
                        val prevCharacteristics = seatMapModels.getOrNull(i - 1)?.seat?.seatCharacteristicsCodes
                        val prevSeatNumber = seatMapModels.getOrNull(i - 1)?.seat?.seatNumber
                        if (
                            prevCharacteristics?.contains(SeatCharacteristics.SeatCharacteristic.QUIET_ZONE.code) == true ||
                            prevSeatNumber == "1A"
                        ) {
                            scope.item(
                                span = FullWidthSpan,
                                content = QuietZoneRowContent(skipIndex, model, rowIndex, onSeatClick, cellWidth, seatMapModels, seatState, seatStatusMap, travelerInitials, selectedSeats, onSeatSelect)
                            )
                        } else {
                            // Wrapping the current cell in a one-element list lets
                            // hasQuietZoneInSeats test this seat on its own.
                            val models = listOf(seatMapModels[i])
                            if (SeatMapUtils.hasQuietZoneInSeats(models, characteristicMap) && model.seat?.seatNumber !in listOf("1A", "1C")) {
                                scope.item(
                                    span = FullWidthSpanAlt,
                                    content = SeatWithQuietZoneContent(cellWidth, rowIndex, selectedSeats, model, seatState, travelerInitials, onSeatClick, onSeatSelect, index)
                                )
                            }
                        }
                    } else {
                        scope.item(
                            span = SeatMapListDefaultSpan,
                            content = DefaultSeatContent(cellWidth, rowIndex, selectedSeats, model, seatState, travelerInitials, onSeatClick, onSeatSelect, index)
                        )
                    }
                    i += 1
                }

                else -> {
                    scope.item(
                        content = UnknownCellContent(rowIndex, selectedSeats, onSeatClick)
                    )
                    i += 1
                }
            }
        }
    }
}
