/*
 * Draws a right-aligned pair of 48dp rounded action tiles for one notification: a purple tile that
 * calls onMarkAsRead and a red tile that calls onDelete. The purple tile picks its icon from the
 * entity's isRead value. The red tile reuses NotificationActionIcons2, which centres a white
 * delete icon. No state is kept here; clicks go straight to the caller's lambdas, so the read icon
 * changes only when the caller recomposes with an updated entity.
 */
package com.ixrerex.android.etihad.presentation.ui.notifications.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ixrerex.android.etihad.R
import ey.material.components.ui.theme.Dimens

/*-----------------Composable Icons------------------------------------------*/
val NotificationActionIcons2: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 24dp icon centred in a 48dp tile leaves 12dp on each side; the deleteIcon tag lets UI
        // tests find it.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.delete),
            contentDescription = "Delete Icon",
            modifier =
                Modifier
                    .size(Dimens.dp24)
                    .testTag("deleteIcon"),
            tint = Color.White,
        )
    }
}

/**
 * The component only reads entity.isRead. onMarkAsRead still fires when the notification is
 * already read.
 */
@Composable
fun NotificationActionIcons(
    onMarkAsRead: () -> Unit,
    onDelete: () -> Unit,
    entity: NotificationEntity,
) {
    // End arrangement pushes both tiles to the right edge, inside 2dp padding.
    Row(
        modifier = Modifier
            .padding(Dimens.dp2)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Read/Mark as Read Icon
        Surface(
            modifier = Modifier
                .size(Dimens.dp48)
                .clickable { onMarkAsRead() },
            shape = RoundedCornerShape(Dimens.dp8),
            color = colorResource(id = R.color.purple10),
            content = {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Only a true value selects the read icon. False, or null if the field allows
                    // it, shows the mark-as-read icon.
                    val iconRes = if (entity.isRead == true) {
                        R.drawable.ic_svg_read_icon
                    } else {
                        R.drawable.ic_svg_mark_as_read_icon
                    }

                    // Both icon states share one test tag and content description, so tests can
                    // tell them apart only by the drawable.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = iconRes),
                        contentDescription = "Mark As Read Icon",
                        modifier = Modifier
                            .size(Dimens.dp24)
                            .testTag("markAsReadIcon"),
                        tint = Color.White
                    )
                }
            }

        )

        // Keeps an 8dp gap between the two tiles.
        Spacer(modifier = Modifier.size(Dimens.dp8))

        // Delete Icon
        Surface(
            modifier = Modifier
                .size(Dimens.dp48)
                .clickable { onDelete() },
            shape = RoundedCornerShape(Dimens.dp8),
            color = colorResource(id = R.color.red10),
            content = {
                NotificationActionIcons2()
            }

        )
    }
}
