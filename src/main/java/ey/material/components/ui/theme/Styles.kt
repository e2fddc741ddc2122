/*
 * Builds a Material 3 typography in which every display, headline, body and label style uses one
 * Poppins font family, while the title styles keep their library defaults. Each style names only a
 * weight and a Dimens size, and the family maps that weight to one of five bundled font files.
 */
package ey.material.components.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ey.material.components.R

/**
 * run keeps fontFamily local to this initializer, so the family is built once, when the property
 * is initialized.
 */
val appTypography = run {
    // Only Light, Normal, Medium, SemiBold and Bold have files here. The styles below use only
    // Normal and Medium, so the other three files serve text that overrides fontWeight.
    val fontFamily = FontFamily(
        listOf(
            Font(R.font.poppins_medium, weight = FontWeight.Medium),
            Font(R.font.poppins_regular, weight = FontWeight.Normal),
            Font(R.font.poppins_semibold, weight = FontWeight.SemiBold),
            Font(R.font.poppins_bold, weight = FontWeight.Bold),
            Font(R.font.poppins_light, weight = FontWeight.Light)
        )
    )
    // Display, headline and label styles are Normal, and body styles are Medium. displayMedium and
    // headlineSmall share Dimens.sp24, and bodyMedium and labelLarge share Dimens.sp14, differing
    // only in weight.
    Typography(
        displayLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = Dimens.sp34,
            fontFamily = fontFamily

        ),
        displayMedium = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = Dimens.sp24,
            fontFamily = fontFamily

        ),
        displaySmall = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = Dimens.sp20,
            fontFamily = fontFamily

        ),
        headlineLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = Dimens.sp32,
            fontFamily = fontFamily

        ),
        headlineMedium = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = Dimens.sp28,
            fontFamily = fontFamily

        ),
        headlineSmall = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = Dimens.sp24,
            fontFamily = fontFamily

        ),
        bodyLarge = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = Dimens.sp16,
            fontFamily = fontFamily

        ),
        bodyMedium = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = Dimens.sp14,
            fontFamily = fontFamily

        ),
        bodySmall = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = Dimens.sp12,
            fontFamily = fontFamily

        ),
        labelLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = Dimens.sp14,
            fontFamily = fontFamily
        ),
        labelMedium = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = Dimens.sp12,
            fontFamily = fontFamily
        ),
        labelSmall = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = Dimens.sp10,
            fontFamily = fontFamily
        )
    )
}
