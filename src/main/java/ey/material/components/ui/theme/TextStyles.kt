package ey.material.components.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The Poppins typography of [appTypography], under the names the screens import. */
val AppTypography: Typography = appTypography
val EyTypography: Typography = appTypography

/** Named text styles built on [appTypography]. */
object Styles {
    val buttonText: TextStyle = appTypography.labelLarge.copy(fontSize = Dimens.sp16, fontWeight = FontWeight.SemiBold)
    val h1: TextStyle = appTypography.headlineLarge
    val title: TextStyle = appTypography.bodyLarge.copy(fontSize = Dimens.sp18, fontWeight = FontWeight.SemiBold)
    val body3: TextStyle = appTypography.bodySmall
}

/** [Styles] under the names some screens use. */
val textStyle = Styles
val textStyles = Styles
