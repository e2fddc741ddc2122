/*
 * Orders Widget objects by ascending weight through compareValues, casting each argument to
 * Widget.
 */
package com.ixrerex.android.etihad.presentation.screens.home

import com.ixrerex.android.etihad.data.network.openapimodels.Widget

class WidgetWeightComparator<T>:Comparator<T> {
        override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as Widget).weight, (o2 as Widget).weight)
        }
        }
