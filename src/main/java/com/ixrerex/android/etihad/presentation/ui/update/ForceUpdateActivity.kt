/*
 * Shows one alert in a compose view, and that alert cannot be cancelled. Its labels are loaded
 * once into state. The dialog first draws with empty texts and redraws when the labels arrive, and
 * its only button opens the store listing.
 */
package com.ixrerex.android.etihad.presentation.ui.update

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.openAppInStore
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.ui.theme.AppTheme

/**
 * The "update required" screen (the Hilt component injects it): the same dialog MainActivity shows
 * in place when the installed version is below the minimum, with no way past it but the store.
 */
@AndroidEntryPoint
class ForceUpdateActivity :
    Hilt_ForceUpdateActivity<FragmentCommonComposeLayoutBinding>(FragmentCommonComposeLayoutBinding::inflate) {

    @OptIn(ExperimentalMaterial3Api::class)
    override fun initializeViews() {
        binding.composeView.setContent {
            AppTheme(false, false) {
                // The context is read during composition so that the confirm lambda can pass it to
                // openAppInStore later.
                val context = LocalContext.current
                // Null means the labels are not loaded yet. Remember keeps them across
                // recompositions but not across recreation of the activity, which reruns the
                // effect.
                val labels = remember { mutableStateOf<Map<String, String>?>(null) }
                // Keyed on Unit, the effect runs once when the content enters composition. A
                // missing label is stored as an empty string.
                LaunchedEffect(Unit) {
                    labels.value = mapOf(
                        "update_button_text" to (resourceKit.getLabel("update_button_text") ?: ""),
                        "update_required" to (resourceKit.getLabel("update_required") ?: ""),
                        "app_version_force_update_info" to (resourceKit.getLabel("app_version_force_update_info") ?: ""),
                    )
                }
                // hasCancel is false and the dismiss callback does nothing, so confirm is the only
                // action, and it opens the store without finishing this activity.
                EyAlertDialog(
                    resourceKit,
                    title = labels.value?.get("update_required") ?: "",
                    message = labels.value?.get("app_version_force_update_info") ?: "",
                    confirmText = labels.value?.get("update_button_text") ?: "",
                    hasCancel = false,
                    onConfirm = { openAppInStore(context) },
                    onDismissRequest = { },
                )
            }
        }
    }

    /**
     * This screen adds no common analytics fields.
     */
    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()
}
