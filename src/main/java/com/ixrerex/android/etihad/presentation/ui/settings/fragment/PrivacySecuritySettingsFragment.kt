/*
 * Shows the privacy and security settings screen, with a calendar-sync switch and links to the
 * terms and privacy pages. The switch is drawn with Compose from the shared view model's nullable
 * enabled flag. Tapping it either requests the calendar permissions, sends the user to the app's
 * system settings, or re-reads the grant state. The permission launcher result and onResume both
 * write the real grant state back into that flag, so the switch follows what the system reports.
 * getResourceKit fills in the labels, text direction and toolbar, and also mounts the switch.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.ixrerex.android.etihad.presentation.ui.profile.valueAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.extentions.applyLocale
import com.ey.config.EyBuildConfiguration
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.FragmentPrivacySecuritySettingsBinding
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.settings.PrivacySecurityViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.FormSwitch
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.EtihadAirwaysTheme
import javax.inject.Inject

@AndroidEntryPoint
class PrivacySecuritySettingsFragment :
    Hilt_PrivacySecuritySettingsFragment<FragmentPrivacySecuritySettingsBinding>(FragmentPrivacySecuritySettingsBinding::inflate) {

    /**
     * Set in initializeViews. requestCalendarPermissions calls launch on it, so initializeViews
     * must run first or the lateinit access throws.
     */
    private lateinit var requestPermissionsLauncher: ActivityResultLauncher<Array<String>>

    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    @Inject
    lateinit var configuration: EyBuildConfiguration

    /**
     * Scoped to the activity, so the enabled flag outlives this fragment and is shared with any
     * other fragment of that activity that uses the same view model.
     */
    private val privacySecurityViewModel by activityViewModels<PrivacySecurityViewModel>()

    /**
     * Both permissions must be granted for sync to count as on, and every check below uses this
     * pair.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )

    @Composable
    fun SyncToCalenderToggleSection() {
        // A null flag, as before any check has run, is shown as an unchecked switch.
        val isSwitchOn = privacySecurityViewModel.enabled.valueAsState()

        FormSwitch(
            checked = isSwitchOn ?: false,
            onCheckedChange = { _ ->
                adobeEventTracker.trackAction(
                    trackActionModel = AdobeTrackActionModel(linkName = AdobeLinkName.SYNC_TO_CALENDAR.value),
                    mapOf()
                )
                // Acts on the current permission state rather than the switch's new value
                when (privacySecurityViewModel.enabled.value) {
                    false -> requestCalendarPermissions()
                    true -> openAppSettings()
                    else -> checkAndUpdatePermissionStatus()
                }
            },
        )
    }

    /**
     * Sets the flag to true only when every listed permission is granted; for example, read
     * granted but write denied gives false.
     */
    private fun checkAndUpdatePermissionStatus() {
        val hasPermission = permissions.all { permission ->
            ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        privacySecurityViewModel.enabled.value = hasPermission
    }

    private fun requestCalendarPermissions() {
        // Reads each permission's status once, so both filters below work from the same snapshot.
        val permissionStatus = permissions.associateWith { permission ->
            ContextCompat.checkSelfPermission(requireContext(), permission)
        }

        val permissionsToRequest = permissions.filter { permission ->
            permissionStatus[permission] != PackageManager.PERMISSION_GRANTED
        }

        // When both permissions are already granted, nothing happens here and the flag is left
        // unchanged.
        if (permissionsToRequest.isNotEmpty()) {
            // A permission counts here only if it is denied and the system would show a rationale
            // for it, meaning the user refused it before without blocking further prompts.
            val permissionsDenied = permissions.filter { permission ->
                permissionStatus[permission] == PackageManager.PERMISSION_DENIED &&
                        shouldShowRequestPermissionRationale(permission)
            }

            // Example: with read granted and write denied with a rationale available, the user
            // goes to app settings. With write denied and no rationale, the system prompt is
            // launched for write alone.
            if (permissionsDenied.isNotEmpty()) {
                openAppSettings()
            } else {
                requestPermissionsLauncher.launch(permissionsToRequest.toTypedArray())
            }
        }
    }

    /**
     * Maps each link view to its click handler, and the getter rebuilds the map from binding on
     * each read.
     */
    override val buttonClickActions: Map<View, (View) -> Unit>
        get() = mapOf(
            binding.termsAndCondition to {
                // The URL comes from build config with the country locale applied. If the key is
                // missing, the safe call leaves it null, and that null is passed on both as the
                // extra and as the tracked link.
                val termsAndConditionsUrl =
                    resourceKit.getBuildConfigValue("TERMS_AND_CONDITIONS_URL")
                        ?.applyLocale(listOf(countryLocale))
                // Opens the in-app web view activity with the URL under the WV_REQ_URL key.
                startActivity(
                    Intent(activity, EyWebViewActivity::class.java).putExtras(
                        bundleOf(
                            "WV_REQ_URL" to termsAndConditionsUrl
                        )
                    )
                )
                adobeEventTracker.trackAction(
                    trackActionModel = AdobeTrackActionModel(
                        linkName = AdobeLinkName.TERMS_AND_CONDITIONS.value,
                        webLink = termsAndConditionsUrl
                    ), eventData = mapOf()
                )
            },
            binding.privacyPolicy to {
                // Follows the same flow as the terms link, using the privacy URL key and its own
                // tracking name.
                val privacyPolicyUrl =
                    resourceKit.getBuildConfigValue("PRIVACY_URL")
                        ?.applyLocale(listOf(countryLocale))
                startActivity(
                    Intent(activity, EyWebViewActivity::class.java).putExtras(
                        bundleOf(
                            "WV_REQ_URL" to privacyPolicyUrl
                        )
                    )
                )
                adobeEventTracker.trackAction(
                    trackActionModel = AdobeTrackActionModel(
                        linkName = AdobeLinkName.PRIVACY_POLICY.value,
                        webLink = privacyPolicyUrl
                    ), eventData = mapOf()
                )
            }
        )

    /**
     * Runs as a suspend call with the loaded resource kit; each label is looked up by key and may
     * come back null.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) = with(binding) {
        syncToCalendarTitle.text = resourceKit.getLabel("sync_to_calendar")
        automaticallyLabelTextview.text =
            resourceKit.getLabel("settings_automatically_show_flights")
        privacyPolicy.text = resourceKit.getLabel("privacy_policy")
        termsAndCondition.text = resourceKit.getLabel("terms_and_conditions")
        legalDocuments.text = resourceKit.getLabel("legal_documents")

        // Locale text direction lets these labels lay out right to left in RTL locales.
        syncToCalendarTitle.textDirection = View.TEXT_DIRECTION_LOCALE
        automaticallyLabelTextview.textDirection = View.TEXT_DIRECTION_LOCALE
        privacyPolicy.textDirection = View.TEXT_DIRECTION_LOCALE
        termsAndCondition.textDirection = View.TEXT_DIRECTION_LOCALE
        legalDocuments.textDirection = View.TEXT_DIRECTION_LOCALE
        val titleValue = resourceKit.getLabel("privacy_security")
        (activity as? HomeActivity)?.configureComposeToolbar {
            ToolbarWithTitle(
                title = titleValue.orEmpty(),
                onBackClick = { navController.navigateUp() }
            )
        }
        // Mounts the Compose switch in a fixed 32 by 52 dp column inside the layout's compose
        // view.
        viewCalendarToggle.setContent {
            EtihadAirwaysTheme {
                Column(
                    modifier = Modifier
                        .width(32.dp)
                        .height(52.dp)
                ) {
                    SyncToCalenderToggleSection()
                }
            }
        }
    }

    /**
     * Adds no screen-specific analytics data.
     */
    override fun getCommonAnalyticsData(): Map<String, String> = mapOf()

    override fun initializeViews() {
        // The result maps each permission name to whether it was granted, and the flag turns true
        // only when every entry is granted.
        requestPermissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                privacySecurityViewModel.enabled.value = permissions.all { it.value }
            }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the details screen at this app.
            data = Uri.parse("package:${requireActivity().packageName}")
        }
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the grants on each resume, so changes made in system settings show up when the
        // user returns.
        checkAndUpdatePermissionStatus()
    }
}
