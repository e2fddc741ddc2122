/*
 * Section heading row holding one text label, typed Shared.SECTION (100).
 */
package com.ixrerex.android.etihad.presentation.views.sharedRvItems

data class RvModelSection(
    var section: String = "",
) : RvModelBase(RvAdapterTypes.Shared.SECTION.value)
