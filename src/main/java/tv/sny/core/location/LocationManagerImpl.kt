/*
 * Implements LocationManager using the fused location provider plus platform permission and
 * location-service checks.
 */
package tv.sny.core.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.aakira.napier.Napier
import kotlinx.coroutines.tasks.await

class LocationManagerImpl(
    @ApplicationContext private val context: Context
) : LocationManager {
    private val fusedLocationProvider: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    override suspend fun getCurrentZipCode(): String? {
        val tokenSource = CancellationTokenSource()
        val task = fusedLocationProvider.getCurrentLocation(
            PRIORITY_HIGH_ACCURACY, tokenSource.token
        )
        // Passing the token source to await cancels the pending location request if the calling
        // coroutine is cancelled; a null location makes the function return null.
        val location = task.await(tokenSource)

        return location?.let {
            Napier.d { "Current location = $it" }
            ""
        }
    }

    /**
     * Both fine and coarse location must be granted; if either is missing, the result is false.
     */
    override fun hasLocationPermissions() =
        hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
            hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun isLocationEnabled(): Boolean {
        var enabled = false
        // If the system LocationManager is unavailable, enabled stays false, so the result is
        // false whatever the permissions.
        ContextCompat.getSystemService(
            context,
            android.location.LocationManager::class.java
        )?.apply {
            enabled = LocationManagerCompat.isLocationEnabled(this)
        }

        // Location services being on is not enough; the permissions must also be granted.
        return enabled && hasLocationPermissions()
    }

    /**
     * Checks whether the application context currently holds the given runtime permission.
     */
    private fun hasPermission(permission: String) =
        ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
