/*
 * Picks the card's action area from showMore: collapsed shows a show-more row with an expand icon
 * and the details and share callbacks, while expanded shows the full flight info, which also gets
 * the pass data, card and item callbacks, title and attributes.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.checkin.BoardingPassData
import com.ixrerex.android.etihad.R

@Composable
private fun BoardingPassMainCardActionsContent(
    showMore: Boolean,
    attributes: Map<String, String>?,
    onDetailsClick: () -> Unit,
    onShareClick: () -> Unit,
    boardingPassData: BoardingPassData?,
    onCardClick: (String) -> String,
    onItemSelect: (String) -> String,
    title: String
) {
    if (!showMore) {
        // A null attributes map or a missing show_more key gives an empty label, not null.
        val viewMoreText = attributes?.get("show_more").orEmpty()
        ShowMoreLessUI(
            viewMoreText,
            R.drawable.ic_baseline_expand_more_24,
            onDetailsClick,
            onShareClick
        )
    } else
        FlightInfo(
            onDetailsClick,
            onShareClick,
            boardingPassData,
            onCardClick,
            onItemSelect,
            title,
            attributes
        )
}
