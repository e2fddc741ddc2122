/*
 * Feeds BoardingPassWithPager, which takes a passenger id, not the flights list or the
 * selected-index state. Every other argument is passed through in the same order. Reading
 * selectedIndexState here makes this content recompose when the selection changes.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.trips.response.JourneyElement
import com.ey.model.feature.checkin.BoardingPassData
import androidx.compose.runtime.MutableIntState
import com.ey.model.feature.trips.response.Flight
import com.ey.resources.ResourceKit

@Composable
private fun BoardingPassMainUIPageContent(
    flights: List<Flight>?,
    onBack: () -> Unit,
    onClose: () -> Unit,
    pageIndex: Int,
    items: ArrayList<BoardingPassData>,
    showMore: Boolean,
    onAction: (String) -> String,
    onSelect: (String) -> String,
    title: String,
    onTabSelect: (Int) -> Unit,
    resourceKit: ResourceKit,
    onDetailsClick: (String) -> Unit,
    cards: ArrayList<JourneyElement?>,
    attributes: Map<String, String>?,
    tabs: List<String>,
    selectedIndexState: MutableIntState
) {
    // The id of the flight at the selected index becomes passengerId. A null list, an index past
    // the end or a missing id gives an empty id, so index 2 with two flights gives "".
    val passengerId = flights?.getOrNull(selectedIndexState.intValue)?.id.orEmpty()
    BoardingPassWithPager(
        onBack,
        onClose,
        pageIndex,
        items,
        showMore,
        onAction,
        onSelect,
        title,
        onTabSelect,
        resourceKit,
        onDetailsClick,
        cards,
        passengerId,
        attributes,
        tabs
    )
}
