/*
 * Shows one leg's gate, boarding time, optional boarding group and seat as label and value pairs
 * in a single row, separated by dividers. Labels come from detailsMap, and values come from the
 * leg and the pass. The group column appears only while the remote config flag showBoardingGroup
 * is true.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ey.common.RemoteConfigManager
import com.ey.model.feature.checkin.BoardingPassData
import com.ey.model.feature.checkin.BoardingPassLeg
import com.ixrerex.android.etihad.domain.repository.checkIn.BoardingPassHelper
import ey.material.components.ui.theme.Dimens

@Composable
internal fun BoardingDetailsUI(
    detailsMap: Map<String, String>?,
    leg: BoardingPassLeg?,
    boardingPass: BoardingPassData?
) {
    // A missing map or key gives an empty label rather than null, and the same holds for the other
    // three labels.
    val gateValue = detailsMap?.get("gate").orEmpty()
    // A gate that is null or empty shows "—".
    val gateNumber = leg?.boardingGate?.ifEmpty { "—" } ?: "—"

    val boardingValue = detailsMap?.get("boarding").orEmpty()
    // Unlike the other values, this one falls back to an empty string, not "—", when the formatter
    // returns null.
    val formattedBoardingTime =
        BoardingPassHelper.formatToDOTTripTime(leg?.boardingDateTime ?: "").orEmpty()

    val groupValue = detailsMap?.get("group").orEmpty()

    val boardingGroup = (boardingPass?.priorities?.boardingGroup ?: "").ifEmpty { "—" }

    val seatValue = detailsMap?.get("seat").orEmpty()
    val seatNumber = leg?.seat?.seatNumber?.ifEmpty { "—" } ?: "—"

    // IntrinsicSize.Max gives the row the height of its tallest child. Each divider Box has weight
    // 1 with fill, so the width left after the columns and 10dp spacers is split equally: in
    // halves with the flag off, in thirds with it on.
    Row(
        modifier = Modifier
            .padding(horizontal = Dimens.dp16, vertical = Dimens.dp8)
            .height(IntrinsicSize.Max)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BoardingKeyValuesUI(gateValue, gateNumber)

        Spacer(modifier = Modifier.width(Dimens.dp10))

        Box(Modifier.weight(1f, true), contentAlignment = Alignment.Center) {
            VerticalDividerUI()
        }

        Spacer(modifier = Modifier.width(Dimens.dp10))

        BoardingKeyValuesUI(boardingValue, formattedBoardingTime)

        Spacer(modifier = Modifier.width(Dimens.dp10))

        Box(Modifier.weight(1f, true), contentAlignment = Alignment.Center) {
            VerticalDividerUI()
        }

        // The flag is read on every composition. When it is on, the group column comes with its
        // own two spacers and divider, so the spacing stays the same on both sides.
        if (RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.showBoardingGroup)) {
            Spacer(modifier = Modifier.width(Dimens.dp10))
            BoardingKeyValuesUI(groupValue, boardingGroup)
            Spacer(modifier = Modifier.width(Dimens.dp10))
            Box(Modifier.weight(1f, true), contentAlignment = Alignment.Center) {
                VerticalDividerUI()
            }
        }

        Spacer(modifier = Modifier.width(Dimens.dp10))

        BoardingKeyValuesUI(seatValue, seatNumber)
    }
}
