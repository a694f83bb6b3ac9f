/*
 * Shows a bottom tab bar that slides in from below and out downward, with one Material tab per
 * list item, and highlights the tab equal to the selected item. The caller owns the selection: a
 * tap only passes the item to the callback, so the highlight moves only when the caller supplies a
 * new selectedItem. The row's height adds the system navigation-bar inset to a fixed content
 * height. A preview shows the default tabs with Watch selected.
 */
package tv.sny.design.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tv.sny.design.theme.SNYTheme

/**
 * Height of the tab content alone; the row adds the bottom navigation-bar inset to it, so the bar
 * also covers the system bar area.
 */
private val BottomNavigationHeight = 56.dp

/** The navigation items shown by default in the bottom tab bar. */
val defaultBottomNavigationItems: List<SnyBottomNavigationItem> = listOf(
    SnyBottomNavigationItem.Watch,
    SnyBottomNavigationItem.Schedule,
    SnyBottomNavigationItem.Account,
)

/** Displays the bottom navigation tabs, by default Watch, Schedule and Account. */
@Composable
fun SnyBottomNavigation(
    modifier: Modifier = Modifier,
    selectedItem: SnyBottomNavigationItem = defaultBottomNavigationItems.first(),
    onItemSelected: (SnyBottomNavigationItem) -> Unit = {},
    items: List<SnyBottomNavigationItem> = defaultBottomNavigationItems,
    isVisible: Boolean = true,
) {
    // The slide offset is the content's full height, so the bar enters from fully below its
    // position and leaves the same way; once hidden, its content leaves composition.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        // The colors are inverted: the background uses onSurface and the icons and labels use
        // surface.
        Surface(
            modifier = modifier,
            color = MaterialTheme.colors.onSurface,
            contentColor = MaterialTheme.colors.surface,
            elevation = BottomNavigationDefaults.Elevation,
        ) {
            // With a 48dp inset, the row is 56 + 48 = 104dp tall; Top alignment plus each item's
            // navigationBarsPadding keeps the tabs in the upper 56dp, above the inset.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        BottomNavigationHeight +
                            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
                    )
                    .selectableGroup(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // A tab is selected by equality with selectedItem, so if selectedItem is not in
                // items, no tab is highlighted; the same check picks the active or inactive icon.
                // The icon has no description because the label text names the tab.
                items.forEach { item ->
                    BottomNavigationItem(
                        selected = item == selectedItem,
                        onClick = { onItemSelected(item) },
                        icon = {
                            Icon(
                                painter = painterResource(
                                    if (item == selectedItem) item.activeIconResId else item.inactiveIconResId
                                ),
                                contentDescription = null,
                            )
                        },
                        label = {
                            Text(
                                text = stringResource(item.labelResId).uppercase(),
                            )
                        },
                        modifier = Modifier.navigationBarsPadding(),
                    )
                }
            }
        }
    }
}

/** Previews the bottom navigation in its default state. */
@Composable
@Preview
fun SnyBottomNavigationPreview() {
    SNYTheme {
        // Only the selection is set here, so the three default items are shown and the bar is
        // visible.
        SnyBottomNavigation(
            selectedItem = SnyBottomNavigationItem.Watch,
            onItemSelected = {},
        )
    }
}
