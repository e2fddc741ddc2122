package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ey.material.components.ui.theme.Dimens

/**
 * Composable singletons for EyOTPInputField.kt.
 *
 * This class stores generated lambda singletons used by compose compiler.
 */
object `ComposableSingletons$EyOTPInputFieldKt` {
    /**
     * Decoration that places the inner text field in a padded column.
     */
    val decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = @Composable { innerTextField: @Composable () -> Unit ->
      Column(modifier = Modifier.fillMaxWidth().padding(Dimens.inputFieldPadding)) {
        // A text field decoration must call innerTextField exactly once. The column fills the
        // width and insets the text by Dimens.inputFieldPadding on every side.
        innerTextField()
      }
    }
}
