/*
 * Extends the default track selector to detect whether any selected track carries captions. After
 * the parent chooses tracks, each selected track's sample MIME type is checked for "text" or
 * "cea-608". The result is stored in a nullable flag, which stays null until the first selection,
 * and a registered callback is then notified.
 */
package tv.sny.feature.tv.videoplayer.media

import android.content.Context
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import io.github.aakira.napier.Napier

class SnyClosedCaptionsTrackSelector(context: Context, trackSelectionFactory: ExoTrackSelection.Factory) :
    DefaultTrackSelector(context, trackSelectionFactory) {
    /**
     * Stays null until selectAllTracks has run once; after that it reflects the most recent
     * selection.
     */
    var areClosedCaptionsAvailable: Boolean? = null
    var closedCaptionsAvailableCallback: (() -> Unit)? = null

    override fun selectAllTracks(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererFormatSupports: Array<Array<IntArray>>,
        rendererMixedMimeTypeAdaptationSupports: IntArray,
        params: DefaultTrackSelector.Parameters
    ): Array<ExoTrackSelection.Definition> {
        // The parent's selection is returned unchanged; this override only inspects it.
        val definitions = super.selectAllTracks(
            mappedTrackInfo,
            rendererFormatSupports,
            rendererMixedMimeTypeAdaptationSupports,
            params
        )
        var closedCaptionsAvailable = false
        for (definition in definitions.filterNotNull()) {
            // A renderer with no selection gives a null definition and is skipped.
            val tracks: IntArray? = getTracks(definition)
            if (tracks != null) {
                for (trackIndex in tracks) {
                    val sampleMimeType: String? = definition.group.getFormat(trackIndex).sampleMimeType
                    Napier.d("[DEBUG] sampleMimeType: $sampleMimeType")
                    // A plain substring test: "text/vtt" matches on "text" and
                    // "application/cea-608" matches on "cea-608", while a null MIME type never
                    // matches.
                    val containsClosedCaptions =
                        (sampleMimeType != null && sampleMimeType.contains("text"))
                                || (sampleMimeType != null && (sampleMimeType.contains("cea-608")))
                    if (containsClosedCaptions) {
                        closedCaptionsAvailable = true
                    }
                }
            }
        }
        // The flag is written before the callback runs, so the callback reads the value for this
        // selection.
        areClosedCaptionsAvailable = closedCaptionsAvailable
        closedCaptionsAvailableCallback?.invoke()
        return definitions
    }

    /**
     * A null definition yields null, which the caller treats as having no tracks.
     */
    private fun getTracks(selection: ExoTrackSelection.Definition?): IntArray? {
        return selection?.tracks
    }
}
