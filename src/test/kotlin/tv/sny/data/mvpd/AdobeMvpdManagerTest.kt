package tv.sny.data.mvpd

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import tv.sny.RobolectricSnyApp
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.data.mvpd.adobe.AdobeMvpdManager
import tv.sny.data.mvpd.store.MvpdPreferencesDataStore
import tv.sny.stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdobeMvpdManagerTest {

    /**
     * Each test instance gets a new manager and a new store file, so sign-in state does not carry
     * over from an earlier instance.
     */
    private val manager = AdobeMvpdManager(
        ApplicationProvider.getApplicationContext(),
        MvpdPreferencesDataStore(
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) {
                // createTempFile reserves a unique name; deleting the file leaves the data store
                // to create it itself.
                File.createTempFile("mvpd", ".preferences_pb").also { it.delete() }
            }
        )
    )

    /** Submits the login page's form as the web view would; returns where the answer redirects. */
    private fun logIn(loginUrl: String, username: String, password: String): String? {
        // Redirects are not followed, so the Location header of the answer itself can be read. It
        // is null when the answer has no redirect, which is what the wrong-password case expects.
        val connection = URL(loginUrl).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The form body is not URL-encoded, so the username and password must contain no & or =
        // characters.
        connection.outputStream.use { it.write("username=$username&password=$password".toByteArray()) }
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }

    @Test
    fun signInAuthorizeAndSignOut() = runBlocking {
        RobolectricSnyApp.newInstall()
        // A single provider hash. The test later selects its id, and getFwHash is expected to
        // return its last field once that provider is selected.
        manager.initialize(
            MvpdManagerConfiguration("software-statement", null, "REQUESTOR_ID", listOf(MvpdHash("7", "Spectrum", "fw-spectrum")))
        )
        assertTrue(manager.checkAuthentication().getOrThrow() is MvpdAuthStatus.UnauthenticatedError)

        // Pick a provider from the list the sign-in offers; it answers with its login page.
        val providers = manager.performAuthentication().getOrThrow() as MvpdAuthStatus.PresentProviders
        val spectrum = providers.mvpds.first { it.id == "Spectrum" }
        val login = manager.setSelectedProvider(spectrum.id).getOrThrow() as MvpdAuthStatus.PresentManualFlow
        assertEquals("fw-spectrum", manager.getFwHash())

        // A wrong password gives no redirect. The right one redirects to the app's custom scheme,
        // after which the token check reports SignedIn.
        assertEquals(null, logIn(login.url, "subscriber", "wrong"))
        assertEquals("adobepass://android.app", logIn(login.url, "subscriber", "password"))
        assertEquals(MvpdAuthStatus.SignedIn, manager.getAuthnToken().getOrThrow())
        assertEquals(MvpdAuthStatus.SignedIn, manager.getAuthStatus().first())
        assertEquals(spectrum, manager.getSelectedProvider().getOrThrow())

        // What the live stream authorization posts.
        val data = (manager.checkAuthorization("SNY").getOrThrow() as AuthorizationStatus.Valid).data
        assertEquals(listOf("Spectrum", "10451", manager.deviceId()), listOf(data.mvpdId, data.mvpdZipCode, data.deviceInstallationId))
        assertTrue(data.mvpdUserId.isNotEmpty() && data.mediaToken.isNotEmpty())

        // Signing out clears the selected provider and makes authorization fail.
        assertTrue(manager.signOut().getOrThrow() is MvpdAuthStatus.UnauthenticatedError)
        assertEquals(null, manager.getSelectedProvider().getOrThrow())
        assertTrue(manager.checkAuthorization("SNY").getOrThrow() is AuthorizationStatus.Failed)
    }

    companion object {
        /**
         * Built with ApiStandIn's default arguments and started once for all tests in the class.
         */
        private val api = ApiStandIn()

        @BeforeClass @JvmStatic fun startApi() { api.start() }

        @AfterClass @JvmStatic fun stopApi() { api.stop() }
    }
}
