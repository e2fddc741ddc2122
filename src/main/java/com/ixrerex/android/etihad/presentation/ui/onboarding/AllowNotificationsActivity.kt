/*
 * Runs an onboarding screen that asks the user whether to allow notifications and then moves on to
 * the onboarding flow. The base class calls getResourceKit, which builds the Compose UI; the UI
 * loads four labels, then shows an icon, a title, a description and two buttons. "Allow" requests
 * POST_NOTIFICATIONS where the runtime grant exists, or records consent directly, while "Not now"
 * records refusal. Every choice goes through the view model's setNotificationPreference, and the
 * notificationAllowed LiveData observer reacts only to true. On true it returns RESULT_OK with the
 * flag and starts OnBoardingActivity.
 */
package com.ixrerex.android.etihad.presentation.ui.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.*
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkName
import com.ey.common.extentions.observeLiveData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.ActivityAllowNotificationsBinding
import com.ixrerex.android.etihad.presentation.ui.registration.activity.OnBoardingActivity
import com.ixrerex.android.etihad.presentation.viewmodel.onboarding.AllowNotificationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyTextButton
import ey.material.components.ui.theme.AppTheme
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Hilt-injected activity whose view binding holds a composeView that getResourceKit fills with
 * Compose content.
 */
@AndroidEntryPoint
class AllowNotificationsActivity :
    Hilt_AllowNotificationsActivity<ActivityAllowNotificationsBinding>(
        ActivityAllowNotificationsBinding::inflate
    ) {
    /**
     * Single shared view model: the buttons, the permission callback and the observer all go
     * through it, so notificationAllowed is the one place where the user's choice lands.
     */
    private val allowNotificationsViewModel: AllowNotificationsViewModel by viewModels()

    companion object {
        // Tags the permission request so onRequestPermissionsResult can tell this request's result
        // apart from others.
        private const val REQUEST_CODE_NOTIFICATIONS = 1001
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }


    /**
     * Registers the notificationAllowed observer here so any preference set later by a button or
     * the permission dialog is acted on.
     */
    override fun initializeViews() {
        setLightStatusBarIconsColor()
        initializeListeners()

    }

    /**
     * enableEdgeToEdge runs ahead of super.onCreate, so the window is set to edge-to-edge before
     * the superclass does its own setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }

    private fun initializeListeners() {
        // Only a true value leads to a result and navigation. A false value, as set by "Not now"
        // or a denied dialog, is ignored by this observer.
        allowNotificationsViewModel.notificationAllowed.observeLiveData { isAllowed ->
            if (isAllowed == true) {
                // The extra reads the LiveData again instead of using isAllowed; inside this
                // branch both are true.
                val resultIntent = Intent().apply {
                    putExtra(
                        "IS_NOTIFICATIONS_ALLOWED",
                        allowNotificationsViewModel.notificationAllowed.value
                    )
                }
                // The result is set before finish so the calling activity receives RESULT_OK
                // together with the extra.
                setResult(RESULT_OK, resultIntent)
                finish()
                moveToOnBoardActivity()
            }

        }

    }

    private fun requestPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
        // versions notifications need no grant, so consent is recorded at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    REQUEST_CODE_NOTIFICATIONS
                )
            } else {
                // The permission is already granted, so no dialog is shown and the preference is
                // set to true right away.
                allowNotificationsViewModel.setNotificationPreference(true)
            }
        } else {
            allowNotificationsViewModel.setNotificationPreference(true)
        }

    }

    @Composable
    fun AllowNotificationSection(
        resourceKit: ResourceKit,
    ) {
        // Starts as null, so on first composition only the bell icon is drawn. The texts and
        // buttons appear after the LaunchedEffect below stores the map.
        val resources = remember { mutableStateOf<Map<String, String>?>(null) }

        // Load resource data once
        LaunchedEffect(Unit) {
            // Any label that getLabel returns as null becomes an empty string, so a missing
            // resource shows blank text and never null.
            val resourceMap = mapOf(
                "tvTitleText" to (resourceKit.getLabel("tx_eyg_notifications_dont_miss")
                    ?: ""),
                "tvDescriptionText" to (resourceKit.getLabel(
                    "tx_eyg_notifications_receive_notifications"
                )
                    ?: ""),
                "btnAllowText" to (resourceKit.getLabel(
                    "tx_eyg_notifications_allow_notifications"
                ) ?: ""),
                "btnNotNowText"

                        to (resourceKit.getLabel("tx_eyg_common_not_now") ?: "")
            )
            resources.value = resourceMap
        }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.dp20)
        ) {
            // The five references tie the icon, title, description and the two buttons to each
            // other inside one ConstraintLayout.
            val (bellIconRef, titleRef, descriptionRef, allowBtnRef, notNowBtnRef) = createRefs()

            IconWithConstraints(
                modifier = Modifier.constrainAs(bellIconRef) {
                    // The icon has no top constraint and hangs from the title's top, so it moves
                    // with the title and stays 8 dp above it.
                    bottom.linkTo(titleRef.top, margin = Dimens.dp8)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                iconRes = R.drawable.round_notification
            )

            resources.value?.let { resourceMap ->
                FormText(
                    modifier = Modifier
                        .constrainAs(titleRef) {
                            // The title is centred vertically between the parent top and the Allow
                            // button, which places the icon and title block in the free space
                            // above the buttons.
                            top.linkTo(parent.top)
                            bottom.linkTo(allowBtnRef.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .testTag("title_text"),
                    text = TextType.PlainText(resourceMap["tvTitleText"] ?: ""),
                    color = colorResource(R.color.text_color),
                    maxLines = 3,
                    style = typography.bodyLarge.copy(fontWeight = FontWeight.Normal)
                )

                FormText(
                    modifier = Modifier
                        .constrainAs(descriptionRef) {
                            top.linkTo(titleRef.bottom, margin = Dimens.dp8)
                            // A 38 dp inset on each side is added to the layout's 20 dp horizontal
                            // padding, so the description is narrower than the title.
                            start.linkTo(parent.start, margin = Dimens.dp38)
                            end.linkTo(parent.end, margin = Dimens.dp38)
                            width = Dimension.fillToConstraints
                        }
                        .testTag("description_text"),
                    text = TextType.PlainText(
                        resourceMap["tvDescriptionText"] ?: ""
                    ),
                    color = colorResource(R.color.text_color),
                    maxLines = 3,
                    style = typography.bodyMedium,
                )

                EyFilledButton(
                    modifier = Modifier
                        .constrainAs(allowBtnRef) {
                            // The buttons stack upward from the bottom: "Not now" sits on the
                            // parent bottom and "Allow" sits 8 dp above it.
                            bottom.linkTo(notNowBtnRef.top, margin = Dimens.dp8)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .testTag("allowNotificationsButton"),
                    text = resourceMap["btnAllowText"] ?: "",
                    onClick = {
                        allowNotificationsViewModel.trackAdobeAction(AdobeLinkName.ALLOW_NOTIFICATIONS.value)
                        requestPermissions()
                    },
                    textStyle = typography.titleMedium.copy(fontWeight = FontWeight.W500)
                )

                // Tracks the tap, then stores false. That value does not pass the observer's true
                // check, so this screen does not close through it.
                EyTextButton(
                    modifier = Modifier
                        .constrainAs(notNowBtnRef) {
                            bottom.linkTo(parent.bottom, margin = Dimens.dp8)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .testTag("notNowButton"),
                    text = resourceMap["btnNotNowText"] ?: "",
                    textColor = colorResource(R.color.text_color),
                    onClick = {
                        allowNotificationsViewModel.trackAdobeAction(AdobeLinkName.NOT_NOW.value)
                        allowNotificationsViewModel.setNotificationPreference(false)
                    },
                    textStyle = typography.bodySmall.copy(
                        fontSize = Dimens.textButtonFontSize,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }

    @Composable
    fun IconWithConstraints(
        modifier: Modifier = Modifier, iconRes: Int,
        iconSize: Dp = Dimens.dp96,
        bottomPadding: Dp = Dimens.dp8
    ) {
        // bottomPadding is applied outside the Image but inside the constrained Box. With defaults
        // the 8 dp padding and the 8 dp constraint margin add up to a 16 dp gap between the icon
        // and the title.
        Box(
            modifier = modifier
                .padding(bottom = bottomPadding)
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(iconSize)
                    .testTag("bell_icon")
            )
        }

    }

    /**
     * No view-based click handlers are registered because every click is handled inside the
     * Compose content.
     */
    override val buttonClickActions: Map<Int, (View) -> Unit>
        get() = emptyMap()

    /**
     * Called by the base class with the loaded ResourceKit. It replaces the compose view's content
     * with the themed column holding the notification section.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        binding.composeView.setContent {
            AppTheme(false, false) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AllowNotificationSection(resourceKit)
                }
            }
        }
    }

    /**
     * Handles the result of the request made in requestPermissions. Results carrying any other
     * request code are passed to super and otherwise ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_NOTIFICATIONS) {
            // Only one permission was requested, so index 0 is its result. An empty array, as from
            // an interrupted request, is handled as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The preference is stored before tracking. A true value triggers the observer,
                // which finishes this screen and opens onboarding.
                allowNotificationsViewModel.setNotificationPreference(true)
                allowNotificationsViewModel.trackAdobeAction(
                    AdobeLinkName.ALLOW_NOTIFICATION_DIALOG.value,
                    AdobeEventName.ALLOW_NOTIFICATIONS.eventName
                )
            } else {
                // A denial records false and tracks the deny event, and the observer does not
                // react to false.
                allowNotificationsViewModel.setNotificationPreference(false)
                allowNotificationsViewModel.trackAdobeAction(
                    AdobeLinkName.DENY_NOTIFICATION_DIALOG.value,
                    AdobeEventName.DENY_NOTIFICATIONS.eventName
                )

            }
        }
    }

    /**
     * Starts OnBoardingActivity with no extras. It is called right after finish, which is fine
     * because finish does not stop the remaining code in the current callback.
     */
    private fun moveToOnBoardActivity() {
        val intent = Intent(this, OnBoardingActivity::class.java)
        startActivity(intent)
    }

}
