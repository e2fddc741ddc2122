/*
 * Groups locations of any SearchableLocation type under one header, with nullable formatting and
 * nearby flags defaulting to false.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.SearchableLocation

data class HeaderWithLocations<T : SearchableLocation>(
    val header: String,
    val isHeaderFormatted: Boolean? = false,
    val locations: List<T>,
    val isNearby: Boolean? = false
)
