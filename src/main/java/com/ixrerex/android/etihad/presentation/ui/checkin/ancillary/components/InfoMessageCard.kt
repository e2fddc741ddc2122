/*
 * Draws an info card: a bordered, tinted, rounded row with an info icon on the left and the
 * message text on the right. The caller's PaddingValues sets the space outside the border. The
 * fixed inner padding sets the space between the border and the content. The test tags on the
 * card, the icon and the text let UI tests find each part.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * The message is shown as plain text, so any markup in it is displayed as it is written.
 */
@Composable
fun InfoMessageCard(message: String, padding: PaddingValues) {
    // The caller's padding comes first, so it sits outside the border and background. The last
    // padding comes after them, so it insets the content: 16 on the start side and 12 on the other
    // three sides. The border uses a 12 corner radius and the background a 16 radius, each passed
    // in separately.
    Row(modifier = Modifier
        .padding(padding)
        .border(Dimens.dp1, colorResource(R.color.cardBorderColor), RoundedCornerShape(Dimens.dp12))
        .background(colorResource(R.color.colorInfoCard), RoundedCornerShape(Dimens.dp16))
        .testTag("infoSectionCard")
        .padding(Dimens.dp16, Dimens.dp12, Dimens.dp12, Dimens.dp12),
        verticalAlignment = Alignment.CenterVertically){
        // The icon is fixed at 24 by 24 and is vertically centred with the text by the Row's
        // alignment.
        Image(imageVector = ImageVector.vectorResource(R.drawable.ic_info_icon), "icon", modifier = Modifier
                .testTag("infoIcon")
                .width(Dimens.dp24)
                .height(Dimens.dp24)
        )
        // weight(1f) gives the Column all the width left after the icon, so long messages wrap
        // inside the card instead of pushing past its edge. The 8 start padding is the gap after
        // the icon.
        Column(modifier = Modifier
                .padding(Dimens.dp8,0.dp,0.dp,0.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start ) {
                // The style is bodyMedium with the font size and line height replaced by the
                // message dimensions.
                FormText(Modifier.testTag("messageText"),
                    text = TextType.PlainText(message),
                    color = colorResource(R.color.black),
                    style = typography.bodyMedium.copy(
                        fontSize = Dimens.messageFontSize,
                        lineHeight = Dimens.messageLineHeight
                    )
                )
            }
        }
}
