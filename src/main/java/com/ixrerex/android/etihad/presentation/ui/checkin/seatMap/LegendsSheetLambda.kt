/*
 * Builds the seat map legends bottom sheet. It resolves a display name for the aircraft and
 * chooses one cabin type from the seat list, then passes both, with the pricing list, rear-facing
 * flag and decimal places from the view state, to LegendsBottomSheetContent. The seat list is read
 * through a Ref.ObjectRef, so each call sees whatever list is stored in the ref at that moment.
 * Closing the sheet is wired to HideSheetClick with the given scope and sheet state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

import com.ey.model.feature.checkin.seatMap.SeatMapCellType
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatMapResponse
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.LegendsBottomSheetContent
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.SeatMapUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

internal class LegendsSheetLambda(
    private val response: SeatMapResponse,
    private val names: Map<String, String>?,
    private val listRef: Ref.ObjectRef<List<SeatMapPresentationModel?>>,
    private val viewState: SeatMapViewState,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) {

    @Composable
    operator fun invoke() {
        run {

            // The aircraft name is looked up in names by the first key of the aircraft dictionary.
            // A missing or empty entry falls back to the first value of that dictionary.
            val aircraftName = response.dictionaries?.aircraft?.keys?.first()
            var airCraftName: String? = names?.get(aircraftName.toString())
                ?.takeIf { it.isNotEmpty() }

            if (airCraftName == null) {
                airCraftName = response.dictionaries?.aircraft?.values?.first()
            }

            // The order of the checks decides the result. Economy seats win over all others, so a
            // map with Y and J seats shows the economy legend. F seats with a quiet zone give the
            // residence legend before plain first. A list with none of these codes falls back to
            // economy.
            val cabinType: SeatMapCellType

            // Pick the legend cabin from the cabin types present in the seat map
            if (listRef.element.any { it?.cabinType == "Y" }) {
                cabinType = SeatMapCellType.ECONOMY
            } else if (listRef.element.any { it?.cabinType == "F" } &&
                SeatMapUtils.hasQuietZoneInSeats(listRef.element, response.dictionaries?.aircraft)
            ) {
                cabinType = SeatMapCellType.THE_RESIDENCE
            } else if (listRef.element.any { it?.cabinType == "F" }) {
                cabinType = SeatMapCellType.FIRST
            } else if (listRef.element.any { it?.cabinType == "J" } &&
                SeatMapUtils.containsSupportedAircraft(response.dictionaries?.aircraft)
            ) {
                cabinType = SeatMapCellType.BUSINESS_CLASS_EXCEPTION
            } else if (listRef.element.any { it?.cabinType == "J" }) {
                cabinType = SeatMapCellType.BUSINESS
            } else {
                cabinType = SeatMapCellType.ECONOMY
            }

            // Closing hides the sheet in scope.
            LegendsBottomSheetContent(
                names,
                cabinType,
                viewState.isRearFacingRequired,
                viewState.legendPricingList,
                viewState.decimalPlaces,
                HideSheetClick(scope, sheetState),
                airCraftName.orEmpty()
            )
        }
    }
}
