/*
 * Holds one argument-free composable that draws a close icon on a fully rounded background. The
 * outer box and the icon carry separate test tags, so tests can target either one. Neither has a
 * click handler of its own.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import com.ixrerex.android.etihad.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import ey.material.components.ui.theme.Dimens

internal class EyBottomSheetHeaderLambda {
    companion object {
        val instance = @Composable {
            Box(
                modifier = Modifier
                    .background(colorResource(id = com.ey.material.components.R.color.background), RoundedCornerShape(100))
                    .testTag("boxCloseIcon")
            ) {
                // The padding sits inside the tagged box, so the background extends
                // Dimens.iconPadding beyond the icon on each side. The "Close" description is what
                // accessibility services announce.
                Icon(
                    painter = painterResource(id = com.ey.material.components.R.drawable.close),
                    contentDescription = "Close",
                    modifier = Modifier
                        .padding(Dimens.iconPadding)
                        .testTag("closeIcon"),
                    tint = colorResource(id = com.ey.material.components.R.color.textPrimary)
                )
            }
        }
    }
}
