package com.ixrerex.android.etihad.presentation.screens.newbooking.search

/**
 * Orders the airport rows alphabetically by airport name, as the search list shows them.
 */
fun sortRvByNameComparator(): Comparator<RvModel> = compareBy { it.airportName }
