/*
 * Header row model whose fixed Header item type makes the meal adapter build a header holder; its
 * text defaults to empty.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelChooseMealHeader(var text: String = "") : RvModelBase(RvAdapterTypes.ChooseMeal.Header.value)
