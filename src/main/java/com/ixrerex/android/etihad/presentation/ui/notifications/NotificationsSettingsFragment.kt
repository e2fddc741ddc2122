/*
 * Shows a notification settings screen with one switch that mirrors whether the system lets the
 * app post notifications, plus a link to the device's notification settings. The labels and the
 * toolbar title come from a resource kit. After the title is fetched, getResourceKit sets up the
 * toolbar and puts NotificationsSection into the binding's compose view. The switch value lives in
 * a fragment-level Compose state that is read from the system in onResume, so each return to the
 * screen refreshes it. Tapping the switch requests the POST_NOTIFICATIONS permission, records an
 * analytics action or opens system settings, depending on the last permission result and the API
 * level.
 */
package com.ixrerex.android.etihad.presentation.ui.notifications

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.constants.PermissionState
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.FragmentNotificationsSettingsBinding
import com.ixrerex.android.etihad.ToolbarUpdateListener
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.FormSwitch
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import javax.inject.Inject

@AndroidEntryPoint
class NotificationsSettingsFragment :
    Hilt_NotificationsSettingsFragment<FragmentNotificationsSettingsBinding>(FragmentNotificationsSettingsBinding::inflate) {
    /**
     * Records the allowed or rejected action when the switch is tapped after a permission result
     * is known.
     */
    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker
    /**
     * Written only by checkNotificationStatus, so it stays false until the first onResume. The
     * switch's own callback never changes it. Because it is held in a mutableStateOf, the
     * composable recomposes when onResume updates it.
     */
    private var isSwitchOn by mutableStateOf(false)

    @Composable
    fun NotificationsSection() {
        // Null until the LaunchedEffect fills it. While it is null, nothing is drawn inside the
        // ConstraintLayout.
        var labels by remember { mutableStateOf<Map<String, String>?>(null) }
        val context = LocalContext.current
        // Remembered per composition, so it resets to null when the content is recreated. It
        // becomes GRANTED or DENIED only through the launcher callback, and the launcher is
        // launched only on API 33 and above.
        var permissionState by remember { mutableStateOf<PermissionState?>(null) }
        val isSwitchOn2 = remember {
            mutableStateOf(
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
            )
        }

        // The callback only stores the result. Analytics and the settings redirect happen on the
        // next switch tap that reads permissionState.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            permissionState = if (isGranted) PermissionState.GRANTED else PermissionState.DENIED
        }

        // Load the labels from the resource kit
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the labels are fetched once per composition. A missing label
            // becomes an empty string here, and the ?: "" lookups below cover any key absent from
            // the map.
            labels = mapOf(
                "operational" to (resourceKit.getLabel("operational") ?: ""),
                "updates_about_your_flights" to (resourceKit.getLabel("updates_about_your_flights") ?: ""),
                "turn_on_notifications" to (resourceKit.getLabel("turn_on_notifications") ?: ""),
                "go_to_device_settings" to (resourceKit.getLabel("go_to_device_settings") ?: "")
            )
        }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.cloud), RectangleShape)
                .padding(horizontal = Dimens.dp20)
        ) {
            // The title text and the switch share the first row, and the other three texts stack
            // below the title.
            val (textView, switch,textView1,textView2, textView3) = createRefs()
            labels?.let { map ->
                FormText(
                    modifier = Modifier.constrainAs(textView) {
                        top.linkTo(parent.top, Dimens.dp50)
                        start.linkTo(parent.start)
                        end.linkTo(switch.start)
                        // The title stretches from the parent start to the switch start, so a long
                        // label wraps instead of running under the switch.
                        width = Dimension.fillToConstraints
                    },
                    text = TextType.PlainText(map["operational"] ?: ""),
                    color = colorResource(R.color.defaultTextColor),
                    style = typography.bodyLarge
                )

                // checked follows the fragment's system-derived state, and the new value passed to
                // onCheckedChange is ignored. A tap therefore does not flip the switch by itself;
                // the switch moves only when onResume rereads the system status.
                FormSwitch(
                    checked = isSwitchOn,
                    onCheckedChange = {
                        when (permissionState) {
                            // On API 33 and above, the first tap with no result yet shows the
                            // permission dialog. Below API 33 there is no runtime permission, so a
                            // tap while the switch is off goes straight to system settings, and a
                            // tap while it is on does nothing.
                            null -> {
                                // permission dialog has not been requested yet
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                } else if (!isSwitchOn){
                                    openNotificationSettings()
                                }
                            }
                            // Each tap in this state logs an allowed action. The settings screen
                            // opens only when the switch is off and the device runs below API 33.
                            PermissionState.GRANTED -> {
                                adobeEventTracker.trackAction(
                                    trackActionModel = AdobeTrackActionModel(
                                        linkName = AdobeLinkName.NOTIFICATION_ALLOWED.value,
                                        eventName = AdobeLinkName.OPERATIONAL_NOTIFICATION.value
                                    ),
                                    eventData = emptyMap()
                                )
                                if (!isSwitchOn && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                    openNotificationSettings()
                                }
                            }
                            // After a denial, the dialog is not requested again from here. Each
                            // tap logs a rejection and, while notifications are off, sends the
                            // user to system settings, where notifications can be enabled by hand.
                            PermissionState.DENIED -> { // permission request was denied
                                adobeEventTracker.trackAction(
                                    trackActionModel = AdobeTrackActionModel(
                                        linkName = AdobeLinkName.NOTIFICATION_REJECTED.value,
                                        eventName = AdobeLinkName.OPERATIONAL_NOTIFICATION.value
                                    ),
                                    eventData = emptyMap()
                                )
                                if (!isSwitchOn) {
                                    openNotificationSettings()
                                }
                            }
                            else -> {}
                        }
                    },
                    modifier = Modifier.constrainAs(switch) {
                        // The switch's top margin is 5 units smaller than the title's, and the
                        // switch keeps an 8-unit gap after the title's end.
                        top.linkTo(parent.top, Dimens.dp45)
                        end.linkTo(parent.end)
                        start.linkTo(textView.end, Dimens.dp8)
                    }
                )

                FormText(
                    modifier = Modifier.constrainAs(textView1) {
                        // The subtitle hangs under the title and shares its start edge.
                        top.linkTo(textView.bottom, Dimens.dp5)
                        start.linkTo(textView.start)
                    },
                    text = TextType.PlainText(map["updates_about_your_flights"] ?: ""),
                    color = colorResource(R.color.steel900),
                    style = typography.bodyMedium
                )

                // The hint text starts from the parent edge rather than from the title, 30 units
                // below the subtitle.
                FormText(
                    modifier = Modifier.constrainAs(textView2) {
                        top.linkTo(textView1.bottom, Dimens.dp30)
                        start.linkTo(parent.start)
                    },
                    text = TextType.PlainText(map["turn_on_notifications"] ?: ""),
                    color = colorResource(R.color.yucca),
                    style = typography.bodyMedium
                )

                // Tapping this link always opens system settings, whatever the permission state or
                // switch value.
                FormText(
                    modifier = Modifier
                        .clickable { openNotificationSettings() }
                        .constrainAs(textView3) {
                            top.linkTo(textView2.bottom, Dimens.dp4)
                            start.linkTo(parent.start)
                        },
                    text = TextType.PlainText(map["go_to_device_settings"] ?: ""),
                    color = colorResource(R.color.ocean),
                    style = typography.bodyMedium
                )
            }
        }
    }

    /**
     * Asks NotificationManagerCompat whether the app may currently show notifications.
     * checkNotificationStatus copies the answer into isSwitchOn.
     */
    private fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }


    /**
     * Renders the section with the same AppTheme flags as the real content.
     */
    @Preview
    @Composable
    fun NotificationsSettingsPreview() {
        AppTheme(false, false) {
            NotificationsSection()
        }
    }

    /**
     * The toolbar is configured only when the host shows one (the home shell). Any other host gets no toolbar
     * from here. The compose content is set only after the title label has been fetched.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // A missing title label gives an empty toolbar title; the toolbar is still configured.
        val title = resourceKit.getLabel("title_notification") ?: ""
        (activity as? ToolbarUpdateListener)?.apply {
            configureComposeToolbar {
                // Back navigates up one destination through the fragment's navController.
                ToolbarWithTitle(
                    title = title,
                    onBackClick = {
                        navController.navigateUp()
                    }
                )
            }
        }


        // Set the NotificationsSection composable inside the composeView
        binding.composeView.setContent {
            // The Column paints the same cloud background as the section, so the whole compose
            // view is filled.
            AppTheme(false, false) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.cloud), RectangleShape)
                ) {
                    // Display the NotificationsSection of the NotificationsSettingsFragment
                    NotificationsSection()
                }
            }
        }

    }

    /**
     * requireContext throws when the fragment is detached. Its only caller is onResume, when the
     * fragment is attached.
     */
    private fun checkNotificationStatus() {
        val context = requireContext()
        isSwitchOn = areNotificationsEnabled(context)
    }
    /**
     * From API 26 (O), this opens the app's own notification settings page, named by the package
     * extra. Older versions fall back to the app details page, addressed by a package: URI.
     */
    private fun openNotificationSettings() {
        val intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
            }
        } else {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:" + requireActivity().packageName)
            }
        }
        // When the user comes back from the settings screen, onResume rereads the status, and the
        // switch shows any change made there.
        startActivity(intent)
    }

    override fun initializeViews() {
    }

    override fun getCommonAnalyticsData(): MutableMap<String, String> {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        checkNotificationStatus() // Recheck notification status when the fragment is resumed
    }
}
