package com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.MealsDataHolder
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * isSelected and mealsDataHolder are mutable, so a row can be updated in place. Without an explicit
 * holder, it gets a new MealsDataHolder of four empty strings.
 */
data class RvModelChooseMeal(
  val text: String,
  var isSelected: Boolean,
  var mealsDataHolder: MealsDataHolder = MealsDataHolder("", "", "", "")
) : RvModelBase(RvAdapterTypes.ChooseMeal.Default.value)
