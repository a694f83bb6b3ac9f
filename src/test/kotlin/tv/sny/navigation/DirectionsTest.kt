/*
 * Each test builds a throwaway NavHostController and a graph with two destinations: a blank start
 * and the route under test. It navigates with a command's destination string, then reads the
 * parsed arguments and the top-bar title helpers from the resulting back-stack entry.
 */
package tv.sny.navigation

import android.app.Application
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.core.resources.TextResource
import tv.sny.domain.agreement.model.AgreementType
import tv.sny.navigation.directions.AccountNavigation
import tv.sny.navigation.directions.PlaylistNavigation
import tv.sny.navigation.directions.SignInNavigation
import tv.sny.navigation.utils.getTopAppBarTitleResId
import tv.sny.navigation.utils.getTopAppBarTitleText

/**
 * Each command's destination must land on its own route pattern, carrying its arguments and title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectionsTest {

    /**
     * open asserts that the entry reached uses the route's own pattern. navigate also throws when
     * no destination matches the string, so a malformed destination fails the test instead of
     * passing unnoticed.
     */
    private fun open(route: NavigationRoute, command: NavigationCommand): NavBackStackEntry {
        val controller = NavHostController(ApplicationProvider.getApplicationContext())
        // The graph's composable destinations need a ComposeNavigator registered before the graph
        // is set; otherwise setting the graph fails for want of that navigator.
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        controller.graph = controller.createGraph(startDestination = "start") {
            composable("start") {}
            composable(route.route, route.arguments) {}
        }
        controller.navigate(command.destination)
        return controller.currentBackStackEntry!!.also { assertEquals(route.route, it.destination.route) }
    }

    @Test
    fun agreementCarriesItsTypeAndTitleId() {
        val entry = open(
            AccountNavigation.agreement,
            AccountNavigation.agreement.withType(AgreementType.Faq, TextResource.fromStringId(R.string.title_mvpd_tv_provider_sign_in)),
        )
        // The agreement type comes back as a Serializable argument. The title travels as a string
        // resource id, so only the id helper returns a value and the text helper gives null.
        assertEquals(AgreementType.Faq, entry.arguments!!.getSerializable("type"))
        assertEquals(R.string.title_mvpd_tv_provider_sign_in, entry.getTopAppBarTitleResId())
        assertNull(entry.getTopAppBarTitleText())
    }

    @Test
    fun playlistDetailCarriesIdsAndTitleText() {
        val entry = open(
            PlaylistNavigation.detail,
            PlaylistNavigation.detail.withId("p/1", TextResource.fromText("Mets & Yankees: top plays?"), "playlist"),
        )
        assertEquals("p/1", entry.arguments!!.getString("playlist_id"))
        assertEquals("playlist", entry.arguments!!.getString("video_id"))
        assertEquals("Mets & Yankees: top plays?", entry.getTopAppBarTitleText())
        assertNull(entry.getTopAppBarTitleResId())
    }

    @Test
    fun signInKeepsShouldPop() {
        // SignInNavigation is both the route and its command builder; called with no argument,
        // withShouldPopOnResult yields false.
        assertEquals(true, open(SignInNavigation, SignInNavigation.withShouldPopOnResult(true)).arguments!!.getBoolean("should_pop"))
        assertEquals(false, open(SignInNavigation, SignInNavigation.withShouldPopOnResult()).arguments!!.getBoolean("should_pop"))
    }
}
