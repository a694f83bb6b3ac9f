package tv.sny.data.notification

import android.app.Application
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.core.datastore.DataStoreManagerImpl
import tv.sny.core.info.SnyAppInfo
import tv.sny.data.StandInGraph
import tv.sny.data.notification.model.Topics
import tv.sny.di.notifications.NotificationModule
import tv.sny.domain.config.usecases.GetNotificationsEndpointUseCase
import tv.sny.domain.notificationsettings.usecases.SubscriptionTopicUseCase
import tv.sny.domain.notificationsettings.usecases.SubscriptionTopicUseCaseParams
import tv.sny.domain.notificationsettings.usecases.UnsubcriptionTopicUseCaseParams
import tv.sny.domain.notificationsettings.usecases.UnsubscriptionTopicUseCase
import tv.sny.stubs.api.ApiStandIn

private const val LIVE = "arn:aws:sns:us-east-1:000000000000:live-games"
private const val UPCOMING = "arn:aws:sns:us-east-1:000000000000:upcoming-games"

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushRegistrationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val api = ApiStandIn(0).start()

    @After
    fun stop() {
        api.stop()
        AmazonSNSClient.endpoints.clear()
        AmazonSNSClient.subscriptions.clear()
    }

    @Test
    fun registrationSubscribesTheFirstBootTopicsOnceAndTheSettingsToggleThem() = runBlocking {
        FirebaseApp.initializeApp(app) // as FirebaseInitProvider does when the app starts
        val graph = StandInGraph(app.filesDir, "${api.base}/config")
        val settings = DataStoreManagerImpl(app)
        val appInfo = SnyAppInfo("tv.sny", "debug", "1.3.3", 1000275, isDebug = true, isRelease = false, enableCrashlytics = false)
        val tokens = NotificationModule.provideTokenDataSource(app)
        val endpoints = NotificationModule.provideEndpointDataSource(app)
        fun client() = NotificationModule.provideNotificationClient(
            app, settings, tokens, endpoints, NotificationModule.provideEndpointService(app, appInfo, settings)
        )
        fun start() {
            val job = SupervisorJob()
            val scope = CoroutineScope(job + graph.dispatchers.io)
            NotificationModule.provideEndpointServiceInitializer(
                scope,
                GetNotificationsEndpointUseCase(graph.dispatchers, graph.configRepository),
                client(),
                NotificationModule.provideTokenFetcher(scope, graph.dispatchers, tokens),
            ).init(app)
            runBlocking { job.children.toList().forEach { it.join() } }
        }
        fun subscribed() = AmazonSNSClient.subscriptions.values.map { it.first }.toSet()

        start()
        val token = Firebase.messaging.token.await()
        assertEquals(token, tokens.retrieve().first()?.value)
        val endpoint = endpoints.retrieve().first()!!.value
        assertEquals(token, AmazonSNSClient.endpoints.getValue(endpoint)["Token"])
        assertEquals(setOf(LIVE to endpoint, UPCOMING to endpoint), AmazonSNSClient.subscriptions.values.toSet())

        // Live games turned off stays off when the app starts again.
        UnsubscriptionTopicUseCase(graph.dispatchers, settings, client())(UnsubcriptionTopicUseCaseParams(Topics.LiveGames))
        start()
        assertEquals(setOf(UPCOMING), subscribed())
        assertEquals(false, settings.liveGamesNotification.first().enabled)

        SubscriptionTopicUseCase(graph.dispatchers, settings, client())(SubscriptionTopicUseCaseParams(Topics.LiveGames))
        assertEquals(setOf(LIVE, UPCOMING), subscribed())
        assertEquals(true, settings.liveGamesNotification.first().enabled)
    }
}
