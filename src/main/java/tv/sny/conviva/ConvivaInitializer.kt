/*
 * Starts the Conviva SDK once with the app's Conviva key. Debug builds add debug logging and a
 * gateway URL from AppInfo. Other builds pass only the key.
 */
package tv.sny.conviva

import android.app.Application
import android.content.Context

import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants

import io.github.aakira.napier.Napier

import tv.sny.core.info.AppInfo
import tv.sny.core.init.Initializable

class ConvivaInitializer(
    private val context: Context,
    private val appInfo: AppInfo
) : Initializable {

    /**
     * The constructor's context is used rather than the application passed in.
     */
    override fun init(application: Application) {
        if(appInfo.isDebug){
            Napier.d("internal class ConvivaInitializer ")
            Napier.d("convivaKey configured")
            ConvivaAnalytics.init(context, appInfo.convivaKey, mapOf(
                ConvivaSdkConstants.LOG_LEVEL to ConvivaSdkConstants.LogLevel.DEBUG,
                ConvivaSdkConstants.GATEWAY_URL to appInfo.convivaGateway
            ))
        }else{
            ConvivaAnalytics.init(context, appInfo.convivaKey)
        }
    }
}
