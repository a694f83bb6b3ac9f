/*
 * Supplies a fragment base whose view is a full-size ComposeView that renders the subclass's
 * Content inside SNYTheme. Content receives a modifier bound to a remembered FocusRequester. When
 * manageFocus is set, focus gained by the ComposeView's first child view is passed to that
 * requester.
 */
package tv.sny.design.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.children
import androidx.fragment.app.Fragment
import tv.sny.design.theme.SNYTheme

abstract class ComposeFragment(val manageFocus: Boolean) : Fragment() {

    /**
     * Implementations should apply the given modifier to the element meant to take focus, so the
     * requester has a target.
     */
    @Composable
    abstract fun Content(modifier: Modifier)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SNYTheme {
                    // Remembered so the modifier and the listener share one requester across
                    // recompositions.
                    val initialFocus = remember { FocusRequester() }
                    Content(modifier = Modifier.focusRequester(initialFocus))
                    if (manageFocus) {
                        // Hand focus gained by the hosting view over to the composed content
                        val contentView = children.firstOrNull()
                        // Keyed on contentView, so a different child gets a new listener and the
                        // previous one is cleared.
                        DisposableEffect(contentView) {
                            contentView?.onFocusChangeListener =
                                View.OnFocusChangeListener { _, hasFocus ->
                                    if (hasFocus) initialFocus.requestFocus()
                                }
                            onDispose { contentView?.onFocusChangeListener = null }
                        }
                    }
                }
            }
        }
    }

}
