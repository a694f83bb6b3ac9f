/*
 * Bundles a filter string and a networkOnly flag into one parameter object.
 */
package tv.sny.domain.playlist.usecases

class GetPlaylistParams(
   val filter: String,
   val networkOnly: Boolean
)
