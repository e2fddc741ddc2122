/*
 * Draws the emergency-contact section heading inside a FlowRow: a semibold title, a small gap,
 * then a marker showing the section is optional, with both texts looked up by key in strings.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.width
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

internal class EmergencyContactHeader(
    private val strings: Map<String, String>
) {

    /**
     * As an extension on FlowRowScope this can only be called from a FlowRow content block, which
     * places the two texts side by side and wraps them when space runs out.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun FlowRowScope.invoke() {

        // Based on bodyLarge with colour, size and weight overridden; the FormText below also gets
        // its own color argument.
        val headingStyle = typography.bodyLarge.copy(
            color = colorResource(id = R.color.ttPureBlack),
            fontSize = Dimens.sp18,
            fontWeight = FontWeight.SemiBold
        )

        // A missing key yields an empty text.
        FormText(
            modifier = Modifier.testTag("frequentFlyerHeaderDetails"),
            text =  TextType.PlainText(strings["emergencyContactInformation"].orEmpty()),
            color = colorResource(R.color.ttDarkBlue),
            maxLines = 5,
            style = headingStyle
        )

        // Keeps the title and the marker apart, because both sit in the same row.
        Spacer(Modifier.width(Dimens.dp4))

        // Marks the section as optional. The same missing-key rule applies here.
        FormText(
            text = TextType.PlainText(strings["optional_with_brackets"].orEmpty()),
            color = colorResource(id = R.color.ttAlertPrimary),
            style = typography.titleSmall.copy(fontWeight = FontWeight.Medium)
        )
    }
}
