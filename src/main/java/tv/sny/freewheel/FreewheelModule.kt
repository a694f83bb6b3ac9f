/*
 * Provides a FreewheelManager that wraps the FreeWheel AdManager for the application context, with
 * its network ID read from a string resource.
 */
package tv.sny.freewheel

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import tv.freewheel.ad.AdManager
import tv.sny.freewheel.wrap.FreewheelManager

/**
 * Hilt module for Freewheel
 */
@Module
class FreewheelModule {

    @Provides
    fun adManager(@ApplicationContext ctx: Context): FreewheelManager {
        return FreewheelManager(
            AdManager.getInstance(ctx.applicationContext).apply {
                val networkId = ctx.resources.getString(R.string.fw_network_id)
                // The resource must hold a decimal integer, or toInt throws NumberFormatException.
                setNetwork(networkId.toInt())
            }
        )
    }

}
