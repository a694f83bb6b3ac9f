/*
 * Marker reduce-action type for onboarding that declares no action cases of its own.
 */
package tv.sny.feature.onboarding

import tv.sny.mvi.ReduceAction

sealed class OnboardingReduceAction : ReduceAction
