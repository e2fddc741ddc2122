/*
 * Groups five leading-icon composables for the ID card details form. Each draws either the flag or
 * the cake drawable and tints it with icon_tint, resolved at composition time. Each also sets the
 * fixed content description "icon" and a test tag, so screen readers announce every icon alike and
 * tests can tell them apart only by tag.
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
internal object ComposableSingletonsEnterIdCardDetailsCard {
  @JvmField
  public val countryLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("countryLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val dobLeadingIcon: @Composable () -> Unit = @Composable {
    // The tag dobLeadingIcon is also used in the passport details card, so a tag lookup matches
    // both when the two cards are shown together.
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_cake_24), contentDescription = "icon", modifier = Modifier.testTag("dobLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val genderLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("genderLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val passportNumberLeadingIcon: @Composable () -> Unit = @Composable {
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_cake_24), contentDescription = "icon", modifier = Modifier.testTag("passportNumberLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
  @JvmField
  public val documentIssuingAuthorityLeadingIcon: @Composable () -> Unit = @Composable {
    // The test tag is documentIssuing_AuthorityLeadingIcon, with an underscore, and not the field
    // name, so tests must query that exact string.
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("documentIssuing_AuthorityLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
}
