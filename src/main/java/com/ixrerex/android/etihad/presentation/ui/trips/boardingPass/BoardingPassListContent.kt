/*
 * Builds the lazy list body for the boarding pass sections: each section adds one header item
 * drawn by SectionTitleContent, then one row per item drawn by SectionItemContent. Sections keep
 * their order, so sections with 2 and 1 items give five entries: header, two rows, header, one
 * row.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.foundation.lazy.LazyListScope
import com.ey.model.feature.trip.checkin.rules.BoardingPassSection
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel

// Lambda for defining the list content
internal class BoardingPassListContent(
    private val sections: List<BoardingPassSection<DOTBoardingPassPresentationModel>>,
    private val labels: Map<String, String>?,
    private val onClick: (type: String, presentationModel: DOTBoardingPassPresentationModel) -> Unit,
    private val checkInStatus: CheckInStatus?
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        sections.forEach { section ->
            lazyListScope.item {
                // A section with no items still gets its header.
                SectionTitleContent(section, labels).invoke(this)
            }
            val items = section.items
            val size = items.size
            // With a null key the rows are keyed by position, and SectionItemLookup returns null
            // as the content type for every index.
            lazyListScope.items(
                size,
                key = null,
                contentType = SectionItemLookup(items),
                itemContent = { index -> SectionItemContent(items, section, labels, onClick, checkInStatus)(this, index) }
            )
        }
    }
}
