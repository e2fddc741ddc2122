/*
 * Renders the TSA Pre-Check label of the QR code area as small, medium-weight text in the light
 * black color, padded 4 horizontally and 2 vertically, with a test tag so UI tests can find it.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Suppress("ktlint:standard:filename")
private class QRCodeUIPreCheckLabelLambda(
    private val translations: Map<String, String>?,
) {
    @Composable
    operator fun invoke() {
        // The text comes from the tsa_pre_check key, and a null map or a missing key yields an
        // empty string, so the label keeps its padding but shows no text.
        FormText(
            modifier =
                Modifier
                    .padding(
                        horizontal = Dimens.dp4,
                        vertical = Dimens.dp2,
                    ).testTag(
                        tag = "TSA Pre-Check",
                    ),
            text =
                TextType.PlainText(
                    text = translations?.get("tsa_pre_check") ?: "",
                ),
            color = colorResource(R.color.light_black),
            style =
                typography.labelLarge.copy(
                    fontSize = Dimens.sp10,
                    fontWeight = FontWeight.Medium,
                ),
        )
    }
}
