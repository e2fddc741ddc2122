/*
 * Holds one language row: names, locale string and checked state, tagged with the LANGUAGE view
 * type.
 */
package com.ixrerex.android.etihad.presentation.screens.languagePicker.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelLanguage(
    var name: String = "",
    var localizedName: String = "",
    var locale: String = "",
    var checked: Boolean
) : RvModelBase(RvAdapterTypes.LanguagePicker.LANGUAGE.value)
