/*
 * Checks push registration with SNS. When the app starts, the notification channel must exist and
 * the device's messaging token must be registered as an SNS endpoint subscribed to both topics. A
 * topic the user turns off must stay off across later starts. The tests read the results from
 * shared endpoints and subscriptions maps on AmazonSNSClient, so stop() clears both maps after
 * each test as well as stopping that test's API server. The first test drives the whole app
 * through Driver; the second builds the push initializer from module provider functions and waits
 * for its jobs to finish.
 */
package tv.sny.data.notification

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.services.sns.AmazonSNSClient
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.BuildConfig
import tv.sny.Driver
import tv.sny.core.datastore.DataStoreManagerImpl
import tv.sny.core.info.SnyAppInfo
import tv.sny.data.StandInGraph
import tv.sny.data.notification.model.Topics
import tv.sny.design.R
import tv.sny.di.notifications.NotificationModule
import tv.sny.domain.config.usecases.GetNotificationsEndpointUseCase
import tv.sny.domain.notificationsettings.usecases.UnsubcriptionTopicUseCaseParams
import tv.sny.domain.notificationsettings.usecases.UnsubscriptionTopicUseCase
import tv.sny.feature.main.MainActivity
import tv.sny.stubs.api.ApiStandIn

/**
 * Topic ARNs that the assertions compare the recorded subscriptions against.
 */
private const val LIVE = "arn:aws:sns:us-east-1:000000000000:live-games"
private const val UPCOMING = "arn:aws:sns:us-east-1:000000000000:upcoming-games"

@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {
    /**
     * A new server per test instance, started when the instance is built and stopped in stop().
     */
    private val api = ApiStandIn().start()

    @After
    fun stop() {
        api.stop()
        AmazonSNSClient.endpoints.clear()
        AmazonSNSClient.subscriptions.clear()
    }

    @Test
    fun theAppStartCreatesTheChannelAndRegistersTheTokenWithSnsAndTheFirstBootTopics() {
        val app = Driver.launch(MainActivity::class.java)
        val channel = app.activity.getString(R.string.default_notification_channel_id)
        assertNotNull(app.activity.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(channel))
        // await suspends until the Firebase task finishes, and runBlocking waits for it on the
        // test thread.
        val token = runBlocking { Firebase.messaging.token.await() }
        // The endpoint of this install's token, with its topics once both are subscribed.
        fun registered() = synchronized(AmazonSNSClient.endpoints) {
            // Picks the single endpoint whose Token attribute matches, then pairs its ARN with its
            // Enabled attribute and with the topic ARNs of the subscriptions that point at it.
            // Returns null until both topics are present. The read happens while holding the
            // endpoints map's lock.
            AmazonSNSClient.endpoints.entries.singleOrNull { it.value["Token"] == token }?.let { (arn, attributes) ->
                Triple(arn, attributes["Enabled"], AmazonSNSClient.subscriptions.values.filter { it.second == arn }.map { it.first }.toSet())
            }?.takeIf { it.third.size == 2 }
        }
        // Polls up to 160 times and advances the app one step between tries, because registration
        // runs asynchronously. return leaves the test as soon as the endpoint is complete;
        // otherwise the fail message dumps both maps.
        repeat(160) {
            registered()?.let { (_, enabled, topics) ->
                assertEquals("true", enabled)
                assertEquals(setOf(LIVE, UPCOMING), topics)
                return
            }
            app.step()
        }
        fail("no endpoint with both topics for $token: ${AmazonSNSClient.endpoints} ${AmazonSNSClient.subscriptions}")
    }

    @Test
    @Config(application = Application::class)
    fun aTopicTurnedOffIsNotSubscribedAgainOnALaterStart() = runBlocking {
        // The plain Application config keeps the app's own startup from running, so the test wires
        // the push parts itself.
        val app = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(app) // as FirebaseInitProvider does when the app starts
        val graph = StandInGraph(app.filesDir, "${api.base}/config")
        // One settings store, one token source and one endpoint source back every client, so what
        // the first start writes is seen by the unsubscribe and by the second start.
        val settings = DataStoreManagerImpl(app)
        val appInfo = SnyAppInfo("tv.sny", "debug", "1.3.3", BuildConfig.VERSION_CODE, isDebug = true, isRelease = false, enableCrashlytics = false)
        val tokens = NotificationModule.provideTokenDataSource(app)
        val endpoints = NotificationModule.provideEndpointDataSource(app)
        fun client() = NotificationModule.provideNotificationClient(
            app, settings, tokens, endpoints, NotificationModule.provideEndpointService(app, appInfo, settings)
        )
        // The push initializer as SnyApp runs it, waited for to its end.
        fun start() {
            // A SupervisorJob keeps one failing child from cancelling the others. Holding a
            // reference to it lets start wait for the coroutines that init launches directly in
            // this scope.
            val job = SupervisorJob()
            val scope = CoroutineScope(job + graph.dispatchers.io)
            NotificationModule.provideEndpointServiceInitializer(
                scope,
                GetNotificationsEndpointUseCase(graph.dispatchers, graph.configRepository),
                client(),
                NotificationModule.provideTokenFetcher(scope, graph.dispatchers, tokens),
            ).init(app)
            // Joins the children that exist at this moment; joining a child also waits for that
            // child's own children.
            runBlocking { job.children.toList().forEach { it.join() } }
        }

        start()
        // Turns off the live games topic through the use case, using a fresh client over the same
        // stores.
        UnsubscriptionTopicUseCase(graph.dispatchers, settings, client())(UnsubcriptionTopicUseCaseParams(Topics.LiveGames))
        start()
        // The subscriptions map is not cleared between the two starts. So this check also needs
        // the unsubscribe to have removed the live subscription and the second start not to have
        // added it back.
        assertEquals(setOf(UPCOMING), AmazonSNSClient.subscriptions.values.map { it.first }.toSet())
        assertEquals(false, settings.liveGamesNotification.first().enabled)
    }
}
