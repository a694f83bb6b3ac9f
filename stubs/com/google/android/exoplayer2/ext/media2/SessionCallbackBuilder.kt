// Stands in for ExoPlayer's extension-media2 SessionCallbackBuilder (not served at any version): builds
// the media2 MediaSession.SessionCallback that asks its AllowedCommandProvider whether a controller
// may connect, which commands it gets (from all predefined version-1 commands) and whether a
// command may run.
package com.google.android.exoplayer2.ext.media2

import android.content.Context
import androidx.media2.session.MediaSession
import androidx.media2.session.SessionCommand
import androidx.media2.session.SessionCommandGroup

class SessionCallbackBuilder(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") sessionPlayerConnector: SessionPlayerConnector,
) {
    private lateinit var allowedCommandProvider: AllowedCommandProvider

    fun setAllowedCommandProvider(provider: AllowedCommandProvider): SessionCallbackBuilder = apply {
        allowedCommandProvider = provider
    }

    fun build(): MediaSession.SessionCallback {
        // Calling build() before setAllowedCommandProvider throws here, because the lateinit field
        // is still unset. ExoPlayer's builder instead falls back to a
        // DefaultAllowedCommandProvider made from the context.
        val provider = allowedCommandProvider
        return object : MediaSession.SessionCallback() {
            override fun onConnect(
                session: MediaSession,
                controller: MediaSession.ControllerInfo,
            ): SessionCommandGroup? {
                if (!provider.acceptConnection(session, controller)) return null
                val base = SessionCommandGroup.Builder()
                    .addAllPredefinedCommands(SessionCommand.COMMAND_VERSION_1)
                    .build()
                return provider.getAllowedCommands(session, controller, base)
            }

            override fun onCommandRequest(
                session: MediaSession,
                controller: MediaSession.ControllerInfo,
                command: SessionCommand,
            ): Int = provider.onCommandRequest(session, controller, command)
        }
    }

    interface AllowedCommandProvider {
        fun acceptConnection(session: MediaSession, controllerInfo: MediaSession.ControllerInfo): Boolean

        fun getAllowedCommands(
            session: MediaSession,
            controllerInfo: MediaSession.ControllerInfo,
            baseAllowedSessionCommands: SessionCommandGroup,
        ): SessionCommandGroup

        fun onCommandRequest(
            session: MediaSession,
            controllerInfo: MediaSession.ControllerInfo,
            command: SessionCommand,
        ): Int
    }
}
