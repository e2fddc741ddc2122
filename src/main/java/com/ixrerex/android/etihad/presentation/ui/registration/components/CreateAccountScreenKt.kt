package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ixrerex.android.etihad.R
import ey.material.components.extensions.loadPainter

/**
 * Composable singletons for CreateAccountScreen.kt.
 *
 * This class stores generated lambda singletons used by compose compiler.
 */
object `ComposableSingletons$CreateAccountScreenKt` {
    /**
     * Leading icon shown next to the title.
     */
    val firstTitleLeadingIcon: @Composable () -> Unit = @Composable {
      // The tag "titleLeadingIcon" is also used by the second title icon. A test that looks it up
      // should expect one match for each of these icons on screen.
      Icon(painter = loadPainter(R.drawable.ic_action_view_hidden), modifier = Modifier.testTag(tag = "titleLeadingIcon"), contentDescription = "icon", tint = colorResource(id = R.color.colorPrimaryDark2))
    }

    /**
     * Second leading icon shown next to a title, identical to the first one.
     */
    val secondTitleLeadingIcon: @Composable () -> Unit = @Composable {
      // Same painter, tag and tint as the first icon, so changing one without the other makes the
      // two titles differ.
      Icon(painter = loadPainter(R.drawable.ic_action_view_hidden), modifier = Modifier.testTag(tag = "titleLeadingIcon"), contentDescription = "icon", tint = colorResource(id = R.color.colorPrimaryDark2))
    }
}
