/*
 * Chooses a Material 3 color scheme and wraps content in MaterialTheme with it. On Android 12 and
 * later with dynamicColor on, the system palette supplies the colors. Otherwise they are read from
 * the color resources listed in the two maps, keyed by role name. darkTheme picks the dark or
 * light variant on both paths.
 */
package ey.material.components.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import ey.material.components.R

/**
 * AppTheme reads these keys with !!, so removing or renaming one throws a NullPointerException
 * during composition.
 */
val darkColors = mapOf(
    "primary" to R.color.royalBlueBlack,
    "secondary" to R.color.onSurface,
    "tertiary" to R.color.main,
    "popupBackground" to R.color.popUpBackground,
    "textColor" to R.color.textColor,

    )
val lightColors = mapOf(
    "primary" to R.color.royalBlueBlack,
    "secondary" to R.color.onSurface,
    "tertiary" to R.color.main,
    "popupBackground" to R.color.popUpBackground,
    "textColor" to R.color.textColor,
)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // VERSION_CODES.S is API 31, and the dynamic scheme functions are unavailable below it, so
        // the version check has to stay in this condition.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }


        else -> {
            if (darkTheme) {
                darkColorScheme(
                    primary = colorResource(id = darkColors["primary"]!!),
                    secondary = colorResource(id = darkColors["secondary"]!!),
                    tertiary = colorResource(id = darkColors["tertiary"]!!),
                    surface = colorResource(id = darkColors["popupBackground"]!!),
                    outline = colorResource(id = darkColors["textColor"]!!)
                )
            } else {
                // primary is not passed here, so the light static scheme keeps Material's default
                // primary.
                lightColorScheme(
                    secondary = colorResource(id = lightColors["secondary"]!!),
                    tertiary = colorResource(id = lightColors["tertiary"]!!),
                    surface = colorResource(id = lightColors["popupBackground"]!!),
                    outline = colorResource(id = darkColors["textColor"]!!)
                )
            }

        }
    }



    // This applies the Type.kt typography, not appTypography.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}
