/*
 * Material shape set for SNYTheme: small is strongly rounded, medium slightly rounded, large
 * square-cornered.
 */
package tv.sny.design.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(30.dp),

    medium = RoundedCornerShape(4.dp),

    large = RoundedCornerShape(0.dp)
)
