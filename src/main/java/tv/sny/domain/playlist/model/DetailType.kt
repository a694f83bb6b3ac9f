/*
 * Enumerates detail kinds, with PlaylistDetail as its single constant.
 */
package tv.sny.domain.playlist.model

enum class DetailType {
  PlaylistDetail
}
