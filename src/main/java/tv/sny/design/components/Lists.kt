/*
 * Wraps Material ListItem in a composable that passes through the modifier, the text and the
 * optional trailing content. A preview shows it inside SNYTheme.
 */
package tv.sny.design.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tv.sny.design.theme.SNYTheme

@Composable
fun SnyListItem(
    modifier: Modifier = Modifier,
    text: @Composable () -> Unit,
    trailing: @Composable (() -> Unit)? = null,
) {
    ListItem(
        modifier = modifier,
        trailing = trailing,
        text = text,
    )
}

/**
 * Previews an item with only text and no trailing slot, in a Box under the app theme.
 */
@AppPreview
@Composable
fun SnyListItemPreview() {
    SNYTheme {
        Box {

            SnyListItem(
                text = { Text("HELLO THE_TEST WORLD") },
            )
        }
    }
}
