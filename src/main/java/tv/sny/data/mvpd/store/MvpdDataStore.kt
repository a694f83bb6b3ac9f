/*
 * Contract for observing, updating and clearing a persisted MvpdState.
 */
package tv.sny.data.mvpd.store

import kotlinx.coroutines.flow.Flow

interface MvpdDataStore {
    val mvpdState: Flow<MvpdState>
    suspend fun update(state: MvpdState)
    suspend fun clear()
}
