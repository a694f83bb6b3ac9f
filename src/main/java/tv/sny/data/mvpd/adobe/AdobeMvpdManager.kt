/*
 * Turns the callback-based Adobe AccessEnabler SDK into suspend calls that return Result values. A
 * public call first makes sure an enabler exists, building it from the persisted MvpdState if
 * needed. It then makes sure the requestor is set, and finally hands its SDK request to
 * performRequest. performRequest subscribes to _mvpdDelegateEvents for one MvpdAuthState subtype,
 * fires the request and suspends until the delegate emits that subtype. The delegate callbacks
 * turn SDK statuses into those events, push user-facing statuses into _authStatus and fill
 * adobeMvpdState with the pieces that setToken later needs. Either initialize runs first, or an
 * earlier initialize must have persisted a usable configuration.
 */
package tv.sny.data.mvpd.adobe

import android.content.Context
import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus
import com.adobe.adobepass.accessenabler.models.Event
import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.MetadataStatus
import com.adobe.adobepass.accessenabler.models.Mvpd
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import tv.sny.data.mvpd.AuthorizationStatus
import tv.sny.data.mvpd.MvpdAuthStatus
import tv.sny.data.mvpd.MvpdHash
import tv.sny.data.mvpd.MvpdManager
import tv.sny.data.mvpd.MvpdManagerConfiguration
import tv.sny.data.mvpd.adobe.state.AdobeMvpdState
import tv.sny.data.mvpd.adobe.status.MvpdAuthState
import tv.sny.data.mvpd.store.MvpdDataStore
import tv.sny.data.mvpd.store.MvpdState

class AdobeMvpdManager(
    private val context: Context,
    private val mvpdDataStore: MvpdDataStore
) : MvpdManager {

    /**
     * Stays empty until setAccessEnabler runs; setRequestor sends whatever value it holds at that
     * moment.
     */
    internal var requestorId = ""

    /**
     * Checked with isInitialized in setRequestor and checkAccessEnablerInitialization; any other
     * access before setAccessEnabler throws UninitializedPropertyAccessException.
     */
    internal lateinit var accessEnabler: AccessEnablerWrapper

    /**
     * Has no replay, so an event emitted while no performRequest is collecting is lost. The extra
     * buffer lets the non-suspending tryEmit calls in the delegate succeed while a collector is
     * slower than the callbacks.
     */
    internal val _mvpdDelegateEvents = MutableSharedFlow<MvpdAuthState>(extraBufferCapacity = 64)

    /**
     * Begins as an unauthenticated error with no reason until the delegate reports the first real
     * status.
     */
    private val _authStatus = MutableStateFlow<MvpdAuthStatus>(MvpdAuthStatus.UnauthenticatedError())

    /**
     * Adobe's methods return the complete authentication status, but do not provide all
     * information needed for client to get stream authorization data. This Class gathers and
     * stores those pieces required, across multiple methods.
     */
    private val adobeMvpdState = AdobeMvpdState()

    /**
     * Comes from the configuration and is searched by provider name to pick selectedFwHash.
     */
    private var fwHashes: List<MvpdHash> = listOf()

    /**
     * Set to an empty string when the chosen provider has no entry in fwHashes.
     */
    private var selectedFwHash = ""

    override fun getFwHash(): String {
        return selectedFwHash
    }

    override fun getAuthStatus(): Flow<MvpdAuthStatus> {
        return _authStatus.asStateFlow()
    }

    /**
     * May have to build the enabler from stored state first, which throws if no software statement
     * or requestor id was ever persisted.
     */
    override suspend fun deviceId(): String {
        checkAccessEnablerInitialization()

        return accessEnabler.getDeviceId()
    }

    /**
     * Persists the configuration before creating the enabler so that
     * checkAccessEnablerInitialization can rebuild it later from mvpdDataStore alone.
     */
    override suspend fun initialize(configuration: MvpdManagerConfiguration) {
        fwHashes = configuration.fwMvpdHash
        mvpdDataStore.update(
            MvpdState(
                requestorId = configuration.requestorId,
                softwareStatement = configuration.softwareStatement,
                nonProductionEnvironment = configuration.nonProductionEnvironment
            )
        )
        // Does not return until the first authentication status arrives, because setAccessEnabler
        // ends with checkAuthentication.
        setAccessEnabler(
            configuration.softwareStatement,
            configuration.requestorId,
            configuration.nonProductionEnvironment
        )
    }

    private suspend fun setAccessEnabler(
        softwareStatement: String?,
        requestorId: String,
        nonProductionEnvironment: String? = null
    ) {
        // The redirect URI comes from a string resource and is passed to the SDK factory with the
        // software statement.
        val accessEnabler = AccessEnabler.Factory.getInstance(
            context,
            softwareStatement,
            context.resources.getString(R.string.redirect_uri)
        )
        this.accessEnabler = AccessEnablerWrapper(accessEnabler, nonProductionEnvironment)
        this.requestorId = requestorId
        // The delegate must be attached before any request, or the events that performRequest
        // waits for would never be emitted.
        this.accessEnabler.setDelegate(delegate)

        // The Result is discarded; the call matters for what the delegate writes into _authStatus
        // and adobeMvpdState.
        checkAuthentication()
    }

    override suspend fun checkAuthentication(): Result<MvpdAuthStatus> {
        // A failed setRequestor is treated the same as an unsuccessful one, and both return
        // RequestorFailedException.
        val isRequestorSet = this.setRequestor().getOrDefault(false)
        if (!isRequestorSet) return Result.failure(RequestorFailedException)

        // Adobe emits the auth status event via the delegate method `setAuthenticationStatus()`
        return performRequest<MvpdAuthState.AuthNStatus> {
            it.checkAuthentication()
        }.map {
            it.status
        }
    }

    override suspend fun performAuthentication(): Result<MvpdAuthStatus> {
        val isRequestorSet = this.setRequestor().getOrDefault(false)
        if (!isRequestorSet) return Result.failure(RequestorFailedException)

        return performRequest<MvpdAuthState.AuthNStatus> {
            it.getAuthentication()
        }.map {
            it.status
        }
    }

    override suspend fun getAuthnToken(): Result<MvpdAuthStatus> {
        val isRequestorSet = this.setRequestor().getOrDefault(false)
        if (!isRequestorSet) return Result.failure(RequestorFailedException)

        return performRequest<MvpdAuthState.AuthNStatus> {
            it.getAuthToken()
        }.map {
            it.status
        }
    }

    /**
     * Fetches the user id and zip metadata first, so that setMetadataStatus stores them in
     * adobeMvpdState before setToken assembles the stream data. The Results of those two fetches
     * are ignored.
     */
    override suspend fun checkAuthorization(resourceId: String): Result<AuthorizationStatus> {
        val isRequestorSet = this.setRequestor().getOrDefault(false)
        if (!isRequestorSet) return Result.failure(RequestorFailedException)

        Napier.d("Getting MVPD metadata values ...")
        performRequest<MvpdAuthState.GetMetadataValueComplete> {
            it.getMetadata("upstreamUserID")
        }

        // GetMetadataValueComplete carries no key, so this wait ends on the next metadata
        // completion of any kind.
        performRequest<MvpdAuthState.GetMetadataValueComplete> {
            it.getMetadata("zip")
        }

        return performRequest<MvpdAuthState.AuthZStatus> {
            it.checkAuthorization(resourceId)
        }.map {
            it.status
        }
    }

    /**
     * Clears the local Adobe state before asking the SDK to log out and skips the requestor check.
     * performRequest still builds the enabler if it is missing.
     */
    override suspend fun signOut(): Result<MvpdAuthStatus> {
        adobeMvpdState.logOut()
        return performRequest<MvpdAuthState.AuthNStatus> {
            it.logout()
        }.map {
            it.status
        }
    }

    /**
     * The hash is chosen before the request is sent, so it changes even if the request fails. A
     * null mvpdId keeps the previous hash. For example, with fwHashes [{name "A", hash "h1"}], "A"
     * gives "h1" and "B" gives "".
     */
    override suspend fun setSelectedProvider(mvpdId: String?): Result<MvpdAuthStatus> {

        if (mvpdId != null) {
            selectedFwHash = fwHashes.firstOrNull { it.name == mvpdId }?.hash.orEmpty()
        }
        val isRequestorSet = this.setRequestor().getOrDefault(false)
        if (!isRequestorSet) return Result.failure(RequestorFailedException)

        return performRequest<MvpdAuthState.AuthNStatus> {
            it.setSelectedProvider(mvpdId)
        }.map {
            it.status
        }
    }

    /**
     * On success with a non-null provider, selectedFwHash is refreshed the same way as in
     * setSelectedProvider; a null provider leaves it unchanged.
     */
    override suspend fun getSelectedProvider(): Result<tv.sny.data.mvpd.Mvpd?> {
        val isRequestorSet = this.setRequestor().getOrDefault(false)
        if (!isRequestorSet) return Result.failure(RequestorFailedException)

        return performRequest<MvpdAuthState.SelectedMvpdProvider> {
            it.getSelectedProvider()
        }.map {
            it.mvpd
        }.also {
            it.getOrNull()?.let { mvpd ->
                selectedFwHash = fwHashes.firstOrNull { hash -> hash.name == mvpd.id }?.hash.orEmpty()
            }
        }
    }

    /**
     * The Nothing return type means every call throws.
     */
    override suspend fun getRegCode(refresh: Boolean): Nothing {
        throw NotImplementedError("Not used for mobile")
    }

    /**
     * Skips the round trip when an enabler exists and already reports a valid configuration.
     * Otherwise it waits for RequestorComplete, whose succeeded flag is true only for SDK status
     * 1.
     */
    private suspend fun setRequestor(): Result<Boolean> {
        val isConfigurationReady =
            ::accessEnabler.isInitialized && accessEnabler.isConfigurationValid()

        if (isConfigurationReady) {
            return Result.success(true)
        }

        return performRequest<MvpdAuthState.RequestorComplete> {
            it.setRequestor(requestorId)
        }.map { it.succeeded }
    }

    /**
     * Rebuilding calls setAccessEnabler and then checkAuthentication. The nested performRequest
     * returns early here because accessEnabler is initialized by then. A missing statement or
     * requestor id raises IllegalStateException.
     */
    internal suspend fun checkAccessEnablerInitialization() {
        if (::accessEnabler.isInitialized) return

        val mvpdState = mvpdDataStore.mvpdState.first()

        val softwareStatement = mvpdState.softwareStatement
        val nonProductionEnvironment = mvpdState.nonProductionEnvironment
        val requestorId = mvpdState.requestorId

        if (softwareStatement == null || requestorId == null) error("Missing software statement")
        setAccessEnabler(softwareStatement, requestorId, nonProductionEnvironment)
    }

    // Starts listening for the delegate event of type T, sends the request and waits for that event
    private suspend inline fun <reified T : MvpdAuthState> performRequest(
        crossinline request: (AccessEnablerWrapper) -> Unit
    ): Result<T> = coroutineScope {
        checkAccessEnablerInitialization()

        // UNDISPATCHED runs the collector up to its first suspension right away, so the
        // subscription exists before the request is sent. An event emitted synchronously inside
        // the request therefore still reaches this waiter.
        val deferredState = async(start = CoroutineStart.UNDISPATCHED) {
            _mvpdDelegateEvents.first {
                it is T
            }
        }

        // An exception thrown here leaves coroutineScope directly, outside runCatching, and
        // cancels the waiting child.
        request(accessEnabler)

        // There is no timeout; the caller stays suspended until the delegate emits an event of
        // type T.
        runCatching {
            deferredState.await() as T
        }
    }

    /**
     * The SDK callbacks are plain functions, so each one publishes with non-suspending tryEmit.
     */
    private val delegate = object : IAccessEnablerDelegate {
        override fun preauthorizedResources(resources: ArrayList<String>?) {
            // Not used
        }

        override fun sendTrackingData(event: Event?, data: ArrayList<String>?) {
            // Ignore
        }

        override fun setRequestorComplete(status: Int) {
            Napier.d("status=${if (status == 0) "Logged out or Error" else if (status == 1) "Success" else "Not Recognized Status"}")

            // Only status 1 counts as success; 0 and any unknown value both yield false.
            _mvpdDelegateEvents.tryEmit(MvpdAuthState.RequestorComplete(status == 1))
        }

        override fun setAuthenticationStatus(status: Int, reason: String?) {
            val isAuthenticated = MVPD_AUTH_STATUS_AUTHENTICATED == status
            val authenticationStatus =
                if (isAuthenticated) "Authenticated" else "Not Authenticated"
            Napier.d("status=$authenticationStatus, reason=$reason")

            // Records the status, provider id and device id so that setToken can later assemble
            // streamAuthorizationData.
            adobeMvpdState.authStatus = status
            adobeMvpdState.mvpdId = accessEnabler.currentMvpdId
            adobeMvpdState.deviceInstallationId = accessEnabler.getDeviceId()
            val mvpdAuthStatus = if (isAuthenticated) {
                MvpdAuthStatus.SignedIn
            } else {
                MvpdAuthStatus.UnauthenticatedError(reason)
            }

            // Emits twice: the event resolves a waiting performRequest, and the state flow updates
            // getAuthStatus observers.
            _mvpdDelegateEvents.tryEmit(MvpdAuthState.AuthNStatus(mvpdAuthStatus))
            _authStatus.tryEmit(mvpdAuthStatus)
        }

        override fun setToken(token: String, resourceId: String) {
            // triggered after getAuthorization() call
            Napier.d("resourceId=$resourceId")

            adobeMvpdState.mediaToken = token

            // streamAuthorizationData is null while a required piece is still missing. A Failed
            // status listing those pieces is emitted instead, so the waiter in checkAuthorization
            // still resumes.
            val streamAuthorizationData = adobeMvpdState.streamAuthorizationData ?: run {
                val details = adobeMvpdState.getMissingValueMessage()

                Napier.d("Invalid Adobe State, details=$details")

                _mvpdDelegateEvents.tryEmit(
                    MvpdAuthState.AuthZStatus(
                        AuthorizationStatus.Failed(
                            resourceId = resourceId,
                            errorCode = "Invalid Adobe State",
                            errorMessage = details
                        )
                    )
                )
                // A non-local return out of run that ends setToken without emitting a Valid
                // status.
                return
            }

            _mvpdDelegateEvents.tryEmit(
                MvpdAuthState.AuthZStatus(AuthorizationStatus.Valid(streamAuthorizationData))
            )
        }

        // Null arguments become empty strings in the Failed status.
        override fun tokenRequestFailed(resourceId: String?, reason: String?, details: String?) {
            // triggered after getAuthorization() call
            Napier.d("resourceId=$resourceId, reason=$reason, \ndetails=$details")

            _mvpdDelegateEvents.tryEmit(
                MvpdAuthState.AuthZStatus(
                    AuthorizationStatus.Failed(
                        resourceId = resourceId.orEmpty(),
                        errorCode = reason.orEmpty(),
                        errorMessage = details.orEmpty()
                    )
                )
            )
        }

        // A null provider clears the stored mvpdId and resolves getSelectedProvider with null.
        override fun selectedProvider(mvpd: Mvpd?) {
            Napier.d("mvpdProviderId=${mvpd?.id}, providerDisplayName=${mvpd?.displayName}")

            adobeMvpdState.mvpdId = mvpd?.id

            if (mvpd == null) {
                _mvpdDelegateEvents.tryEmit(MvpdAuthState.SelectedMvpdProvider(null))
            } else {
                _mvpdDelegateEvents.tryEmit(
                    MvpdAuthState.SelectedMvpdProvider(mvpd.toMvpd())
                )
            }
        }

        // A null list becomes an empty PresentProviders status. Because it is emitted as
        // AuthNStatus, a waiting performAuthentication resumes with it.
        override fun displayProviderDialog(mvpds: ArrayList<Mvpd>?) {
            Napier.d("mvpd providers list size = ${mvpds?.size}")

            val list = (mvpds ?: emptyList()).map { it.toMvpd() }

            val mvpdAuthStatus = MvpdAuthStatus.PresentProviders(list)
            _mvpdDelegateEvents.tryEmit(MvpdAuthState.AuthNStatus(mvpdAuthStatus))
            _authStatus.tryEmit(mvpdAuthStatus)
        }

        override fun navigateToUrl(url: String?) {
            Napier.d("url=$url")

            // A missing URL is reported as NavigationUrlIsNotProvided rather than a manual flow
            // with no address.
            val mvpdAuthStatus = if (url == null) {
                MvpdAuthStatus.NavigationUrlIsNotProvided
            } else {
                MvpdAuthStatus.PresentManualFlow(url)
            }

            _mvpdDelegateEvents.tryEmit(MvpdAuthState.AuthNStatus(mvpdAuthStatus))
            _authStatus.tryEmit(mvpdAuthStatus)
        }

        override fun setMetadataStatus(metadataKey: MetadataKey?, metadataStatus: MetadataStatus?) {
            // The user_metadata_name argument says which value was requested; only upstreamUserID
            // and zip are stored.
            val metadataName = metadataKey?.getArgument("user_metadata_name")
            val metadataValue = metadataStatus?.userMetadataResult?.toString()

            Napier.d("metadataKey=$metadataName, metadataValue=$metadataValue metadataStatus=$metadataStatus")

            when (metadataName) {
                "upstreamUserID" -> adobeMvpdState.mvpdUserId =
                    metadataStatus?.userMetadataResult?.toString()

                "zip" -> adobeMvpdState.mvpdZipCode =
                    metadataStatus?.userMetadataResult?.toString()
            }

            // Completion is emitted for every key, stored or not, so the waiter in
            // checkAuthorization always resumes.
            _mvpdDelegateEvents.tryEmit(MvpdAuthState.GetMetadataValueComplete)
        }

        override fun status(advancedStatus: AdvancedStatus?) {
            // Not used
        }
    }
}
