/*
 * Lists trip types; rawValue is a string resource id for the label, not a code.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking

import androidx.annotation.StringRes
import com.ixrerex.android.etihad.R

enum class FlightType(@StringRes val rawValue: Int) {
	ONE_WAY(R.string.trip_type_one_way),
	RETURN(R.string.trip_type_round),
	MULTICITY(R.string.trip_type_multicity);
}
