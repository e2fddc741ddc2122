package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import com.ey.model.feature.trips.DOTBoardingPassPresentationModel

// Lambda giving the content type of items within a section of the list; none is set
internal class SectionItemLookup(private val items: List<DOTBoardingPassPresentationModel>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws, and every item shares the content type null.
        items[index]
        return null
    }
}
