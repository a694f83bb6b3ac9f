/*
 * Declares a suspending call that fetches configuration from a given URL, wrapped in ApiResult.
 */
package tv.sny.data.api.services.config

import java.net.URL
import tv.sny.data.api.ApiResult

interface ConfigService {
    suspend fun fetchConfig(url: URL): ApiResult<ConfigDto>
}
