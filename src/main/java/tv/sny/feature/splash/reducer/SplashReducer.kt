/*
 * Computes the next splash state from the current state and a reduce action. Error and update
 * actions always produce an Initial state, built from defaults when the current state is Loaded.
 * DismissErrorDialog resets to a fresh Initial, and AppLoaded switches to Loaded.
 */
package tv.sny.feature.splash.reducer

import tv.sny.feature.splash.SplashReduceAction
import tv.sny.feature.splash.SplashViewState
import tv.sny.mvi.Reducer

class SplashReducer : Reducer<SplashViewState, SplashReduceAction> {

    /**
     * Example: from Initial(showErrorDialog = false, isOnboardingCompleted = true),
     * ShowErrorDialog returns that state with the flag set. From Loaded it returns Initial(true,
     * false) with the default update status. DismissErrorDialog also discards the onboarding and
     * update data.
     */
    override fun reduce(
        currentState: SplashViewState,
        action: SplashReduceAction
    ) = when (action) {
        is SplashReduceAction.ShowErrorDialog -> when (currentState) {
            is SplashViewState.Initial -> currentState.copy(
                showErrorDialog = true
            )

            is SplashViewState.Loaded -> SplashViewState.Initial(
                showErrorDialog = true,
                isOnboardingCompleted = false
            )
        }

        is SplashReduceAction.DismissErrorDialog -> SplashViewState.Initial()
        is SplashReduceAction.AppLoaded -> SplashViewState.Loaded
        is SplashReduceAction.ShowUpdateDialog -> processUpdateDialog(currentState, action)
    }

    // Keeps the current error dialog flag when already in the initial state
    private fun processUpdateDialog(
        currentState: SplashViewState,
        action: SplashReduceAction.ShowUpdateDialog
    ) = when (currentState) {
        is SplashViewState.Initial -> currentState.copy(
            isOnboardingCompleted = action.isOnboardingCompleted,
            updateStatus = SplashViewState.UpdateStatus(
                action.dialogType,
                action.playstoreUrl
            )
        )

        is SplashViewState.Loaded -> SplashViewState.Initial(
            showErrorDialog = false,
            isOnboardingCompleted = action.isOnboardingCompleted,
            updateStatus = SplashViewState.UpdateStatus(
                action.dialogType,
                action.playstoreUrl
            )
        )
    }
}
