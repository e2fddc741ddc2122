/*
 * Models rows of a destination list: either a header row or a row holding one Destination.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination

sealed class DestinationListItem {
    data class Header(val title: String = "All Airports") : DestinationListItem()
    data class DestinationItem(val destination: Destination) : DestinationListItem()
}
