/*
 * Exposes whether onboarding has been completed as a flow, together with a suspending setter that
 * changes it.
 */
package tv.sny.core.datastore

import kotlinx.coroutines.flow.Flow

interface AppFlowDataStore {
    //App
    fun isOnboardingCompleted(): Flow<Boolean>
    suspend fun setOnboardingCompleted(isCompleted: Boolean)
}
