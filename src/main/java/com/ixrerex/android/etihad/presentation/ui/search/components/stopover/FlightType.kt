package com.ixrerex.android.etihad.presentation.ui.search.components.stopover

/**
 * The leg a stopover is taken on, as chosen in the stopover toggle; None before either leg can be
 * chosen.
 */
enum class FlightType {
    Departure,
    Return,
    None
}
