/*
 * Runs the splash screen's startup. On LoadApp it loads the playlist, the MVPD config and the MVPD
 * hashes while a one-second delay runs alongside, and then sets up the MVPD manager. Next it
 * checks the app's update status and shows an error dialog or an update dialog, or navigates on.
 * Each outcome becomes a SplashReduceAction passed to dispatch. A null from loadAppData or
 * loadAppVersion stands for any failure and turns into ShowErrorDialog. The stored onboarding flag
 * chooses between the watch and onboarding destinations.
 */
package tv.sny.feature.splash.middlewares

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.seconds
import tv.sny.core.crashlytics.CrashLogger
import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.core.info.AppInfo
import tv.sny.data.mvpd.MvpdHash
import tv.sny.data.mvpd.MvpdManager
import tv.sny.data.mvpd.MvpdManagerConfiguration
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.config.usecases.GetAdobeMvpdConfigUseCase
import tv.sny.domain.config.usecases.GetFwMvpdHashUseCase
import tv.sny.domain.config.usecases.GetUpdateStatusParams
import tv.sny.domain.config.usecases.GetUpdateStatusUseCase
import tv.sny.domain.config.usecases.UpdateStatus
import tv.sny.domain.playlist.usecases.GetPlaylistParams
import tv.sny.domain.playlist.usecases.GetPlaylistUseCase
import tv.sny.feature.notificationsettings.NotificationSettingsReduceAction
import tv.sny.feature.splash.SplashReduceAction
import tv.sny.feature.splash.SplashViewIntent
import tv.sny.feature.splash.SplashViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.OnboardingNavigation
import tv.sny.navigation.directions.PressBackNavCommand
import tv.sny.navigation.directions.WatchNavigation

/**
 * Every collaborator is passed in and the class keeps no mutable state, so the view state is read
 * only through the currentState lambda.
 */
class ConfigMiddleware(
    private val navigationManager: NavigationManager,
    private val appFlowDataStore: AppFlowDataStore,
    private val getPlaylistUseCase: GetPlaylistUseCase,
    private val appInfo: AppInfo,
    private val crashLogger: CrashLogger,
    private val getUpdateStatusUseCase: GetUpdateStatusUseCase,
    private val getAdobeMvpdConfigUseCase: GetAdobeMvpdConfigUseCase,
    private val getFwMvpdHashUseCase: GetFwMvpdHashUseCase,
    private val mvpdManager: MvpdManager,
) : Middleware<SplashViewState, SplashViewIntent, SplashReduceAction> {
    /**
     * Intents with no branch of their own fall into else and do nothing.
     */
    override suspend fun process(
        intent: SplashViewIntent,
        currentState: () -> SplashViewState,
        dispatch: suspend (SplashReduceAction) -> Unit,
    ) {
        when (intent) {
            is SplashViewIntent.LoadApp -> coroutineScope {
                // This runs before loading starts, so a LoadApp sent again after a failure begins
                // with the previous error dialog cleared.
                dispatch(SplashReduceAction.DismissErrorDialog)
                // the splash stays for at least one second while the config loads
                val delaySplash = async { delay(1.seconds) }
                // The two async blocks run concurrently, so the splash lasts as long as the slower
                // one: a 300 ms load still waits 1 s, and a 2.5 s load makes the splash last 2.5
                // s.
                val loadConfigJob = async { loadAppData() }
                delaySplash.await()
                // splashPreprocessing awaits the load job itself, so it may still suspend after
                // the delay ends.
                splashPreprocessing(loadConfigJob, dispatch)
            }

            is SplashViewIntent.DismissDialog -> {
                // This runs the PressBackNavCommand navigation command.
                navigationManager.navigate(PressBackNavCommand)
            }

            is SplashViewIntent.JumpOutSplash -> {
                // The flag is read before AppLoaded turns the state into Loaded. This cast requires
                // the state to be Initial when JumpOutSplash arrives.
                val isOnboardingCompleted = (currentState() as SplashViewState.Initial).isOnboardingCompleted
                // AppLoaded is dispatched before navigating, matching the order
                // splashPreprocessing uses for the UpdateStatus.None case.
                dispatch(SplashReduceAction.AppLoaded)
                navigationManager.navigate(
                    if (isOnboardingCompleted) WatchNavigation else OnboardingNavigation
                )
            }

            is SplashViewIntent.PermissionRequested -> {
                // Both liveGames and upcomingGames take the value of shouldShowPushNotification.
                if (intent.shouldShowPushNotification) {
                    NotificationSettingsReduceAction.LoadedSettings(
                        liveGames = true,
                        upcomingGames = true,
                    )
                } else {
                    NotificationSettingsReduceAction.LoadedSettings(
                        liveGames = false,
                        upcomingGames = false,
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * If the load returned null, or the update status could not be fetched, it dispatches
     * ShowErrorDialog and stops. Otherwise it dispatches the action mapped from the update status
     * and navigates only when that action is AppLoaded. With Suggest or Force, the update dialog
     * is shown and no navigation happens here.
     */
    private suspend fun splashPreprocessing(
        loadConfigJob: Deferred<Boolean?>,
        dispatch: suspend (SplashReduceAction) -> Unit,
    ) {
        val isOnBoardingCompleted = loadConfigJob.await()
        if (isOnBoardingCompleted == null) {
            dispatch(SplashReduceAction.ShowErrorDialog)
        } else {
            (loadAppVersion() ?: return dispatch(SplashReduceAction.ShowErrorDialog))
                .let {
                    processAppUpdateStatus(it, isOnBoardingCompleted)
                        .apply { dispatch(this) }
                }
                .takeIf { it == SplashReduceAction.AppLoaded }
                ?.let {
                    navigationManager.navigate(
                        if (isOnBoardingCompleted) WatchNavigation else OnboardingNavigation
                    )
                }
        }
    }

    /**
     * Suggest passes the onboarding flag along with the dialog, while Force does not pass it. None
     * is the only status that yields AppLoaded.
     */
    private fun processAppUpdateStatus(
        appStatus: UpdateStatus,
        isOnBoardingCompleted: Boolean,
    ): SplashReduceAction =
        when (appStatus) {
            is UpdateStatus.Suggest -> SplashReduceAction.ShowUpdateDialog(
                UpdateDialogType.SuggestUpdate,
                appStatus.url,
                isOnBoardingCompleted,
            )

            is UpdateStatus.Force -> SplashReduceAction.ShowUpdateDialog(
                UpdateDialogType.ForceUpdate,
                appStatus.url,
            )

            is UpdateStatus.None -> SplashReduceAction.AppLoaded
        }

    private suspend fun loadAppVersion(): UpdateStatus? {
        // filter then first suspends until the use case emits its first non-Loading result, so
        // this returns one result per call and ignores later emissions.
        val status = getUpdateStatusUseCase(GetUpdateStatusParams(appInfo.versionCode))
            .filter { it !is UseCaseFlowResult.Loading }
            .first()
        return when (status) {
            is UseCaseFlowResult.Loading, is UseCaseFlowResult.Failed -> null
            is UseCaseFlowResult.Succeed -> status.data
        }
    }

    private suspend fun loadAppData(): Boolean? {
        // A failed playlist fetch ends the load with null before either MVPD use case is called.
        val playlistRes = getPlaylistUseCase(GetPlaylistParams("", true))
            .filter { it !is UseCaseFlowResult.Loading }
            .first()
        if (playlistRes is UseCaseFlowResult.Loading || playlistRes is UseCaseFlowResult.Failed) {
            return null
        }
        // The cast lets playlistRes.data be read below.
        playlistRes as UseCaseFlowResult.Succeed

        // Anything other than Succeed makes loadAppData return null.
        val mvpdConfig = getAdobeMvpdConfigUseCase(Unit)
            .filter { it !is UseCaseFlowResult.Loading }
            .first()
        // Unlike the config, a failed hash fetch does not fail the load: it becomes an empty list,
        // and the manager is set up with no hashes.
        val mvpdHashes = getFwMvpdHashUseCase(Unit)
            .filter { it !is UseCaseFlowResult.Loading }
            .first().let {
                when (it) {
                    is UseCaseFlowResult.Succeed -> it.data
                    else -> emptyList()
                }
            }

        // These lines are logged on both success and failure, before the check below.
        crashLogger.log("get adobe mvp config succeed = ${if (mvpdConfig is UseCaseFlowResult.Succeed) "yes" else "no"}")
        crashLogger.log("get main config playlist, size = ${playlistRes.data.size}")

        // Both conditions must hold. A playlist that loads without error but comes back empty
        // still returns null and leads to the error dialog.
        if (mvpdConfig is UseCaseFlowResult.Succeed && playlistRes.data.isNotEmpty()) {
            val config = mvpdConfig.data
            val managerConfiguration = MvpdManagerConfiguration(
                softwareStatement = config.softwareStatement,
                nonProductionEnvironment = config.nonProductionEnvironment,
                requestorId = "REQUESTOR_ID",
                fwMvpdHash = mvpdHashes.map {
                    MvpdHash(
                        id = it.id,
                        name = it.name,
                        hash = it.hash
                    )
                }
            )
            // The manager is set up only on this path, before the onboarding flag is read, so a
            // non-null result means initialize has been called.
            mvpdManager.initialize(managerConfiguration)
        } else {
            return null
        }
        // The onboarding flag is the first value the data store emits. The null result is used
        // only for the failures above.
        return appFlowDataStore.isOnboardingCompleted().first()
    }
}
