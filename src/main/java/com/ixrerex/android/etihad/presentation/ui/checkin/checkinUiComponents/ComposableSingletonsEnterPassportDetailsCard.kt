/*
 * Supplies five leading icons for the passport details form, each a parameterless composable held
 * once in this object. Nationality, gender and issuing authority show the flag drawable, while
 * date of birth and expiry show the cake drawable. All share the icon_tint colour and the content
 * description "icon", so only the test tag identifies each one.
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
internal object ComposableSingletonsEnterPassportDetailsCard {
  @JvmField
  public val nationalityLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("nationalityLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val dobLeadingIcon: @Composable () -> Unit = @Composable {
    // The tags dobLeadingIcon and genderLeadingIcon also appear in the ID card details card, so
    // test lookups by these tags need scoping when both cards are on screen.
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_cake_24), contentDescription = "icon", modifier = Modifier.testTag("dobLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val expiryLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_cake_24), contentDescription = "icon", modifier = Modifier.testTag("expiryLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val genderLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("genderLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val issuingAuthorityLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("issuingAuthorityLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
}
