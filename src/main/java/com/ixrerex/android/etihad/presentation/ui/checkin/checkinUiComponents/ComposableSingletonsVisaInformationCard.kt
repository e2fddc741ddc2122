/*
 * Holds four leading icons for the visa information card: the flag for applies and issuing
 * country, and the cake for the issue and expiry dates. Each is a stored composable lambda with
 * the shared tint, the fixed "icon" description and a test tag matching its field name.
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
internal object ComposableSingletonsVisaInformationCard {
  @JvmField
  public val appliesLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("appliesLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val visaCardDocumentIssueDateLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_cake_24), contentDescription = "icon", modifier = Modifier.testTag("visaCardDocumentIssueDateLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val visaCardExpiryLeadingIcon: @Composable () -> Unit = @Composable {
    // loadPainter is called with the drawable resource id each time this lambda composes, so the
    // painter comes from that helper rather than from any state held in this object.
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_cake_24), contentDescription = "icon", modifier = Modifier.testTag("visaCardExpiryLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val visaCardIssuingCountryLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("visaCardIssuingCountryLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
}
