/*
 * Shows the result of saving a boarding pass as a snackbar and drives a progress dialog from the
 * state of a Resource. BoardingPassToast first loads a success label and an error label from the
 * ResourceKit into remembered state. Then, each time resource changes, it shows progress for
 * Loading and dismisses progress for every other state. For Success or Error it also passes the
 * matching label to showBoardingPassSnackbar, which shows it on the activity behind the Context.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.boardingPass

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.ey.model.api.Resource
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.UIUtils
import ey.material.components.extensions.findActivity
import ey.material.components.presentation.molecule.EySnackbarType

@Composable
fun BoardingPassToast(
    resourceKit: ResourceKit,
    resource: Resource<*>?
) {
    val context = LocalContext.current

    // Stays null until the first effect has stored the labels, so a result that arrives before
    // then shows an empty text.
    val showSnackbarText = remember { mutableStateOf<Map<String, String?>?>(null) }

    // Load the snackbar texts once so they are ready when a result arrives
    LaunchedEffect(Unit) {
        // The map values are nullable, so a missing label falls back to an empty string when the
        // snackbar is built.
        val successText = resourceKit.getLabel("boarding_pass_successfully_saved")
        val errorText = resourceKit.getLabel("boarding_pass_could_not_be_saved")
        showSnackbarText.value = mapOf(
            "text_success" to successText,
            "text_error" to errorText
        )
    }

    // Keyed on resource, so it runs again for each new value; a null resource reaches the else
    // branch and only dismisses progress.
    LaunchedEffect(resource) {
        when (resource) {
            is Resource.Success -> {
                ProgressDialogUtil.dismissProgress()
                val successText = showSnackbarText.value?.get("text_success") ?: ""
                showBoardingPassSnackbar(context, successText, EySnackbarType.SUCCESS)
            }
            is Resource.Error -> {
                ProgressDialogUtil.dismissProgress()
                val errorText = showSnackbarText.value?.get("text_error") ?: ""
                showBoardingPassSnackbar(context, errorText, EySnackbarType.ERROR)
            }
            is Resource.Loading -> {
                ProgressDialogUtil.showProgress(context)
            }
            else -> {
                ProgressDialogUtil.dismissProgress()
            }
        }
    }
}

fun showBoardingPassSnackbar(context: Context, text: String, type: EySnackbarType) {
    val snackBarUtils = UIUtils
    // If the Context does not lead to an activity, no snackbar is shown and the call does nothing.
    context.findActivity()?.let { activity ->
        with(snackBarUtils) {
            activity.showSnackBar(
                message = text,
                type = type,
                dismissible = true
            )
        }
    }
}
