/*
 * Holds one gender option; selected stays mutable so the chooser adapter can change it in place
 * when a row is clicked.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

class RvModelGender(
    var selected: Boolean = false,
    val genderId: String = "",
    val genderTitle: String = ""
) : RvModelBase(RvAdapterTypes.WheelchairSelectPassenger.Default.value)
