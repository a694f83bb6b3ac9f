/*
 * Renders a single-line schedule search field that keeps its own text in remembered state and
 * reports each edit to the caller through onSearchValueChange, including the clear done by tapping
 * the trailing icon. The caller only drives isLazyListScrollUpState, which animates a
 * graphicsLayer vertical offset between 0 and SCROLLING_ITEM_ANIMATION_VALUE, and the Done
 * keyboard action clears focus.
 */
package tv.sny.feature.schedule.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import tv.sny.design.R
import tv.sny.design.theme.SNYTheme

/**
 * Applied as translationY in pixels, so the negative value moves the field 150 px up.
 */
private const val SCROLLING_ITEM_ANIMATION_VALUE = -150f

/**
 * The caller cannot set the text; it only observes changes, so the field always starts empty.
 */
@Composable
fun ScheduleSearch(
    modifier: Modifier = Modifier,
    onSearchValueChange: (String) -> Unit = {},
    isLazyListScrollUpState: Boolean = false,
) {
    // Read during composition because the onDone lambda later needs the focus manager.
    val focusManager = LocalFocusManager.current
    // The text survives recomposition but resets if the composable leaves the composition.
    var searchText by remember { mutableStateOf("") }
    // Shifts the field upwards while the list is scrolled up
    val position by animateFloatAsState(if (isLazyListScrollUpState) SCROLLING_ITEM_ANIMATION_VALUE else 0f)
    // Both onValueChange and the clear icon update searchText before calling onSearchValueChange,
    // so the callback gets the new value, which is "" after a clear.
    TextField(
        value = searchText,
        onValueChange = { newTextValue ->
            searchText = newTextValue
            onSearchValueChange(searchText)
        },
        placeholder = {
            Text("Search")
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
            )
        },
        trailingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_clear_textfield),
                modifier = Modifier.clickable(onClick = {
                    searchText = ""
                    onSearchValueChange(searchText)
                }),
                contentDescription = null,
            )
        },
        singleLine = true,
        maxLines = 1,
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        shape = MaterialTheme.shapes.small.copy(ZeroCornerSize),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.surface,
            cursorColor = MaterialTheme.colors.secondary,
            focusedIndicatorColor = MaterialTheme.colors.secondary,
            unfocusedIndicatorColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
        ),
        modifier = modifier.graphicsLayer { translationY = position }
    )
}

/**
 * Shows the default state: empty text and zero offset.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    SNYTheme {
        ScheduleSearch()
    }
}
