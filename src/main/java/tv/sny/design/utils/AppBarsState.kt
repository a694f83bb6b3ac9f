package tv.sny.design.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * An object representing the current [AppBarsState] wanted for the screen
 * Allows to manage top bar visibility, like show, hide or show with close button instead of back
 *
 * Here you can also customize the top bar layout and style, like change color, title, actions
 */
sealed class AppBarsState(
    val topAppBarBackgroundColor: Color?,
    val topAppBarElementsColor: Color?,
    val topAppBarStatusBarColor: Color?,
    val topAppBarTitle: String?,
    val topAppBarActions: @Composable RowScope.() -> Unit,
    val topAppBarShowCloseInsteadOfBack: Boolean,
    val topAppBarHasElevation: Boolean,
) {
    /**
     * Any subtype other than AllHidden shows the top bar, so a new subtype gets it by default.
     */
    fun shouldShowTopAppBar(): Boolean = this !is AllHidden

    /**
     * Only TopAppBarBottomBar shows the bottom bar; its fields match OnlyTopAppBar, so the type
     * alone makes the difference.
     */
    fun shouldShowBottomBar(): Boolean = this is TopAppBarBottomBar

    /**
     * Defaults give back navigation with elevation on. Equality includes the actions lambda, so
     * two states built with separate lambdas are never equal.
     */
    data class OnlyTopAppBar(
        val backgroundColor: Color? = null,
        val elementsColor: Color? = null,
        val statusBarColor: Color? = null,
        val title: String? = null,
        val actions: @Composable RowScope.() -> Unit = {},
        val showCloseInsteadOfBack: Boolean = false,
        val hasElevation: Boolean = true,
    ) : AppBarsState(
        backgroundColor,
        elementsColor,
        statusBarColor,
        title,
        actions,
        showCloseInsteadOfBack,
        hasElevation,
    )

    /**
     * Same fields and defaults as OnlyTopAppBar, plus the bottom bar.
     */
    data class TopAppBarBottomBar(
        val backgroundColor: Color? = null,
        val elementsColor: Color? = null,
        val statusBarColor: Color? = null,
        val title: String? = null,
        val actions: @Composable RowScope.() -> Unit = {},
        val showCloseInsteadOfBack: Boolean = false,
        val hasElevation: Boolean = true,
    ) : AppBarsState(
        backgroundColor,
        elementsColor,
        statusBarColor,
        title,
        actions,
        showCloseInsteadOfBack,
        hasElevation,
    )

    // Hides both bars; only the status bar color is kept
    data class AllHidden(
        val statusBarColor: Color,
    ) : AppBarsState(
        null,
        null,
        statusBarColor,
        null,
        {},
        false,
        false,
    )

}
