/*
 * Chooses the header for a section by using its title as a key into the descriptions map. The
 * looked-up text goes to TitleItemView for the three boarding pass types, or to
 * DescriptionItemView for NO_TITLE_WITH_DESCRIPTION.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ey.model.feature.trip.checkin.rules.BoardingPassSection
import com.ey.model.feature.trip.checkin.rules.BoardingPassType
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel

// Lambda for displaying section title or description
internal class SectionTitleContent(private val section: BoardingPassSection<DOTBoardingPassPresentationModel>, private val descriptions: Map<String, String>?) {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        // Any other title renders nothing; a null map or a missing key passes null to the view.
        when (section.title) {
            BoardingPassType.DIGITAL.value,
            BoardingPassType.COLLECT_AT_AIRPORT.value,
            BoardingPassType.NOT_CHECKED_IN.value -> TitleItemView(descriptions?.get(section.title))
            BoardingPassType.NO_TITLE_WITH_DESCRIPTION.value -> DescriptionItemView(descriptions?.get(section.title))
        }
    }
}
