/*
 * Draws the profile screen shown to signed-out users: an icon, a title and a subtitle taken from
 * the translations map, and login and create-account buttons pinned to the bottom. The login
 * button first reports the click through onLoginClick, then builds a login intent with LoginUtils
 * and starts it through an activity-result launcher. When that activity returns, the result is
 * checked, and onLoginSuccess runs only for an OK result whose "login_status" extra is true. While
 * translations is null the screen composes nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.login.utils.LoginUtils
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.EyOutlineButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The parent decides what each callback does. The origin string is passed unchanged into the login
 * intent, and resourceKit is used only to build that intent.
 */
@Composable
fun ProfileNonLoggedInScreen(
    translations: Map<String, String>?,
    resourceKit: ResourceKit,
    onLoginClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onLoginSuccess: () -> Unit,
    origin: String,
) {
    // The context is read here, during composition, because the button's onClick lambda runs
    // outside composition and cannot read LocalContext itself.
    val context = LocalContext.current

    // Only a successful login reported by the login screen triggers the callback
    val onLoginResult = remember(onLoginSuccess) {
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing data intent makes this null. A missing extra falls back to false.
                val resultStatus = result.data?.getBooleanExtra(
                    "login_status",
                    false
                )
                // The result is a nullable Boolean, so this comparison treats null like false. For
                // example, RESULT_OK with no data intent gives null and does not call
                // onLoginSuccess.
                if (resultStatus == true)
                    onLoginSuccess()
            }
        }
    }

    // The launcher is created before the translations check, so it is registered on every
    // composition whether or not the UI below is drawn.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        onLoginResult
    )
    // Missing individual keys do not block rendering: each lookup below falls back to an empty
    // string.
    if (translations != null) {
        // The Box fills the screen with the neutral background. Its bottom-centre alignment puts
        // the button column at the bottom, while the text column fills the whole box from the top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    shape = RectangleShape,
                    color = colorResource(R.color.neutral_n4)
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The icon, title and subtitle stack from the top, inside the standard horizontal and
            // vertical padding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = Dimens.paddingHorizontal,
                        vertical = Dimens.paddingVertical
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A tint of Color.Unspecified keeps the vector drawable's own colours instead of
                // recolouring it.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_profile_icon),
                    contentDescription = "Icon",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTag("profileIcon"),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                // The title is centred horizontally on its own, even though the column aligns
                // children to the start.
                FormText(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTag("profileNonLoggedInTitle"),
                    text = TextType.PlainText(
                        text = translations["profile_non_logged_in_title"] ?: ""
                    ),
                    color = colorResource(R.color.neutral_n10),
                    textAlign = TextAlign.Center,
                    style = typography.bodyLarge.copy(
                        fontSize = Dimens.titleFontSize,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                FormText(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTag("profileNonLoggedInSubtitle"),
                    text = TextType.PlainText(
                        text = translations["profile_non_logged_in_subtitle"] ?: ""
                    ),
                    color = colorResource(R.color.neutral_n7),
                    textAlign = TextAlign.Center,
                    style = typography.bodyMedium.copy(
                        fontSize = Dimens.bodyFontSize,
                    )
                )
            }
            // The button column is composed after the text column, so where the two overlap on
            // small screens the buttons are drawn on top.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.sectionSpacing),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // onLoginClick is called before the intent is built, so it fires even when no
                // login screen can be launched.
                EyFilledButton(
                    modifier = Modifier
                        .padding(horizontal = Dimens.sectionSpacing)
                        .fillMaxWidth()
                        .testTag("loginButton"),
                    text = translations["login"] ?: "",
                    onClick = {
                        onLoginClick()
                        val loginIntent = LoginUtils.getLoginIntent(
                            context = context,
                            resourceKit = resourceKit,
                            eventType = LoginUtils.LoginFlow.PROFILE,
                            origin = origin,
                        )
                        loginIntent?.let {
                            // If getLoginIntent returns null, nothing is launched and
                            // onLoginSuccess can never fire for this click.
                            launcher.launch(it)
                        }
                    },
                    textStyle = typography.titleMedium.copy(
                        fontSize = Dimens.buttonFontSize,
                        fontWeight = FontWeight.SemiBold
                    ),
                    // The kit's button draws disabledContainerColor while enabled is false (clickable).
                    disabledContainerColor = colorResource(R.color.primary_p4),
                )
                Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                // Account creation is entirely delegated to onCreateAccountClick. No intent or
                // activity result is handled here, unlike the login flow.
                EyOutlineButton(
                    modifier = Modifier
                        .padding(horizontal = Dimens.sectionSpacing)
                        .fillMaxWidth()
                        .testTag("createAccountButton"),
                    text = translations["create_account"] ?: "",
                    onClick = onCreateAccountClick,
                    contentColor = colorResource(R.color.primary_p6),
                    border = BorderStroke(
                        width = 1.dp,
                        color = colorResource(R.color.primary_p6)
                    ),
                    textStyle = typography.titleMedium.copy(
                        fontSize = Dimens.buttonFontSize,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    }
}
