package com.ixrerex.android.etihad.freamwork.providers.dimension

import com.ixrerex.android.etihad.R

class ContextDimensionIdMapper() {
    companion object {
        /**
         * Unlisted DimensionID keys give null from this map, not a resource id.
         */
        val dimensionIds: Map<DimensionID, Int> = mapOf(
                DimensionID.TEXT_PRIMARY_SIZE to R.dimen.activity_horizontal_margin //do not forget!!! add here new items
        )
    }

}
