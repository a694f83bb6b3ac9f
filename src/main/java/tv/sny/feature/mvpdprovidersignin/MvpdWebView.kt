/*
 * Composable that hosts a WebView for provider login. It loads the given URL with JavaScript and
 * automatic popups enabled, and its client receives onSignInCompleted.
 */
package tv.sny.feature.mvpdprovidersignin

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun MvpdLogin(
    url: String,
    onSignInCompleted: () -> Unit,
) {
    // The factory runs only when the view is created and there is no update block, so a later url
    // value does not reload the page.
    AndroidView(
        factory = {
            WebView(it).apply {
                webViewClient = MvpdWebViewClient(onSignInCompleted)
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                loadUrl(url)
            }
        },
    )
}
