/*
 * When the dialog is shown, stretches its internal bottom sheet view to the parent's full height.
 */
package com.ey.base

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)
        // The sheet is looked up by the Material library's id, and if that view is absent nothing
        // changes.
        if (bottomSheetInternal != null) {
            val layoutParams = bottomSheetInternal.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning layoutParams makes the view apply the new height.
            bottomSheetInternal.layoutParams = layoutParams
        }
    }
}
