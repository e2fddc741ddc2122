/*
 * Holds one shared composable that renders a label as 16sp, W800-weight plain text in the theme's
 * text colour. The caller supplies both the text and a test tag, so UI tests can locate each label
 * by its own tag.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import com.ixrerex.android.etihad.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

@Suppress("ComplexMethod", "MagicNumber")
internal class ExitRowComponentLambda {
    companion object {
        /**
         * The first String is the text shown and the second is passed to testTag. Reusing one
         * lambda instance avoids building a new composable function at each call site.
         */
        val instance: @Composable (String, String) -> Unit = { value: String, tag: String ->
            FormText(
                modifier = Modifier.testTag(tag),
                text = TextType.PlainText(
                    text = value,
                ),
                color = colorResource(id = com.ey.material.components.R.color.text),
                fontSize = Dimens.sp16,
                fontWeight = FontWeight.W800,
            )
        }
    }
}
