/*
 * Stores the selected provider's display name on the fragment, writing "None" when the lookup
 * fails or gives no display name.
 */
package tv.sny.feature.tv.videoplayer.ui

class SelectedProviderNameLoader(
    private val fragment: VideoPlayerFragment,
) {
    suspend fun load() {
        fragment.selectedProviderName =
            fragment.mvpdManager
                .getSelectedProvider()
                .getOrNull()
                ?.displayName ?: "None"
    }
}
