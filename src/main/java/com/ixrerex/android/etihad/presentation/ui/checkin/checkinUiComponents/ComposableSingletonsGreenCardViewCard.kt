/*
 * Bundles five leading icons for the green card view. Document type, applies and issuing country
 * use the flag drawable, while the issue date and expiry fields use the cake drawable. Every icon
 * is tinted from icon_tint at composition and carries a test tag equal to its field name.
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
internal object ComposableSingletonsGreenCardViewCard {
  @JvmField
  public val docTypeLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("docTypeLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val appliesLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("appliesLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  /**
   * The three visaCard icons and appliesLeadingIcon share names and tags with those in the visa
   * information card, so tag lookups match each card's icon and need scoping when both cards are
   * visible.
   */
  @JvmField
  public val visaCardDocumentIssueDateLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_cake_24), contentDescription = "icon", modifier = Modifier.testTag("visaCardDocumentIssueDateLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val visaCardExpiryLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_cake_24), contentDescription = "icon", modifier = Modifier.testTag("visaCardExpiryLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val visaCardIssuingCountryLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("visaCardIssuingCountryLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
}
