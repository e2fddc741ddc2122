package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

// Key lambda for items in a section; the list sets no key, so it is not used
internal class SectionItemKey : (Int) -> Any {
    /**
     * Only reached if the list uses this as its key; BoardingPassListContent passes key = null.
     */
    override fun invoke(index: Int) =
        throw NullPointerException()
}
