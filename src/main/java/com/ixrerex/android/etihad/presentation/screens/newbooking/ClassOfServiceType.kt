/*
 * Lists cabin classes, each with a lowercase text form and a string resource for display.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking

import androidx.annotation.StringRes
import com.ixrerex.android.etihad.R

enum class ClassOfServiceType(val plainRepresentation: String, @StringRes val resValue: Int) {
	ECONOMY("economy", R.string.booking_screen_class_type_economy),
	BUSINESS("business", R.string.booking_screen_class_type_business),
	FIRST("first", R.string.booking_screen_class_type_first),
	/**
	 * Unlike the other entries, this text form contains a space.
	 */
	RESIDENCE("the residence", R.string.booking_screen_class_type_residence)
}
