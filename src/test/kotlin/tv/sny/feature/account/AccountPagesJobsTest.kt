/*
 * Drives MainActivity through Driver against an ApiStandIn server, starting from the Account tab.
 * Each test begins with accountTab, which stores the driver so the @After method can destroy the
 * activity before stopping the server. One test checks the agreement pages with the server down
 * and then up. The other flips notification switches against topic subscription counts, then
 * disables notifications to reach the enable prompt.
 */
package tv.sny.feature.account

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazonaws.services.sns.AmazonSNSClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.sny.Driver
import tv.sny.feature.main.MainActivity
import tv.sny.stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class AccountPagesJobsTest {
    private var api = ApiStandIn().start()
    private lateinit var app: Driver<MainActivity>

    @After
    fun stop() {
        app.controller.pause().stop().destroy() // ends its navigation collector, as leaving the app does
        api.stop()
    }

    private fun accountTab(): Driver<MainActivity> {
        app = Driver.launch(MainActivity::class.java)
        app.skipOnboarding()
        app.click("ACCOUNT")
        app.await("SUPPORT")
        return app
    }

    /** Steps until a classic text view (the page's HTML) shows [part]. */
    private fun Driver<*>.awaitPage(part: String) {
        // At most 160 steps, then the test fails with the missing text in its message.
        repeat(160) {
            if (views().any { it is TextView && it.isShown && part in it.text }) return
            step()
        }
        fail("no page shows '$part'")
    }

    private fun Driver<*>.switches(): List<SemanticsNode> {
        val root = views().filterIsInstance<ViewRootForTest>().first()
        // Every unmerged semantics node with a toggleable state, in tree order; the notification
        // test treats index 0 as live games and index 1 as upcoming games.
        return all(root.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsProperties.ToggleableState in it.config }
    }

    /**
     * Counts the entries of AmazonSNSClient.subscriptions whose first element ends with a colon
     * and the topic, reading them while holding the monitor of AmazonSNSClient.endpoints.
     */
    private fun subscribed(topic: String) = synchronized(AmazonSNSClient.endpoints) {
        AmazonSNSClient.subscriptions.values.count { it.first.endsWith(":$topic") }
    }

    @Test
    fun agreementPagesShowTheirHtmlAndAnErrorWithoutTheApi() {
        val app = accountTab()
        api.stop()
        app.click("Terms of Service")
        app.await("An unknown error occurred")
        app.click("Back")
        // Assigned to the field so @After stops this new server rather than the stopped one.
        api = ApiStandIn().start()
        for ((row, heading) in listOf("Terms of Service" to "Terms of Use", "Privacy Policy" to "Privacy Policy", "FAQ's" to "Frequently Asked Questions")) {
            app.click(row)
            app.awaitPage(heading)
            app.click("Back")
            app.await("SUPPORT")
        }
    }

    @Test
    fun notificationTogglesUnsubscribeAndSubscribeTopicsAndPromptWhenNotificationsAreOff() {
        val app = accountTab()
        app.click("Notification Settings")
        app.await("Upcoming Games")
        // Extra steps let the page's subscriptions settle before the baselines below are read.
        repeat(8) { app.step() }
        val live = subscribed("live-games")
        val upcoming = subscribed("upcoming-games")
        // Runs the switch's OnClick action directly on its semantics node, then steps eight times
        // so the subscription change lands before the count is read.
        fun toggle(index: Int) { app.switches()[index].config[SemanticsActions.OnClick].action!!(); repeat(8) { app.step() } }
        toggle(0)
        assertEquals(live - 1, subscribed("live-games"))
        toggle(1)
        assertEquals(upcoming - 1, subscribed("upcoming-games"))
        toggle(0)
        assertEquals(live, subscribed("live-games"))

        app.click("Back")
        // Turns notifications off through Robolectric's shadow of NotificationManager, so opening
        // the settings again must show the prompt instead.
        shadowOf(app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        app.click("Notification Settings")
        app.await("Would you like to enable notifications?")
    }
}
