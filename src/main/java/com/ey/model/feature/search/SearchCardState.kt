/*
 * Search card text and focus state: both queries default to empty, and the var focus flags can
 * change in place.
 */
package com.ey.model.feature.search

data class SearchCardState(
    val originQuery: String = "",
    val destinationQuery: String = "",
    var isOriginFocused: Boolean = false,
    var isDestinationFocused: Boolean = false
)
