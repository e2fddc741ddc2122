/*
 * Exposes HomeActivity's snackbar as an extension callable on any FragmentActivity. A snackbar
 * appears only when the receiver really is a HomeActivity and backgroundColor is non-null;
 * otherwise the call does nothing. The dismissible flag is forwarded as HomeActivity's visible
 * argument.
 */
package com.ixrerex.android.etihad.presentation.ui

import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity

import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity

import ey.material.components.presentation.molecule.EyBackgroundColor
import ey.material.components.presentation.molecule.EySnackbarType

object UIUtils {

    fun FragmentActivity.showSnackBar(
        message: String,
        type: EySnackbarType,
        dismissible: Boolean,
        actionText: String? = null,
        showAction: Boolean = true,
        backgroundColor: EyBackgroundColor? = EyBackgroundColor.DEFAULT_SNACK_BG_COLOR,
        onAction:(()->Unit)? = null,
        onDismiss:(()->Unit)? = null,
        tint : Color? = null
    ) {
        // showAction and the colour are passed by position, so they rely on
        // HomeActivity.showSnackBar's parameter order directly after actionText.
        backgroundColor?.let {
            (this as? HomeActivity)?.showSnackBar(
                message = message,
                type = type,
                visible = dismissible,
                actionText = actionText,
                showAction,
                it,
                onDismiss = onDismiss,
                onActionClick = onAction,
                actionTextColor = tint
            )
        }
    }
}
