/*
 * Renders one row of a boarding pass section inside a lazy list. It picks the item by index and
 * rounds the corners of the shared background so that the rows of a section read as one card. It
 * then uses the section title to choose the row view. Labels supply the button text and are also
 * passed through, and the click callback is forwarded unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.ey.model.feature.trip.checkin.rules.BoardingPassSection
import com.ey.model.feature.trip.checkin.rules.BoardingPassType
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel
import com.ixrerex.android.etihad.R
import ey.material.components.ui.theme.Dimens

// Lambda for rendering each item in the boarding pass list
internal class SectionItemContent(
    private val items: List<DOTBoardingPassPresentationModel>,
    private val section: BoardingPassSection<DOTBoardingPassPresentationModel>,
    private val labels: Map<String, String>?,
    private val onClick: (type: String, presentationModel: DOTBoardingPassPresentationModel) -> Unit,
    private val checkInStatus: CheckInStatus?
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]
        val isFirst = index == 0
        // isLast is measured against section.items; BoardingPassListContent passes section.items
        // as items, so both lists have the same length.
        val isLast = index == section.items.size - 1
        // With three items, index 0 gets rounded top corners, index 1 square corners and index 2
        // rounded bottom corners; a single item gets all four corners rounded by 12dp.
        val shape = when {
            isFirst && isLast -> RoundedCornerShape(Dimens.dp12)
            isFirst -> RoundedCornerShape(topStart = Dimens.dp12, topEnd = Dimens.dp12)
            isLast -> RoundedCornerShape(bottomEnd = Dimens.dp12, bottomStart = Dimens.dp12)
            else -> RoundedCornerShape(Dimens.dp0)
        }
        Row(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.contentBackgroundColor), shape
                )
                .fillMaxWidth()
                .padding(vertical = Dimens.dp8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Any other title, such as NO_TITLE_WITH_DESCRIPTION, leaves the row empty, but its
            // background and vertical padding are still drawn.
            when (section.title) {
                // If labels is null or has no "view" entry, the button text is empty.
                BoardingPassType.DIGITAL.value -> DigitalOrNotCheckedInItemView(
                    item,
                    labels?.get("view") ?: "",
                    isLast,
                    BoardingPassType.DIGITAL.value,
                    labels,
                    onClickDigitalView = onClick
                )
                // A null traveller name or print status becomes an empty string.
                BoardingPassType.COLLECT_AT_AIRPORT.value -> CollectAtAirportItemView(
                    item.travellerFullName ?: "",
                    item.journeyElement.boardingPassPrintStatus ?: "",
                    isLast,
                    labels
                )
                // Unlike the digital case, this branch also passes checkInStatus.
                BoardingPassType.NOT_CHECKED_IN.value -> DigitalOrNotCheckedInItemView(
                    item,
                    labels?.get("check_in") ?: "",
                    isLast,
                    BoardingPassType.NOT_CHECKED_IN.value,
                    labels,
                    checkInStatus,
                    onClickDigitalView = onClick
                )
            }
        }
    }
}
