/*
 * Fetches the current Firebase messaging token on the given dispatcher within the supplied scope
 * and saves it. This complements SnyMessagingService.onNewToken, which only fires when the token
 * changes.
 */
package tv.sny.pushnotifications

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import tv.sny.data.notification.local.TokenDataSource
import tv.sny.data.notification.model.Token

class TokenFetcher(
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val tokenDataSource: TokenDataSource,
) {
    fun fetch() {
        scope.launch(ioDispatcher) {
            val messaging = Firebase.messaging
            // runCatching turns a failed fetch into null, so nothing is saved then; an empty token
            // is skipped too.
            val tokenResult = runCatching { messaging.token.await() }
            val token = tokenResult.getOrNull()
            if (!token.isNullOrEmpty()) {
                tokenDataSource.save(Token(token))
            }
        }
    }
}
