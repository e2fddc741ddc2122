package com.ey.model.feature.home

import com.ey.model.feature.search.recent_search.PopularAndNewDestinations

// Object to hold shared data
object CommonDataHolder {
    /**
     * A process-wide mutable value with no synchronization; it stays null until assigned.
     */
    var popularAndNewDestinations : PopularAndNewDestinations ?=null
}
