/*
 * Implements SnyApi by building each HTTP-backed service once, at construction, from the same Ktor
 * HttpClient. The client is only a constructor parameter and is not kept as a property. Each
 * service property therefore returns the same instance for the object's whole lifetime, and all
 * six share one client's configuration and connections.
 */
package tv.sny.data.api.http

import io.ktor.client.HttpClient
import tv.sny.data.api.SnyApi
import tv.sny.data.api.http.agreement.HttpAgreementService
import tv.sny.data.api.http.config.HttpConfigService
import tv.sny.data.api.http.fwmvpd.HttpFwMvpdService
import tv.sny.data.api.http.playlist.HttpPlaylistService
import tv.sny.data.api.http.schedule.HttpScheduleService
import tv.sny.data.api.http.stream.HttpStreamService
import tv.sny.data.api.services.agreement.AgreementService
import tv.sny.data.api.services.config.ConfigService
import tv.sny.data.api.services.fwmvpd.FwMvpdService
import tv.sny.data.api.services.playlist.PlaylistService
import tv.sny.data.api.services.schedule.ScheduleService
import tv.sny.data.api.services.stream.StreamService

class HttpSnyApi(httpClient: HttpClient) : SnyApi {
    /**
     * Initializers run in declaration order during construction, so all services exist before the
     * object is returned.
     */
    override val configService: ConfigService = HttpConfigService(httpClient)
    override val streamService: StreamService = HttpStreamService(httpClient)
    override val agreementService: AgreementService = HttpAgreementService(httpClient)
    override val scheduleService: ScheduleService = HttpScheduleService(httpClient)
    override val playlistService: PlaylistService = HttpPlaylistService(httpClient)
    override val fwMvpdService: FwMvpdService = HttpFwMvpdService(httpClient)
}
