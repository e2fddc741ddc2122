/*
 * Lays out one full-width filled button inside a padded, centred column. Its text comes from the
 * "save" entry of the supplied map, and a click calls onClick.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.subComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ey.material.components.presentation.EyFilledButton
import ey.material.components.ui.theme.Dimens

@Composable
fun ContactButtonContainer(onClick: () -> Unit, values: Map<String, String>?) {
    Column(
        modifier = Modifier
            .padding(Dimens.containerPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EyFilledButton(
            modifier = Modifier
                .height(Dimens.buttonHeight)
                .fillMaxWidth()
                .testTag("EyBottomViewButton"),
            text = values?.get("save") ?: "",
            onClick = { onClick() },
        )
    }
}
