/*
 * Wraps an ExoPlayer so that seeking within the current item can be switched off. While
 * isSeekEnabled is false, both command queries leave out COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, and
 * every other command is answered by the wrapped player.
 */
package tv.sny.feature.videoplayer.ui.views.exo

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player

class SnyPlayer(
    exoPlayer: ExoPlayer
) : ForwardingPlayer(exoPlayer) {
    /**
     * Read on each query, so a change takes effect at the next check.
     */
    var isSeekEnabled: Boolean = true

    override fun isCommandAvailable(command: Int): Boolean {
        return when {
            !isSeekEnabled && command == Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM -> false
            else -> super.isCommandAvailable(command)
        }
    }

    override fun getAvailableCommands(): Player.Commands {
        val builder = super.getAvailableCommands().buildUpon()

        if (!isSeekEnabled) {
            builder.remove(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)
        }
        return builder.build()
    }
}
