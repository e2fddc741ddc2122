package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Renders the pre-check label. A null map or a missing "tsa_pre_check" key gives empty text rather
 * than failing.
 */
@Suppress("ktlint:standard:filename")
private class QRCodeUIPreCheckLabelLambda(
    private val translations: Map<String, String>?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When these changed bits match and the composer is skipping, the label is not redrawn.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        FormText(
            modifier =
                Modifier
                    .padding(
                        horizontal = Dimens.dp4,
                        vertical = Dimens.dp2,
                    ).testTag(
                        tag = "TSA Pre-Check",
                    ),
            type =
                TextType.PlainText(
                    text = translations?.get("tsa_pre_check") ?: "",
                ),
            color = colorResource(R.color.light_black),
            style =
                typography.m.copy(
                    fontSize = Dimens.sp10,
                    fontWeight = FontWeight.u,
                ),
            composer = composer,
            changed = 0,
            changed1 = 0,
        )
    }
}
