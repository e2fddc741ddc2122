package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ixrerex.android.etihad.R
import ey.material.components.extensions.loadPainter

/**
 * Composable singletons for AdditionalInformationScreen.kt.
 *
 * This class stores generated lambda singletons used by compose compiler.
 */
object `ComposableSingletons$AdditionalInformationScreenKt` {
    /**
     * Leading icon shown next to the title.
     */
    val titleLeadingIcon: @Composable () -> Unit = @Composable {
      // Tests can find this icon by the tag "titleLeadingIcon". Its tint comes from a color
      // resource, so it follows the current configuration's resources. Screen readers announce
      // "icon".
      Icon(painter = loadPainter(R.drawable.ic_action_view_hidden), modifier = Modifier.testTag(tag = "titleLeadingIcon"), contentDescription = "icon", tint = colorResource(id = R.color.colorPrimaryDark2))
    }
}
