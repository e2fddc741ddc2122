/*
 * Holds one composable lambda that draws the search icon, tagged "searchLeadingIcon" so UI tests
 * can find it; as an object property it is created once and shared by every caller.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.ixrerex.android.etihad.R

import ey.material.components.extensions.loadPainter

object ComposableSingletonsEySelectionComponent {

    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = loadPainter(R.drawable.ic_search),
            contentDescription = "Search Icon",
            modifier = Modifier.testTag("searchLeadingIcon")
        )
    }
}
