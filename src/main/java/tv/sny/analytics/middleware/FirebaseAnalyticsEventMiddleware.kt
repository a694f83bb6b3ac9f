/*
 * Turns analytics view intents into Firebase events and user properties. process keeps only
 * EventViewIntent, and processEventTrack routes it by family: account, watch, settings,
 * sign-in/sign-up or onboarding. Each family handler maps a concrete intent to an
 * AnalyticsConstants event and sends it to AnalyticsEventManager. Some events first get a label or
 * linkName copied from the intent, and the sign-out intents also update user properties. The
 * middleware never reads state or dispatches reduce actions, so it leaves the view state
 * unchanged.
 */
package tv.sny.analytics.middleware

import tv.sny.analytics.AnalyticsConstants
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.analytics.viewmodel.EventAccountViewIntent
import tv.sny.analytics.viewmodel.EventOnboardViewIntent
import tv.sny.analytics.viewmodel.EventSettingsViewIntent
import tv.sny.analytics.viewmodel.EventSignInSignUpViewIntent
import tv.sny.analytics.viewmodel.EventViewIntent
import tv.sny.analytics.viewmodel.EventWatchViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsReduceAction
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewState
import tv.sny.core.resources.SimpleTextResource
import tv.sny.core.resources.TextResource
import tv.sny.mvi.Middleware

class FirebaseAnalyticsEventMiddleware(
    private val eventManager: AnalyticsEventManager,
) : Middleware<FirebaseAnalyticsViewState, FirebaseAnalyticsViewIntent, FirebaseAnalyticsReduceAction> {

    override suspend fun process(
        intent: FirebaseAnalyticsViewIntent,
        currentState: () -> FirebaseAnalyticsViewState,
        dispatch: suspend (FirebaseAnalyticsReduceAction) -> Unit,
    ) {
        // Any intent outside the EventViewIntent hierarchy, such as a user-property intent, is
        // ignored here, and currentState and dispatch are never used.
        if (intent is EventViewIntent) {
            processEventTrack(intent)
        }
    }

    private fun processEventTrack(intent: EventViewIntent) {

        // The when is a statement over the five EventViewIntent families, so a family added to
        // that hierarchy needs its own branch here before its intents are logged.
        when (intent) {
            is EventAccountViewIntent -> processAccountEvent(intent)
            is EventWatchViewIntent -> processWatchEvent(intent)
            is EventSettingsViewIntent -> processSettingsEvent(intent)
            is EventSignInSignUpViewIntent -> processSignInSignUpEvent(intent)
            is EventOnboardViewIntent -> processOnboardEvent(intent)
        }
    }

    private fun processAccountEvent(intent: EventAccountViewIntent) {
        // Most account intents map one-to-one onto a parameterless event of the same name.
        when (intent) {
            is EventAccountViewIntent.AccountNotificationsClick -> logEvent(
                AnalyticsConstants.AnalyticsEvent.AccountNotificationsClick
            )

            is EventAccountViewIntent.AccountSignInClick -> logEvent(
                AnalyticsConstants.AnalyticsEvent.AccountSignInClick
            )

            is EventAccountViewIntent.AccountSignOutClick -> {
                // Sign-out logs the click and then records Login_Status as logged_out for the
                // user.
                logEvent(AnalyticsConstants.AnalyticsEvent.AccountSignOutClick)
                eventManager.setUserProperty("Login_Status", "logged_out")
                setUserProperty("Login_Status", "logged_out")
            }

            is EventAccountViewIntent.AccountTvProviderClick -> logEvent(
                AnalyticsConstants.AnalyticsEvent.AccountTvProviderClick
            )

            is EventAccountViewIntent.DeleteAccountCancel -> logEvent(
                AnalyticsConstants.AnalyticsEvent.DeleteAccountCancel
            )

            is EventAccountViewIntent.DeleteAccountClick -> logEvent(AnalyticsConstants.AnalyticsEvent.DeleteAccountClick)

            is EventAccountViewIntent.DeleteAccountSubmit -> logEvent(AnalyticsConstants.AnalyticsEvent.DeleteAccountSubmit)

            is EventAccountViewIntent.ResetPasswordSubmitClick -> logEvent(
                AnalyticsConstants.AnalyticsEvent.ResetPasswordSubmitClick
            )

            is EventAccountViewIntent.UpdateEmailClick -> logEvent(AnalyticsConstants.AnalyticsEvent.UpdateEmailClick)

            is EventAccountViewIntent.UpdateEmailSubmit -> logEvent(AnalyticsConstants.AnalyticsEvent.UpdateEmailSubmit)

            is EventAccountViewIntent.UpdateEmailSuccess -> logEvent(AnalyticsConstants.AnalyticsEvent.UpdateEmailSuccess)
        }
    }

    private fun processWatchEvent(intent: EventWatchViewIntent) {
        // Each watch intent carries its own event and title, and the prefix chosen here says what
        // happened: View_ for a view-all tap, EndStream_ when a VOD ends, and Play_ for
        // collection, VOD and watch playback.
        when (intent) {
            is EventWatchViewIntent.ViewAllClick -> addTitleToEvent(
                intent.event,
                intent.title,
                "View_"
            )

            is EventWatchViewIntent.VideoCollection -> addTitleToEvent(
                intent.event,
                intent.title,
                "Play_"
            )

            is EventWatchViewIntent.VodEnd -> addTitleToEvent(
                intent.event,
                intent.title,
                "EndStream_"
            )

            is EventWatchViewIntent.VodPlay -> addTitleToEvent(
                intent.event,
                intent.title,
                "Play_"
            )

            is EventWatchViewIntent.WatchPlay -> addTitleToEvent(
                intent.event,
                intent.title,
                "Play_"
            )
        }
    }

    private fun processSettingsEvent(intent: EventSettingsViewIntent) {
        // The FAQ, privacy-policy and terms-of-use taps below are logged under the
        // Account-prefixed event names, not under settings-specific ones.
        when (intent) {
            is EventSettingsViewIntent.ContactUsClick -> logEvent(
                AnalyticsConstants.AnalyticsEvent.ContactUsClick
            )

            is EventSettingsViewIntent.DisableLiveGameNotifications -> logEvent(
                AnalyticsConstants.AnalyticsEvent.DisableLiveGameNotifications
            )

            is EventSettingsViewIntent.DisableUpcomingGameNotifications -> logEvent(
                AnalyticsConstants.AnalyticsEvent.DisableUpcomingGameNotifications
            )

            is EventSettingsViewIntent.EnableLiveGameNotifications -> logEvent(
                AnalyticsConstants.AnalyticsEvent.EnableLiveGameNotifications
            )

            is EventSettingsViewIntent.EnableUpcomingGameNotifications -> logEvent(
                AnalyticsConstants.AnalyticsEvent.EnableUpcomingGameNotifications
            )

            is EventSettingsViewIntent.FaqClick -> logEvent(AnalyticsConstants.AnalyticsEvent.AccountFaqClick)
            is EventSettingsViewIntent.PrivacyPolicyClick -> logEvent(AnalyticsConstants.AnalyticsEvent.AccountPrivacyPolicyClick)
            is EventSettingsViewIntent.TermsOfUseClick -> logEvent(AnalyticsConstants.AnalyticsEvent.AccountTermsOfUseClick)
        }
    }

    private fun processSignInSignUpEvent(intent: EventSignInSignUpViewIntent) {
        when (intent) {
            is EventSignInSignUpViewIntent.SignInForgotPasswordClick -> logEvent(
                AnalyticsConstants.AnalyticsEvent.ForgotPasswordClick
            )

            is EventSignInSignUpViewIntent.SignInSignInClick -> logEvent(
                AnalyticsConstants.AnalyticsEvent.SingInSignInClick
            )

            is EventSignInSignUpViewIntent.SignInSignInError -> {
                // The error text from the intent is written to the event's label before it is
                // sent, so the logged event records why sign-in failed.
                AnalyticsConstants.AnalyticsEvent.SingInSignInError.apply {
                    label = intent.error
                    logEvent(this)
                }
            }

            is EventSignInSignUpViewIntent.SignInSignInSuccess -> logEvent(
                AnalyticsConstants.AnalyticsEvent.SingInSignInSuccess
            )

            is EventSignInSignUpViewIntent.SignInSignUpClick -> logEvent(
                AnalyticsConstants.AnalyticsEvent.SingInSignUpClick
            )

            is EventSignInSignUpViewIntent.SignInSubmitClick -> logEvent(
                AnalyticsConstants.AnalyticsEvent.SignInSubmitClick
            )

            is EventSignInSignUpViewIntent.SignUpError -> AnalyticsConstants.AnalyticsEvent.SignUpError.apply {
                // As with the sign-in error, the sign-up failure text goes into label first and
                // the event is logged afterwards.
                label = intent.error
                logEvent(this)
            }

            is EventSignInSignUpViewIntent.SignUpSignInClick -> logEvent(
                AnalyticsConstants.AnalyticsEvent.SignUpSignInClick
            )

            is EventSignInSignUpViewIntent.SignUpSubmitClick -> logEvent(
                AnalyticsConstants.AnalyticsEvent.SignUpSubmitClick
            )

            is EventSignInSignUpViewIntent.TvProviderSignInSuccess -> {
                // The TV provider name goes into label, so successful sign-ins can be told apart
                // by provider.
                AnalyticsConstants.AnalyticsEvent.TvProviderSignInSuccess.apply {
                    label = intent.provider
                    logEvent(this)
                }
            }

            is EventSignInSignUpViewIntent.TvProviderSignOutClick -> {
                AnalyticsConstants.AnalyticsEvent.TvProviderSignOutClick.apply {
                    label = intent.provider
                    logEvent(this)
                }
                // After the provider sign-out is logged, the user is also marked Unauthenticated
                // under Authentication_Status.
                eventManager.setUserProperty("Authentication_Status", "Unauthenticated")
            }
        }
    }

    private fun processOnboardEvent(intent: EventOnboardViewIntent) {
        when (intent) {
            is EventOnboardViewIntent.SkipConfirmClick -> {
                // The screen string picks the event: skipLocation logs the location-services skip
                // confirmation and skipTVSignIn logs the TV provider skip. Any other value logs
                // nothing.
                when (intent.screen) {
                    "skipLocation" -> logEvent(AnalyticsConstants.AnalyticsEvent.LocationServicesSkipConfirmClick)
                    "skipTVSignIn" -> logEvent(AnalyticsConstants.AnalyticsEvent.TvProviderSkipClick)
                }
            }

            is EventOnboardViewIntent.SkipCancelClick -> {
                // A cancel is logged as the location-services cancel whatever the intent holds,
                // because its contents are not inspected.
                logEvent(AnalyticsConstants.AnalyticsEvent.LocationServicesSkipCancelClick)
            }

            is EventOnboardViewIntent.TvProviderSignInClick -> {
                logEvent(AnalyticsConstants.AnalyticsEvent.TvProviderSignInClick)
            }
            is EventOnboardViewIntent.SkipClicked -> {
                // SkipClicked logs the same TvProviderSkipClick event as confirming the skip on
                // the skipTVSignIn screen.
                logEvent(AnalyticsConstants.AnalyticsEvent.TvProviderSkipClick)
            }

            is EventOnboardViewIntent.InternetConnectionError -> {
                logEvent(AnalyticsConstants.AnalyticsEvent.InternetConnectionError)
            }
        }
    }

    private fun logEvent(event: AnalyticsConstants.AnalyticsEvent) {
        // Forwards the event to AnalyticsEventManager unchanged, with whatever label or linkName
        // the caller set on it.
        eventManager.logEvent(event)
    }

    private fun setUserProperty(name: String, value: String) {
        // Passes the property name and value to AnalyticsEventManager as given.
        eventManager.setUserProperty(name, value)
    }

    private fun addTitleToEvent(
        event: AnalyticsConstants.AnalyticsEvent,
        title: TextResource?,
        link: String
    ) {
        event.apply {
            // The title text is appended to the prefix, so the link Play_ with a title whose text
            // is Highlights gives Play_Highlights. The title must be a SimpleTextResource; a null
            // title or any other TextResource makes the cast throw, and then nothing is logged.
            linkName = link + (title as SimpleTextResource).text
            logEvent(this)
        }
    }

}
