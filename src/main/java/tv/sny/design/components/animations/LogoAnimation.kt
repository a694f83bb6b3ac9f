/*
 * Fills the whole available space with the theme's secondaryVariant color and slides a faded copy
 * of the logo image left and right across it, looping forever. BoxWithConstraints supplies
 * maxWidth and maxHeight, from which the logo width and the two offsets the scroll runs between
 * are derived. An infinite transition animates the offset, and the offset is applied to the image
 * on each frame. When showGradient is true, the scroll starts from a different offset and a
 * left-half overlay fades from the background color to transparent.
 */
package tv.sny.design.components.animations

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tv.sny.design.R

@Composable
fun SnyLogoAnimation(showGradient: Boolean = false) {
    // Read once so that the background and the gradient overlay use the same color.
    val colors = MaterialTheme.colors

    // clipToBounds is needed because the logo is usually wider than the box and is drawn outside
    // it.
    BoxWithConstraints(
        modifier = Modifier
                .fillMaxSize()
                .background(color = colors.secondaryVariant)
                .clipToBounds()
    ) {
        val painter = painterResource(R.drawable.sny_logo_gray)

        // Logo is scaled to the full height, keeping its aspect ratio
        val scaleFactor = painter.intrinsicSize.width / painter.intrinsicSize.height
        // Example: a 400x100 drawable gives a scaleFactor of 4, so with maxHeight 200dp the logo
        // is 800dp wide.
        val imageWidth = (maxHeight * scaleFactor)

        // With imageWidth 800dp and maxWidth 600dp, the result is 400 - 300 = 100dp without the
        // gradient, or 400 - 200 = 200dp with it.
        val logoCenter = (imageWidth / 2) - if (showGradient) maxHeight else maxWidth.div(2)

        // The logo scrolls back and forth between these two horizontal offsets
        val animationStart = logoCenter.value
        // The end is mirrored around roughly zero, so a start of 100 gives an end of -99.
        val animationEnd = (1 - animationStart).dp

        val infiniteTransition = rememberInfiniteTransition()
        // Runs linearly from start to end and then back, because of RepeatMode.Reverse. Each leg
        // lasts ANIMATION_DURATION ms after a 100 ms delay.
        val scrollDelta by infiniteTransition.animateFloat(
                initialValue = animationStart,
                targetValue = animationEnd.value,
                animationSpec = infiniteRepeatable(
                        animation = tween(ANIMATION_DURATION, 100, LinearEasing),
                        RepeatMode.Reverse
                )
        )

        // The offset is applied before wrapContentSize with unbounded = true. This lets the
        // full-width logo stay centered even when it is wider than the box, and the parent clips
        // the overflow.
        Image(
                painter = painter,
                contentDescription = "SNY",
                alpha = 0.3f,
                modifier = Modifier
                        .offset(x = scrollDelta.dp)
                        .wrapContentSize(Alignment.Center, unbounded = true)
                        .height(maxHeight)
                        .width(imageWidth)
        )

        if (showGradient) {
            // Covers the left half of the box. The two secondaryVariant stops keep it solid for
            // about half its width before it fades to transparent.
            Box(
                    modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxHeight()
                            .width(maxWidth / 2)
                            .background(brush = Brush.horizontalGradient(
                                    listOf(
                                            colors.secondaryVariant,
                                            colors.secondaryVariant,
                                            Color.Transparent
                                    )
                            ))
            )
        }
    }

}

/**
 * Length of one leg of the scroll, in milliseconds.
 */
private const val ANIMATION_DURATION = 30000
