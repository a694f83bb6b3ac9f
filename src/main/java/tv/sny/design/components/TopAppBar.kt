/*
 * Draws a branded top bar that slides in from above and out upward when its visibility flag
 * changes. SnyTopAppBar puts a Material TopAppBar inside a Surface, then stacks three layers in
 * one 42dp-high Box: the optional navigation icon, the title (text or logo) and the right-aligned
 * actions. The private helpers set the color and alpha for their own content through composition
 * locals, so the icon and title use elementsColor while the actions keep the bar's content color.
 */
package tv.sny.design.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import tv.sny.design.R
import tv.sny.design.theme.SNYTheme

@Composable
fun SnyTopAppBar(
    titleText: String,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.secondaryVariant,
    elementsColor: Color = MaterialTheme.colors.onPrimary,
    hasElevation: Boolean = true,
    isVisible: Boolean = true,
) {
    // Each offset lambda returns minus the bar's full measured height, so it enters from fully
    // above its slot and leaves the same way.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        // The Surface paints the background and the only shadow. The inner TopAppBar is
        // transparent with zero elevation, so neither is drawn twice.
        Surface(
            color = backgroundColor,
            elevation = if (hasElevation) {
                // Default elevation value for TopAppBar
                AppBarDefaults.TopAppBarElevation
            } else {
                0.dp
            }
        ) {
            // Actions inherit this derived content color, while the icon and title override it
            // with elementsColor.
            TopAppBar(
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
                contentColor = contentColorFor(backgroundColor = backgroundColor),
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth(),
                content = {
                    Box(
                        modifier = Modifier
                            .height(42.dp)
                    )
                    {
                        // The icon and title overlap in this Box. The title's start padding of
                        // 58dp matches the icon slot width, so text begins where the slot ends.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                        )
                        {
                            BuildTopAppBarLeftIcon(
                                navigationIcon = navigationIcon,
                                color = elementsColor
                            )
                            BuildTopAppBarTitle(
                                title = titleText,
                                color = elementsColor
                            )
                        }
                        // Declared after the inner Box, the actions Row is drawn over the same
                        // 42dp area and pinned to the right edge.
                        BuildTopAppBarActions(
                            actions = actions
                        )
                    }
                }
            )
        }
    }
}

@Composable
private fun BuildTopAppBarLeftIcon(
    navigationIcon: @Composable (() -> Unit)? = null,
    color: Color,
) {
    // The slot width is 62 − 4 = 58dp, the same value the title uses as its start padding.
    val appBarHorizontalPadding = 4.dp

    val modifier = Modifier
        .fillMaxHeight()
        .width(62.dp - appBarHorizontalPadding)
    // With no icon, nothing is emitted here, but the title still keeps its 58dp start inset.
    if (navigationIcon != null) {
        Box(modifier) {
            CompositionLocalProvider(
                LocalContentColor provides color,
                LocalContentAlpha provides ContentAlpha.high,
                content = navigationIcon
            )
        }
    }
}

@Composable
private fun BuildTopAppBarTitle(
    title: String,
    color: Color,
) {
    val appBarHorizontalPadding = 4.dp

    // The match is exact and case-sensitive. "SNY" shows the logo, but "sny" takes the text branch
    // and is displayed as the text "SNY".
    if (title == "SNY") {
        // The logo is centered across the full width and aligned to the top of a 35dp row, so it
        // ignores the icon slot inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(35.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                tint = color,
                painter = painterResource(id = R.drawable.ic_sny_logo),
                contentDescription = stringResource(id = R.string.sny_logo_content_description),
            )
        }
    } else {
        ProvideTextStyle(value = MaterialTheme.typography.h6) {
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.high,
            ) {
                // Locale.ROOT makes the casing independent of the device language, so "My
                // Favorites" always becomes "MY FAVORITES". Padding is 58dp at the start and 24 −
                // 4 = 20dp at the end, and overflow past one line is ellipsized.
                Text(
                    text = title.uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(
                            start = 62.dp - appBarHorizontalPadding,
                            top = 0.dp,
                            end = 24.dp - appBarHorizontalPadding,
                            bottom = 0.dp
                        ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Actions get medium alpha, dimmer than the high alpha used for the icon and title. No color is
 * provided here, so they use the TopAppBar content color.
 */
@Composable
internal fun BuildTopAppBarActions(
    actions: @Composable RowScope.() -> Unit = {}
) {
    CompositionLocalProvider(
        LocalContentAlpha provides ContentAlpha.medium,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                content = actions
            )
        })
}

/**
 * Previews the default look: theme colors, elevation, no navigation icon and no actions.
 */
@Preview(apiLevel = 30)
@Composable
fun SnyTopAppBarPreview() {
    SNYTheme {
        SnyTopAppBar(titleText = "My Favorites")
    }
}
