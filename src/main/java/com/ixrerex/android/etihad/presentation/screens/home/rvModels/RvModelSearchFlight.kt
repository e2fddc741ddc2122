/*
 * Carries a search type, placeholder text and a flag to hide voice search for a Home SEARCH_FLIGHT
 * row.
 */
package com.ixrerex.android.etihad.presentation.screens.home.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * All three fields are var, so changing one changes equality and hash.
 */
data class RvModelSearchFlight(
        var type: String,
        var hideVoiceSearch: Boolean,
        var placeholderText: String
): RvModelBase(RvAdapterTypes.Home.SEARCH_FLIGHT.value)
