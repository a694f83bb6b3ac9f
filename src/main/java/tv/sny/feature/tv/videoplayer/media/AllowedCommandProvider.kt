/*
 * Supplies the media session's connection and command policy for an ExoPlayer-backed session. The
 * session asks it whether a controller may connect, which commands that controller may send, and
 * what to do with each incoming command. A controller is accepted when it comes from this app's
 * own package, carries the listed media controller package name, or passes isTrusted. That method
 * checks a permission first and then the list of enabled notification listeners.
 */
package tv.sny.feature.tv.videoplayer.media

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.media2.session.MediaSession
import androidx.media2.session.SessionCommand
import androidx.media2.session.SessionCommandGroup
import androidx.media2.session.SessionResult
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.media2.SessionCallbackBuilder
import io.github.aakira.napier.Napier

class AllowedCommandProvider(
    private val context: Context,
    private val exoPlayer: ExoPlayer
) : SessionCallbackBuilder.AllowedCommandProvider {

    override fun acceptConnection(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo
    ): Boolean {
        // The three checks are evaluated left to right, so isTrusted, which queries the package
        // manager and settings, runs only when both package name comparisons fail.
        return controllerInfo.packageName == context.packageName ||
                controllerInfo.packageName == "android.media.session.MediaController" ||
                isTrusted(controllerInfo)
    }

    override fun getAllowedCommands(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        baseAllowedSessionCommands: SessionCommandGroup
    ): SessionCommandGroup {
        // The base command group is returned unchanged, so this class adds no restrictions beyond
        // what the session already allows.
        return baseAllowedSessionCommands
    }

    override fun onCommandRequest(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        command: SessionCommand
    ): Int {
        val commandCode = command.commandCode

        // Only command code 3 gets extra handling: the current position is logged and
        // playWhenReady is cleared, which pauses without releasing the player.
        if (commandCode == 3) {
            Napier.v("Playback stopped at ${exoPlayer.currentPosition}")
            exoPlayer.playWhenReady = false
        }

        // Every command, whether or not it was handled above, is reported as successful.
        return SessionResult.RESULT_SUCCESS
    }

    private fun isTrusted(controllerInfo: MediaSession.ControllerInfo): Boolean {
        val trusted = context.packageManager.checkPermission(
            Manifest.permission.MEDIA_CONTENT_CONTROL,
            controllerInfo.packageName
        ) == PackageManager.PERMISSION_GRANTED

        if (trusted) return true
        // The setting holds colon-separated flattened component names. For example, for
        // "a.b/.Svc:c.d/.Other", a controller from package c.d matches the second entry and is
        // accepted.
        val listeners: String? =
            Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        if (listeners != null && listeners.isNotEmpty()) {
            val components = listeners.split(":")
            if (components.isNotEmpty()) {
                for (component in components) {
                    // Entries that cannot be parsed as a component name are skipped rather than
                    // failing the whole check.
                    val name: ComponentName = ComponentName.unflattenFromString(component) ?: continue
                    if (name.packageName == controllerInfo.packageName) {
                        return true
                    }
                }
            }
        }

        return false
    }
}
