/*
 * Renders the home top bar: a white logo centered across the full width and, at the end edge, a
 * notification button that can carry an unread-count badge. Unlike HomeSearchView, it receives the
 * StateFlow itself and collects it here, so a change in unReadNotificationsCount recomposes this
 * toolbar. Clicks are passed unchanged to onNotificationClick. The badge is drawn in the same
 * inner Box as the button, so it overlaps the button's top-end corner.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.flow.StateFlow

@Composable
fun HomeToolbar(
    onNotificationClick: () -> Unit,
    homeViewState: StateFlow<HomeViewState>
) {
    // collectAsState starts from the flow's current value and triggers recomposition on each new
    // emission.
    val state by homeViewState.collectAsState()

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The logo is centered in the full-width outer Box, so the end-aligned button does not
        // shift it.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_logo_svg),
            contentDescription = "toolbar_logo",
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("home_toolbar_logo")
                .height(Dimens.dp24),
            tint = colorResource(id = R.color.white)
        )

        // This inner Box wraps both the button and the badge, so TopEnd alignment places the badge
        // relative to the button rather than to the whole toolbar. Its vertical padding also sets
        // the toolbar's height.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(vertical = Dimens.dp16),
            contentAlignment = Alignment.TopStart
        ) {
            // The interaction source is remembered, so each recomposition reuses the same instance
            // instead of creating a new one.
            IconButton(
                modifier = Modifier.testTag("home_toolbar_notification"),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onNotificationClick() }
            ) {
                Icon(
                    imageVector = Icons.Default.Notifications,
                    contentDescription = "toolbar_notification",
                    tint = colorResource(id = R.color.white)
                )
            }

            // A count of zero, or any value below that, hides the badge entirely.
            if (state.unReadNotificationsCount > 0) {
                Box(
                    modifier = Modifier
                        .size(Dimens.dp18)
                        .background(colorResource(id = R.color.red_color), CircleShape)
                        .align(Alignment.TopEnd)
                        .testTag("home_toolbar_notification_badge"),
                    contentAlignment = Alignment.Center
                ) {
                    // The badge circle is a fixed dp18 wide, so the text is capped. For example, a
                    // count of 7 shows "7" at badgeTextSize, while 10 or 42 shows "9+" at
                    // badgeTextSizeWide. maxLines keeps the label on one line.
                    Text(
                        text = if (state.unReadNotificationsCount < 10) "${state.unReadNotificationsCount}" else "9+",
                        color = colorResource(id = R.color.white),
                        maxLines = 1,
                        style = TextStyle(fontSize = if (state.unReadNotificationsCount < 10) Dimens.badgeTextSize else Dimens.badgeTextSizeWide)
                    )
                }
            }
        }
    }
}
