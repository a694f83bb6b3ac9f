/*
 * Abstracts location lookups: current zip code, permission checks and location-service state.
 */
package tv.sny.core.location

interface LocationManager {

    suspend fun getCurrentZipCode(): String?

    fun hasLocationPermissions(): Boolean

    fun isLocationEnabled(): Boolean
}
