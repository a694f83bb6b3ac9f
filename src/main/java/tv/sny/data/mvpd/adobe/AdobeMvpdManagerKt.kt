/*
 * Maps the Adobe SDK's Mvpd model onto the app's own Mvpd and defines shared constants, including
 * the authentication status codes and a reusable requestor failure exception.
 */
@file:JvmName("AdobeMvpdManagerKt")

package tv.sny.data.mvpd.adobe

import com.adobe.adobepass.accessenabler.models.Mvpd as AdobeMvpd
import tv.sny.data.mvpd.Mvpd
import tv.sny.data.mvpd.MvpdFrame

/**
 * Created once when the file's class loads, so every use shares this single instance and its stack
 * trace.
 */
internal val RequestorFailedException = IllegalStateException("Failed to set requestor")

const val MVPD_AUTH_STATUS_NOT_AUTHENTICATED: Int = 0

const val MVPD_AUTH_STATUS_AUTHENTICATED: Int = 1

internal fun AdobeMvpd.toMvpd() = Mvpd(
    id = id,
    displayName = displayName,
    logoUrl = logoUrl,
    foregroundLogout = foregroundLogout,
    hasAuthPerAggregator = hasAuthPerAggregator(),
    hasPassiveAuthnEnabled = hasPassiveAuthnEnabled(),
    isTempPass = isTempPass(),
    isProxy = isProxy,
    mvpdFrame = if (getiFrameRequired()) {
        // A frame is built only when the SDK says an iframe is required; otherwise mvpdFrame is
        // null.
        MvpdFrame(
            width = getiFrameWidth(),
            height = getiFrameHeight(),
        )
    } else null
)
