/*
 * Defines a bold font family and the Material typography passed to SNYTheme. The five styles set
 * here all use that family at bold weight and differ only in size and letter spacing. Styles that
 * are not listed keep Material's default values.
 */
package tv.sny.design.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import tv.sny.design.R

/**
 * Only a Bold face is registered in this family, and each style below requests FontWeight.Bold,
 * which matches it.
 */
val oswaldFamily = FontFamily(Font(R.font.oswald_bold, FontWeight.Bold))

/**
 * For example, button text is 14sp with 1.25sp letter spacing, while caption text is 12sp with
 * 0.4sp.
 */
val Typography = Typography(

    h5 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        fontFamily = oswaldFamily,
        letterSpacing = 0.sp
    ),

    h6 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        fontFamily = oswaldFamily,
        letterSpacing = 0.15.sp
    ),

    subtitle2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        fontFamily = oswaldFamily,
        letterSpacing = 0.1.sp
    ),

    button = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = oswaldFamily,
        fontSize = 14.sp,
        letterSpacing = 1.25.sp
    ),

    caption = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = oswaldFamily,
        fontSize = 12.sp,
        letterSpacing = 0.4.sp
    )

)
