/*
 * Brand colour constants that the theme palette and grey surface extensions are built from.
 */
package tv.sny.design.theme

import androidx.compose.ui.graphics.Color

val SnyLightBlue = Color(0xFF00549C)
val SnyMediumBlue = Color(0xFF003D71)
val SnyDarkBlue = Color(0xFF002E55)
val SnyBrightBlue = Color(0xFF0777DA)
val SnyError = Color(0xFFD93927)
val SnyValidation = Color(0xFF00882B)
val SnyBlack = Color(0xFF000000)
val SnyWhite = Color(0xFFFFFFFF)
val SnyDarkGray = Color(0xFF767676)
/**
 * Both greys back the mediumSurface and lightSurface extensions in the theme.
 */
val SnyMediumGray = Color(0xFFD3D3D3)
val SnyLightGray = Color(0xFFF4F4F4)
