package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.feature.home.AncillaryConfig
import com.ey.model.feature.home.SmartRecommendation

/**
 * Orders recommendations by the display order of their ancillary config;
 * recommendations without a config go last.
 */
class ManageListSortByComparator1(private val ancillaryConfigs: MutableMap<String, AncillaryConfig>) :
    Comparator<SmartRecommendation> {
    override fun compare(o1: SmartRecommendation, o2: SmartRecommendation): Int {
        // A missing config counts as Int.MAX_VALUE, so orders 2, none, 1 sort as 1, 2, none; equal
        // orders return 0.
        return compareValues(ancillaryConfigs[o1.nbaKey]?.displayOrder ?: Int.MAX_VALUE,ancillaryConfigs[o2.nbaKey]?.displayOrder ?: Int.MAX_VALUE)
    }
}
