/*
 * Provides two leading-icon composables for the destination address card. Both draw the same flag
 * drawable with the shared icon tint and differ only in their test tag, which is how UI tests tell
 * the country icon from the state icon.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ixrerex.android.etihad.R
import ey.material.components.extensions.loadPainter

@Suppress("all")
internal object ComposableSingletonsDestinationAddressCard {
  @JvmField
  public val countryLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("countryLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val stateLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("stateLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
}
