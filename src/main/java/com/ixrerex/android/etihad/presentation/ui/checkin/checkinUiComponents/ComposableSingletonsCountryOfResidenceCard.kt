/*
 * Keeps a single flag-icon composable in an object, so every use of the country field's leading
 * icon gets the same lambda instance.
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
internal object ComposableSingletonsCountryOfResidenceCard {
  @JvmField
  public val countryLeadingIcon: @Composable () -> Unit = @Composable {
    // The tint is read from resources during composition, so it follows whatever icon_tint
    // resolves to in the current configuration.
    Icon(painter = loadPainter(R.drawable.ic_baseline_outlined_flag_24), contentDescription = "icon", modifier = Modifier.testTag("countryLeadingIcon"), tint = colorResource(R.color.icon_tint))
  }
}
