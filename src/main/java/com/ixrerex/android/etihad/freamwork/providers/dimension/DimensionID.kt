package com.ixrerex.android.etihad.freamwork.providers.dimension

enum class DimensionID {
    TEXT_PRIMARY_SIZE, //do not forget!!! add new items to ContextDimensionIdMapper!!!
    /**
     * Entries absent from dimensionIds have no dimension resource behind them.
     */
    TEXT_PRIMARY_SIZE_BIG
}
