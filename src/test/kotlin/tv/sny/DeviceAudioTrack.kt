package tv.sny

import android.media.AudioTrack
import android.os.SystemClock
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * An AudioTrack that plays as a device's does: while it plays, its head moves on at the track's
 * sample rate by the looper's clock, up to the frames written, and a write takes only what fits in
 * its buffer beside the frames not played yet. Robolectric's own takes every write whole and counts
 * its frames played at once, so ExoPlayer wrote a whole clip as fast as it could read it and, its
 * end of stream handled, played it on by the clock through a pause for an ad: the content's
 * position ran ahead of the app's timers (a mid-roll's delay) by more or less from run to run.
 */
@Implements(AudioTrack::class)
class DeviceAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var head = 0L
    private var headMovedAt = 0L

    /** The frames written since the last flush (Robolectric's own head). */
    private fun written() = super.getPlaybackHeadPosition()

    /** What of [bytes] fits in the buffer beside the frames not played yet. */
    private fun fits(bytes: Int) =
        minOf(bytes, (track.bufferSizeInFrames - (written() - getPlaybackHeadPosition())) * track.format.frameSizeInBytes)

    @Implementation
    override fun native_write_native_bytes(audioData: ByteBuffer, positionInBytes: Int, sizeInBytes: Int, format: Int, isBlocking: Boolean) =
        super.native_write_native_bytes(audioData, positionInBytes, fits(sizeInBytes), format, isBlocking)

    @Implementation
    override fun native_write_byte(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, format: Int, isBlocking: Boolean) =
        super.native_write_byte(audioData, offsetInBytes, fits(sizeInBytes), format, isBlocking)

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) head = minOf(written().toLong(), head + (now - headMovedAt) * track.sampleRate / 1000)
        headMovedAt = now
        return head.toInt()
    }

    // The head is brought up to now before the play state changes.
    @Implementation
    protected fun native_start() {
        getPlaybackHeadPosition()
    }

    @Implementation
    protected fun native_pause() {
        getPlaybackHeadPosition()
    }

    @Implementation
    protected fun native_stop() {
        getPlaybackHeadPosition()
    }

    @Implementation
    override fun flush() {
        super.flush()
        head = 0
    }
}
