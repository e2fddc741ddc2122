package ey.material.components.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Dark navy of the brand palette, used for icons on light surfaces. */
val EtihadNavyLight900 = Color(0xFF1F2D4F)

/**
 * The app theme: the colours of [AppTheme] with the Poppins [AppTypography] instead of the
 * default-font typography.
 */
@Composable
fun EtihadAirwaysTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    AppTheme(darkTheme = darkTheme, dynamicColor = dynamicColor) {
        MaterialTheme(
            colorScheme = MaterialTheme.colorScheme,
            typography = AppTypography,
            content = content
        )
    }
}

/** Same theme as [EtihadAirwaysTheme], under the name some screens use. */
@Composable
fun EYTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    EtihadAirwaysTheme(darkTheme = darkTheme, dynamicColor = dynamicColor, content = content)
}

/** Fixed design tokens read outside a theme: colour roles and shapes. */
object EYTheme {
    object colors {
        object background {
            /** Light surface colour; also the text colour on [icon.action]. */
            val primary = Color.White
        }

        object icon {
            /** Colour of actionable items, such as the selected tab's background. */
            val action = EtihadNavyLight900
        }

        object typography {
            /** Main text colour on light surfaces. */
            val primary = Color(0xFF1B1F24)
        }
    }

    object shapes {
        /** Rounded corners for filled containers such as tab backgrounds. */
        val filled5: Shape = RoundedCornerShape(Dimens.dp12)
    }
}
