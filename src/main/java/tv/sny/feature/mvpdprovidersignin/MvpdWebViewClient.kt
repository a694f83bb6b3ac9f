package tv.sny.feature.mvpdprovidersignin

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import tv.sny.data.mvpd.adobe.R

/**
 * Follows the TV provider's login pages. The page that leads to the app's redirect URL ends the
 * sign-in: it is not loaded and onSignInCompleted is called instead.
 */
class MvpdWebViewClient(private val onSignInCompleted: () -> Unit) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (!request.url.toString().startsWith(view.context.getString(R.string.redirect_uri))) return false
        onSignInCompleted()
        return true
    }
}
