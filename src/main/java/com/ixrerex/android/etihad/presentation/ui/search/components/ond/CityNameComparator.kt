/*
 * Orders destinations by city name in natural, case-sensitive order; compareValues places a null
 * name before any non-null one.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

// Comparator by city name
class CityNameComparator : Comparator<Destination> {
    override fun compare(item1: Destination, item2: Destination): Int {
        return compareValues(item1.cityName, item2.cityName)
    }
}
