package tv.sny.feature.mvpdprovidersignin

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import tv.sny.Driver

/**
 * Logs in as [username] on the provider's page as its form would (a WebView loads nothing under
 * Robolectric), then hands the page's redirect to the WebView's client, as the WebView does.
 */
fun Driver<*>.logInAtTvProvider(username: String = "subscriber") {
    repeat(40) { if (views().none { it is WebView }) step() }
    val web = views().filterIsInstance<WebView>().single()
    val form = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
    form.instanceFollowRedirects = false
    form.requestMethod = "POST"
    form.doOutput = true
    form.outputStream.use { it.write("username=$username&password=password".toByteArray()) }
    val redirect = form.getHeaderField("Location")
    assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(redirect)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }))
    step()
}

/** From the Account tab: the TV provider row, its sign-in, Optimum picked from the dialog, logged in as [username]. */
fun Driver<*>.signInWithOptimum(username: String = "subscriber") {
    click("ACCOUNT")
    click("TV provider")
    click("SIGN IN WITH TV PROVIDER")
    click("Select your TV provider")
    click("Optimum")
    click("Done")
    click("SIGN IN")
    logInAtTvProvider(username)
    await("Optimum")
}
