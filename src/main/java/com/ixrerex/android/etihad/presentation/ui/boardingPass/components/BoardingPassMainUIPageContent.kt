package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.ey.model.feature.trips.response.Flight
import com.ey.resources.ResourceKit

/**
 * Everything but flights and selectedIndexState is forwarded unchanged to BoardingPassWithPager.
 */
@Composable
private fun BoardingPassMainUIPageContent(
    flights: List<Flight>?,
    onBack: () -> Unit,
    onClose: () -> Unit,
    pageIndex: Int,
    items: ArrayList<Any?>,
    showMore: Boolean,
    onAction: (Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    title: String,
    onTabSelect: (Any?) -> Unit,
    resourceKit: ResourceKit,
    onDetailsClick: (Any?) -> Unit,
    cards: ArrayList<Any?>,
    attributes: Map<String, String>?,
    tabs: List<Any?>,
    selectedIndexState: MutableIntState
) {
    // This is the id of the flight at the selected tab index. A null list or an out-of-range index
    // gives an empty string.
    val passengerId = flights?.getOrNull(selectedIndexState.intValue)?.id.orEmpty()
    BoardingPassWithPager(
        onBack = onBack,
        onClose = onClose,
        pageIndex = pageIndex,
        items = items,
        showMore = showMore,
        onAction = onAction,
        onSelect = onSelect,
        title = title,
        onTabSelect = onTabSelect,
        resourceKit = resourceKit,
        onDetailsClick = onDetailsClick,
        cards = cards,
        id = passengerId,
        attributes = attributes,
        tabs = tabs
    )
}
