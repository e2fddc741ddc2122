/*
 * Binds translations and an ancillary type once, then renders LoungeDescription with them when
 * invoked during composition.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.Composable
import com.ey.common.constants.AncillaryType

class LoungeDescriptionContent(
    private val translations: Map<String, String>,
    private val type: AncillaryType,
) {
    @Composable
    operator fun invoke() {
        LoungeDescription(translations, type)
    }
}
