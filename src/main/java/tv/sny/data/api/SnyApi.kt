/*
 * Declares the group of API services available to the app, each reached as a property. The
 * companion Factory builds the HTTP implementation from a Ktor HttpClient supplied by the caller.
 */
package tv.sny.data.api

import io.ktor.client.HttpClient
import tv.sny.data.api.http.HttpSnyApi
import tv.sny.data.api.services.agreement.AgreementService
import tv.sny.data.api.services.config.ConfigService
import tv.sny.data.api.services.fwmvpd.FwMvpdService
import tv.sny.data.api.services.playlist.PlaylistService
import tv.sny.data.api.services.schedule.ScheduleService
import tv.sny.data.api.services.stream.StreamService

interface SnyApi {
    val configService: ConfigService
    val streamService: StreamService
    val agreementService: AgreementService
    val scheduleService: ScheduleService
    val playlistService: PlaylistService
    val fwMvpdService: FwMvpdService

    companion object Factory {
        /**
         * Each call builds a new HttpSnyApi and therefore new service instances, all sharing the
         * given client.
         */
        fun create(httpClient: HttpClient): SnyApi = HttpSnyApi(httpClient)
    }
}
