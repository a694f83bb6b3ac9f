/*
 * Builds the app's Material theme from the brand colours, shapes and typography, and adds two grey
 * surface colours as extensions on Colors. Content composed inside SNYTheme reads these values
 * through MaterialTheme.
 */
package tv.sny.design.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColorPalette = lightColors(
    primary = SnyLightBlue,
    primaryVariant = SnyDarkBlue,
    secondary = SnyBrightBlue,
    secondaryVariant = SnyMediumBlue,
    background = SnyWhite,
    surface = SnyWhite,
    error = SnyError,
    onPrimary = SnyWhite,
    onSecondary = SnyWhite,
    onBackground = SnyBlack,
    onSurface = SnyBlack,
    onError = SnyWhite
)

/**
 * Both branches return the same grey, so the result does not depend on isLight.
 */
val Colors.mediumSurface: Color
    get() = if (isLight) SnyMediumGray else SnyMediumGray

val Colors.lightSurface: Color
    get() = if (isLight) SnyLightGray else SnyLightGray

@Composable
fun SNYTheme(content: @Composable () -> Unit) {
    // Only the light palette is used, so nothing here switches to a dark palette.
    val colors = LightColorPalette

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
