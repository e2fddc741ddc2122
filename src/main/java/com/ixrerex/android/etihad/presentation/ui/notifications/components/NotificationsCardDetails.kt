package com.ixrerex.android.etihad.presentation.ui.notifications.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.common.extentions.formatTimestamp
import com.ixrerex.android.etihad.ui.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import java.util.concurrent.TimeUnit

@Composable
fun NotificationCardDetails(
    entity: NotificationEntity,
    onCardClick: (NotificationEntity) -> Unit,
) {

    val cardModifier = Modifier
        .padding(end = Dimens.dp10)
    val cardShape = RoundedCornerShape(Dimens.dp12)

    val cardBackgroundColor = if (entity.isRead == false) {
        com.ixrerex.android.etihad.ui.R.color.mRed_sunny_10
    } else {
        com.ixrerex.android.etihad.ui.R.color.mRed_white
    }

    EyCard(
        modifier = cardModifier,
        shape = cardShape,
        backgroundColor = colorResource(id = cardBackgroundColor),
        onClick = {
            onCardClick(entity)
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(Dimens.dp16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // title and time row
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    val titleStyle = typography.bodyLarge.copy(
                        fontSize = Dimens.sp18,
                        fontWeight = FontWeight.Normal
                    )

                    FormText(
                        modifier = Modifier
                            .weight(0.65f)
                            .testTag("notificationTitle"),
                        text = TextType.PlainText(entity.title ?: ""),
                        color = colorResource(R.color.mRed_high_contrast),
                        overflow = TextOverflow.Ellipsis,
                        style = titleStyle,
                        maxLines = 1,
                    )

                    // Right part (text + new-notification image)
                    Row(
                        modifier = Modifier
                            .weight(0.35f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End
                    ) {

                        val timeMillis = entity.timeStamp

                        val timeAgoText = timeMillis?.let {
                            val now = System.currentTimeMillis()
                            val diff = now - it.toLong()

                            when {
                                diff < TimeUnit.MINUTES.toMillis(1) -> "Just now"
                                diff < TimeUnit.HOURS.toMillis(1) ->
                                    "${TimeUnit.MILLISECONDS.toMinutes(diff)}m ago"

                                diff < TimeUnit.DAYS.toMillis(1) ->
                                    "${TimeUnit.MILLISECONDS.toHours(diff)}h ago"

                                diff < TimeUnit.DAYS.toMillis(7) ->
                                    "${TimeUnit.MILLISECONDS.toDays(diff)}d ago"

                                diff < TimeUnit.DAYS.toMillis(30) ->
                                    "${diff / TimeUnit.DAYS.toMillis(7)}w ago"

                                else -> it.formatTimestamp()
                            }
                        }


                        FormText(
                            modifier = Modifier
                                .padding(end = if (entity.isRead == false) Dimens.dp8 else Dimens.dp0)
                                .testTag("timeText"),
                            text = TextType.PlainText(timeAgoText ?: ""),
                            color = colorResource(R.color.mRed_medium_high_contrast),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = typography.titleMedium.copy(
                                fontSize = Dimens.sp14,
                                fontWeight = FontWeight.Medium
                            ),
                        )
                        if (entity.isRead == false) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_ellipse),
                                contentDescription = "new notification",
                                modifier = Modifier
                                    .size(Dimens.dp10)
                                    .testTag("isNewNotification"),
                                contentScale = ContentScale.Fit,
                            )
                        }
                    }
                }

                // combined body view
                FormText(
                    modifier = Modifier
                        .padding(top = Dimens.dp1)
                        .fillMaxWidth()
                        .testTag("nextDepartureTime"),
                    text = TextType.PlainText(
                        entity.body ?: ""
                    ),
                    color = colorResource(R.color.mRed_medium_high_contrast),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.titleMedium.copy(
                        fontSize = Dimens.sp14,
                        fontWeight = FontWeight.Medium
                    ),
                )

            }
        }
    )

}
